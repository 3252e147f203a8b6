/*
 * Request for a usage ranking of customer pools on one statistics date, carrying a required date
 * of exactly eight characters and a required type code.
 */
package pritania.ccmp.portal.module.stat.form;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StatCustPoolUsageTopReqVO {

    /**
     * 统计时间
     */
    @NotNull(message = "")
    @Size(min = 8, max = 8)
    private String statDate;

    /**
     * 类型编码
     */
    @NotNull
    private String typeCode;

    @Override
    public String toString() {
        // Both values are printed in single quotes, e.g. StatCustPoolUsageTopReqVO{statDate='...',
        // typeCode='...'}.
        return "StatCustPoolUsageTopReqVO{" +
                "statDate='" + statDate + '\'' +
                ", typeCode='" + typeCode + '\'' +
                '}';
    }
}
