/*
 * Request for customer-type usage statistics over a date range, with accessors generated by
 * Lombok.
 */
package pritania.ccmp.portal.module.stat.form;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

import lombok.Data;

/**
 * Both dates are required and six to eight characters long; the customer and status filters may be
 * null.
 */
@Data
public class StatCustTypeUsageReqVO {

    /**
     * 开始时间
     */
    @Length(min = 6, max = 8)
    @NotNull(message = "")
    private String beginDate;

    /**
     * 结束时间
     */
    @Length(min = 6, max = 8)
    @NotNull
    private String endDate;

    /**
     * 客户id
     */
    private String custId;

    /**
     * 客户编码
     */
    private String custCode;

    /**
     * 状态
     */
    private String[] status;

}
