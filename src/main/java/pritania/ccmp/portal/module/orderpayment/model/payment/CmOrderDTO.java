/*
 * Holds one recharge or payment order row as returned in a list, adding order, charge, refund,
 * product, account and status fields to the user fields inherited from BaseUserDTO. Every field is
 * a String, so amounts and times are carried as text, and nothing here parses them as numbers or
 * dates.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment;

import pritania.ccmp.portal.module.orderpayment.model.BaseUserDTO;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(value = "充值缴费列表返回对象", description = "充值缴费列表返回对象")
public class CmOrderDTO extends BaseUserDTO {


    /**
     * 订单金额
     */
    private String orderMoney;
    /**
     * 充值金额
     */
    private String chargeMoney;
    /**
     * 实付金额
     */
    private String paymentMoney;
    /**
     * 赠送金额
     */
    private String gift;
    /**
     * 退款金额
     */
    private String refundMoney;
    /**
     * 退款说明
     */
    private String refundDecs;
    /**
     * 退款时间
     */
    private String refundTime;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 充值订单号
     */
    private String chargeOrder;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 产品号码
     */
    private String productId;
    /**
     * 产品描述
     */
    private String productDesc;
    /**
     * 账户号码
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
     * 订单状态
     */
    private String orderStatus;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 申请单状态
     */
    private String handleStatus;
    /**
     * 自定义参数
     */
    private String customParam;
    /**
     * 营销活动ID
     */
    private String activityId;
    /**
     * 退款订单号
     */
    private String refundOrderNo;

}
