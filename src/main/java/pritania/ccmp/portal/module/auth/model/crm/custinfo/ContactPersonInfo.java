/*
 * Holds a contact's email, first name and mobile phone, with Lombok accessors.
 */
package pritania.ccmp.portal.module.auth.model.crm.custinfo;

import lombok.Data;

/**
 * 客户联系人信息
 */
@Data
public class ContactPersonInfo {
	private String email;
	private String firstName;
	private String mobilePhone;
}
