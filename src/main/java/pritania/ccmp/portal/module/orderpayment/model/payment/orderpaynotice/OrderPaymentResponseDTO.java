/*
 * Wraps an OrderPaymentResponseBodyDTO as the Body child of a GpayDTO subclass for JAXB. Its root
 * element is spelled Gpay, and because XML names are case-sensitive, that is a different element
 * from the GPay root used by the other classes.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderpaynotice;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 订单支付结果返回封装类
 */
@XmlRootElement(name = "Gpay")
public class OrderPaymentResponseDTO extends GpayDTO {

    /**
     * Body标签节点
     */
    private OrderPaymentResponseBodyDTO body;

    @XmlElement(name = "Body")
    public OrderPaymentResponseBodyDTO getBody() {
        return body;
    }

    public void setBody(OrderPaymentResponseBodyDTO body) {
        this.body = body;
    }
}
