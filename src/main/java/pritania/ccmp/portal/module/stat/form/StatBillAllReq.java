/*
 * Month range input; bean validation rejects a null bound with an empty message but accepts an
 * empty string.
 */
package pritania.ccmp.portal.module.stat.form;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class StatBillAllReq {

    /**
     * 开始月份 yyyyMM
     */
    @NotNull(message = "")
    private String beginDate;

    /**
     * 结束月份 yyyyMM
     */
    @NotNull(message = "")
    private String endDate;
}
