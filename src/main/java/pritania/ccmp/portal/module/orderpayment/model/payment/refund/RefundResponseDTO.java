/*
 * Binds a refund response whose root element is named GPay, with a capital P unlike the request's
 * Gpay, and XML names are case-sensitive; its Body maps to a class with no properties.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.refund;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "GPay")
public class RefundResponseDTO extends GpayDTO {

    private RefundResponseBodyDTO body;

    @XmlElement(name = "Body")
    public RefundResponseBodyDTO getBody() {
        return body;
    }

    public void setBody(RefundResponseBodyDTO body) {
        this.body = body;
    }

    /**
     * The body class declares no toString, so it prints as Object.toString gives it: class name
     * and hash.
     */
    @Override
    public String toString() {
        return "RefundResponseBodyDTO{" +
                "body=" + body +
                '}';
    }
}
