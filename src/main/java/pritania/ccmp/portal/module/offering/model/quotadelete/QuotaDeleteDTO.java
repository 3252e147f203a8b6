/*
 * Input for removing a quota: customer, business entity, group, number, flow type, exp mode and
 * relation key.
 */
package pritania.ccmp.portal.module.offering.model.quotadelete;

import lombok.Data;

@Data
public class QuotaDeleteDTO {
	private String custId;
	private String beId;
	private String groupId;
	private String msisdn;
	private String flowType;
	private String expMode;
	private String rscRelationKey;
}
