/*
 * Lombok data holder for organisation contact fields such as phone, fax and email, plus operType.
 */
package pritania.ccmp.portal.module.auth.model.crm.custinfo;

import lombok.Data;

@Data
public class OrgInfo {
	private String orgId;
	private String orgWeb;
	private String orgPhone;
	private String mobilePhone;
	private String fax;
	private String email;
	private String operType;
}
