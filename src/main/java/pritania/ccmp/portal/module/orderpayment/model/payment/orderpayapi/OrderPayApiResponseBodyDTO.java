/*
 * Body of the API payment reply, bound field by field. ResultCode and ResultDesc give the outcome
 * for OrderNo as plain text, which callers interpret.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderpayapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

/**
 * API支付应答报文体
 */
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class OrderPayApiResponseBodyDTO {

    @XmlElement(name = "OrderNo")
    private String orderNo;

    @XmlElement(name = "ResultCode")
    private String resultCode;

    @XmlElement(name = "ResultDesc")
    private String resultDesc;
}
