/*
 * Collects order and payment values and writes eight of them, in a fixed order, into
 * pipe-separated custom parameter text.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment;

import org.apache.commons.lang3.StringUtils;

import lombok.Data;

/**
 * 支付请求的自定义参数，随支付结果通知原样返回，格式为key=value|key=value，空值为"-"
 */
@Data
public class NoticeCustomParamDTO {

    private String beId;

    private String custId;

    private String chargeOrder;

    private String orderNo;

    private String chargeMoney;

    private String payment;

    private String gift;

    private String paymentType;

    private String settleDate;

    /**
     * With only beId "11" set, the result is
     * beId=11|custId=-|chargeOrder=-|orderNo=-|chargeMoney=-|payment=-|gift=-|paymentType=-.
     * settleDate is not written.
     */
    public String toCustomParam() {
        return "beId=" + value(beId) + "|custId=" + value(custId) + "|chargeOrder=" + value(chargeOrder)
                + "|orderNo=" + value(orderNo) + "|chargeMoney=" + value(chargeMoney) + "|payment=" + value(payment)
                + "|gift=" + value(gift) + "|paymentType=" + value(paymentType);
    }

    private static String value(String value) {
        return StringUtils.isEmpty(value) ? "-" : value;
    }
}
