/*
 * Query filter by account id. custId is marked hidden, so the Swagger model does not list it as
 * client input.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 账户下SIM卡查询条件
 */
@Data
public class Account {

    @ApiModelProperty("账户ID")
    private String acctId;

    @ApiModelProperty(hidden = true)
    private String custId;
}
