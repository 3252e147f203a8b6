/*
 * Account data plus the inherited beId and custId; equals and hashCode include the inherited
 * fields because callSuper is true.
 */
package pritania.ccmp.portal.module.orderpayment.model;

import lombok.EqualsAndHashCode;
import lombok.Data;
import pritania.ccmp.portal.module.orderpayment.model.BaseUserDTO;

/**
 * 充值账户
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AccountDTO extends BaseUserDTO {

    private String accountId;

    private String accountType;

    private String accountName;
}
