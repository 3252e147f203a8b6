/*
 * Lombok bean for one reconciliation record. Every field, amounts and dates included, is a String,
 * and isRefund is text rather than a boolean.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.accountcheck;

import lombok.Data;

/**
 * 对账（CM_BAN_ACCOUNT）记录
 */
@Data
public class AccountCheckDTO {

    private String orderNo;

    private String beId;

    private String custId;

    private String chargeMoney;

    private String payment;

    private String gift;

    private String paymentType;

    private String settleDate;

    private String isRefund;

    private String createTime;
}
