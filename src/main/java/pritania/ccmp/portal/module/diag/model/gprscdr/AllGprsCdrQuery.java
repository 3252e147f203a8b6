/*
 * Request envelope of request time, sequence, caller code and business entity id, wrapped around
 * the AllGprsCdrDataMeta payload.
 */
package pritania.ccmp.portal.module.diag.model.gprscdr;

import lombok.Data;

/**
 * 所有GPRS话单查询请求（反向接口报文）
 */
@Data
public class AllGprsCdrQuery {

    private String requestTime;

    private String ccmpSeq;

    private String accessSysCode;

    private int beId;

    private AllGprsCdrDataMeta data;
}
