/*
 * Wraps the number of one group member.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchadd;

import lombok.Data;

@Data
public class GroupMemberDTO {
	private String msisdn;
}
