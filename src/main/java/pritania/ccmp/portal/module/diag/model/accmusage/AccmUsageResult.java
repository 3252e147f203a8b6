/*
 * Reply envelope that echoes the sequence and adds response time, code and description around the
 * AccmUsageData payload.
 */
package pritania.ccmp.portal.module.diag.model.accmusage;

import lombok.Data;

/**
 * 累计量查询结果，respCode为0时成功
 */
@Data
public class AccmUsageResult {

    private String ccmpSeq;

    private String respTime;

    private String respCode;

    private String respDesc;

    private AccmUsageData data;
}
