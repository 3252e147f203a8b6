/*
 * Links one account, by operId, to one role, by roleId.
 */
package pritania.ccmp.service.module.account.model.entity;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel("账号与角色")
@Data
public class OperRole {

    private String operId;

    private String roleId;
}
