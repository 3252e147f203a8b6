/*
 * Refund query reply as a GPay root with the inherited Header and Sign and its own Body. The root
 * name is shared, so parse it by passing this class to JAXBUtil.xmlToBean.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.refundquery;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

/**
 * 退款查询应答报文
 */
@XmlRootElement(name = "GPay")
public class RefundQueryResponseDTO extends GpayDTO {

    private RefundQueryResponseBodyDTO body;

    @XmlElement(name = "Body")
    public RefundQueryResponseBodyDTO getBody() {
        return body;
    }

    public void setBody(RefundQueryResponseBodyDTO body) {
        this.body = body;
    }
}
