/*
 * Lombok bean for one payment record as returned to callers; times, channel, way and amounts are
 * all Strings.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.paylist;

import lombok.Data;

/**
 * 一条缴费记录
 */
@Data
public class ResponsePayListDTO {

    private String payNo;

    private String payTime;

    private String payChannel;

    private String payWay;

    private String chargeMoney;

    private String paymentMoney;

    private String accountId;

    private String accountName;
}
