/*
 * Transaction query request as a GPay root, with Header and Sign from GpayDTO plus its own Body.
 * Other messages share the GPay root name, so reading one needs the target class, as
 * JAXBUtil.xmlToBean takes it.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderquery;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

/**
 * 交易查询请求报文
 */
@XmlRootElement(name = "GPay")
public class OrderQueryRequestDTO extends GpayDTO {

    private OrderQueryRequestBodyDTO body;

    @XmlElement(name = "Body")
    public OrderQueryRequestBodyDTO getBody() {
        return body;
    }

    public void setBody(OrderQueryRequestBodyDTO body) {
        this.body = body;
    }
}
