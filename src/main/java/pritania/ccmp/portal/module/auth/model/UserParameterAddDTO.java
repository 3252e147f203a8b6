/*
 * Extends the shared user parameter object with the password needed when adding a user.
 */
package pritania.ccmp.portal.module.auth.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

@ApiModel(value = "添加用户对象", description = "添加用户对象")
public class UserParameterAddDTO extends UserParameterDTO {

    private static final long serialVersionUID = 11L;

    @ApiModelProperty(value = "密码", required = true)
    @NotNull(message = "${auth.UserParameterAddDTO.pwdNotNull}")
    @Length(min = 6, max = 30, message = "${auth.UserParameterAddDTO.pwdSize}")
    private String operPwd;

    public String getOperPwd() {
        return operPwd;
    }

    public void setOperPwd(String operPwd) {
        this.operPwd = operPwd;
    }

}
