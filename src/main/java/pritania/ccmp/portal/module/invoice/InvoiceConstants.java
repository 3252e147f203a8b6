/*
 * Holds shared string constants for invoice handling. Some are names of map keys such as orderSeq,
 * paymentSeq, voucherStatus, respCode and respDesc. The rest are fixed code values for invoice
 * status, invoice type, channel, business type and mail results. Keys and codes are both plain
 * strings, so the compiler cannot stop a key being used where a code is expected, and callers must
 * pick from the right group.
 */
package pritania.ccmp.portal.module.invoice;

/**
 * The private constructor blocks instantiation, so members are reached statically. Several values
 * repeat across groups: MAIL_OK and MIN_TIME are both "000000", FRNAK_TYPE_SPECIAL and
 * VOUCHER_TYPE_MONTH are both "0", and FRNAK_TYPE_UNIVERSAL and VOUCHER_TYPE_PRESTORE are both
 * "1". A raw value alone therefore does not tell which constant it matched. VOUCHER_STATUS_NONE
 * through VOUCHER_STATUS_INVALID run from "00" to "05".
 */
public class InvoiceConstants {
    /**
     * 私有构造方法
     */
    private InvoiceConstants(){}

    /**
     * 订单流水
     */
    public static final String ORDER_SEQ = "orderSeq";
    /**
     * 支付流水
     */
    public static final String PAYMENT_SEQ = "paymentSeq";
    /**
     * 发票状态
     */
    public static final String VOUCHER_STATUS = "voucherStatus";
    /**
     * 原发票状态
     */
    public static final String DRI_VOUCHER_STATUS = "oriVoucherStatus";
    /**
     * 开票响应结果
     */
    public static final String ISSUE_RESULT = "issueResult";
    /**
     * 交易返回信息
     */
    public static final String ISSUE_ERROR_DESC = "errorDesc";
    /**
     * 支付时间
     */
    public static final String PAYMENT_TIME = "paymentTime";
    /**
     * 有效账期
     */
    public static final String VALID_BILL_CYC = "validBillCyc";
    /**
     * 账户标识
     */
    public static final String ACCT_CODE = "acctCode";

    /**
     * 附件列表
     */
    public static final String ATTACHMENT_FILES = "ATTACHMENT_FILES";
    /**
     * 高灯邮寄
     */
    public static final String MAIL_INVOICE = "mailInvoice";
    /**
     * 邮寄返回000
     */
    public static final String MAIL_SUCCESS = "000";
    /**
     * 邮寄返回001
     */
    public static final String MAIL_FAIL = "001";
    /**
     * 渠道-->CCMP
     */
    public static final String CHANNEL_CCMP = "25";
    /**
     * 业务类型-->预存开票/两限发票
     */
    public static final String BIZ_TYPE = "0601";
    /**
     * 未开票
     */
    public static final String VOUCHER_STATUS_NONE = "00";
    /**
     * 开票中
     */
    public static final String VOUCHER_STATUS_ISSUING = "01";
    /**
     * 开票成功
     */
    public static final String VOUCHER_STATUS_SUCCESS = "02";
    /**
     * 开票失败
     */
    public static final String VOUCHER_STATUS_FAIL = "03";
    /**
     * 已红冲
     */
    public static final String VOUCHER_STATUS_RED = "04";
    /**
     * 已失效
     */
    public static final String VOUCHER_STATUS_INVALID = "05";
    /**
     * 0 专用
     */
    public static final String FRNAK_TYPE_SPECIAL = "0";
    /**
     * 1 普票
     */
    public static final String FRNAK_TYPE_UNIVERSAL = "1";

    /**
     * 0-月结发票
     */
    public static final String VOUCHER_TYPE_MONTH = "0";
    /**
     * 1-预存发票
     */
    public static final String VOUCHER_TYPE_PRESTORE = "1";
    /**
     * 响应码
     */
    public static final String RESP_CODE = "respCode";
    /**
     * 响应信息
     */
    public static final String RESP_DESC = "respDesc";
    /**
     *  000000查询发票邮寄信息返回码
     */
    public static final String MAIL_OK = "000000";

    /**
     * 查询下载邮管最小时间
     */
    public static final String MIN_TIME = "000000";
    /**
     * 查询下载邮管最大时间
     */
    public static final String MAX_TIME = "235959";
}
