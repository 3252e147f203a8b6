/*
 * Group filter. beId is a primitive int, so it reads 0 when unset.
 */
package pritania.ccmp.portal.module.offering.model.querygroupinfo;

import lombok.Data;

@Data
public class GroupInfoQueryDTO {
	private int beId;
	private String custId;
	private String groupCname;
	private String offeringCode;
	private String offeringName;
}
