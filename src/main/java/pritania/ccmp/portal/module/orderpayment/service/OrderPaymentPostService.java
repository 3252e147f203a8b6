/*
 * Builds signed GPay XML requests to UnionPay for three operations: a transaction detail query, a
 * refund and a refund query. Each one builds a header with generateHeader, joins the header plain
 * text and the body string with "|", signs the result with XmlSign and wraps it in a GPay element.
 * The two query methods send the request, check the response signature, unmarshal it with JAXBUtil
 * and map its result code to an order status. They then update the order through
 * OrderPaymentMapper and insert an account-check row when none exists yet. The refund method sends
 * nothing: it records the refund on the order inside a transaction and returns the signed request
 * XML.
 */
package pritania.ccmp.portal.module.orderpayment.service;

import pritania.ccmp.portal.common.utils.BeanToMap;
import pritania.ccmp.portal.common.utils.I18nUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.orderpayment.PaymentConstant;
import pritania.ccmp.portal.module.orderpayment.config.PaymentConfig;
import pritania.ccmp.portal.module.orderpayment.mapper.crm.OrderPaymentMapper;
import pritania.ccmp.portal.module.orderpayment.model.payment.CmOrderDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.accountcheck.AccountCheckDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.gpay.GpayHeaderDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderpayapi.PaymentResponseDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderquery.OrderQueryRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderquery.OrderQueryRequestDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderquery.OrderQueryResponseDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refund.RefundRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refundquery.RefundQueryRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refundquery.RefundQueryRequestDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refundquery.RefundQueryResponseDTO;
import pritania.ccmp.portal.module.orderpayment.util.JAXBUtil;
import pritania.ccmp.portal.module.orderpayment.util.OrderUtil;
import pritania.ccmp.portal.module.orderpayment.util.TimeUtil;
import pritania.ccmp.portal.module.orderpayment.util.signvalue.XmlSign;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 订单支付 银联交易查询、退款及退款查询服务
 */
@Service
public class OrderPaymentPostService {

	private static final Logger log = LoggerFactory.getLogger(OrderPaymentPostService.class);
	// 常量参数
	private static final String REQ_SYS = "0079";
	/**
	 * Receiving-system code written into every request header; REQ_SYS is the sender code and also
	 * prefixes reqTransId.
	 */
	private static final String RCV_SYS = "0001";
	private static final String ACTIONCODE_REQ = "REQ";
	/**
	 * Success code, compared with both the response header rspCode and the body resultCode; only a
	 * body code equal to it triggers the account-check insert.
	 */
	private static final String RSP_CODE_SUCCESS = "010A00";
	// 日志及报文常量
	private static final String RETURN_XML = "XML From UnionPay :{}";
	/**
	 * The signed header and body text goes between this prefix and XML_GPAY_END to form the full
	 * request.
	 */
	private static final String XML_GPAY = "<?xml version='1.0' encoding='UTF-8'?><GPay>";
	private static final String XML_GPAY_END = "</GPay>";

	@Autowired
	private OrderPaymentMapper orderPaymentMapper;

	@Autowired
	private PaymentConfig paymentConfig;

	@Autowired
	private UnionPayService unionPayService;

	/**
	 * Keystore, certificate paths, passwords and alias are passed to XmlSign.getSignature;
	 * cerPathUnion is used only when checking response signatures.
	 */
	@Value("${payment.keystore.path}")
	private String keystorePath;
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
	 * 
	 * 交易明细查询(U002)
	 * 
	 * @param orderQuery
	 * @return
	 */
	public String queryPaymentOrder(OrderQueryRequestBodyDTO orderQuery) {
		// The flow is: build and sign the request, send it, verify the reply, map the result code
		// to a status, update the order, then maybe write account-check data.
		String activityCode = PaymentConstant.ACTIVITY_CODE_ORDER_QUERY;
		// 生成报文头
		GpayHeaderDTO header = this.generateHeader(activityCode, ACTIONCODE_REQ);
		OrderQueryRequestDTO orderQueryRequest = new OrderQueryRequestDTO();
		orderQueryRequest.setBody(orderQuery);
		orderQueryRequest.setHeader(header);

		// The text that gets signed is the header plain text, "|", then the body's toString.
		String headerXml = header.getReqPlainText();
		String bodyXml = orderQuery.toString();
		StringBuilder sb = new StringBuilder(headerXml).append("|").append(bodyXml);
		String signValue = null;
		try {
			signValue = XmlSign.getSignature(sb.toString(), keystorePath, cerPath, password1, password2, alias);
			log.info("paymentOrderQuery xml [{}]", signValue);
			// Every "|" is removed from the signed output here, whereas refundPayment removes only
			// the ">|<" sequences.
			signValue = signValue.replace("|", "");
		} catch (Exception e) {
			log.info("paymentOrderQuery xml error [{}]", e.getMessage());
			// If signing fails, the method aborts with an unchecked exception and nothing is sent.
			throw new IllegalStateException("paymentOrderQuery sign failed", e);
		}

		StringBuilder reqXml = new StringBuilder(XML_GPAY);
		reqXml.append(signValue).append(XML_GPAY_END);

		log.info("paymentOrderQuery request Xml:{}", reqXml);
		String result = unionPayService.orderQueryReq(reqXml.toString());
		log.info(RETURN_XML, result);
		
		// 验签
		boolean checkSign = false;
		// checkSign starts as false, so an exception during verification counts as a bad
		// signature.
		try {
			checkSign = XmlSign.checkSign(result, this.cerPath, this.cerPathUnion);
		} catch (Exception e) {
			log.error("checkSign Error:{}", e.getMessage());
		}
		
		// An unverified reply is never parsed; the caller gets a localized error message.
		if (!checkSign) {
			log.error("Union pay Sign Error");
			return I18nUtil.getMessage("orderpayment.OrderPaymentPostService.UnionPaySignError");
		}
		
		//bean<---xml
		OrderQueryResponseDTO responseOrderQuery = (OrderQueryResponseDTO) JAXBUtil
				.xmlToBean(OrderQueryResponseDTO.class, result);
		// There are two levels of code: the header rspCode must equal RSP_CODE_SUCCESS before the
		// body resultCode is read at all.
		String rspCode = responseOrderQuery.getHeader().getRspCode();
		if (!RSP_CODE_SUCCESS.equals(rspCode)) {
			PaymentResponseDTO response = new PaymentResponseDTO();
			response.setRespCode(rspCode);
			response.setRespDesc(responseOrderQuery.getHeader().getRspDesc());
			return I18nUtil.getMessage("orderpayment.OrderPaymentPostService.queryPaymentOrderNotSuccess");
		}
		String resultCode = responseOrderQuery.getBody().getResultCode();
		String resultDesc = responseOrderQuery.getBody().getResultDesc();
		// Status mapping: success gives "2", 015A02 gives "1", 015A01 gives "4", 015A18 gives "5",
		// and any other code keeps "0". For example, a resultCode of 015A18 stores status "5".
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
		log.info("queryPaymentOrder -> Union Code is [{}], Desc is [{}], And Order Status id [{}]", resultCode,
				resultDesc, status);
		// oriOrderNo in the reply is the charge order number, used as the lookup key below.
		String chargeOrder = responseOrderQuery.getBody().getOriOrderNo();
		Map<String, String> params = new HashMap<>();
		params.put("chargeOrder", chargeOrder);
		params.put("status", status);
		// 查询订单信息
		CmOrderDTO orderDTO = this.orderPaymentMapper.queryOrderByChargeOrderOrRefundOrder(params);
		log.info("queryPaymentOrder -> Order Info -> {}", orderDTO);
		// If no order matches, the method returns before any status update or account-check
		// insert.
		if (null == orderDTO) {
			return I18nUtil.getMessage("orderpayment.OrderPaymentPostService.paramNotFound");
		}
		// 若退款订单号为空，则更新订单
		if ("".equals(orderDTO.getRefundOrderNo()) || null == orderDTO.getRefundOrderNo()) {
			// The status is written only when the order has a null or empty refund order number,
			// so an order that already carries a refund keeps its status.
			this.orderPaymentMapper.updateOrderInChargeNotice(params);
			log.info("queryPaymentOrder -> RefundOrderNo Doesn't Exist, We Change Order Status -> [{}]", status);
		}
		// 查询ban数据是否同步
		params = new HashMap<>();
		// The map is replaced so the account-check lookup sees only orderNo and isRefund "0",
		// which marks a payment row.
		params.put("orderNo", chargeOrder);
		params.put("isRefund", "0");
		AccountCheckDTO accountCheck = this.orderPaymentMapper.queryBanAccountData(params);
		// An existing row blocks the insert. Otherwise the insert happens only for an exact
		// success code, so a status of "1", "4" or "5" writes no account-check data.
		if (accountCheck != null) {
			log.info("AccountCheck Info ->{}, Ban Data Won't be Inserted", accountCheck);
		} else if (RSP_CODE_SUCCESS.equals(resultCode)) {
			log.info("queryPaymentOrder -> Union Code is [{}], Write Ban Data", resultCode);
			// 获取customParam 数据
			String customParam = orderDTO.getCustomParam();
			// 将customParam 转换成map
			Map<String, String> customParamMap = transferCustomParam(customParam);
			// The isRefund flag is added to the parsed customParam pairs so the inserted row is
			// marked as a payment.
			customParamMap.put("isRefund", "0");
			// 插入数据
			this.orderPaymentMapper.insertBanInOrderQuery(customParamMap);
		}
		// The result is the request XML that was sent, not the UnionPay response.
		return reqXml.toString();
	}

	/**
	 * 拆分 customParam 字段
	 * 
	 * @param customParam
	 * @return
	 */
	private Map<String, String> transferCustomParam(String customParam) {
		// Splits "key=value" pairs separated by "|" and turns a value of "-" into an empty string.
		// For example, "a=1|b=-" becomes {a=1, b=""}. For "k=x=y" only "x" is kept. A later
		// duplicate key overwrites an earlier one. A null input, or a pair such as "k=" with
		// nothing after "=", throws an exception at split or at val[1].
		log.info("charge customParam Values:{}", customParam);
		String[] values = customParam.split("\\|");
		Map<String, String> params = new HashMap<>();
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
	 * 生成报文头
	 * 
	 * @param activityCode
	 * @param actionCode
	 * @return
	 */
	private GpayHeaderDTO generateHeader(String activityCode, String actionCode) {
		// Each call builds a new header. The transaction id is REQ_SYS, then the timestamp string
		// from TimeUtil.timeF14, then the value from OrderUtil.getFixLenthString(6).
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
	 * 退款操作Service层， 根据原始订单号获取customParam，组装并签名退款请求，更新订单退款信息，返回请求报文
	 * @param refund
	 * @param user
	 * @return
	 */
	@Transactional(readOnly = false ,propagation=Propagation.REQUIRED )
	public String refundPayment(RefundRequestBodyDTO refund ,User user) {
		PaymentResponseDTO response = new PaymentResponseDTO();
		String activityCode = PaymentConstant.ACTIVITY_CODE_REFUND;
		// user must not be null. Its business entity, customer and operator ids are later merged
		// into the order update parameters.
		String beId = user.getBeId();
		String custId = String.valueOf(user.getCustId());
		String accountId = user.getOperId();
		String orderNo = refund.getOriOrderNo();
		// 根据原始订单号查询 customParam
		String customParam = this.orderPaymentMapper.queryCustomParamInRefundPayment(orderNo);

		// A missing customParam for the original order returns a localized message before any
		// field is set or any row is changed.
		if (null == customParam) {
			return  I18nUtil.getMessage("orderpayment.OrderPaymentPostService.paramNotFound");
		}
		//签名
		refund.setOrderNo(SerialNumUtil.getOrderNo());
		refund.setNotifyURL(this.paymentConfig.getRefundNotifyUrl());
		refund.setCustomParam(customParam);
		GpayHeaderDTO header = this.generateHeader(activityCode, ACTIONCODE_REQ);

		String headerXml = header.getReqPlainText();
		String bodyXml = refund.toString();
		StringBuilder sb = new StringBuilder(headerXml).append("|").append(bodyXml);
		String signValue = null;
		try {
			signValue = XmlSign.getSignature(sb.toString(), this.keystorePath, this.cerPath, this.password1, this.password2,
					this.alias);
			log.info("Sign Refund xml [{}]" , signValue);
			// Only ">|<" is collapsed to "><" here, so a "|" elsewhere in the signed text stays in
			// place.
			signValue = signValue.replace(">|<", "><");
		} catch (Exception e) {
			log.error("Sign Refund xml error [{}]" , e);
			throw new IllegalStateException("Sign Refund xml failed", e);
		}

		StringBuilder reqXml = new StringBuilder(XML_GPAY);
		reqXml.append(signValue).append(XML_GPAY_END);
		log.info("refundPayment request xml:{}", reqXml);

		log.info("Refund Action Success:" ,response);

		// 将退款信息更新到订单表
		Map<String , Object> params = BeanToMap.transObjToMap(refund);
		//登录用户信息
		params.put("beId", beId);
		params.put("custId", custId);
		params.put("accountId", accountId);
		log.info("Write Refund Info Into CM_OR_ORDER", params);
		try {
			// A failed update is rethrown as a runtime exception, which by Spring's default makes
			// the REQUIRED transaction roll back.
			this.orderPaymentMapper.updateOrderInRefundPayment(params);
		} catch (Exception e) {
			log.error("UPDATE CM_OR_ORDER DATA Failed:{}", e);
			throw new IllegalStateException("UPDATE CM_OR_ORDER DATA Failed", e);
		}
		// The signed request XML is returned without being sent to UnionPay from this method.
		return reqXml.toString();
	}


	/**
	 * Follows the same sign, send, verify and parse sequence as queryPaymentOrder, but maps refund
	 * result codes, updates the order by refund order number and flags account-check rows with
	 * isRefund "1".
	 */
	public String refundPaymentQuery(RefundQueryRequestBodyDTO refundQuery) {
		String activityCode = PaymentConstant.ACTIVITY_CODE_REFUND_QUERY;
		// 生成报文头
		GpayHeaderDTO header = this.generateHeader(activityCode, ACTIONCODE_REQ);
		RefundQueryRequestDTO refundQueryRequest = new RefundQueryRequestDTO();
		refundQueryRequest.setHeader(header);
		refundQueryRequest.setBody(refundQuery);

		String headerXml = header.getReqPlainText();
		String bodyXml = refundQuery.toString();
		StringBuilder sb = new StringBuilder(headerXml).append("|").append(bodyXml);
		String signValue = null;
		try {
			signValue = XmlSign.getSignature(sb.toString(), keystorePath, cerPath, password1, password2, alias);
			log.info("refundPaymentQuery xml [{}]" , signValue);
			signValue = signValue.replace("|", "");
		} catch (Exception e) {
			log.info("refundPaymentQuery xml error [{}]" , e.getMessage());
			throw new IllegalStateException("refundPaymentQuery sign failed", e);
		}

		StringBuilder reqXml = new StringBuilder(XML_GPAY);
		reqXml.append(signValue).append(XML_GPAY_END);
		log.info("refundPaymentQuery request xml:{}", reqXml);
		// The refund query is sent through the same orderQueryReq call as the detail query.
		String result = this.unionPayService.orderQueryReq(reqXml.toString());
		log.info(RETURN_XML, result);

		// 验签
		boolean checkSign = false;
		try {
			checkSign = XmlSign.checkSign(result, this.cerPath, this.cerPathUnion);
		} catch (Exception e) {
			log.error("checkSign Error:{}", e.getMessage());
		}

		if (!checkSign) {
			log.error("Union pay Sign Error");
			return I18nUtil.getMessage("orderpayment.OrderPaymentPostService.UnionPaySignError");
		}

		RefundQueryResponseDTO refundQueryResponse = (RefundQueryResponseDTO) JAXBUtil
				.xmlToBean(RefundQueryResponseDTO.class, result);

		PaymentResponseDTO response = new PaymentResponseDTO();
		String rspCode = refundQueryResponse.getHeader().getRspCode();
		if (!RSP_CODE_SUCCESS.equals(rspCode)) {
			response.setRespCode(rspCode);
			response.setRespDesc(refundQueryResponse.getHeader().getRspDesc());
			// A header code that is not success returns plain text with the code appended
			// directly, for example "not success" + "X" gives "not successX", and no order is
			// touched.
			return "not success" + rspCode;
		}
		String resultCode = refundQueryResponse.getBody().getResultCode();
		String resultDesc = refundQueryResponse.getBody().getResultDesc();
		// 根据银联结果码映射订单退款状态，默认 6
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
		// oriOrderNo in this reply is the refund order number, not the charge order number.
		String refundOrderNo = refundQueryResponse.getBody().getOriOrderNo();
		Map<String, String> params = new HashMap<>();
		params.put("refundDesc", refundQueryResponse.getBody().getResultDesc());
		params.put("refundOrderNo", refundOrderNo);
		params.put("status", status);
		// The update runs before the order lookup, so it happens even when the lookup below finds
		// no order.
		this.orderPaymentMapper.updateOrderInRefundQuery(params);
		// 查询订单信息
		CmOrderDTO orderDTO = this.orderPaymentMapper.queryOrderByChargeOrderOrRefundOrder(params);
		log.info("queryPaymentOrder -> Order Info -> {}", orderDTO);
		if (null == orderDTO) {
			return I18nUtil.getMessage("orderpayment.OrderPaymentPostService.paramNotFound");
		}

		// 查询ban数据是否同步
		params = new HashMap<>();
		// The account-check lookup uses the order's charge order number, with isRefund "1" marking
		// refund rows.
		params.put("orderNo", orderDTO.getChargeOrder());
		params.put("isRefund", "1");
		AccountCheckDTO accountCheck = this.orderPaymentMapper.queryBanAccountData(params);
		if (accountCheck != null) {
			log.info("AccountCheck Info ->{}, Ban Data Won't be Inserted", accountCheck);
		} else if (RSP_CODE_SUCCESS.equals(resultCode)) {
			log.info("queryPaymentOrder -> Union Code is [{}], Write Ban Data", resultCode);
			// 获取customParam 数据
			String customParam = orderDTO.getCustomParam();
			// 将customParam 转换成map
			Map<String, String> customParamMap = transferCustomParam(customParam);
			customParamMap.put("isRefund", "1");
			// 插入数据
			this.orderPaymentMapper.insertBanInOrderQuery(customParamMap);
		}

		// As in queryPaymentOrder, the method returns the request XML it sent.
		return reqXml.toString();
	}

}
