/*
 * Operation type and effect type strings for one member.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchadd;

import lombok.Data;

@Data
public class MemberInfo {
	private String operType;
	private String effectType;
}
