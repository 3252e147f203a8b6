package pritania.ccmp.portal.module.orderpayment.model.payment.refundquery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

/**
 * 退款查询请求报文体：原订单号、原请求日期(yyyyMMdd)、原清算日期
 */
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class RefundQueryRequestBodyDTO {

    @XmlElement(name = "OriOrderNo")
    private String oriOrderNo;

    @XmlElement(name = "OriReqDate")
    private String oriReqDate;

    @XmlElement(name = "OriSettleDate")
    private String oriSettleDate;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("<Body>");
        sb.append("<OriOrderNo>").append(oriOrderNo).append("</OriOrderNo>");
        sb.append("<OriReqDate>").append(oriReqDate).append("</OriReqDate>");
        if (oriSettleDate != null && !oriSettleDate.isEmpty()) {
            sb.append("<OriSettleDate>").append(oriSettleDate).append("</OriSettleDate>");
        }
        sb.append("</Body>");
        return sb.toString();
    }
}
