/*
 * JAXB reply message for the refund notice: a GPay root element built on GpayDTO whose single Body
 * element holds a RefundNoticeResponseBodyDTO.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.refundnotice;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "GPay")
public class RefundNoticeResponseDTO extends GpayDTO{
    private RefundNoticeResponseBodyDTO body;

    @XmlElement(name = "Body")
    public RefundNoticeResponseBodyDTO getBody() {
        return body;
    }

    public void setBody(RefundNoticeResponseBodyDTO body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The wrapper is labelled RefundNoticeResponseBodyDTO here, and the body part comes from
        // that class's XML-style toString.
        return "RefundNoticeResponseBodyDTO{" +
                "body=" + body +
                '}';
    }
}
