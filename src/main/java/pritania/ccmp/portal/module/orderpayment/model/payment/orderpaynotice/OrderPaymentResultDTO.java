/*
 * Models the payment notice that follows a buyer's payment: JAXB maps a GPay root onto this
 * GpayDTO subclass and its Body child onto an OrderPayResultBodyDTO. toString shows only that
 * body, through the body's own toString.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderpaynotice;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 买家支付以后的支付通知
 */
@XmlRootElement(name = "GPay")
public class OrderPaymentResultDTO extends GpayDTO {

    /**
     * 对应XML中的Body节点
     */
    private OrderPayResultBodyDTO body;


    @XmlElement(name = "Body")
    public OrderPayResultBodyDTO getBody() {
        return body;
    }

    public void setBody(OrderPayResultBodyDTO body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "OrderPaymentResultDTO{" +
                "body=" + body +
                '}';
    }
}
