/*
 * Card row: identifiers, status, activation, effect and open dates, network type, remark, and the
 * member offering id and name.
 */
package pritania.ccmp.portal.module.offering.model.querysimlistfromgroup;

import lombok.Data;

/**
 * 智能网语音群组可退群成员
 */
@Data
public class SimInfoFromVoiceGroupDTO {
	private String msisdn;
	private String iccid;
	private String imsi;
	private String simStatus;
	private String activeDate;
	private String effDate;
	private String openTime;
	private String netType;
	private String remark;
	private String memOfferingId;
	private String memOfferingName;
}
