/*
 * Groups lists of basic, organisation, contact-person and usage-address records into one Lombok
 * data object.
 */
package pritania.ccmp.portal.module.auth.model.crm.custinfo;

import java.util.List;

import lombok.Data;

@Data
public class CustInfo {

	
	private List<CustBasicInfo> custBasicInfo;
	
	private List<OrgInfo> orgInfo;
	
	private List<ContactPersonInfo> contactPersonList;
	
	private List<AddressInfo> usageAddrList;
	
}
