/*
 * Serves two order-payment queries. getOrderList converts the request's numeric start and end
 * times, then counts and pages orders through OrderListMapper. As it reads them, it closes expired
 * unpaid orders in the database, then converts their money fields. getPayList resolves an account
 * code from the subscriber or account table by user type, posts a CBS_queryPaymentLog request
 * wrapped in BaseParameterDTO through the CcmpUrlRequestService Feign client, and maps the
 * returned payment entries into ResponsePayListDTO rows. Neither method keeps state between calls;
 * the injected mappers, config and client are the only shared members.
 */
package pritania.ccmp.portal.module.orderpayment.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.orderpayment.PaymentConstant;
import pritania.ccmp.portal.module.orderpayment.config.PaymentConfig;
import pritania.ccmp.portal.module.orderpayment.mapper.crm.OrderListMapper;
import pritania.ccmp.portal.module.orderpayment.mapper.crm.RechargePaymentMapper;
import pritania.ccmp.portal.module.orderpayment.model.BaseParameterDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.CmOrderDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.RequestOrderListDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.paylist.CBSPaymentInfoDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.paylist.CBSQueryPaymentLogDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.paylist.QueryPaymentDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.paylist.ResponsePayListDTO;
import pritania.ccmp.portal.module.orderpayment.util.DateFormatter;
import pritania.ccmp.portal.module.orderpayment.util.DateUtil;
import pritania.ccmp.portal.module.orderpayment.util.OrderUtil;
import pritania.ccmp.portal.module.orderpayment.util.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Classname OrderListService
 * @Description 订单相关接口
 */
@Service
public class OrderListService {
    private static final Logger log = LoggerFactory.getLogger(OrderListService.class);

    @Autowired
    private OrderListMapper orderListMapper;

    @Autowired
    private RechargePaymentMapper rechargePaymentMapper;

    @Autowired
    private PaymentConfig paymentConfig;

    @Autowired
    private CcmpUrlRequestService ccmpUrlRequestService;

    /**
     * Interface name passed as the first BaseParameterDTO argument when building the payment-log
     * query.
     */
    private static final String CBS_QUERY_PAYMENTLOG = "CBS_queryPaymentLog";

    /**
     * respCode the CBS response must carry to count as a success; any other value, a missing one
     * included, becomes an OUTBOUND_FAIL error.
     */
    private static final String SUCCESS_CODE = "0";

    /**
     * 获取订单列表
     */
    public Result<CmOrderDTO> getOrderList(Request<RequestOrderListDTO> request) {
        // Times arrive as numeric strings; Long.valueOf throws NumberFormatException on anything
        // else, while null or empty values are left as they are.
        RequestOrderListDTO requestOrderList = request.getParams();
        String startTime = requestOrderList.getStartTime();
        String endTime = requestOrderList.getEndTime();
        if (!StringUtils.isEmpty(startTime)) {
            startTime = TimeUtil.standardTime(Long.valueOf(startTime));
            requestOrderList.setStartTime(startTime);
        }
        if (!StringUtils.isEmpty(endTime)) {
            endTime = TimeUtil.standardTime(Long.valueOf(endTime));
            // After formatting, the PaymentConstant.START text in the end time is replaced with
            // PaymentConstant.END before being stored back; the start time is stored exactly as
            // formatted.
            String endReplace = endTime.replace(PaymentConstant.START, PaymentConstant.END);
            requestOrderList.setEndTime(endReplace);
        }

        SearchBean<RequestOrderListDTO> bean = new SearchBean<>();
        Page page = request.getPage();
        // Paging is set only when index and size are both present; otherwise the bean's page stays
        // unset.
        if (null != page && null != page.getIndex() && null != page.getSize()) {
            bean.setPage(new Page(page.getIndex(), page.getSize()));
        }
        bean.setEntity(request.params);

        //获取总条数
        Long totalCount = orderListMapper.getOrderListCount(request.params);
        Result<CmOrderDTO> result = new Result<>();
        result.setTotal(totalCount);
        // A zero count skips the list query, leaving count and rows unset and total at 0.
        if (totalCount != 0) {
            //获取具体的订单列表
            List<CmOrderDTO> orderList = orderListMapper.getOrderList(bean);
            //订单超时处理
            for (CmOrderDTO orderDTO : orderList) {
                String createTime = orderDTO.getCreateTime();
                String handleStatus = orderDTO.getHandleStatus();
                String status = orderDTO.getOrderStatus();
                // Expiry is measured in milliseconds as now minus createTime minus
                // orderExpireTime. Example: created at 10:00:00 with a config value of 1800000 and
                // now 10:31:00 gives 1860000 - 1800000 = 60000, so the order has expired. The
                // config value is parsed again for each order and must be a numeric string.
                long orderExpireTime = Long.parseLong(paymentConfig.getOrderExpireTime());
                // createTime must be in yyyy-MM-dd HH:mm:ss form for the parse to succeed.
                long createMillis = DateFormatter.toDate(createTime, "yyyy-MM-dd HH:mm:ss").getTime();
                long currentTime = System.currentTimeMillis();
                long createLen = currentTime - createMillis;
                long expire = createLen - orderExpireTime;

                // Only orders with status 0 and handle status 0 that are past expiry get closed.
                // The status becomes 3 in the database first, keyed by chargeOrder, and then on
                // the returned DTO, so the caller sees the new value without a second query.
                if ("0".equals(status) && "0".equals(handleStatus) && expire > 0) {
                    //说明该订单超时,需要将数据库中的新订单状态改成超时关闭
                    String chargeOrder = orderDTO.getChargeOrder();
                    status = "3";
                    Map<String, String> params = new HashMap<>();
                    params.put("status", status);
                    params.put("chargeOrder", chargeOrder);
                    orderListMapper.updateOrderStatus(params);
                    orderDTO.setOrderStatus(status);
                } else {
                    orderDTO.setOrderStatus(status);
                }
            }
            //金额单位转化
            for (CmOrderDTO orderDTO : orderList) {
                orderDTO.setGift(OrderUtil.transferMoney(orderDTO.getGift()));
                orderDTO.setOrderMoney(OrderUtil.transferMoney(orderDTO.getOrderMoney()));
                orderDTO.setChargeMoney(OrderUtil.transferMoney(orderDTO.getChargeMoney()));
                orderDTO.setPaymentMoney(OrderUtil.transferMoney(orderDTO.getPaymentMoney()));
                orderDTO.setRefundMoney(OrderUtil.transferMoney(orderDTO.getRefundMoney()));
            }
            // count is the size of this page, while total is the full number of matches.
            result.setCount(orderList.size());
            result.setRows(orderList);
        }
        return result;
    }


    /**
     * 获得缴费列表
     */
    public Result getPayList(Request<QueryPaymentDTO> request) {
        List<ResponsePayListDTO> listDTOS = new ArrayList<>();

        Page page = request.getPage();
        // A missing page is replaced by a default Page, whose size, total and index then feed the
        // CBS row fields below.
        if (null == page) {
            page = new Page();
        }

        QueryPaymentDTO payment = request.getParams();
        // Name, id and user type are required for every call; user type 2 also requires an account
        // code.
        Assert.notNull(payment.getAccountName(), "${orderpayment.OrderListService.accountName}");//客户名称
        Assert.notNull(payment.getAccountId(), "${orderpayment.OrderListService.accountId}");//客户id/手机号

        Assert.notNull(payment.getUserType(), "${orderpayment.OrderListService.userType}");//用户类型

        String userType = payment.getUserType();
        String accountId = payment.getAccountId();
        String accountName = payment.getAccountName();
        String acctCode = null;
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("beId", payment.getBeId());
        queryParams.put("custId", payment.getCustId());
        // User type 1 treats accountId as a SIM card number and looks up the account code in the
        // subscriber table. Type 2 treats it as an account id and uses the account table instead.
        // Any other type skips both lookups, so the query goes out with a null account code.
        if ("1".equals(userType)) {
            //为sim卡用户
            queryParams.put("simCard", accountId);
            log.info("SIM card query params-->>{}", queryParams);
            acctCode = rechargePaymentMapper.getAcctCodeFromSubscriberTable(queryParams);
            if (null == acctCode) {
                return Result.error(ErrorCode.INFO_NOT_FOUND, "${orderpayment.OrderListService.NoAccountCodeBasedOnAccountID}");
            }
        } else if ("2".equals(userType)) {
            //为账户用户(做对比)
            Assert.notNull(payment.getAccountCode(), "${orderpayment.OrderListService.accountCode}");
            queryParams.put("acctId", accountId);
            log.info("account query params-->>{}", queryParams);
            //根据账户id获取账户编码
            acctCode = rechargePaymentMapper.getAcctCodeFromAccountTable(queryParams);
            if (null == acctCode) {
                return Result.error(ErrorCode.INFO_NOT_FOUND, "${orderpayment.OrderListService.NoAccountCodeBasedOnAccountID}");
            }
            //进行String字符串比较
            if (!payment.getAccountCode().equals(acctCode)) {
                return Result.error(ErrorCode.ERROR_PARAMS, "${orderpayment.OrderListService.notMatch}");
            }
        }
        String startTime = payment.getStartTime();
        String endTime = payment.getEndTime();
        // Supplied times are converted from numbers with TimeUtil.timeF14; a missing start or end
        // falls back to TimeUtil.daytimeMinimum() or TimeUtil.daytimeMaximum().
        if (!StringUtils.isEmpty(startTime)) {
            startTime = TimeUtil.timeF14(Long.valueOf(startTime));
        } else {
            startTime = TimeUtil.daytimeMinimum();
        }
        if (!StringUtils.isEmpty(endTime)) {
            endTime = TimeUtil.timeF14(Long.valueOf(endTime));
        } else {
            endTime = TimeUtil.daytimeMaximum();
        }

        CBSQueryPaymentLogDTO cbs = new CBSQueryPaymentLogDTO();
        cbs.setAccountCode(acctCode);
        cbs.setEndTime(endTime);
        cbs.setStartTime(startTime);
        cbs.setFetchRowNum(page.getSize());
        cbs.setTotalRowNum(page.getTotal());
        // beginRowNum turns the 1-based page index into a zero-based offset: index 3 with size 10
        // gives (3 - 1) * 10 = 20.
        cbs.setBeginRowNum((page.getIndex() - 1) * page.getSize());
        //拼接baseRequest
        BaseParameterDTO baseParameterDTO = new BaseParameterDTO(CBS_QUERY_PAYMENTLOG, payment.getBeId(), cbs);
        String requestJson = JSON.toJSONString(baseParameterDTO);
        log.info("Request CBS_queryPaymentLog:{}", requestJson);
        //查询cbs接口
        String result = ccmpUrlRequestService.CBS_queryPaymentLog(requestJson);
        log.info("/order/getPayList, CBS_queryPaymentLog response data=={}", result);
        JSONObject respJson = JSONObject.parseObject(result);
        String respCode = respJson.getString("respCode");
        // 判断请求是否成功，0表示成功，非0表示错误
        if (!SUCCESS_CODE.equals(respCode)) {
            log.error("/order/getPayList, CBS_queryPaymentLog request fail ,respond data=={}", result);
            return Result.error(ErrorCode.OUTBOUND_FAIL, respJson.getString("respDesc"));
        }
        Map<String, Object> resultMap = new HashMap<>();
        // If the response cannot be turned into a map, the error is only logged. resultMap then
        // stays empty, data is null, and an empty ok result is returned.
        try {
            resultMap = JsonUtils.json2map(result);
        } catch (IOException e) {
            log.error("json2map Failed, The JSON String is:{}", result);
        }
        Map data = (Map) resultMap.get("data");


        if (null == data || data.size() == 0) {
            return Result.ok();
        }
        // totalRowNum must be present in data. It becomes the result total, while the count is the
        // number of entries actually parsed.
        Integer totalRowNum = Integer.parseInt(data.get("totalRowNum").toString());
        // paymentInfo is turned back into JSON text, so a missing value becomes the string null
        // and is caught before parsing.
        String paymentInfo = JSONObject.toJSONString(data.get("paymentInfo"));
        if (paymentInfo.equals("null") || paymentInfo.equals("")) {
            return Result.ok();
        }
        log.info("paymentInfo:{}", paymentInfo);
        StringBuilder onePayment = new StringBuilder();
        // A single object is wrapped into an array: {"transId":1} becomes [{"transId":1}]. Text
        // that already starts with [ or ends with ] is passed through unchanged, so parseArray
        // handles both shapes.
        if (!paymentInfo.startsWith("[") && !paymentInfo.endsWith("]")){
            onePayment.append("[").append(paymentInfo).append("]");
            paymentInfo = onePayment.toString();
        }
        List<CBSPaymentInfoDTO> amtList = JSONObject.parseArray(paymentInfo, CBSPaymentInfoDTO.class);

        //组装结果
        for (CBSPaymentInfoDTO amt : amtList) {
            ResponsePayListDTO responsePayListDTO = new ResponsePayListDTO();
            responsePayListDTO.setPayNo(String.valueOf(amt.getTransId()));
            responsePayListDTO.setPayTime(DateUtil.parseDateTime(String.valueOf(amt.getPaymentTime())));
            responsePayListDTO.setPayChannel(amt.getPayChannelId());
            responsePayListDTO.setPayWay(amt.getPaymentMethod());
            responsePayListDTO.setChargeMoney(OrderUtil.transferMoneyForLi(amt.getAmount()));
            responsePayListDTO.setPaymentMoney(OrderUtil.transferMoneyForLi(String.valueOf(amt.getTotalPaymentAmount())));
            responsePayListDTO.setAccountId(amt.getAccountId());
            responsePayListDTO.setAccountName(accountName);
            listDTOS.add(responsePayListDTO);
        }

        return Result.ok(totalRowNum, amtList.size(), listDTOS);
    }

}
