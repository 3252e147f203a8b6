/*
 * Request for one number that lists MobEventParamDTO subscription items, with sequence and caller
 * code.
 */
package pritania.ccmp.portal.module.lpwa.model;

import java.util.List;

import lombok.Data;

/**
 * NB终端事件订阅/取消请求(scef-proxy)
 */
@Data
public class MobEvent {

    private String msisdn;

    private List<MobEventParamDTO> subParams;

    private String ccmpSeq;

    private String accessSysCode;
}
