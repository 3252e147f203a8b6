/*
 * Transaction query reply as a GPay root, holding GpayDTO's Header and Sign plus its own Body. The
 * root name is shared, so parse it by passing this class to JAXBUtil.xmlToBean.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderquery;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

/**
 * 交易查询应答报文
 */
@XmlRootElement(name = "GPay")
public class OrderQueryResponseDTO extends GpayDTO {

    private OrderQueryResponseBodyDTO body;

    @XmlElement(name = "Body")
    public OrderQueryResponseBodyDTO getBody() {
        return body;
    }

    public void setBody(OrderQueryResponseBodyDTO body) {
        this.body = body;
    }
}
