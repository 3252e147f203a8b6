package pritania.ccmp.portal.module.communication.dto.account;

import lombok.Data;

/**
 * 账户 (only held as a field of Group and Subscriber)
 */
@Data
public class Account {
}
