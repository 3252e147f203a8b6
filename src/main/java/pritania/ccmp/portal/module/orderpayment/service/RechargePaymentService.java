/*
 * Runs the recharge and payment steps of the portal. It reads a balance through an outbound CBS
 * query, checks a planned charge with a CBS payment-verification call, and stores a new order. It
 * also reads accounts and stored orders back for display or repayment. In bid, the account code is
 * looked up first, then payCheck runs, and the order is inserted only when the check returns "0".
 * The methods share only the injected services and the mapper, and keep no state between calls.
 */
package pritania.ccmp.portal.module.orderpayment.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.I18nUtil;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.orderpayment.mapper.crm.RechargePaymentMapper;
import pritania.ccmp.portal.module.orderpayment.model.AccountDTO;
import pritania.ccmp.portal.module.orderpayment.model.BaseParameterDTO;
import pritania.ccmp.portal.module.orderpayment.model.CBSQueryBalanceDTO;
import pritania.ccmp.portal.module.orderpayment.model.CmAccountDTO;
import pritania.ccmp.portal.module.orderpayment.model.CmOrOrderDTO;
import pritania.ccmp.portal.module.orderpayment.model.PaySuccessDTO;
import pritania.ccmp.portal.module.orderpayment.model.RepayOrderDTO;
import pritania.ccmp.portal.module.orderpayment.model.RequestOrderBidDTO;
import pritania.ccmp.portal.module.orderpayment.model.UserDTO;
import pritania.ccmp.portal.module.orderpayment.model.UserResponseDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.CBSPaymentVerDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.CmOrderDTO;
import pritania.ccmp.portal.module.orderpayment.util.DateFormatter;
import pritania.ccmp.portal.module.orderpayment.util.OrderUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @description 充值缴费服务
 */
@Service
public class RechargePaymentService {

  private static final Logger log = LoggerFactory.getLogger(RechargePaymentService.class);

  /**
   * 查询【返回结果】成功码
   */
  private static final String SUCCESS_CODE = "0";

  /**
   * 余额查询接口标识（queryBalance）
   */
  private static final String CBS_QUERY_BALANCE = "CBS_queryBalance";
  /**
   * 支付校验接口标识（paymantVer）
   */
  private static final String CBS_PAYMANT_VER = "CBS_paymantVer";
  /**
   * 外呼接口service
   */
  @Autowired
  private CcmpDeOutboundRequestService ccmpDeOutboundRequestService;
  /**
   * CBS账单支付验证查询服务类
   */
  @Autowired
  private CBSPaymentVerService cbsPaymentVerService;
  /**
   * 充值缴费Mapper
   */
  @Autowired
  private RechargePaymentMapper rechargePaymentMapper;


  /**
   * 方法描述: 查询账户余额；
   */
  public Map<String, String> getUserLastAmount(UserDTO userDTO) {
    //检查必要参数：
    ValidatorUtils.validate(userDTO);
    /* 先判断是否是号卡还是账户*/
    String userType = userDTO.getUserType();
    // The caller's accountId is sent as the subscriber key and userType as the subscriber type;
    // the same userType later chooses how the amount is converted.
    CBSQueryBalanceDTO csb = new CBSQueryBalanceDTO();
    csb.setSubscriberKey(userDTO.getAccountId());
    csb.setSubscriberType(userType);
    BaseParameterDTO baseParameterDTO = new BaseParameterDTO(CBS_QUERY_BALANCE, userDTO
        .getBeId(), csb);
    log.info("/userinfo/getUserLastAmount, CBS_queryBalance request data==>{}",
        baseParameterDTO);
    String result = ccmpDeOutboundRequestService
        .CBS_queryBalance(JSON.toJSONString(baseParameterDTO));
    log.info("/userinfo/getUserLastAmount, CBS_queryBalance response data==>{}", result);
    JSONObject respJson = JSONObject.parseObject(result);
    // If respCode is absent, getString gives null, which does not equal "0", so the call fails
    // with OUTBOUND_FAIL just as an explicit error code would.
    String respCode = respJson.getString("respCode");
    //　返回码非“0”视为失败
    if (!SUCCESS_CODE.equals(respCode)) {
      log.error("/userinfo/getUserLastAmount, CBS_QUERY_BALANCE request fail ,response data=={}",
          result);
      throw new ServiceException(ErrorCode.OUTBOUND_FAIL);
    }
    Map<String, String> map = new HashMap<>(1);
    JSONObject jsonObject = respJson.getJSONObject("data");
    //从属性中获取需要的值
    String totalAmount = "";
    if (jsonObject.containsKey("totalAmount")) {
      totalAmount = jsonObject.getString("totalAmount");
      // The match is an exact string match, so only the text "0" triggers it. Example: totalAmount
      // "0" with outStandingAmount "1500" gives "-1500", so a zero balance with arrears is shown
      // as a negative amount.
      if ("0".equals(totalAmount) && jsonObject.containsKey("outStandingAmount")) {
        totalAmount = "-" + jsonObject.getString("outStandingAmount");
      }
    }
    // A userType of "2" is converted with transferMoneyForLi and "1" with transferMoney; any other
    // type returns an empty map with no "amount" key.
    if ("2".equals(userType)) {
      //账户级处理
      map.put("amount", OrderUtil.transferMoneyForLi(totalAmount));
    } else if ("1".equals(userType)) {
      //号卡级处理
      map.put("amount", OrderUtil.transferMoney(totalAmount));
    }
    return map;
  }

  /**
   * Creates a recharge order. It looks up the account code for a SIM card or an account, runs
   * payCheck with it, and inserts a CM_OR_ORDER row with status and handle status "0". It returns
   * the stored values as a CmOrderDTO; a failed check or insert returns an error Result instead.
   */
  public Result bid(RequestOrderBidDTO requestOrderBidDTO) {
    String userType = requestOrderBidDTO.getUserType();
    String accountId = requestOrderBidDTO.getAccountId();
    if (StringUtils.isEmpty(accountId)) {
      throw new ServiceException("${orderpayment.UserDTO.nullAccountId}");
    }
    String accountName = requestOrderBidDTO.getAccountName();
    // This stays null when userType is neither "1" nor "2", and payCheck then sends it as the
    // idValue.
    String acctCode = null;
    Map<String, String> queryParams = new HashMap<>(3);
    //查询acctCode
    queryParams.put("beId", requestOrderBidDTO.getBeId());
    queryParams.put("custId", requestOrderBidDTO.getCustId());
    // The lookup key depends on the type: a SIM card is matched as "simCard" in the subscriber
    // table, and an account as "acctId" in the account table.
    if ("1".equals(userType)) {
      queryParams.put("simCard", accountId);
      log.info("SIM card query params-->>{}", queryParams);
      acctCode = rechargePaymentMapper
          .getAcctCodeFromSubscriberTable(queryParams);
    } else if ("2".equals(userType)) {
      queryParams.put("acctId", accountId);
      log.info("account query params-->>{}", queryParams);
      acctCode = rechargePaymentMapper
          .getAcctCodeFromAccountTable(queryParams);
    }
    requestOrderBidDTO.setAcctCode(acctCode);
    String checked = payCheck(requestOrderBidDTO);
    log.error("payCheck -> [{}]", checked);
    // payCheck returns "0" on a pass and a description text otherwise, so any other value ends the
    // call here, before an order number is drawn or a row is written.
    if (!(checked.equals(SUCCESS_CODE))) {
      return Result.error(ErrorCode.OUTBOUND_FAIL);
    }
    // One generated number fills both orderNo and orderNoSeq; the response later maps orderNoSeq
    // to orderNo and orderNo to chargeOrder, so both response fields carry this value.
    String orderNo = SerialNumUtil.getOrderNo();
    log.info("the orderNo is [{}]", orderNo);
    CmOrOrderDTO cmOrOrderDTO = new CmOrOrderDTO();
    cmOrOrderDTO.setOrderNo(orderNo);
    cmOrOrderDTO.setOrderNoSeq(orderNo);
    cmOrOrderDTO.setBeId(requestOrderBidDTO.getBeId());
    cmOrOrderDTO.setCustId(requestOrderBidDTO.getCustId());
    cmOrOrderDTO.setCreateTime(new Date());
    cmOrOrderDTO.setModifyTime(new Date());
    cmOrOrderDTO.setStatus("0");//订单状态
    cmOrOrderDTO.setProductId("1");//写死
    cmOrOrderDTO.setProductName("充值缴费");
    cmOrOrderDTO.setProductDecs("充值缴费");
    // The same chargeMoney is converted for order, charge and payment money, so the three match,
    // and the gift is set to "0" below.
    cmOrOrderDTO
        .setOrderMoney(OrderUtil.transferCent(requestOrderBidDTO.getChargeMoney()));
    cmOrOrderDTO
        .setChargeMoney(OrderUtil.transferCent(requestOrderBidDTO.getChargeMoney()));
    cmOrOrderDTO
        .setPaymentMoney(OrderUtil.transferCent(requestOrderBidDTO.getChargeMoney()));
    //默认赠送0
    cmOrOrderDTO.setGift("0");
    cmOrOrderDTO.setAccountId(accountId);
    cmOrOrderDTO.setAccountName(accountName);
    cmOrOrderDTO.setAccountCode(acctCode);
    cmOrOrderDTO.setHandleStatus("0");
    // When the insert reports false, the caller gets INVALID_DATA and no order details.
    boolean b = rechargePaymentMapper.insertCM_OR_ORDER(cmOrOrderDTO);
    if (!b) {
      return Result.error(ErrorCode.INVALID_DATA);
    }
    // The response is copied from the order as stored, with dates formatted as "yyyy-MM-dd
    // HH:mm:ss". Account code comes from the local lookup result.
    CmOrderDTO orderDTO = new CmOrderDTO();
    orderDTO.setBeId(cmOrOrderDTO.getBeId());
    orderDTO.setOrderNo(cmOrOrderDTO.getOrderNoSeq());
    orderDTO.setChargeOrder(cmOrOrderDTO.getOrderNo());
    orderDTO.setChargeMoney(cmOrOrderDTO.getChargeMoney());
    orderDTO.setOrderMoney(cmOrOrderDTO.getOrderMoney());
    orderDTO.setPaymentMoney(cmOrOrderDTO.getPaymentMoney());
    orderDTO.setOrderStatus(cmOrOrderDTO.getStatus());
    orderDTO.setCreateTime(DateFormatter
        .formatDateToString(cmOrOrderDTO.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    orderDTO.setUpdateTime(DateFormatter
        .formatDateToString(cmOrOrderDTO.getModifyTime(), "yyyy-MM-dd HH:mm:ss"));
    orderDTO.setProductName(cmOrOrderDTO.getProductName());
    orderDTO.setProductId(cmOrOrderDTO.getProductId());
    orderDTO.setProductDesc(cmOrOrderDTO.getProductDecs());
    orderDTO.setAccountId(cmOrOrderDTO.getAccountId());
    orderDTO.setAccountName(cmOrOrderDTO.getAccountName());
    orderDTO.setAccountCode(acctCode);
    return Result.ok(orderDTO);
  }

  /**
   * Maps each account row returned for the user to a UserResponseDTO with a blank custType; when
   * no rows match, the Result holds an empty list.
   */
  public Result getUserType(UserDTO userDTO) {
    List<CmAccountDTO> cmAccountDTOs = rechargePaymentMapper
        .listCM_ACCOUNT(userDTO);
    List<UserResponseDTO> list = new ArrayList<>();
    for (CmAccountDTO account : cmAccountDTOs) {
      UserResponseDTO userResponseDTO = new UserResponseDTO();
      userResponseDTO.setBeId(account.getBeId());
      userResponseDTO.setCustType("");
      userResponseDTO.setCustId(account.getCustId());
      userResponseDTO.setAcctName(account.getAcctName());
      userResponseDTO.setAccountId(account.getAcctId());
      userResponseDTO.setAcctCode(account.getAcctCode());
      list.add(userResponseDTO);
    }
    return Result.ok(list);
  }

  /**
   * Fills the caller's AccountDTO in place from the account row found by accountId. When no row is
   * found, the input is returned unchanged inside an ok Result.
   */
  public Result getAccountInfo(AccountDTO account) {
    CmAccountDTO cmAccountDTO = rechargePaymentMapper
        .oneCM_ACCOUNT(account.getAccountId());
    if (cmAccountDTO != null) {
      account.setBeId(cmAccountDTO.getBeId());
      account.setCustId(cmAccountDTO.getCustId());
      account.setAccountId(cmAccountDTO.getAcctId());
      account.setAccountType(cmAccountDTO.getAcctType());
      account.setAccountName(cmAccountDTO.getAcctName());
    }
    return Result.ok(account);
  }

  /**
   * Rebuilds a stored order so it can be paid again. An unknown order number returns
   * UNABLE_TO_COMPLY; otherwise the order's fields are copied into a new RepayOrderDTO, with only
   * the creation time set among the dates.
   */
  public Result repayOrder(RepayOrderDTO repayOrder) {
    log.info("orderNo Info:[{}]", repayOrder);
    CmOrOrderDTO cmOrOrderDTO = rechargePaymentMapper
        .oneCM_OR_ORDER(repayOrder.getOrderNo());
    if (null == cmOrOrderDTO) {
      log.error("{} old order not exists!", repayOrder.getOrderNo());
      return Result.error(ErrorCode.UNABLE_TO_COMPLY);
    }
    CmAccountDTO cmAccountDTO = rechargePaymentMapper
        .oneCM_ACCOUNT(cmOrOrderDTO.getAccountId());
    RepayOrderDTO repay = new RepayOrderDTO();
    // Account type and name come from the account row; without one, the account id stands in as
    // the name and accountType is left unset.
    if (null != cmAccountDTO) {
      repay.setAccountType(cmAccountDTO.getAcctType());
      repay.setAccountName(cmAccountDTO.getAcctName());
    } else {
      repay.setAccountName(cmOrOrderDTO.getAccountId());
    }
    repay.setBeId(cmOrOrderDTO.getBeId());
    repay.setCustId(cmOrOrderDTO.getCustId());
    repay.setAccountId(cmOrOrderDTO.getAccountId());
    repay.setAccountCode(cmOrOrderDTO.getAccountCode());
    repay.setOrderNo(repayOrder.getOrderNo());
    repay.setOrderNoSeq(cmOrOrderDTO.getOrderNoSeq());
    repay.setStatus(cmOrOrderDTO.getStatus());
    repay.setOrderMoney(cmOrOrderDTO.getOrderMoney());
    repay.setChargeMoney(cmOrOrderDTO.getChargeMoney());
    repay.setPaymentMoney(cmOrOrderDTO.getPaymentMoney());
    repay.setGift(cmOrOrderDTO.getGift());
    repay.setProductId(cmOrOrderDTO.getProductId());
    repay.setProductName(cmOrOrderDTO.getProductName());
    repay.setProductDesc(cmOrOrderDTO.getProductDecs());
    repay.setCreateTime(DateFormatter
        .formatDateToString(cmOrOrderDTO.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    return Result.ok(repay);
  }

  /**
   * Asks CBS_paymantVer whether the charge may be paid, using the account code as idValue with
   * fixed idType "07" and payedType "99". The answer is checked on two levels: respCode must be
   * "0", then data.resultCode decides. The method returns "0" for a pass, or else a description to
   * show.
   */
  private String payCheck(RequestOrderBidDTO orderDTO) {
    CBSPaymentVerDTO csb = new CBSPaymentVerDTO();
    csb.setChargeMoney(OrderUtil.transferCent(orderDTO.getChargeMoney()));
    csb.setIdType("07");
    csb.setIdValue(orderDTO.getAcctCode());
    csb.setPayedType("99");
    BaseParameterDTO baseParameterDTO = new BaseParameterDTO(CBS_PAYMANT_VER,
        orderDTO.getBeId(), csb);
    String requestJson = JSON.toJSONString(baseParameterDTO);
    log.info("payCheck -> requestJson =={}", requestJson);
    String result = cbsPaymentVerService.CBS_paymantVer(requestJson);
    log.info("payCheck -> Data Returned From [{}] Is: {}", CBS_PAYMANT_VER, result);
    try {
      Map<String, Object> map = JsonUtils.json2map(result);
      String respCode = map.get("respCode").toString();
      String respDesc = map.get("respDesc").toString();
      // On a transport-level failure, respDesc is returned as the reason and the data block is not
      // read.
      if (!SUCCESS_CODE.equals(respCode)) {
        return respDesc;
      }
      // The nested data value is serialized back to JSON and parsed again so that it can be read
      // as a map.
      Map data = JsonUtils.json2map(JSONObject.toJSONString(map.get("data")));
      String resultCode = data.get("resultCode").toString();
      String resultDesc = data.get("resultDesc").toString();
      // Only a resultCode of "-1" counts as a rejection; any other value, including an unexpected
      // one, is treated as a pass.
      if (!"-1".equals(resultCode)) {
        return SUCCESS_CODE;
      }
      return resultDesc;
    } catch (IOException e) {
      log.error("payCheck -> json2map occurred IOException:{}", e);
      // A parse failure returns a localized message rather than "0", so bid treats it as a failed
      // check.
      return I18nUtil.getMessage("orderpayment.RechargePaymentService.payCheckNotPass");
    }
  }

  /**
   * 客户支付是否成功
   */
  public String checkPaySuccess(PaySuccessDTO paySuccess) {
    // Returns whatever order status the mapper reads for the given payment data, without any
    // mapping here; the caller interprets the status value.
    log.info("checkPaySuccess - >:{}", paySuccess);
    return rechargePaymentMapper.queryOrderStatus(paySuccess);
  }

}
