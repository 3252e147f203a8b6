/*
 * Date for a usage detail query in day or month form; validation rejects only null.
 */
package pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class StatSubsUsageDetailQueryReqVO {

    /**
     * 统计日期 yyyyMMdd(日) 或 yyyyMM(月)
     */
    @NotNull(message = "")
    private String statDate;
}
