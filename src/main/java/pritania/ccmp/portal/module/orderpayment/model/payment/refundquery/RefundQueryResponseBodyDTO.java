/*
 * Body of a refund query reply, bound field by field to the same elements as the transaction query
 * reply body: the original order number, the dates, and a text result code and description.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.refundquery;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

/**
 * 退款查询应答报文体
 */
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class RefundQueryResponseBodyDTO {

    @XmlElement(name = "OriOrderNo")
    private String oriOrderNo;

    @XmlElement(name = "OriReqDate")
    private String oriReqDate;

    @XmlElement(name = "OriSettleDate")
    private String oriSettleDate;

    @XmlElement(name = "ResultCode")
    private String resultCode;

    @XmlElement(name = "ResultDesc")
    private String resultDesc;
}
