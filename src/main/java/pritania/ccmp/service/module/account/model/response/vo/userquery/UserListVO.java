/*
 * Flat view of one account for list queries: identity, owning customer, contact details, status
 * and dates as strings, plus its detail profile and its list of role links from OperRole.
 */
package pritania.ccmp.service.module.account.model.response.vo.userquery;

import pritania.ccmp.service.module.account.model.entity.OperRole;
import pritania.ccmp.service.module.account.model.entity.UserProfile;

import java.util.List;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(value = "账号列表对象")
public class UserListVO {

    private String operId;

    private String operName;

    private String beId;

    private String regionId;

    private String customerId;

    private String custId;

    private String custName;

    private String phone;

    private String email;

    private String status;

    private String createDate;

    private String modifyDate;

    private UserProfile userProfile;

    private List<OperRole> roles;
}
