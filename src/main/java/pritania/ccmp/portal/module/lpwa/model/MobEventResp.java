/*
 * Response code and description, plus a MobEventVO list of per-item results.
 */
package pritania.ccmp.portal.module.lpwa.model;

import java.util.List;

import lombok.Data;

/**
 * NB终端事件订阅/取消响应(scef-proxy)
 */
@Data
public class MobEventResp {

    private String respCode;

    private String respDesc;

    private List<MobEventVO> subParamResult;
}
