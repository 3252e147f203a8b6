/*
 * One attribute code/value pair whose operation type starts as the string 1 unless it is set.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchadd;

import lombok.Data;

@Data
public class OfferingAttrInfoList {
	private String operType = "1";
	private String propCode;
	private String propValue;
}
