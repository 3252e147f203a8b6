/*
 * Member removal request to CRM: customer, group, main offering, order id and member list. With no
 * equals or hashCode, instances compare by identity.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberdel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CrmGroupMemberDelReq {
	private String custId;
	private String groupId;
	private String mainOfferingId;
	private String cmpOrderId;
	private List<CrmGroupMemberDelMemberInfo> memberInfo;
}
