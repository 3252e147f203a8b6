/*
 * Body of the refund notice reply, carrying order number, settle date, result code and description
 * as JAXB elements. Its toString emits the same content as an XML Body fragment instead of a debug
 * listing.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.refundnotice;

import javax.xml.bind.annotation.XmlElement;

import org.springframework.util.StringUtils;

public class RefundNoticeResponseBodyDTO {

    private String orderNo;
    private String settleDate;
    private String resultCode;
    private String resultDesc;
    private String customParam;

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

    @Override
    public String toString() {
        // Each field is written only when StringUtils.isEmpty finds it neither null nor empty,
        // always in the same order. For example, a body with only resultCode set to 0 renders as
        // <Body><ResultCode>0</ResultCode></Body>, and a body with nothing set gives just
        // <Body></Body>.
        StringBuilder sb = new StringBuilder();
        sb.append("<Body>");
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
