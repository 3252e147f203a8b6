/*
 * Request body for a batch group-member deletion by file. It holds required order fields and
 * optional member filters, and every setter trims its input. groupId, mainOfferingId and
 * effectType carry constraints tied to the Groups.batchGroupMemberDelByFile validation group. So
 * the constraints are checked only when validation is run with that group. Validation under the
 * default group skips them.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchdel;

import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class BatchGroupMemberDelByFileReqVO {

	/**
	 * custId and beId have no constraints, so either may stay null after validation passes.
	 */
	@ApiModelProperty(value = "custId", example = "4001")
	private String custId;
	@ApiModelProperty(value = "beId", example = "230")
	private String beId;
	/**
	 * Must be non-null and 1 to 32 characters long. Because the setter trims first, a value of "
	 * " is stored as "". If validation runs after binding, that fails the minimum of 1. A
	 * 33-character id fails the maximum.
	 */
	@ApiModelProperty(value = "groupId", example = "5001")
	@NotNull(message = "groupId缺失", groups = { Groups.batchGroupMemberDelByFile.class })
	@Size(min = 1, max = 32, groups = { Groups.batchGroupMemberDelByFile.class })
	private String groupId;
	/**
	 * Same non-null and 1..32 length rule as groupId, checked only under the
	 * batchGroupMemberDelByFile group.
	 */
	@ApiModelProperty(value = "mainOfferingId", example = "112")
	@NotNull(message = "mainOfferingId缺失", groups = { Groups.batchGroupMemberDelByFile.class })
	@Size(min = 1, max = 32, groups = { Groups.batchGroupMemberDelByFile.class })
	private String mainOfferingId;
	/**
	 * Same non-null and 1..32 length rule; no set of allowed values is enforced here.
	 */
	@ApiModelProperty(value = "effectType", example = "1")
	@NotNull(message = "effectType缺失", groups = { Groups.batchGroupMemberDelByFile.class })
	@Size(min = 1, max = 32, groups = { Groups.batchGroupMemberDelByFile.class })
	private String effectType;
	/**
	 * The fields from msisdn through limitValEnd carry no validation constraints. Each may be null
	 * or empty and still pass.
	 */
	@ApiModelProperty(value = "activeDateStart", example = "20180208")
	private String msisdn;
	@ApiModelProperty(value = "activeDateStart", example = "20180208")
	private String iccid;
	@ApiModelProperty(value = "activeDateStart", example = "20180208")
	private String imsi;
	@ApiModelProperty(value = "activeDateStart", example = "20180208")
	private String activeDateStart;
	@ApiModelProperty(value = "activeDateEnd", example = "20180208")
	private String activeDateEnd;
	@ApiModelProperty(value = "effDateStart", example = "20180208")
	private String effDateStart;
	@ApiModelProperty(value = "effDateEnd", example = "20180208")
	private String effDateEnd;
	@ApiModelProperty(value = "openTimeStart", example = "20180208")
	private String openTimeStart;
	@ApiModelProperty(value = "openTimeEnd", example = "20180208")
	private String openTimeEnd;
	@ApiModelProperty(value = "openTimeEnd", example = "20180208")
	private String simStatus;
	@ApiModelProperty(value = "openTimeEnd", example = "20180208")
	private String netType;
	@ApiModelProperty(value = "openTimeEnd", example = "20180208")
	private String remark;
	@ApiModelProperty(value = "openTimeEnd", example = "20180208")
	private String isLimit;
	@ApiModelProperty(value = "openTimeEnd", example = "20180208")
	private String limitValStart;
	@ApiModelProperty(value = "openTimeEnd", example = "20180208")
	private String limitValEnd;

	public String getCustId() {
		return custId;
	}

	/**
	 * Stores the trimmed value, so setCustId(" 4001 ") keeps "4001". A null argument throws
	 * NullPointerException from trim(). An absent value must therefore be left unset rather than
	 * set to null. Every setter below follows this same trim rule.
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

	/**
	 * Trimming here runs before any length check on the stored value, so surrounding spaces never
	 * count toward the 32-character limit.
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId.trim();
	}

	public String getMainOfferingId() {
		return mainOfferingId;
	}

	public void setMainOfferingId(String mainOfferingId) {
		this.mainOfferingId = mainOfferingId.trim();
	}

	public String getEffectType() {
		return effectType;
	}

	public void setEffectType(String effectType) {
		this.effectType = effectType.trim();
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn.trim();
	}

	public String getIccid() {
		return iccid;
	}

	public void setIccid(String iccid) {
		this.iccid = iccid.trim();
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi.trim();
	}

	public String getActiveDateStart() {
		return activeDateStart;
	}

	public void setActiveDateStart(String activeDateStart) {
		this.activeDateStart = activeDateStart.trim();
	}

	public String getActiveDateEnd() {
		return activeDateEnd;
	}

	public void setActiveDateEnd(String activeDateEnd) {
		this.activeDateEnd = activeDateEnd.trim();
	}

	public String getEffDateStart() {
		return effDateStart;
	}

	public void setEffDateStart(String effDateStart) {
		this.effDateStart = effDateStart.trim();
	}

	public String getEffDateEnd() {
		return effDateEnd;
	}

	public void setEffDateEnd(String effDateEnd) {
		this.effDateEnd = effDateEnd.trim();
	}

	public String getOpenTimeStart() {
		return openTimeStart;
	}

	public void setOpenTimeStart(String openTimeStart) {
		this.openTimeStart = openTimeStart.trim();
	}

	public String getOpenTimeEnd() {
		return openTimeEnd;
	}

	public void setOpenTimeEnd(String openTimeEnd) {
		this.openTimeEnd = openTimeEnd.trim();
	}

	public String getSimStatus() {
		return simStatus;
	}

	public void setSimStatus(String simStatus) {
		this.simStatus = simStatus.trim();
	}

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType.trim();
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark.trim();
	}

	public String getIsLimit() {
		return isLimit;
	}

	public void setIsLimit(String isLimit) {
		this.isLimit = isLimit.trim();
	}

	public String getLimitValStart() {
		return limitValStart;
	}

	public void setLimitValStart(String limitValStart) {
		this.limitValStart = limitValStart.trim();
	}

	public String getLimitValEnd() {
		return limitValEnd;
	}

	public void setLimitValEnd(String limitValEnd) {
		this.limitValEnd = limitValEnd.trim();
	}

	/**
	 * Prints every field including mainOfferingId and effectType; unset fields show as "null".
	 */
	@Override
	public String toString() {
		return "BatchGroupMemberDelByFileReqVO [custId=" + custId + ", beId=" + beId + ", groupId=" + groupId
				+ ", mainOfferingId=" + mainOfferingId + ", effectType=" + effectType + ", msisdn=" + msisdn
				+ ", iccid=" + iccid + ", imsi=" + imsi + ", activeDateStart=" + activeDateStart + ", activeDateEnd="
				+ activeDateEnd + ", effDateStart=" + effDateStart + ", effDateEnd=" + effDateEnd + ", openTimeStart="
				+ openTimeStart + ", openTimeEnd=" + openTimeEnd + ", simStatus=" + simStatus + ", netType=" + netType
				+ ", remark=" + remark + ", isLimit=" + isLimit + ", limitValStart=" + limitValStart + ", limitValEnd="
				+ limitValEnd + "]";
	}

	

}
