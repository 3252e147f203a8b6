/*
 * Account lookup result: customer, account and enterprise identifiers, plus the account name, code
 * and customer type.
 */
package pritania.ccmp.portal.module.orderpayment.model;

import lombok.Data;

/**
 * 查询账户的响应体
 */
@Data
public class UserResponseDTO {

    private String custId;
    private String accountId;
    private String acctName;
    private String acctCode;
    private String beId;
    private String custType;
}
