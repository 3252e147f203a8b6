/*
 * Base for the orderpayment DTOs; @Data equality and hashing cover beId and custId.
 */
package pritania.ccmp.portal.module.orderpayment.model;

import lombok.Data;

/**
 * 登录用户的省份和客户
 */
@Data
public class BaseUserDTO {

    private String beId;

    private String custId;
}
