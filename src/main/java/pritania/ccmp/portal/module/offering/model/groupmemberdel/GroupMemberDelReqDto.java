/*
 * Input for removing a single member: customer, business entity, group, number and exp_mode, with
 * accessors and toString only.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberdel;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GroupMemberDelReqDto {
	private String custId;
	private String beId;
	private String groupId;
	private String msisdn;
	private String exp_mode;
}
