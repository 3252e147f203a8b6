/*
 * Request for one month's card detail statistics; Lombok generates accessors, and bean validation
 * requires a six-character statDate and a non-null cardStatus.
 */
package pritania.ccmp.portal.module.stat.form;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

import lombok.Data;

@Data
public class StatCardMonthDetailReqVO {

    @Length(min = 6,max = 6, message = "统计时间长度为6")
    @NotNull(message = "统计时间不能为空")
    private String statDate;

    @NotNull(message = "卡状态不能为空")
    private String cardStatus;

    private String custId;

    private String[] status;
}
