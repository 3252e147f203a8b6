/*
 * Usage trend query for one type code over a date range whose bounds must be non-null.
 */
package pritania.ccmp.portal.module.stat.form;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class StatCustUsageReqVO {

    /**
     * 类型编码
     */
    @NotNull(message = "")
    private String typeCode;

    /**
     * 开始日期 yyyyMM 或 yyyyMMdd
     */
    @Size(min = 6, max = 8)
    @NotNull(message = "")
    private String beginDate;

    /**
     * 结束日期 yyyyMM 或 yyyyMMdd
     */
    @Size(min = 6, max = 8)
    @NotNull(message = "")
    private String endDate;
}
