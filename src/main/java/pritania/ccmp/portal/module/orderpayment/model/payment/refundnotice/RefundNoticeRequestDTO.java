/*
 * JAXB request message for the refund notice: a GPay root element that inherits the shared GpayDTO
 * fields and adds one Body element holding a RefundNoticeRequestBodyDTO.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.refundnotice;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * @Classname RefundNoticeRequestDTO
 * @Description 退费通知接口
 */
@XmlRootElement(name = "GPay")
public class RefundNoticeRequestDTO extends GpayDTO {
    private RefundNoticeRequestBodyDTO body;

    /**
     * The Body mapping sits on the getter, so JAXB reads and writes the element through this
     * getter and setter pair rather than the field.
     */
    @XmlElement(name = "Body")
    public RefundNoticeRequestBodyDTO getBody() {
        return body;
    }

    public void setBody(RefundNoticeRequestBodyDTO body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "RefundNoticeRequestDTO{" +
                "body=" + body +
                '}';
    }
}
