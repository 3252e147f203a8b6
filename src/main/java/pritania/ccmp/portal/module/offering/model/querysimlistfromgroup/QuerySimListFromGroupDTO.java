/*
 * Filter for a group's cards: customer and group ids, card identifiers, activation, effect and
 * open date ranges as strings, status, network type, remark, limit flag with its range, and main
 * offering type.
 */
package pritania.ccmp.portal.module.offering.model.querysimlistfromgroup;

import lombok.Data;

@Data
public class QuerySimListFromGroupDTO {
	private String custId;
	private String beId;
	private String groupId;
	private String msisdn;
	private String iccid;
	private String imsi;
	private String activeDateStart;
	private String activeDateEnd;
	private String effDateStart;
	private String effDateEnd;
	private String openTimeStart;
	private String openTimeEnd;
	private String simStatus;
	private String netType;
	private String remark;
	private String isLimit;
	private String limitValStart;
	private String limitValEnd;
	private String mainOfferingType;
}
