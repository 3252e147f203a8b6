package pritania.ccmp.portal.module.orderpayment.model.payment.refund;

import java.io.Serializable;

//退费响应消息体(无消息体)
public class RefundResponseBodyDTO implements Serializable {
}
