/*
 * Holds the account id and new password for a password reset request, as plain strings. Swagger
 * marks both as required only in the API docs, and nothing here checks them.
 */
package pritania.ccmp.portal.module.auth.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value="OperUserIdDTO", description="重置密码实体类")
public class OperUserIdDTO {

    @ApiModelProperty(value="账户id", required=true)
    private String operId;

    @ApiModelProperty(value="密码", required=true)
    private String operPwd;

    public String getOperPwd() {
        return operPwd;
    }

    public void setOperPwd(String operPwd) {
        this.operPwd = operPwd;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }
}
