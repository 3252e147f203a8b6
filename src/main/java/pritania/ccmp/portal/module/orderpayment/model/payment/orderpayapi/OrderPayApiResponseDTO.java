/*
 * The response counterpart: JAXB maps a GPay root element onto this GpayDTO subclass and its Body
 * child onto an OrderPayApiResponseBodyDTO. toString prints only the body, through that class's
 * own toString, and nothing from GpayDTO.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderpayapi;

import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 订单支付能力服务接口返回数据时最外层的标签结构定义
 */
@XmlRootElement(name = "GPay")
public class OrderPayApiResponseDTO extends GpayDTO {

    /**
     * Body属性对应的是节点Body
     */
    private OrderPayApiResponseBodyDTO body;


    @XmlElement(name = "Body")
    public OrderPayApiResponseBodyDTO getBody() {
        return body;
    }

    public void setBody(OrderPayApiResponseBodyDTO body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "OrderPayApiResponseDTO{" +
                "body=" + body +
                '}';
    }
}
