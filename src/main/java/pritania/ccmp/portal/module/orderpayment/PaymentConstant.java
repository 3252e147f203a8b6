/*
 * Gathers payment return codes, message key names, activity codes, log templates and small code
 * values as static constants. Return codes are six characters: a three-digit category (010 result,
 * 012 authorization, 013 duplicate, 014 parameter, 015 system), then "A", then two digits. The
 * START/END and MINIMUM/MAXIMUM pairs bound a whole day in "HH:mm:ss" and compact "HHmmss" form.
 * The log templates use "{}" placeholders in the SLF4J style.
 */
package pritania.ccmp.portal.module.orderpayment;

/**
 * 支付相关常量
 */
public final class PaymentConstant {

    /**
     * The private constructor blocks instances, so every constant is read statically. Some
     * constants share a value under different names. RSP_SUCCESS_CODE and RESULT_SUCCESS are both
     * "010A00", RSP_PARAM_ERROR_CODE and RESULT_PARAM_ERROR are both "014A04", and
     * RSP_TIMEOUT_CODE and RESULT_TIME_OUT are both "015A07". A string comparison therefore
     * matches either name in each pair.
     */
    private PaymentConstant() {

    }

    //通用返回码
    /**成功返回码*/
    public static final String RSP_SUCCESS_CODE = "010A00";
    /**成功返回码描述*/
    public static final String RSP_SUCCESS = "成功";

    /**请求报文参数错误*/
    public static final String RSP_PARAM_ERROR_CODE = "014A04";
    /**请求报文参数错误*/
    public static final String RSP_PARAM_ERROR = "请求报文参数错误";

    /**验证签名失败*/
    public static final String RSP_CHECK_SIGN_FAIL_CODE = "014A06";
    /**验证签名失败*/
    public static final String RSP_CHECK_SIGN_FAIL = "验证签名失败";

    /**证书失效*/
    public static final String RSP_CER_INVALIDATE_CODE = "014A07";
    /**证书失效*/
    public static final String RSP_CER_INVALIDATE = "证书失效";

    /**停机维护*/
    public static final String RSP_DOWN_CODE = "015A04";
    /**停机维护*/
    public static final String RSP_DOWN = "停机维护";

    /**超时*/
    public static final String RSP_TIMEOUT_CODE = "015A07";
    /**超时*/
    public static final String RSP_TIMEOUT = "超时";

    /**系统繁忙*/
    public static final String RSP_BUSY_CODE = "015A09";
    /**系统繁忙*/
    public static final String RSP_BUSY = "系统繁忙";

    //010:结果类返回码 包括成功和失败
    /**成功*/
    public static final String RESULT_SUCCESS = "010A00";
    /**无需退款成功*/
    public static final String NO_NEED_REFUND_SUCCESS = "010A01";

    //012:鉴权类返回码
    /**未签约厂商通道*/
    public static final String RESULT_NONE_AUTH = "012A05";

    //013:重复类返回码
    /**重复请求*/
    public static final String RESULT_DUPLICATE = "013A17";

    //014:参数类返回码
    /**无相关记录(无此用户或帐户)*/
    public static final String RESULT_NO_RECORD = "014A00";
    /**参数错误*/
    public static final String RESULT_PARAM_ERROR = "014A04";
    /**充值中，等待回复*/
    public static final String RESULT_PAY_WAITING = "014A17";

    //015:系统类返回码
    /**支付失败*/
    public static final String RESULT_PAY_FAIL = "015A01";
    /**充值失败*/
    public static final String RESULT_CHARGE_FAIL = "015A02";
    /**未知错误*/
    public static final String RESULT_UNKNOWN_ERROR = "015A06";
    /**超时*/
    public static final String RESULT_TIME_OUT = "015A07";
    /**充值中*/
    public static final String RESULT_CHARGING = "015A18";
    /**原交易冲正失败*/
    public static final String RESULT_INVERSE_FAIL = "015A19";
    /**退款失败*/
    public static final String RESULT_REFUND_FAIL = "015A20";
    /**原交易冲正成功*/
    public static final String RESULT_INVERSE_SUCCESS = "015A21";
    /**无需退款失败*/
    public static final String NO_NEED_REFUND_FAIL = "015A27";
    /**无需退款退款中*/
    public static final String NO_NEED_REFUND_REFUNDING = "015A28";
    /**chargeOrder*/
    public static final String CHARGE_ORDER = "chargeOrder";
    /**orderno*/
    public static final String ORDER_NO = "orderNo";
    /**orderNoSeq*/
    public static final String ORDER_NO_SEQ = "orderNoSeq";
    /**orderMoney*/
    public static final String ORDER_MONEY = "orderMoney";
    /**chargeMoney已缴费金额*/
    public static final String CHARGE_MONEY = "chargeMoney";
    /**createTime*/
    public static final String CREATE_TIME = "createTime";
    /**updateTime*/
    public static final String UPDATE_TIME = "updateTime";
    /**payment*/
    public static final String PAYMENT = "payment";
    /**paymentMoney*/
    public static final String PAYMENT_MONEY = "paymentMoney";
    /**gift*/
    public static final String GIFT = "gift";
    /**paymentType*/
    public static final String PAYMENT_TYPE = "paymentType";
    /**paymentLimit*/
    public static final String PAYMENT_LIMIT = "paymentLimit";
    /**productId*/
    public static final String PRODUCT_ID = "productId";
    /**productName*/
    public static final String PRODUCT_NAME = "productName";
    /**productDesc*/
    public static final String PRODUCT_DESC = "productDesc";
    /**idType*/
    public static final String ID_TYPE = "idType";
    /**idValue*/
    public static final String ID_VALUE = "idValue";
    /**handleStatus*/
    public static final String HANDLE_STATUS = "handleStatus";
    /**customParam*/
    public static final String CUSTOM_PARAM = "customParam";
    /**acctId*/
    public static final String ACCOUNT_ID = "acctId";
    /**reqChannel*/
    public static final String REQ_CHANNEL = "reqChannel";
    /**merActivityId*/
    public static final String MER_ACTIVITY_ID = "merActivityId";
    /**clientIP*/
    public static final String CLIENT_IP = "clientIP";
    /**defaultBank*/
    public static final String DEFAULT_BANK = "defaultBank";
    /**refundTime*/
    public static final String REFUND_TIME = "refundTime";
    /**resultCode*/
    public static final String RESULT_CODE = "resultCode";
    /**refundDesc*/
    public static final String REFUND_DESC = "refundDesc";
    /**refundOrderNo*/
    public static final String REFUND_ORDER_NO = "refundOrderNo";
    /**settleDate*/
    public static final String SETTLE_DATE = "settleDate";
    /**isRefund*/
    public static final String IS_REFUND = "isRefund";
    //对账查询相关出入参常量
    /**oriValue*/
    public static final String ORI_VALUE = "oriValue";
    /**destValue*/
    public static final String DEST_VALUE = "destValue";
    /**diffType*/
    public static final String DIFF_TYPE = "diffType";
    /**totalAmount*/
    public static final String TOTAL_AMOUNT = "totalAmount";
    /**outStandingAmount*/
    public static final String OUTSTANDING_AMOUNT = "outStandingAmount";
    /**amount*/
    public static final String AMOUNT = "amount";
    /**订单查询相关参数*/
    public static final String ACTIVITY_CODE_ORDER_QUERY = "U002_001";
    /**退款操作相关参数*/
    public static final String ACTIVITY_CODE_REFUND = "U003_001";
    /**退款查询相关参数*/
    public static final String ACTIVITY_CODE_REFUND_QUERY = "U004_001";
    /**充值操作相关参数*/
    public static final String ACTIVITY_CODE_CHARGE = "U001_001";
    /**人工核查原因日志*/
    public static final String LOG_CHECK_REASON = "Check Reason By Person";
    /**差异类型日志*/
    public static final String LOG_SHOW_DIFF_TYPE = "Start! Diff Type is:[{}]";
    /**sqlFailReason*/
    public static final String LOG_SQL_FAIL = "Sql Fail:{}";
    /**sqlExReason*/
    public static final String LOG_SQL_EXCEPTION = "Sql Exception:{}";
    /**signError*/
    public static final String LOG_SIGN_ERROR = "Sign Error";
    /**updateError*/
    public static final String LOG_UPDATE_ERROR = "UPDATE CM_OR_ORDER DATA Failed:{}";

    /**自定义属性*/
    public static final String BE_ID = "beId";
    /**自定义属性*/
    public static final String CUSTID = "custId";
    /**自定义属性*/
    public static final String MSISDN = "simCard";
    /**自定义属性*/
    public static final String STATUS = "status";
    /**自定义属性*/
    public static final String START = "00:00:00";
    /**自定义属性*/
    public static final String END = "23:59:59";
    /**自定义属性*/
    public static final String MINIMUM = "000000";
    /**自定义属性*/
    public static final String MAXIMUM = "235959";
    /**自定义属性*/
    public static final String USER_TYPE_ACCOUNT = "2";
    /**自定义属性*/
    public static final String USER_TYPE_CARD = "1";
    //证件类型
    /**自定义属性*/
    public static final String ID_TYPE_PHONE = "01";
    /**自定义属性*/
    public static final String ID_TYPE_CARD = "05";
    /**自定义属性*/
    public static final String ID_TYPE_PERSONAL_ACCOUNT = "06";
    /**自定义属性*/
    public static final String ID_TYPE_CUSTOM_ACCOUNT = "07";
    //缴费类型
    /**自定义属性*/
    public static final String PAYMENT_TYPE_PRESTORE = "01";
    /**自定义属性*/
    public static final String PAYMENT_TYPE_CHARGE = "99";

}
