/*
 * Wraps one number for batch removal from a group.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchdel;

import lombok.Data;

@Data
public class MsisdnDto {
	private String msisdn;
}
