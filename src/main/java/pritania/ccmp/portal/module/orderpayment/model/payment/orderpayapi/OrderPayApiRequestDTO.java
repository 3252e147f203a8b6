/*
 * Wraps an OrderPayApiRequestBodyDTO under a GPay root element for JAXB, adding a Body child to
 * what GpayDTO contributes. toString prints only the body, through its hand-built Body XML, and
 * nothing from GpayDTO.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderpayapi;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 订单支付能力服务接口传递的数据承载体（即请求的整体数据）
 */
@XmlRootElement(name = "GPay")
public class OrderPayApiRequestDTO extends GpayDTO {

    /**
     * Body标签的内容
     */
    private OrderPayApiRequestBodyDTO body;


    @XmlElement(name = "Body")
    public OrderPayApiRequestBodyDTO getBody() {
        return body;
    }

    public void setBody(OrderPayApiRequestBodyDTO body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "OrderPayApiRequestDTO{" +
                "body=" + body +
                '}';
    }
}
