/*
 * Plain data holder for one address record; Lombok's @Data generates its accessors, equals,
 * hashCode and toString.
 */
package pritania.ccmp.portal.module.auth.model.crm.custinfo;

import lombok.Data;

@Data
public class AddressInfo {
	private String addrId;
	private String partyId;
	private String usaddr;
	private String usaddrId;
	private String postalCode;
	private String addrClass;
	private String districtId;
	private String districtName;
}
