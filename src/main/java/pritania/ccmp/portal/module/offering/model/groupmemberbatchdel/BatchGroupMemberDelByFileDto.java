/*
 * Carries the filter criteria for one batch group-member deletion by file as plain strings and
 * turns them into a map. asMap is the way out of the object, and toString gives a readable dump
 * for logs. None of the setters trim or check their input, so values are stored exactly as given.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchdel;

import com.google.common.collect.Maps;

import java.util.Map;

public class BatchGroupMemberDelByFileDto {
	private String beId;
	private String custId;
	private String groupId;
	private String msisdn;
	private String iccid;
	private String imsi;
	/**
	 * Each period or range is kept as a start and end string pair. Nothing here parses them or
	 * checks that start comes before end.
	 */
	private String activeDateStart;
	private String activeDateEnd;
	private String effDateStart;
	private String effDateEnd;
	private String openTimeStart;
	private String openTimeEnd;
	private String simStatus;
	private String netType;
	private String remark;
	/**
	 * isLimit is stored apart from the limitValStart/limitValEnd range. No code here ties the flag
	 * to whether the range is filled.
	 */
	private String isLimit;
	private String limitValStart;
	private String limitValEnd;

	/**
	 * Builds a new HashMap with one entry for each of the 18 fields, keyed by the field's own
	 * name. Unset fields are still put with a null value, so containsKey is true for every key and
	 * callers must test the value. The put order is not kept by HashMap. The map holds no
	 * mainOfferingId or effectType, because this class has no such fields.
	 */
	public Map<String, Object> asMap(){
		Map<String, Object> map = Maps.newHashMap();
		map.put("custId", this.custId);
		map.put("beId", this.beId);
		map.put("groupId", this.groupId);
		map.put("msisdn", this.msisdn);
		map.put("iccid", this.iccid);
		map.put("imsi", this.imsi);
		map.put("activeDateStart", this.activeDateStart);
		map.put("activeDateEnd", this.activeDateEnd);
		map.put("effDateStart", this.effDateStart);
		map.put("effDateEnd", this.effDateEnd);
		map.put("simStatus", this.simStatus);
		map.put("netType", this.netType);
		map.put("remark", this.remark);
		map.put("isLimit", this.isLimit);
		map.put("limitValStart", this.limitValStart);
		map.put("limitValEnd", this.limitValEnd);
		map.put("openTimeStart", this.openTimeStart);
		map.put("openTimeEnd", this.openTimeEnd);
		return map;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getIccid() {
		return iccid;
	}

	public void setIccid(String iccid) {
		this.iccid = iccid;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getActiveDateStart() {
		return activeDateStart;
	}

	public void setActiveDateStart(String activeDateStart) {
		this.activeDateStart = activeDateStart;
	}

	public String getActiveDateEnd() {
		return activeDateEnd;
	}

	public void setActiveDateEnd(String activeDateEnd) {
		this.activeDateEnd = activeDateEnd;
	}

	public String getEffDateStart() {
		return effDateStart;
	}

	public void setEffDateStart(String effDateStart) {
		this.effDateStart = effDateStart;
	}

	public String getEffDateEnd() {
		return effDateEnd;
	}

	public void setEffDateEnd(String effDateEnd) {
		this.effDateEnd = effDateEnd;
	}

	public String getOpenTimeStart() {
		return openTimeStart;
	}

	public void setOpenTimeStart(String openTimeStart) {
		this.openTimeStart = openTimeStart;
	}

	public String getOpenTimeEnd() {
		return openTimeEnd;
	}

	public void setOpenTimeEnd(String openTimeEnd) {
		this.openTimeEnd = openTimeEnd;
	}

	public String getSimStatus() {
		return simStatus;
	}

	public void setSimStatus(String simStatus) {
		this.simStatus = simStatus;
	}

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getIsLimit() {
		return isLimit;
	}

	public void setIsLimit(String isLimit) {
		this.isLimit = isLimit;
	}

	public String getLimitValStart() {
		return limitValStart;
	}

	public void setLimitValStart(String limitValStart) {
		this.limitValStart = limitValStart;
	}

	public String getLimitValEnd() {
		return limitValEnd;
	}

	public void setLimitValEnd(String limitValEnd) {
		this.limitValEnd = limitValEnd;
	}

	public String getBeId() {
		return beId;
	}

	public void setBeId(String beId) {
		this.beId = beId;
	}

	/**
	 * Lists every field by name; string concatenation prints unset fields as "null".
	 */
	@Override
	public String toString() {
		return "BatchGroupMemberDelByFileDto [beId=" + beId + ", custId=" + custId + ", groupId=" + groupId
				+ ", msisdn=" + msisdn + ", iccid=" + iccid + ", imsi=" + imsi + ", activeDateStart=" + activeDateStart
				+ ", activeDateEnd=" + activeDateEnd + ", effDateStart=" + effDateStart + ", effDateEnd=" + effDateEnd
				+ ", openTimeStart=" + openTimeStart + ", openTimeEnd=" + openTimeEnd + ", simStatus=" + simStatus
				+ ", netType=" + netType + ", remark=" + remark + ", isLimit=" + isLimit + ", limitValStart="
				+ limitValStart + ", limitValEnd=" + limitValEnd + "]";
	}


}
