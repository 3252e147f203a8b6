/*
 * Flat text view of an order awaiting repayment. All amounts and times are Strings, so nothing
 * here parses or checks them. Equality includes the inherited beId and custId.
 */
package pritania.ccmp.portal.module.orderpayment.model;

import lombok.EqualsAndHashCode;
import lombok.Data;
import pritania.ccmp.portal.module.orderpayment.model.BaseUserDTO;

/**
 * 继续支付的订单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RepayOrderDTO extends BaseUserDTO {

    private String orderNo;

    private String orderNoSeq;

    private String status;

    private String accountType;

    private String accountName;

    private String accountId;

    private String accountCode;

    private String orderMoney;

    private String chargeMoney;

    private String paymentMoney;

    private String gift;

    private String productId;

    private String productName;

    private String productDesc;

    private String createTime;
}
