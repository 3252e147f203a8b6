/*
 * accountId must hold non-whitespace text whenever this bean is validated; userType has no
 * constraint. Equality includes the inherited beId and custId.
 */
package pritania.ccmp.portal.module.orderpayment.model;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 充值用户：userType 1号卡 2账户，accountId为号码或账户ID
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserDTO extends BaseUserDTO {

    private String userType;

    @NotBlank(message = "${orderpayment.UserDTO.nullAccountId}")
    private String accountId;
}
