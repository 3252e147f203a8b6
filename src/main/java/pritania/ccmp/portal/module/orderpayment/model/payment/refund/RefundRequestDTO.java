/*
 * Wraps a refund request body as the Body element of an XML document whose root is named Gpay, on
 * top of what GpayDTO supplies; toString embeds the body's own hand-built XML text.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.refund;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Gpay")
public class RefundRequestDTO extends GpayDTO {
    private RefundRequestBodyDTO body;

    @XmlElement(name = "Body")
    public RefundRequestBodyDTO getBody() {
        return body;
    }

    public void setBody(RefundRequestBodyDTO body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "RefundDTO{" +
                "refundBody=" + this.body +
                '}';
    }
}
