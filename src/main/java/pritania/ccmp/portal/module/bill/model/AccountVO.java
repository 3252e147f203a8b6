/*
 * Account id, code and name as returned to clients, with Lombok accessors and Swagger
 * descriptions.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 账户名称
 */
@Data
public class AccountVO {

    @ApiModelProperty("账户ID")
    private String acctId;

    @ApiModelProperty("账户编码")
    private String acctCode;

    @ApiModelProperty("账户名称")
    private String acctName;
}
