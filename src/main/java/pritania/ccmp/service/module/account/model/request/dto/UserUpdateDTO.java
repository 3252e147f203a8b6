/*
 * Carries a request to update a user's information: beId, custId and operId are required, the
 * other contact fields are optional, and a nested UserProfile holds the details. Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package pritania.ccmp.service.module.account.model.request.dto;

import pritania.ccmp.service.module.account.model.entity.UserProfile;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * @Description: 用户信息更新
 */
@Data
@ApiModel(value = "用户信息更新")
public class UserUpdateDTO {
    @ApiModelProperty(value = "省编码",required = true)
    @NotNull(message = "beId不能为空")
    @Valid
    private String beId;
    @ApiModelProperty(value = "集团编码",required = true)
    @NotNull(message = "custId不能为空")
    @Valid
    private String custId;
    @ApiModelProperty(value = "账号",required = true)
    @NotNull(message = "operId不能为空")
    @Valid
    private String operId;
    @ApiModelProperty(value = "地市编码")
    private String regionId;
    @ApiModelProperty(value = "姓名")
    private String operName;
    @ApiModelProperty(value = "手机号")
    private String phone;
    @ApiModelProperty(value = "电子邮箱")
    private String email;
    @ApiModelProperty(value = "用户详细信息")
    private UserProfile userProfile;

}
