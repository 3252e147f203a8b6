/*
 * Refund query request as a GPay root: Header and Sign from GpayDTO, plus a Body whose compact XML
 * text comes from the toString it inherits from OrderQueryRequestBodyDTO.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.refundquery;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

/**
 * 退款查询请求报文
 */
@XmlRootElement(name = "GPay")
public class RefundQueryRequestDTO extends GpayDTO {

    private RefundQueryRequestBodyDTO body;

    @XmlElement(name = "Body")
    public RefundQueryRequestBodyDTO getBody() {
        return body;
    }

    public void setBody(RefundQueryRequestBodyDTO body) {
        this.body = body;
    }
}
