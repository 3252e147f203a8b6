/*
 * Runs the charge and refund lifecycle of orders against an external payment gateway that
 * exchanges signed GPay XML. payOrder stores or re-issues the order row and returns a
 * key-value-signed field map for the client. orderPayApiModel, refundPayment and the two query
 * methods build a header with generateHeader, sign the text "header|body" with the keystore
 * settings, wrap it in the GPay root, send it through unionPayService and verify the reply's
 * signature before parsing it. paymentResult and refundPaymentNotice handle gateway notices: they
 * verify, update order status and ban account rows, build a signed reply, then wait three seconds
 * and run the matching query to reconcile. The query paths look up an existing ban row by order
 * number and refund flag before inserting one.
 */
package pritania.ccmp.portal.module.orderpayment.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.pltform.PlatformClientProxy;
import pritania.ccmp.portal.common.client.pltform.model.PltResponse;
import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;
import pritania.ccmp.portal.common.utils.BeanToMap;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.orderpayment.PaymentConstant;
import pritania.ccmp.portal.module.orderpayment.config.PaymentConfig;
import pritania.ccmp.portal.module.orderpayment.mapper.crm.OrderPaymentMapper;
import pritania.ccmp.portal.module.orderpayment.model.payment.NoticeCustomParamDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.CmOrderDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.accountcheck.AccountCheckDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayHeaderDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpaySignDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderpay.OrderPayRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderpay.OrderPayRequestDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderpayapi.OrderPayApiRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderpayapi.OrderPayApiResponseBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderpayapi.OrderPayApiResponseDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderpayapi.PaymentResponseDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderpaynotice.OrderPayResultBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderpaynotice.OrderPaymentResponseBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderpaynotice.OrderPaymentResultDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderquery.OrderQueryRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderquery.OrderQueryRequestDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderquery.OrderQueryResponseDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refund.RefundRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refund.RefundResponseDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refundnotice.RefundNoticeRequestDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refundnotice.RefundNoticeResponseBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refundquery.RefundQueryRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refundquery.RefundQueryRequestDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refundquery.RefundQueryResponseDTO;
import pritania.ccmp.portal.module.orderpayment.util.DateFormatter;
import pritania.ccmp.portal.module.orderpayment.util.JAXBUtil;
import pritania.ccmp.portal.module.orderpayment.util.OrderUtil;
import pritania.ccmp.portal.module.orderpayment.util.TimeUtil;
import pritania.ccmp.portal.module.orderpayment.util.signvalue.CertificateCoder;
import pritania.ccmp.portal.module.orderpayment.util.signvalue.KeyValueSign;
import pritania.ccmp.portal.module.orderpayment.util.signvalue.XmlSign;

import java.io.File;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * charge service
 */
@Service
public class OrderPaymentService {

    private static final Logger log = LoggerFactory.getLogger(OrderPaymentService.class);

    // header fixed param
    private static final String REQ_SYS = "0079";
    /**
     * REQ_SYS and RCV_SYS fill the sender and receiver fields of every header built by
     * generateHeader, and REQ_SYS also prefixes each request transaction id.
     */
    private static final String RCV_SYS = "0001";

    /**
     * ACTIONCODE_RSP marks replies to gateway notices, which reuse the incoming header;
     * ACTIONCODE_REQ marks headers of requests this service starts.
     */
    private static final String ACTIONCODE_RSP = "RSP";
    private static final String ACTIONCODE_REQ = "REQ";
    /**
     * Compared against both the reply header's rspCode (whether the call was accepted) and the
     * body's resultCode (whether the charge or refund succeeded). The notice handlers also send it
     * back as their own rspCode when the signature verifies.
     */
    private static final String RSP_CODE_SUCCESS = "010A00";

    // payment type
    private static final String WEIXINJSAPI = "WEIXIN-JSAPI";
    /**
     * Of the payment type constants, WEIXINJSAPI, WEIXIN_NATIVE, ALIPAY_WAP and ALIPAY_BANK change
     * which extra fields getOrderPayResponse fills; any other type gets only the common fields.
     */
    private static final String WEIXIN_NATIVE = "WEIXIN-NATIVE";
    private static final String ALIPAY_WAP = "ALIPAY-WAP";
    private static final String ALIPAY_BANK = "ALIPAY-BANK";
    private static final String ALIPAY_WEB = "ALIPAY-WEB";

    // log
    private static final String RETURN_XML = "XML From UnionPay :{}";

    // gpay
    private static final String XML_GPAY = "<?xml version='1.0' encoding='UTF-8'?><GPay>";
    /**
     * XML_GPAY and XML_GPAY_END wrap each signed header-and-body string into one GPay document,
     * prolog included, for outgoing requests and notice replies alike.
     */
    private static final String XML_GPAY_END = "</GPay>";

    /**
     * orderPaymentMapper performs every database read and write here, on the order, ban account
     * and customer phone data.
     */
    @Autowired
    private OrderPaymentMapper orderPaymentMapper;
    @Autowired
    private PaymentConfig paymentConfig;
    /**
     * unionPayService carries the signed XML to the gateway and returns its raw reply string; both
     * query methods go through its orderQueryReq.
     */
    @Autowired
    private UnionPayService unionPayService;
    /**
     * platformClientProxy is used only for the refund SMS sent from refundPaymentNotice.
     */
    @Autowired
    private PlatformClientProxy platformClientProxy;

    /**
     * keystorePath, password1, password2 and alias are passed together to each
     * XmlSign.getSignature and KeyValueSign.sign call, so they must describe one keystore entry.
     */
    @Value("${payment.keystore.path}")
    private String keystorePath;
    /**
     * cerPath is read by setCerId for the certificate serial and passed with cerPathUnion to every
     * XmlSign.checkSign call; cerPathUnion is used only for those checks.
     */
    @Value("${payment.cer.path}")
    private String cerPath;
    @Value("${payment.cer.unionpay}")
    private String cerPathUnion;
    @Value("${payment.sign.password1}")
    private String password1;
    @Value("${payment.sign.password2}")
    private String password2;
    @Value("${payment.sign.alias}")
    private String alias;
    /**
     * Matched against CmOrderDTO.getHandleStatus in checkOrderNoSeq. An order with this status is
     * re-issued under a new number instead of being updated.
     */
    private static final String ORDER_NORMAL = "1";

    /**
     * Prepares a charge for the client. checkOrderNoSeq must run before getOrderPayResponse,
     * because it may replace the map's "orderNo" with a fresh number that getOrderPayResponse then
     * reads into the body.
     */
    public Map payOrder(Map map) {

        // String.valueOf turns an absent beId or custId into the text "null" instead of null.
        String beId = String.valueOf(map.get("beId"));
        String custId = String.valueOf(map.get("custId"));
        log.info("ec-Service RECEIVE DATA --> Map[{}]", map);
        // Whatever map2pojo produced for beId and custId is overwritten with the String.valueOf
        // forms read above.
        NoticeCustomParamDTO charge = JsonUtils.map2pojo(map, NoticeCustomParamDTO.class);
        charge.setBeId(beId);
        charge.setCustId(custId);
        // 判断是否是正常订单还是重复提交order
        OrderPayRequestBodyDTO orderPayBody = new OrderPayRequestBodyDTO();
        this.checkOrderNoSeq(map, charge);
        orderPayBody.setOrderNo(map.get("orderNo").toString());
        orderPayBody = getOrderPayResponse(map, beId, charge);

        OrderPayRequestDTO orderPayRequest = new OrderPayRequestDTO();
        orderPayRequest.setOrderPayment(orderPayBody);
        // 获取证书于gpay msg level
        this.setCerId(orderPayRequest);
        // 签名
        Map signMap = BeanToMap.transObjToMap(orderPayBody);
        // signMap is taken from the body before cerID and signValue are set, so the signature
        // covers the order fields only. Moving the two setters above this line would change the
        // signed content.
        String signValue = KeyValueSign.sign(signMap, keystorePath, cerPath, password1, password2, alias);
        // cerId comes from the sign object that setCerId attached. setCerId swallows its own
        // exceptions, so this line relies on the certificate at cerPath having been read.
        String cerId = orderPayRequest.getSign().getCerId();
        orderPayBody.setCerID(cerId);
        orderPayBody.setSignValue(signValue);
        // Null fields are dropped from the returned map, so optional fields such as MerActivityID
        // or DefaultBank appear only for the payment types and gift values that set them.
        Map beanToMap = BeanToMap.transObjToMapByCuttingOffNullValue(orderPayBody);
        log.info("ec-Service transit entity OrderPayResponseDTO [{}]", orderPayBody);
        return beanToMap;
    }

    /**
     * Inserts a new order for an already handled one, otherwise updates the existing order.
     *
     * @param map
     * @param charge
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public void checkOrderNoSeq(Map map, NoticeCustomParamDTO charge) {
        // Check whether the data exist in CM_OR_ORDER
        String chargeOrder = map.get("chargeOrder").toString();
        // Preconditions: the map holds "chargeOrder" and queryOrder finds a row. The query
        // receives the whole request map, so the mapper filters on whichever of its keys it reads.
        CmOrderDTO orderDTO = orderPaymentMapper.queryOrder(map);
        // If handleStatus equals ORDER_NORMAL, the order counts as already handled: a new row is
        // inserted under a freshly generated number, and the map's "orderNo" is set to that number
        // so payOrder bills it. Any other status, null included, takes the else branch and only
        // rewrites customParam on the existing chargeOrder.
        if (ORDER_NORMAL.equals(orderDTO.getHandleStatus())) {
            // 重新生成orderno
            String newOrderNo = SerialNumUtil.getOrderNo();
            // 更新transfer
            charge.setChargeOrder(newOrderNo);
            // charge.setChargeOrder runs before toCustomParam is called, both here and in
            // getOrderPayResponse, so each serialized customParam is built from the charge that
            // carries the new number.
            orderDTO.setBeId(charge.getBeId());
            orderDTO.setCustId(charge.getCustId());
            orderDTO.setChargeOrder(newOrderNo);
            orderDTO.setCustomParam(charge.toCustomParam());
            // insert new order
            try {
                // A mapper failure is logged and rethrown as ServiceException with
                // PARTIAL_SUCCESS, which stops payOrder before anything is signed.
                orderPaymentMapper.insertNewOrder(orderDTO);
            } catch (Exception e) {
                log.error("INSERT INTO CM_OR_ORDER DATA Failed:{}", e);
                throw new ServiceException(ErrorCode.PARTIAL_SUCCESS);
            }
            // 更新定单
            map.put("orderNo", newOrderNo);
        } else {
            // update CM_OR_ORDER data
            Map<String, String> params = new HashMap<String, String>();
            // The update is keyed on the incoming chargeOrder, and only customParam is sent,
            // rebuilt from the current request.
            params.put("chargeOrder", chargeOrder);
            params.put("customParam", charge.toCustomParam());
            try {
                orderPaymentMapper.updateOrder(params);
            } catch (Exception e) {
                log.error("UPDATE CM_OR_ORDER DATA Failed:{}", e);
                throw new ServiceException(ErrorCode.PARTIAL_SUCCESS);
            }
        }

    }

    /**
     * Copies request fields into the pay body; orderMoney and chargeMoney are both read from
     * "chargeMoney". The method also writes beId back into the caller's map, so the caller sees
     * that entry afterwards.
     */
    private OrderPayRequestBodyDTO getOrderPayResponse(Map<String, String> map, String beId,
        NoticeCustomParamDTO charge) {
        OrderPayRequestBodyDTO orderPayResponse = new OrderPayRequestBodyDTO();

        orderPayResponse.setOrderNo(map.get("orderNo"));
        orderPayResponse.setOrderMoney(map.get("chargeMoney"));
        orderPayResponse.setChargeMoney(map.get("chargeMoney"));
        // payment goes through String.valueOf while the other fields are read directly, so a
        // missing "payment" becomes the text "null" rather than null.
        orderPayResponse.setPayment(String.valueOf(map.get("payment")));
        orderPayResponse.setGift(map.get("gift"));
        orderPayResponse.setPaymentType(map.get("paymentType"));
        orderPayResponse.setPaymentLimit(map.get("paymentLimit"));
        orderPayResponse.setProductID(map.get("productId"));
        orderPayResponse.setProductName(map.get("productName"));
        orderPayResponse.setProductDesc(map.get("productDesc"));
        orderPayResponse.setIDType(map.get("idType"));
        orderPayResponse.setIDValue(map.get("idValue"));
        orderPayResponse.setReqChannel(map.get("reqChannel"));
        orderPayResponse.setHomeProv(beId);
        // customParam
        map.put("beId", beId);
        String customParam = charge.toCustomParam();
        log.info("ChargeCustomParam:{}", customParam);
        orderPayResponse.setCustomParam(customParam);

        String paymentType = orderPayResponse.getPaymentType();
        // gift must be a decimal integer string; null or non-numeric text makes Integer.parseInt
        // throw NumberFormatException. Worked example: "5" parses to 5, which is greater than 0,
        // so merActivityId is copied; "0" leaves it unset.
        if (Integer.parseInt(orderPayResponse.getGift()) > 0) {
            orderPayResponse.setMerActivityID(map.get("merActivityId"));
        }
        // These are independent ifs, but each compares against a different constant, so at most
        // one type-specific branch fires for a given paymentType.
        if (ALIPAY_WAP.equals(paymentType)) {
            orderPayResponse.setProductURL(paymentConfig.getReturnUrl());
        }
        if (WEIXINJSAPI.equals(paymentType) || WEIXIN_NATIVE.equals(paymentType)) {
            orderPayResponse.setClientIP(map.get("clientIP"));
            orderPayResponse.setWeiXinAppId(paymentConfig.getWeiXinAppId());
        }
        if (ALIPAY_BANK.equals(paymentType)) {
            orderPayResponse.setDefaultBank(map.get("defaultBank"));
        }
        // Every body carries the charge notify URL from PaymentConfig, whatever the payment type.
        orderPayResponse.setNotifyURL(paymentConfig.getChargeNotifyUrl());
        return orderPayResponse;
    }

    /**
     * Takes the serial number of the certificate at cerPath and stores it in lowercase hexadecimal
     * on a new sign object attached to gpay; for example, serial 255 becomes "ff". Any failure is
     * only logged, and in that case this method sets no sign on gpay.
     */
    private void setCerId(GpayDTO gpay) {
        GpaySignDTO sign = new GpaySignDTO();
        try {
            File file = new File(cerPath);
            X509Certificate certificate = (X509Certificate) CertificateCoder.getCertificate(file.getAbsolutePath());
            sign.setCerId(certificate.getSerialNumber().toString(16));
            gpay.setSign(sign);
        } catch (Exception e) {
            log.error("get CerID error", e.getMessage());
        }
    }

    /**
     * Handles a charge result notice. A failed or throwing signature check sets code "014A06", but
     * parsing, reply building and the follow-up query still run; only the status update and ban
     * insert are skipped. The reply is returned only after a three-second pause and the
     * synchronous queryPaymentOrder call, whose result is only logged.
     */
    public String paymentResult(String xmlData) {
        boolean checkSign = true;
        String rspCode = "";
        String rspDesc = "";
        // 开始处理
        log.info("paymentResult Notice Data:{}", xmlData);
        // ↓签名校验↓
        try {
            // A false result and a thrown exception from checkSign end in the same rspCode and
            // rspDesc, and both mark checkSign false.
            checkSign = XmlSign.checkSign(xmlData, cerPath, cerPathUnion);
            log.info("checkSign For Charge Notice :[{}]", xmlData);
            if (!checkSign) {
                log.error("checkSign Fail For Charge Notice :[{}]", xmlData);
                rspCode = "014A06";
                rspDesc = "验证签名失败";
            } else {
                rspCode = RSP_CODE_SUCCESS;
                rspDesc = "成功";
            }
            log.info("checkSign Success For Charge Notice :[{}]", xmlData);
        } catch (Exception e) {
            log.error("checkSign Exception For Charge Notice :[{}]", e.getMessage());
            checkSign = false;
            rspCode = "014A06";
            rspDesc = "验证签名失败";
        }
        // ↑签名校验↑

        // Parse the incoming xml
        OrderPaymentResultDTO orderPaymentResult =
            (OrderPaymentResultDTO) JAXBUtil.xmlToBean(OrderPaymentResultDTO.class, xmlData);
        // 记录结果 ---------------------
        OrderPayResultBodyDTO orderPaymentResultBody = orderPaymentResult.getBody();

        // Order Info
        String orderNo = orderPaymentResult.getBody().getOrderNo();

        // The order number and settle date are kept for both the reply body and the later query's
        // oriOrderNo and oriSettleDate.
        String settleDate = orderPaymentResult.getBody().getSettleDate();
        // Log the order info
        log.info("Charge Notice Data:{}", orderPaymentResult);

        String customParam = orderPaymentResultBody.getCustomParam();
        // The customParam echoed in the notice is parsed back into fields before checkSign is
        // consulted, so a null or malformed value throws even for an unverified notice.
        Map<String, String> map = transferCustomParam(customParam);

        NoticeCustomParamDTO customCharge = JsonUtils.map2pojo(map, NoticeCustomParamDTO.class);
        // Only a verified notice changes data. orderStatusUpdate maps the result code to a status,
        // and the ban row is inserted only when that status is "2". A null return from a failed
        // update also skips the insert.
        if (checkSign) {
            // Update Order status
            String status = orderStatusUpdate(orderPaymentResultBody, customCharge);
            // Insert Ban Table data
            if ("2".equals(status))
                orderAccountTableInsert(orderPaymentResultBody, customCharge);
        }

        // 生成返回xml
        GpayHeaderDTO header = orderPaymentResult.getHeader();
        // The incoming header is reused, so request-side fields go back as received. Only the
        // action code, the receive date and time, a new receive transaction id, and the response
        // code and description are overwritten.
        header.setActionCode(ACTIONCODE_RSP);
        header.setRcvDate(DateFormatter.format(new Date(), "yyyyMMdd"));
        header.setRcvDateTime(DateFormatter.format(new Date(), "yyyyMMddHHmmss"));
        header.setRcvTransId(SerialNumUtil.getOrderNo());
        header.setRspCode(rspCode);
        header.setRspDesc(rspDesc);

        OrderPaymentResponseBodyDTO body = new OrderPaymentResponseBodyDTO();

        // When the signature fails, the body stays empty and the reply carries only the header
        // codes.
        if (rspCode.equals(RSP_CODE_SUCCESS)) {
            String resultCode = orderPaymentResult.getBody().getResultCode();
            String resultDesc = orderPaymentResult.getBody().getResultDesc();
            body.setOrderNo(orderNo);
            body.setSettleDate(settleDate);
            body.setResultCode(resultCode);
            body.setResultDesc(resultDesc);
        }

        String headerXml = header.getReqPlainText();
        String bodyXml = body.toString();
        // Header and body text are joined with "|" to form the string that XmlSign signs.
        StringBuilder sb = new StringBuilder(headerXml).append("|").append(bodyXml);
        String signValue = null;
        try {
            // ">|<" is then replaced with "><" so the header and body elements sit adjacent. If
            // signing throws, signValue stays null and StringBuilder appends the text "null"
            // inside the GPay wrapper.
            signValue = XmlSign.getSignature(sb.toString(), keystorePath, cerPath, password1, password2, alias);
            log.info("Charge Notice xml [{}]", signValue);
            signValue = signValue.replace(">|<", "><");
        } catch (Exception e) {
            log.error("Charge Notice xml signError [{}]", e.getMessage());
        }

        StringBuilder rspXml = new StringBuilder(XML_GPAY);
        rspXml.append(signValue).append(XML_GPAY_END);

        // β 调用【订单状态查询】流程
        try {
            // The fixed 3000 ms pause runs on the request thread before the query, so every notice
            // reply takes at least three seconds. An interruption is only logged, and the query
            // still runs.
            Thread.sleep(3000);
            // 等unionPay的接口响应时间
            log.info("before charge query, waiting");
        } catch (Exception e) {
            log.error("chargeNotice Thread.sleep Occurred InterruptedException:{}", e);
        }

        OrderQueryRequestBodyDTO orderQuery = new OrderQueryRequestBodyDTO();
        orderQuery.setOriOrderNo(orderNo);
        // oriReqDate is sliced out of the order number by getReqDate, so orderNo must be at least
        // 12 characters long.
        orderQuery.setOriReqDate(getReqDate(orderNo));

        orderQuery.setOriSettleDate(settleDate);

        log.info("params of queryPaymentOrder -->{}", orderQuery);
        // The query's Result, success or error, is only logged; the reply to the notice does not
        // depend on it.
        Result result = queryPaymentOrder(orderQuery);
        log.info("result of queryPaymentOrder -->{}", result);

        log.info("return charge Result Notice:{}", rspXml);
        return rspXml.toString();
    }

    /**
     * Order Update(updateOrderInChargeNotice)
     * 
     * @param orderPayResultBody
     * @param customCharge
     * @return
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public String orderStatusUpdate(OrderPayResultBodyDTO orderPayResultBody, NoticeCustomParamDTO customCharge) {

        /** 充值结果码 */
        String resultCode = orderPayResultBody.getResultCode();
        // Maps the notice resultCode to an order status: RSP_CODE_SUCCESS gives "2", "015A02"
        // gives "1", "015A01" gives "4", "015A18" gives "5", and any other code leaves "0". The
        // status is written by chargeOrder. On a mapper failure the method returns null, which
        // paymentResult handles like any status other than "2".
        log.info("Charging Result Notice Code：[{}]", resultCode);

        // 充值状态：0：未支付，1：支付失败，2：支付成功，3：退款，4：冲关，5：单边帐
        String status = "0";
        if (RSP_CODE_SUCCESS.equals(resultCode)) {
            status = "2";
        } else if ("015A02".equals(resultCode)) {
            status = "1";
        } else if ("015A01".equals(resultCode)) {
            status = "4";
        } else if ("015A18".equals(resultCode)) {
            status = "5";
        }
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("chargeOrder", orderPayResultBody.getOrderNo());
        paramMap.put("status", status);
        try {
            // 更新订单状态
            orderPaymentMapper.updateOrderInChargeNotice(paramMap);
        } catch (Exception e) {
            log.error("UPDATE ORDER DATA Failed:{}", e);
            return null;
        }
        return status;
    }

    /**
     * insert Ban Table
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public void orderAccountTableInsert(OrderPayResultBodyDTO orderPayResultBody, NoticeCustomParamDTO customCharge) {
        // Copies the notice's settle date into customCharge, mutating the caller's object, and
        // inserts it as a ban row. No check for an existing row is made here. An insert failure is
        // logged without rethrowing, so the notice reply still goes out.
        log.info("Before INSERT INTO CM_BAN_ACCOUNT Data Output:{}", orderPayResultBody);
        log.info("customParam Values:{}", customCharge);
        try {
            // set the settlement Date
            customCharge.setSettleDate(orderPayResultBody.getSettleDate());
            orderPaymentMapper.insertBanInChargeNotice(customCharge);
        } catch (Exception e) {
            log.error("INSERT INTO CM_BAN_ACCOUNT Data Failed:{}", e);
        }
    }

    /**
     * Parse a "key=value|key=value" customParam into a map, "-" meaning an empty value
     * 
     * @param customParam
     * @return
     */
    private Map<String, String> transferCustomParam(String customParam) {
        // Worked example: "a=1|b=-" gives {a="1", b=""}. A segment without "=", or with an empty
        // value such as "c=" (split drops trailing empty strings), throws
        // ArrayIndexOutOfBoundsException, so empty values must travel as "-". In "k=x=y" only "x"
        // is kept, a repeated key keeps its last value, and a null customParam throws
        // NullPointerException.
        log.info("charge customParam Values:{}", customParam);
        String[] values = customParam.split("\\|");
        Map<String, String> params = new HashMap<String, String>();
        String temp = "";
        for (String value : values) {
            String[] val = value.split("=");
            temp = val[1];
            if (temp.equals("-")) {
                temp = "";
            }
            params.put(val[0], temp);
        }
        return params;
    }

    /**
     * Asks the gateway for a charge order's state and reconciles the local order. A signature
     * failure on either side returns an error Result with "Sign Error". The order status and the
     * ban row are written only after the reply verifies and its header reports success.
     */
    public Result queryPaymentOrder(OrderQueryRequestBodyDTO orderQuery) {
        String activityCode = PaymentConstant.ACTIVITY_CODE_ORDER_QUERY;
        GpayHeaderDTO header = generateHeader(activityCode, ACTIONCODE_REQ);
        OrderQueryRequestDTO orderQueryRequest = new OrderQueryRequestDTO();
        orderQueryRequest.setBody(orderQuery);
        orderQueryRequest.setHeader(header);
        String headerXml = header.getReqPlainText();
        String bodyXml = orderQuery.toString();
        StringBuilder sb = new StringBuilder(headerXml).append("|").append(bodyXml);
        String signValue = null;
        try {
            signValue = XmlSign.getSignature(sb.toString(), keystorePath, cerPath, password1, password2, alias);
            log.info("paymentOrderQuery xml [{}]", signValue);
            // Every "|" is removed here, including any inside body values, whereas the charge,
            // refund and notice senders replace only ">|<".
            signValue = signValue.replace("|", "");
        } catch (Exception e) {
            log.info("paymentOrderQuery xml error [{}]", e.getMessage());
            return Result.error(ErrorCode.PARTIAL_SUCCESS, "Sign Error");
        }

        StringBuilder reqXml = new StringBuilder(XML_GPAY);
        reqXml.append(signValue).append(XML_GPAY_END);
        log.info("paymentOrderQuery request Xml:{}", reqXml);

        // The call is synchronous. The reply's signature is checked with cerPath and cerPathUnion
        // before any of its fields are read, and a checkSign exception counts as a failed check.
        String result = unionPayService.orderQueryReq(reqXml.toString());
        log.info(RETURN_XML, result);

        boolean checkSign = false;
        try {
            checkSign = XmlSign.checkSign(result, cerPath, cerPathUnion);
        } catch (Exception e) {
            log.error("checkSign Error:{}", e.getMessage());
        }
        if (!checkSign) {
            log.error("Union pay Sign Error");
            return Result.error(ErrorCode.PARTIAL_SUCCESS, "Sign Error");
        }
        OrderQueryResponseDTO responseOrderQuery =
            (OrderQueryResponseDTO) JAXBUtil.xmlToBean(OrderQueryResponseDTO.class, result);
        // 判断是否成功查询
        String rspCode = responseOrderQuery.getHeader().getRspCode();
        // A non-success header means the query itself was rejected. The header codes come back
        // inside an ok Result, so callers must inspect respCode rather than the Result type.
        if (!RSP_CODE_SUCCESS.equals(rspCode)) {
            PaymentResponseDTO response = new PaymentResponseDTO();
            response.setRespCode(rspCode);
            response.setRespDesc(responseOrderQuery.getHeader().getRspDesc());

            return Result.ok(response);
        }
        String resultCode = responseOrderQuery.getBody().getResultCode();
        String resultDesc = responseOrderQuery.getBody().getResultDesc();
        // 充值状态：0：未支付，1：支付失败，2：支付成功，3：退款，4：冲关，5：单边帐
        String status = "0";
        // Uses the same code-to-status mapping as orderStatusUpdate, so an unlisted result code
        // sets status "0".
        if (RSP_CODE_SUCCESS.equals(resultCode)) {
            status = "2";
        } else if ("015A02".equals(resultCode)) {
            status = "1";
        } else if ("015A01".equals(resultCode)) {
            status = "4";
        } else if ("015A18".equals(resultCode)) {
            status = "5";
        }
        log.info("queryPaymentOrder -> Union Code is [{}], Desc is [{}], And Order Status id [{}]", resultCode,
            resultDesc, status);

        String chargeOrder = responseOrderQuery.getBody().getOriOrderNo();
        Map<String, String> params = new HashMap<String, String>();
        params.put("chargeOrder", chargeOrder);
        params.put("status", status);

        // The lookup receives both chargeOrder and status. If no row comes back, an error is
        // returned before any write.
        CmOrderDTO orderDTO = orderPaymentMapper.queryOrderByChargeOrderOrRefundOrder(params);
        log.info("queryPaymentOrder -> Order Info -> {}", orderDTO);
        if (null == orderDTO) {
            return Result.error(ErrorCode.PARTIAL_SUCCESS);
        }

        // The status is overwritten only when the order has no refund order number (empty or
        // null), so a refunded order keeps its refund status when a later charge query runs.
        if ("".equals(orderDTO.getRefundOrderNo()) || null == orderDTO.getRefundOrderNo()) {
            orderPaymentMapper.updateOrderInChargeNotice(params);
            log.info("queryPaymentOrder -> RefundOrderNo Doesn't Exist, We Change Order Status -> [{}]", status);
        }

        // insert into ban data
        params = new HashMap<String, String>();
        // isRefund "0" separates charge ban rows from the refund rows that refundPaymentQuery
        // writes with "1". If a matching row exists the method returns early, so a repeated query
        // inserts nothing.
        params.put("orderNo", chargeOrder);
        params.put("isRefund", "0");
        AccountCheckDTO accountCheck = orderPaymentMapper.queryBanAccountData(params);
        if (accountCheck != null) {
            log.info("AccountCheck Info ->{}, Ban Data Won't be Inserted", accountCheck);
            return Result.ok(responseOrderQuery.getBody());
        }
        // Only RSP_CODE_SUCCESS writes a ban row, and the row is built from the order's stored
        // customParam rather than from the gateway reply.
        if (RSP_CODE_SUCCESS.equals(resultCode)) {
            log.info("queryPaymentOrder -> Union Code is [{}], Write Ban Data", resultCode);

            String customParam = orderDTO.getCustomParam();
            Map<String, String> customParamMap = transferCustomParam(customParam);
            customParamMap.put("isRefund", "0");
            orderPaymentMapper.insertBanInOrderQuery(customParamMap);
        }

        return Result.ok(responseOrderQuery.getBody());
    }

    /**
     * Sends a direct charge request whose signed body is the DTO's own toString. It returns the
     * header codes in an ok Result, or PARTIAL_SUCCESS if the status update fails.
     */
    public Result orderPayApiModel(OrderPayApiRequestBodyDTO orderPayApi) {
        String activityCode = PaymentConstant.ACTIVITY_CODE_CHARGE;
        GpayHeaderDTO header = generateHeader(activityCode, ACTIONCODE_REQ);
        String headerXml = header.getReqPlainText();
        String bodyXml = orderPayApi.toString();
        StringBuilder sb = new StringBuilder(headerXml).append("|").append(bodyXml);
        String signValue = null;
        try {
            signValue = XmlSign.getSignature(sb.toString(), keystorePath, cerPath, password1, password2, alias);
            log.info("Sign API xml [{}]", signValue);
            signValue = signValue.replace(">|<", "><");
        } catch (Exception e) {
            log.error("Sign API xml error [{}]", e);
            return Result.error(ErrorCode.PARTIAL_SUCCESS, "Sign Error");
        }

        StringBuilder reqXml = new StringBuilder(XML_GPAY);
        reqXml.append(signValue).append(XML_GPAY_END);
        log.info("orderPayAPI request xml:{}", reqXml);
        String result = unionPayService.apiChargeReq(reqXml.toString());
        log.info(RETURN_XML, result);
        try {
            // A false check and a thrown exception both return "Sign Error" before the reply is
            // parsed, so no status is written.
            boolean checkSign = XmlSign.checkSign(result, cerPath, cerPathUnion);
            log.info("checkSign For orderPayAPI:[{}]", result);
            if (!checkSign) {
                log.error("checkSign Error For orderPayAPI:{}", result);
                return Result.error(ErrorCode.PARTIAL_SUCCESS, "Sign Error");
            }
            log.info("checkSign Success For orderPayAPI:{}", result);
        } catch (Exception e) {
            log.error("checkSign Exception For orderPayAPI:{}", e.getMessage());
            return Result.error(ErrorCode.PARTIAL_SUCCESS, "Sign Error");
        }

        OrderPayApiResponseDTO responseAPI =
            (OrderPayApiResponseDTO) JAXBUtil.xmlToBean(OrderPayApiResponseDTO.class, result);
        PaymentResponseDTO response = new PaymentResponseDTO();
        response.setRespCode(responseAPI.getHeader().getRspCode());
        response.setRespDesc(responseAPI.getHeader().getRspDesc());
        // A rejected request returns the header codes without touching the order.
        if (!RSP_CODE_SUCCESS.equals(responseAPI.getHeader().getRspCode())) {
            log.info("OrderPayAPI Action Fail:", response);
            return Result.ok(response);
        } else {
            log.info("OrderPayAPI Action Success:", response);
        }
        OrderPayApiResponseBodyDTO responseBody = responseAPI.getBody();
        String resultCode = responseBody.getResultCode();
        log.info("API Response Code is:[{}]", resultCode);

        String status = "";
        // This mapping differs from orderStatusUpdate: "013A17" gives "0", "015A18" is not listed,
        // and any unlisted code leaves the empty string, which is still written to the order.
        if (RSP_CODE_SUCCESS.equals(resultCode)) {
            status = "2";
        } else if ("013A17".equals(resultCode)) {
            status = "0";
        } else if ("015A01".equals(resultCode)) {
            status = "4";
        } else if ("015A02".equals(resultCode)) {
            status = "1";
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("status", status);
        // The order is addressed by the body's orderNo. The returned response carries only the
        // header codes, never the body's resultCode.
        params.put("chargeOrder", responseBody.getOrderNo());
        try {
            // 更新订单状态
            orderPaymentMapper.updateOrderInChargeNotice(params);
        } catch (Exception e) {
            log.error("UPDATE CM_OR_ORDER DATA Failed:{}", e);
            return Result.error(ErrorCode.PARTIAL_SUCCESS);
        }
        return Result.ok(response);
    }

    /**
     * Generate the Header
     * 
     * @param activityCode
     * @param actionCode
     * @return
     */
    private GpayHeaderDTO generateHeader(String activityCode, String actionCode) {
        // Builds a fresh request header for each outgoing call. With REQ_SYS "0079", reqTransId is
        // "0079" followed by the timeF14 timestamp and then six characters from
        // getFixLenthString(6), so two calls with the same timestamp differ only in that suffix.
        String date = TimeUtil.timeF8();
        String dateTime = TimeUtil.timeF14();
        String reqTransId = REQ_SYS + dateTime + OrderUtil.getFixLenthString(6);
        GpayHeaderDTO header = new GpayHeaderDTO();
        header.setActivityCode(activityCode);
        header.setReqSys(REQ_SYS);
        header.setReqDate(date);
        header.setReqDateTime(dateTime);
        header.setReqTransId(reqTransId);
        header.setActionCode(actionCode);
        header.setRcvSys(RCV_SYS);
        return header;
    }

    /**
     * Refund Payment
     * 
     * @param refund
     * @param user
     * @return
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public Result refundPayment(RefundRequestBodyDTO refund, User user) {
        // Starts a refund of oriOrderNo for the signed-in user. A new order number is generated
        // for the refund request itself. If the gateway accepts the refund, the refund fields plus
        // the user's beId, custId and operId are written to the order; a failure of that write is
        // only logged, and the ok response is still returned.
        PaymentResponseDTO response = new PaymentResponseDTO();
        String activityCode = PaymentConstant.ACTIVITY_CODE_REFUND;
        String beId = user.getBeId();
        // String.valueOf turns a null custId into the text "null".
        String custId = String.valueOf(user.getCustId());
        String accountId = user.getOperId();

        String orderNo = refund.getOriOrderNo();
        // The original order must have a stored customParam. If it does not, PARTIAL_SUCCESS is
        // returned before anything is signed or sent.
        String customParam = orderPaymentMapper.queryCustomParamInRefundPayment(orderNo);
        if (null == customParam) {
            return Result.error(ErrorCode.PARTIAL_SUCCESS);
        }
        // The refund carries the original order's customParam, so the notices for this refund hold
        // the same parsed fields as the charge.
        refund.setOrderNo(SerialNumUtil.getOrderNo());
        refund.setNotifyURL(paymentConfig.getRefundNotifyUrl());
        refund.setCustomParam(customParam);
        // generate header
        GpayHeaderDTO header = generateHeader(activityCode, ACTIONCODE_REQ);
        String headerXml = header.getReqPlainText();
        String bodyXml = refund.toString();
        StringBuilder sb = new StringBuilder(headerXml).append("|").append(bodyXml);
        String signValue = null;
        try {
            signValue = XmlSign.getSignature(sb.toString(), keystorePath, cerPath, password1, password2, alias);
            log.info("Sign Refund xml [{}]", signValue);
            signValue = signValue.replace(">|<", "><");
        } catch (Exception e) {
            log.error("Sign Refund xml error [{}]", e);
            return Result.error(ErrorCode.PARTIAL_SUCCESS, "Sign Error");
        }
        StringBuilder reqXml = new StringBuilder(XML_GPAY);
        reqXml.append(signValue).append(XML_GPAY_END);
        log.info("refundPayment request xml:{}", reqXml);

        // The refund reply is verified with the same certificates as the charge replies, and a
        // false check and an exception both return "Sign Error".
        String result = unionPayService.refundReq(reqXml.toString());
        log.info(RETURN_XML, result);

        // to check sign
        try {
            boolean checkSign = XmlSign.checkSign(result, cerPath, cerPathUnion);
            log.info("checkSign For Refund:[{}]", result);
            if (!checkSign) {
                log.error("checkSign Error For Refund:{}", result);
                return Result.error(ErrorCode.PARTIAL_SUCCESS, "Sign Error");
            }
            log.info("checkSign Success For Refund:{}", result);
        } catch (Exception e) {
            log.error("checkSign Exception For Refund:{}", e.getMessage());
            return Result.error(ErrorCode.PARTIAL_SUCCESS, "Sign Error");
        }

        RefundResponseDTO refundResponse = (RefundResponseDTO) JAXBUtil.xmlToBean(RefundResponseDTO.class, result);
        response.setRespCode(refundResponse.getHeader().getRspCode());
        response.setRespDesc(refundResponse.getHeader().getRspDesc());
        // A rejected refund returns the header codes in an ok Result and writes nothing to the
        // order.
        if (!RSP_CODE_SUCCESS.equals(refundResponse.getHeader().getRspCode())) {
            log.info("Refund Action Fail:", response);
            return Result.ok(response);
        } else {
            log.info("Refund Action Success:", response);
        }

        // update cm_or_order

        Map<String, Object> params = BeanToMap.transObjToMap(refund);
        params.put("beId", beId);
        params.put("custId", custId);
        params.put("accountId", accountId);
        log.info("Write Refund Info Into CM_OR_ORDER", params);
        try {
            // The mapper receives every field of the refund bean from BeanToMap, including the new
            // orderNo and notifyURL, plus the three user values added above.
            orderPaymentMapper.updateOrderInRefundPayment(params);
        } catch (Exception e) {
            log.error("UPDATE CM_OR_ORDER DATA Failed:{}", e);
        }

        return Result.ok(response);
    }

    /**
     * Handles a refund result notice in the same pattern as paymentResult: verify, update only
     * when verified, reply signed, then after three seconds run refundPaymentQuery, whose result
     * is only logged. A verified notice also sends an SMS to the first phone found for the
     * customer.
     */
    public String refundPaymentNotice(String xmlData) {
        boolean checkSign = true;
        String rspCode;
        String rspDesc;
        /*----------------------------------签名校验-----------------------------------------*/
        try {
            // Any exception from checkSign is treated as a failed signature.
            checkSign = XmlSign.checkSign(xmlData, cerPath, cerPathUnion);
            log.info("checkSign For Refund Notice :[{}]", xmlData);
            if (!checkSign) {
                log.error("checkSign Fail For Refund Notice :[{}]", xmlData);
                rspCode = "014A06";
                rspDesc = "验证签名失败";
            } else {
                rspCode = RSP_CODE_SUCCESS;
                rspDesc = "成功";
            }
            log.info("checkSign Success For Refund Notice :[{}]", xmlData);
        } catch (Exception e) {
            log.error("checkSign Exception For Refund Notice :[{}]", e.getMessage());
            checkSign = false;
            rspCode = "014A06";
            rspDesc = "验证签名失败";
        }
        log.info("refundNotice Data:{}", xmlData);
        RefundNoticeRequestDTO refundNotice =
            (RefundNoticeRequestDTO) JAXBUtil.xmlToBean(RefundNoticeRequestDTO.class, xmlData);
        String customParam = refundNotice.getBody().getCustomParam();

        // The customParam is parsed before checkSign is consulted, so a malformed value throws
        // even for an unverified notice.
        Map<String, String> customParamMap = transferCustomParam(customParam);

        NoticeCustomParamDTO customRefund = JsonUtils.map2pojo(customParamMap, NoticeCustomParamDTO.class);
        String custId = customRefund.getCustId();
        log.info("Refund Notice Data:{}", refundNotice);

        String resultCode = refundNotice.getBody().getResultCode();
        String resultDesc = refundNotice.getBody().getResultDesc();
        String refundOrderNo = refundNotice.getBody().getOrderNo();
        String settleDate = refundNotice.getBody().getSettleDate();

        if (checkSign) {
            // update CM_OR_ORDER
            Map<String, String> params = new HashMap<String, String>();
            // The order update is keyed by the refund order number from the notice, with the
            // settle date stored as refundTime and the gateway's description as refundDesc.
            params.put("refundTime", settleDate);
            params.put("resultCode", resultCode);
            params.put("refundDesc", resultDesc);
            params.put("refundOrderNo", refundOrderNo);
            params.put("custId", custId);
            // settleDate is added to customParamMap so that the ban insert in refundDataProcess
            // receives it alongside the parsed fields.
            customParamMap.put("settleDate", settleDate);

            refundDataProcess(params, customParamMap);
        }

        GpayHeaderDTO header = refundNotice.getHeader();
        header.setActionCode(ACTIONCODE_RSP);
        header.setRcvDate(DateFormatter.format(new Date(), "yyyyMMdd"));
        header.setRcvDateTime(DateFormatter.format(new Date(), "yyyyMMddHHmmss"));
        header.setRcvTransId(SerialNumUtil.getOrderNo());
        header.setRspCode(rspCode);
        header.setRspDesc(rspDesc);

        RefundNoticeResponseBodyDTO body = new RefundNoticeResponseBodyDTO();

        // As in paymentResult, a failed signature leaves the reply body empty.
        if (rspCode.equals(RSP_CODE_SUCCESS)) {
            body.setOrderNo(refundNotice.getBody().getOrderNo());
            body.setSettleDate(refundNotice.getBody().getSettleDate());
            body.setResultCode(resultCode);
            body.setResultDesc(resultDesc);
        }

        String headerXml = header.getReqPlainText();
        String bodyXml = body.toString();
        StringBuilder sb = new StringBuilder(headerXml).append("|").append(bodyXml);
        String signValue = null;
        try {
            signValue = XmlSign.getSignature(sb.toString(), keystorePath, cerPath, password1, password2, alias);
            log.info("RefundPaymentNotice xml [{}]", signValue);
            // The ">|<" joint is removed after signing. If signing throws, null is appended as the
            // text "null".
            signValue = signValue.replace(">|<", "><");
        } catch (Exception e) {
            log.info("RefundPaymentNotice xml signError [{}]", e.getMessage());
        }
        StringBuilder rspXml = new StringBuilder(XML_GPAY);
        rspXml.append(signValue).append(XML_GPAY_END);
        log.info("Refund Result Notice:{}", rspXml);
        /*----------------------------------短信-----------------------------------------*/
        if (checkSign) {
            // ccmpSeq is built from a fixed prefix, the timestamp and six characters before
            // SerialNumUtil.getCmpOrderId processes it.
            String ccmpSeq =
                SerialNumUtil.getCmpOrderId("refundPaymentNotice" + TimeUtil.timeF14() + OrderUtil.getFixLenthString(6));

            // Phones are looked up with the parsed customParam DTO. A null or empty list skips the
            // SMS without error.
            List<String> mobilePhone = orderPaymentMapper.queryCustomerPhone(customRefund);

            if (mobilePhone != null && !mobilePhone.isEmpty()) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("refundOrderNo", refundOrderNo);
                // The order is found by the refund order number, and its create time, order number
                // and payment money, converted by OrderUtil.transferMoney, fill the template.
                CmOrderDTO orderDTO = orderPaymentMapper.queryOrderByChargeOrderOrRefundOrder(map);
                Map<String, String> templateParams = new HashMap<String, String>();
                templateParams.put("createTime", orderDTO.getCreateTime());
                templateParams.put("chargeOrder", orderDTO.getOrderNo());
                templateParams.put("paymentMoney", OrderUtil.transferMoney(orderDTO.getPaymentMoney()));
                templateParams.put("paymentType", "支付平台");
                TaskRequest request = new TaskRequest();
                request.setTemplateFlag(true);
                request.setCcmpSeq(ccmpSeq);
                request.setAccessSysCode("CCMP_PORTAL");
                request.setSubject("退款提醒");
                request.setSendTo(mobilePhone.get(0));// sms is sent only to the first phone in the list
                request.setTemplateCodeOrContent("orderpayment_refund_notice_sms");
                request.setTemplateParams(templateParams);
                request.setPriority(0);
                PltResponse response = platformClientProxy.smsSend(request);

                // Only "000000" is logged as sent. Any other code is logged with its description
                // and processing continues, so a failure code does not change the reply.
                if ("000000".equals(response.getRespCode())) {
                    log.info("send the sms to the phone[{}] successfully !", mobilePhone);
                } else {
                    log.error("send the sms to the phone[{}] failed,\r errorCode->[{}] errorDesc->[{}]", mobilePhone,
                        response.getRespCode(), response.getRespDesc());
                }
            }
        }
        try {
            // The same 3000 ms wait as in paymentResult, on the request thread, and it runs even
            // when the signature failed.
            Thread.sleep(3000);
            // 等unionPay的接口响应时间
            log.info("before refund query, waiting");
        } catch (Exception e) {
            log.error("refundNotice Thread.sleep Occurred InterruptedException:{}", e);
        }
        RefundQueryRequestBodyDTO refundQuery = new RefundQueryRequestBodyDTO();
        refundQuery.setOriOrderNo(refundOrderNo);
        // oriReqDate is sliced out of refundOrderNo, so the refund order number must be at least
        // 12 characters long.
        refundQuery.setOriReqDate(getReqDate(refundOrderNo));

        refundQuery.setOriSettleDate(settleDate);

        log.info("params of refundPaymentQuery -->{}", refundQuery);
        Result result = refundPaymentQuery(refundQuery);
        log.info("result of refundPaymentQuery -->{}", result);

        log.info("Return to Union Payment:{}", rspXml);
        return rspXml.toString();
    }

    /**
     * Refund Data(updateOrderInRefundNotice, insertBanInRefundnotice)
     * 
     * @param params
     * @param customParamMap
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public void refundDataProcess(Map<String, String> params, Map<String, String> customParamMap) {
        // update Order status
        String resultCode = params.get("resultCode");
        // Refund status mapping: RSP_CODE_SUCCESS or "010A01" gives "7"; "014A00", "015A19",
        // "015A20" or "015A27" gives "8"; "015A28" gives "6"; anything else leaves the empty
        // string, which is still written. A failed update is only logged.
        String status;
        status="";
        if (RSP_CODE_SUCCESS.equals(resultCode) || "010A01".equals(resultCode)) {
            status = "7";
        } else if ("014A00".equals(resultCode) || "015A19".equals(resultCode) || "015A20".equals(resultCode)
                || "015A27".equals(resultCode)) {
            status = "8";
        } else if ("015A28".equals(resultCode)) {
            status = "6";
        }
        log.info("RefundNotice -> status:[{}]", status);
        params.put("status", status);
        try {
            // 更新订单状态
            orderPaymentMapper.updateOrderInRefundNotice(params);
            log.info("UPDATE CM_OR_ORDER DATA SUCCESSFULLY!");
        } catch (Exception e) {
            log.error("UPDATE CM_OR_ORDER DATA Failed:{}", e);
        }
        // Insert into BAN Table
        String chargeOrder = customParamMap.get("chargeOrder");
        // Counts the existing ban rows for the charge order number taken from the parsed
        // customParam.
        Integer orderCount = orderPaymentMapper.queryBanOrderRefundnotice(chargeOrder);
        log.info("We get [{}] data from table CM_BAN_ACCOUNT by {}(OrderNo)", orderCount, chargeOrder);
        // Only status "7" can insert. A count of exactly 1 skips the insert, and any other count,
        // 0 included, inserts; an insert failure is logged without rethrowing.
        if (status.equals("7")) {
            if (orderCount.equals(1)) {
                log.info("There is no need to insert data into CM_BAN_ACCOUNT, because CM_BAN_ACCOUNT contains [{}] data of {}(OrderNo)", orderCount, chargeOrder);
            }else {
                try {
                    orderPaymentMapper.insertBanInRefundnotice(customParamMap);
                    log.info("INSERT INTO CM_BAN_ACCOUNT DATA SUCCESSFULLY!");
                } catch (Exception e) {
                    log.error("INSERT INTO CM_BAN_ACCOUNT DATA Failed:{}", e);
                }
            }
        }
    }

    /**
     * Queries a refund's state and reconciles it. The method signs and strips every "|" as
     * queryPaymentOrder does, and sends through unionPayService.orderQueryReq, the same method the
     * charge query uses.
     */
    public Result refundPaymentQuery(RefundQueryRequestBodyDTO refundQuery) {
        String activityCode = PaymentConstant.ACTIVITY_CODE_REFUND_QUERY;
        // generate the gpay header
        GpayHeaderDTO header = generateHeader(activityCode, ACTIONCODE_REQ);
        // generate the request body
        RefundQueryRequestDTO refundQueryRequest = new RefundQueryRequestDTO();
        refundQueryRequest.setHeader(header);
        refundQueryRequest.setBody(refundQuery);
        String headerXml = header.getReqPlainText();
        String bodyXml = refundQuery.toString();
        StringBuilder sb = new StringBuilder(headerXml).append("|").append(bodyXml);
        String signValue = null;
        try {
            signValue = XmlSign.getSignature(sb.toString(), keystorePath, cerPath, password1, password2, alias);
            log.info("refundPaymentQuery xml [{}]", signValue);
            signValue = signValue.replace("|", "");
        } catch (Exception e) {
            log.info("refundPaymentQuery xml error [{}]", e.getMessage());
            return Result.error(ErrorCode.PARTIAL_SUCCESS, "Sign Error");
        }
        StringBuilder reqXml = new StringBuilder(XML_GPAY);
        reqXml.append(signValue).append(XML_GPAY_END);
        log.info("refundPaymentQuery request xml:{}", reqXml);

        String result = unionPayService.orderQueryReq(reqXml.toString());
        log.info(RETURN_XML, result);

        boolean checkSign = false;
        try {
            checkSign = XmlSign.checkSign(result, cerPath, cerPathUnion);
        } catch (Exception e) {
            log.error("checkSign Error:{}", e.getMessage());
        }
        if (!checkSign) {
            log.error("Union pay Sign Error");
            return Result.error(ErrorCode.PARTIAL_SUCCESS, "Sign Error");
        }
        RefundQueryResponseDTO refundQueryResponse =
            (RefundQueryResponseDTO) JAXBUtil.xmlToBean(RefundQueryResponseDTO.class, result);

        PaymentResponseDTO response = new PaymentResponseDTO();
        // A rejected query returns only the header codes, inside an ok Result.
        String rspCode = refundQueryResponse.getHeader().getRspCode();
        if (!RSP_CODE_SUCCESS.equals(rspCode)) {
            response.setRespCode(rspCode);
            response.setRespDesc(refundQueryResponse.getHeader().getRspDesc());
            return Result.ok(response);
        }
        // refund order query data process
        String resultCode = refundQueryResponse.getBody().getResultCode();
        String resultDesc = refundQueryResponse.getBody().getResultDesc();
        // Defaults to "6", so an unlisted result code gives "6" here, where refundDataProcess
        // would write an empty status.
        String status = "6";
        if (RSP_CODE_SUCCESS.equals(resultCode) || "010A01".equals(resultCode)) {
            status = "7";
        } else if ("014A00".equals(resultCode) || "015A19".equals(resultCode) || "015A20".equals(resultCode)
            || "015A27".equals(resultCode)) {
            status = "8";
        } else if ("015A28".equals(resultCode)) {
            status = "6";
        }
        log.info("refundPaymentQuery -> Union Code is [{}], Desc is[{}], And Order Status id [{}]", resultCode,
            resultDesc, status);

        String refundOrderNo = refundQueryResponse.getBody().getOriOrderNo();
        Map<String, String> params = new HashMap<String, String>();
        params.put("refundDesc", refundQueryResponse.getBody().getResultDesc());
        params.put("refundOrderNo", refundOrderNo);
        params.put("status", status);
        // This update has no try/catch, so a mapper exception propagates to the caller, unlike the
        // logged-only writes in the notice paths.
        orderPaymentMapper.updateOrderInRefundQuery(params);

        // select the order data
        CmOrderDTO orderDTO = orderPaymentMapper.queryOrderByChargeOrderOrRefundOrder(params);
        // The order lookup reuses the same params map, which holds refundOrderNo, status and
        // refundDesc. A missing order returns PARTIAL_SUCCESS after the status update has already
        // run.
        log.info("queryPaymentOrder -> Order Info -> {}", orderDTO);
        if (null == orderDTO) {
            return Result.error(ErrorCode.PARTIAL_SUCCESS);
        }

        // insert into ban data
        params = new HashMap<String, String>();
        // The ban check uses the original charge order number with isRefund "1", which keeps
        // refund rows apart from the charge rows that queryPaymentOrder writes with "0".
        params.put("orderNo", orderDTO.getChargeOrder());
        params.put("isRefund", "1");
        AccountCheckDTO accountCheck = orderPaymentMapper.queryBanAccountData(params);
        if (accountCheck != null) {
            log.info("AccountCheck Info ->{}, Ban Data Won't be Inserted", accountCheck);
            return Result.ok(refundQueryResponse.getBody());
        }
        // Only RSP_CODE_SUCCESS writes the refund ban row, built from the order's stored
        // customParam with isRefund set to "1".
        if (RSP_CODE_SUCCESS.equals(resultCode)) {
            log.info("queryPaymentOrder -> Union Code is [{}], Write Ban Data", resultCode);

            String customParam = orderDTO.getCustomParam();
            Map<String, String> customParamMap = transferCustomParam(customParam);
            customParamMap.put("isRefund", "1");
            orderPaymentMapper.insertBanInOrderQuery(customParamMap);
        }
        return Result.ok(refundQueryResponse.getBody());
    }

    /**
     * Returns the eight characters at indexes 4 through 11 of the order number; for example,
     * "ABCD12345678XYZ" gives "12345678". An input shorter than 12 characters throws
     * StringIndexOutOfBoundsException.
     */
    private static String getReqDate(String orderNo) {
        return orderNo.substring(4, 12);
    }
}
