/*
 * Reuses the portal's account detail fields unchanged, adding only its own serialVersionUID and
 * Swagger model name.
 */
package pritania.ccmp.service.module.account.model.entity;

import io.swagger.annotations.ApiModel;

/**
 * 账号详细信息（officePhone、operFax、address、remark），与门户账号详细信息同形
 */
@ApiModel("账号详细信息")
public class UserProfile extends pritania.ccmp.portal.module.auth.model.UserProfile {

    private static final long serialVersionUID = 1L;
}
