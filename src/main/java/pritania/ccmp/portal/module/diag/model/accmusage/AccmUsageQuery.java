/*
 * Request envelope of request time, sequence, caller code and business entity id, wrapped around
 * the AccmUsageDataMeta payload.
 */
package pritania.ccmp.portal.module.diag.model.accmusage;

import lombok.Data;

/**
 * 累计量查询请求（反向接口报文）
 */
@Data
public class AccmUsageQuery {

    private String requestTime;

    private String ccmpSeq;

    private String accessSysCode;

    private int beId;

    private AccmUsageDataMeta data;
}
