/*
 * Holds one top-up or payment order as a plain data record with no logic of its own. It carries
 * identifiers for the order, enterprise, customer, product, account and activity, plus creation,
 * modification and refund times. Money amounts are strings in fen, so callers must parse them
 * before doing arithmetic. The handle status is also a string code, with "0" meaning pending and
 * "1" meaning handled.
 */
package pritania.ccmp.portal.module.orderpayment.model;

import java.util.Date;

import lombok.Data;

@Data
public class CmOrOrderDTO{
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 企业ID
     */
    private String beId;
    /**
     * 客户编号
     */
    private String custId;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 状态
     */
    private String status;
    /**
     * 修改时间
     */
    private Date modifyTime;
    /**
     * 产品编号
     */
    private String productId;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 产品规格
     */
    private String productDecs;
    /**
     * 订单金额，单位分
     */
    private String orderMoney;
    /**
     * 实际充值金额，单位分
     */
    private String chargeMoney;
    /**
     * 实际缴费金额，单位分
     */
    private String paymentMoney;
    /**
     * 退款金额，单位分
     */
    private String refundMoney;
    /**
     * 退款去向
     */
    private String refundDecs;
    /**
     * 退款时间
     */
    private Date refundTime;
    /**
     * 账户ID
     */
    private String accountId;
    /**
     * 账户名称
     */
    private String accountName;
    /**
     * 账户编码
     */
    private String accountCode;
    /**
     * 赠送流量，单位M
     */
    private String gift;
    /**
     * 活动ID
     */
    private String activityId;
    /**
     * 原订单号
     */
    private String refundOrderNo;
    /**
     * 原订单流水号
     */
    private String orderNoSeq;
    /**
     * 处理状态 0:待处理 1:处理成功
     */
    private String handleStatus;
    /**
     *  自定义参数
     */
    private String customParam;
}
