/*
 * Carries the Body sent back to the payment platform after a payment notice is handled. It has
 * four string fields, each exposed to JAXB under its own tag and each marked @NotNull for Bean
 * Validation.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderpaynotice;

import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlElement;

import org.springframework.util.StringUtils;

/**
 * 支付体，支付通知接口中订单支付处理后需要返回给支付平台的数据
 */
public class OrderPaymentResponseBodyDTO {

    /**
     * 商户订单号
     */
    @NotNull
    private String orderNo;

    /**
     * 订单支付结算日期
     */
    @NotNull
    private String settleDate;

    /**
     * 支付结果代码
     */
    @NotNull
    private String resultCode;

    /**
     * 支付结果描述
     */
    @NotNull
    private String resultDesc;

    @XmlElement(name = "OrderNo")
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @XmlElement(name = "SettleDate")
    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    @XmlElement(name = "ResultCode")
    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    @XmlElement(name = "ResultDesc")
    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     * Unlike the request body, every tag here is optional: a null or empty field is skipped, so an
     * all-empty bean gives just <Body></Body>.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("<Body>");
        if (!StringUtils.isEmpty(orderNo)) {
            sb.append("<OrderNo>").append(orderNo).append("</OrderNo>");
        }

        if (!StringUtils.isEmpty(settleDate)) {
            sb.append("<SettleDate>").append(settleDate).append("</SettleDate>");
        }

        if (!StringUtils.isEmpty(resultCode)) {
            sb.append("<ResultCode>").append(resultCode).append("</ResultCode>");
        }

        if (!StringUtils.isEmpty(resultDesc)) {
            sb.append("<ResultDesc>").append(resultDesc).append("</ResultDesc>");
        }
        sb.append("</Body>");
        return sb.toString();
    }
}
