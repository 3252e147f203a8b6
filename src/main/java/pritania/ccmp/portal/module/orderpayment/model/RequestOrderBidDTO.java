package pritania.ccmp.portal.module.orderpayment.model;

import io.swagger.annotations.ApiModel;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发起下单的请求体
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value = "充值下单")
public class RequestOrderBidDTO extends BaseUserDTO {

    /**
     * 充值金额
     */
    @Valid
    @NotNull(message = "${orderpayment.RequestOrderBidDTO.nullChargeMoney}")
    private String chargeMoney;
    /**
     * 账户ID
     */
    @Valid
    @NotNull(message = "${orderpayment.RequestOrderBidDTO.nullAccountId}")
    private String accountId;
    /**
     * 账户名称
     */
    @Valid
    @NotNull(message = "${orderpayment.RequestOrderBidDTO.nullAccountName}")
    private String accountName;
    /**
     * 订单id支持用户的账户id和主产品订购id
     */
    @Valid
    @NotNull(message = "${orderpayment.RequestOrderBidDTO.nullUserType}")
    private String userType;

    /***
     * 账户编码，总部网关 收款账户必填
     */
    private String acctCode;
}
