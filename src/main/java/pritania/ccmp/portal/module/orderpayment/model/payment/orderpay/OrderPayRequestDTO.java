/*
 * Wraps an order payment body in a GPay XML root element, next to the fields it inherits from
 * GpayDTO.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderpay;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "GPay")
public class OrderPayRequestDTO extends GpayDTO {

    private OrderPayRequestBodyDTO orderPayment;

    /**
     * JAXB writes the body as an element named Body, taken from this getter.
     */
    @XmlElement(name = "Body")
    public OrderPayRequestBodyDTO getOrderPayment() {
        return orderPayment;
    }

    public void setOrderPayment(OrderPayRequestBodyDTO orderPayment) {
        this.orderPayment = orderPayment;
    }
}
