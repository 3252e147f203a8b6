/*
 * Carries the fields of a refund request body as strings and maps each one to a capitalised XML
 * element through JAXB annotations placed on its getters. toString separately writes the same
 * fields by hand as a Body fragment in a fixed order, and leaves out CustomParam when it is null.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.refund;

import javax.xml.bind.annotation.XmlElement;

//退费消息体
public class RefundRequestBodyDTO {
    //退款流水号 M
    //注意：退订订单的流水号由调用方生成保证唯一性
    private String orderNo;
    //退款费用 1.金额为分（100表示1元）
    //2.可以支持部分退款，如果有过部分退款，则最新的退款只能在之前退款的子集内,总和小于等于交易金额
    //3.不能为负数
    private String refundFee;
    //退款原因 M
    private String refundReason;
    //返回消息地址 M
    private String notifyURL;
    //原订单的ConfirmID M
    private String oriOrderNo;
    //原订单的确认时间 M YYYYMMDDHHMMSS
    private String oriReqDate;
    //自定义参数 包括客户域名参数（CCMP自行维护VM域名） 选
    private String customParam;

    /**
     * The annotations sit on getters, so JAXB binds through these property accessors and uses the
     * given names, such as CustomParam, instead of the lower-case field names.
     */
    @XmlElement(name = "CustomParam")
    public String getCustomParam() {
        return customParam;
    }

    public void setCustomParam(String customParam) {
        this.customParam = customParam;
    }

    @XmlElement(name = "OriReqDate")
    public String getOriReqDate() {
        return oriReqDate;
    }

    public void setOriReqDate(String oriReqDate) {
        this.oriReqDate = oriReqDate;
    }

    @XmlElement(name = "OriOrderNo")
    public String getOriOrderNo() {
        return oriOrderNo;
    }

    public void setOriOrderNo(String oriOrderNo) {
        this.oriOrderNo = oriOrderNo;
    }

    @XmlElement(name = "NotifyURL")
    public String getNotifyURL() {
        return notifyURL;
    }

    public void setNotifyURL(String notifyURL) {
        this.notifyURL = notifyURL;
    }

    @XmlElement(name = "RefundReason")
    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    @XmlElement(name = "RefundFee")
    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    @XmlElement(name = "OrderNo")
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Builds the XML text with a StringBuilder; each value is appended exactly as it is, so a null
     * in any of the first six fields shows up as the text null inside its element.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Body>");
        sb.append("<OrderNo>").append(this.orderNo).append("</OrderNo>");
        sb.append("<RefundFee>").append(this.refundFee).append("</RefundFee>");
        sb.append("<RefundReason>").append(this.refundReason).append("</RefundReason>");
        sb.append("<NotifyURL>").append(this.notifyURL).append("</NotifyURL>");
        sb.append("<OriOrderNo>").append(this.oriOrderNo).append("</OriOrderNo>");
        sb.append("<OriReqDate>").append(this.oriReqDate).append("</OriReqDate>");

        // Only CustomParam is optional here: when it is null, its element is left out entirely
        // instead of being written empty.
        if (null != this.customParam) {
            sb.append("<CustomParam>").append(this.customParam).append("</CustomParam>");
        }

        sb.append("</Body>");
        return sb.toString();
    }
}
