/*
 * Lombok data holder pairing the custId and beId strings.
 */
package pritania.ccmp.portal.module.auth.model.crm.custinfo;

import lombok.Data;

@Data
public class CustBasicInfo {
	private String custId;
	private String beId;

}
