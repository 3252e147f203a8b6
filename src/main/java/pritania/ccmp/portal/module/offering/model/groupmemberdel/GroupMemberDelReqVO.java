/*
 * Holds a group member deletion request whose setters trim each incoming string, so stored values
 * have no leading or trailing blanks. The NotNull and Size checks run only when a validator is
 * asked for the groupMemberDel group, and custId and beId have no checks at all.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberdel;

import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 集团产品成员删除,crm接口
 */
public class GroupMemberDelReqVO {
	@ApiModelProperty(value = "custId", example = "4001")
	private String custId;

	@ApiModelProperty(value = "beId", example = "230")
	private String beId;

	/**
	 * When set through setGroupId, the length check sees the trimmed value, so " 5006 " is stored
	 * as "5006" and counts as length 4.
	 */
	@ApiModelProperty(value = "groupId", example = "5006")
	@NotNull(message = "groupId缺失", groups = { Groups.groupMemberDel.class })
	@Size(min = 1,max = 32,groups = { Groups.groupMemberDel.class })
	private String groupId;

	@ApiModelProperty(value = "mainOfferingId", example = "2001")
	@NotNull(message = "mainOfferingId缺失", groups = { Groups.groupMemberDel.class })
	@Size(min = 1,max = 32,groups = { Groups.groupMemberDel.class })
	private String mainOfferingId;

	@ApiModelProperty(value = "msisdn", example = "100005")
	@NotNull(message = "msisdn缺失", groups = { Groups.groupMemberDel.class })
	@Size(min = 1,max = 32,groups = { Groups.groupMemberDel.class })
	private String msisdn;

	@ApiModelProperty(value = "effectType", example = "3")
	@NotNull(message = "effectType缺失", groups = { Groups.groupMemberDel.class })
	@Size(min = 1,max = 32,groups = { Groups.groupMemberDel.class })
	private String effectType;

	public String getCustId() {
		return custId;
	}

	/**
	 * Because trim is called on the argument, a null custId throws NullPointerException instead of
	 * clearing the field, and every other setter here behaves the same way.
	 */
	public void setCustId(String custId) {
		this.custId = custId.trim();
	}

	public String getBeId() {
		return beId;
	}

	public void setBeId(String beId) {
		this.beId = beId.trim();
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId.trim();
	}

	public String getMainOfferingId() {
		return mainOfferingId;
	}

	public void setMainOfferingId(String mainOfferingId) {
		this.mainOfferingId = mainOfferingId.trim();
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn.trim();
	}

	public String getEffectType() {
		return effectType;
	}

	public void setEffectType(String effectType) {
		this.effectType = effectType.trim();
	}

	@Override
	public String toString() {
		// Prints every field, msisdn included, so logging this object writes out the member
		// number.
		return "GroupMemberDelReqVO [custId=" + custId + ", beId=" + beId + ", groupId=" + groupId
								+ ", mainOfferingId=" + mainOfferingId + ", msisdn=" + msisdn + ", effectType=" + effectType + "]";
	}

}
