/*
 * Account balance view. balance is a BigDecimal, so amounts keep exact decimals, and Lombok
 * equality compares scale too, so 1.0 and 1.00 differ.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 账户余额信息
 */
@Data
public class BalanceQueryVO {

    @ApiModelProperty("账户ID")
    private String acctId;

    @ApiModelProperty("账户编码")
    private String acctCode;

    @ApiModelProperty("账户名称")
    private String acctName;

    @ApiModelProperty("账户余额")
    private BigDecimal balance;
}
