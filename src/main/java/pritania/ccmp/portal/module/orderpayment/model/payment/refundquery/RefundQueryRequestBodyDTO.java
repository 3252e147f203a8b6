package pritania.ccmp.portal.module.orderpayment.model.payment.refundquery;

import pritania.ccmp.portal.module.orderpayment.model.payment.orderquery.OrderQueryRequestBodyDTO;

/**
 * 退款查询请求报文体：与交易查询相同，原订单号、原请求日期(yyyyMMdd)、原清算日期
 */
public class RefundQueryRequestBodyDTO extends OrderQueryRequestBodyDTO {
}
