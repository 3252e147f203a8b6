package pritania.ccmp.portal.module.orderpayment.service;

import feign.Headers;
import feign.RequestLine;

/**
 * 支付平台接口：请求和应答均为签名的GPay XML报文
 */
public interface UnionPayService {

    /**
     * 交易查询（U002）
     */
    @Headers("Content-Type: application/xml;charset=utf-8")
    @RequestLine("POST /gpay/orderQuery")
    String orderQueryReq(String xml);

    /**
     * API支付（U001）
     */
    @Headers("Content-Type: application/xml;charset=utf-8")
    @RequestLine("POST /gpay/apiCharge")
    String apiChargeReq(String xml);

    /**
     * 退款（U003）
     */
    @Headers("Content-Type: application/xml;charset=utf-8")
    @RequestLine("POST /gpay/refund")
    String refundReq(String xml);
}
