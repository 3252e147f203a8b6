package pritania.ccmp.portal.module.offering.model.queryaccount;

import lombok.Data;

/**
 * <p>付费账户</p>
 */
@Data
public class PayAccountDTO {
}
