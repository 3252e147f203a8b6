/*
 * Request for card statistics over a month range, with both bounds required and exactly six
 * characters long.
 */
package pritania.ccmp.portal.module.stat.form;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

import lombok.Data;

@Data
public class StatCardMonthReqVO {

    @Length(min = 6,max = 6, message = "开始时间长度为6")
    @NotNull(message = "开始时间不能为空")
    private String beginDate;

    @Length(min = 6,max = 6, message = "结束时间长度为6")
    @NotNull(message = "结束时间不能为空")
    private String endDate;

    private String custId;

    /**
     * Unless a caller sets it, cardStatus starts with these eight codes.
     */
    private String[] cardStatus = {"n","6","7"
    ,"1","2","4"
    ,"8","9"};
}
