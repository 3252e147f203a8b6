/*
 * Reply envelope that echoes the sequence and adds response time, code and description around the
 * AllGprsCdrResultData payload.
 */
package pritania.ccmp.portal.module.diag.model.gprscdr;

import lombok.Data;

/**
 * 所有GPRS话单查询结果，respCode为0时成功
 */
@Data
public class AllGprsCdrResult {

    private String ccmpSeq;

    private String respTime;

    private String respCode;

    private String respDesc;

    private AllGprsCdrResultData data;
}
