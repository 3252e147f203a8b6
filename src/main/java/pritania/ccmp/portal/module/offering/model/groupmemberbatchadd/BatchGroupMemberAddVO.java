/*
 * Carries a request to add members to a group in bulk. It combines the target group, main offering
 * and effect type with optional search filters (number, card identifiers, SIM status, network
 * type, activation and opening date ranges) and the offerings to order. groupId, mainOfferingId
 * and effType are required by Bean Validation. The four date-range setters turn epoch seconds into
 * formatted local date-time strings, so the getters return different text from what the setters
 * accept.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchadd;

import io.swagger.annotations.ApiModelProperty;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.lang3.StringUtils;

/**
 * @description  集团批量导入成员
 *
 */
public class BatchGroupMemberAddVO {
	
	@ApiModelProperty(value = "客户ID",required = false,example = "4001")
	private String custId;
	
	@ApiModelProperty(value = "省代码",required = false,example = "100")
	private String beId;
	
	/**
	 * NotNull plus Size(min = 1) rejects null and empty strings. Whitespace-only values have a
	 * positive length and pass; effType and mainOfferingId follow the same rule.
	 */
	@ApiModelProperty(value = "群组ID",required = true,example = "5010")
	@NotNull(message = "groupId不能为空")
    @Size(min = 1)
	private String groupId;
	
	@ApiModelProperty(value = "主资费编码",required = true,example = "1234")
	@NotNull(message = "mainOfferingId不能为空")
	@Size(min = 1)
	private String mainOfferingId;
	
	@ApiModelProperty(value = "MSISDN",required = false,example = "100001")
	private String msisdn;
	
	@ApiModelProperty(value = "ICCID",required = false,example = "100001")
	private String iccid;
	
	@ApiModelProperty(value = "IMSI",required = false,example = "100001")
	private String imsi;
	
	/**
	 * The example shows the stored format, but setActiveDateStart takes epoch seconds as text and
	 * converts them.
	 */
	@ApiModelProperty(value = "激活日期检索起始值",required = false,example = "2018-02-01 16:20:00")
	private String activeDateStart;
	
	@ApiModelProperty(value = "激活日期检索结束值",required = false,example = "2018-02-10 20:20:00")
	private String activeDateEnd;
	
	@ApiModelProperty(value = "开户日期检索起始值",required = false,example = "2018-02-01 16:20:00")
	private String openTimeStart;
	
	@ApiModelProperty(value = "开户日期检索结束值",required = false,example = "2018-02-10 20:20:00")
	private String openTimeEnd;
	
	@ApiModelProperty(value = "卡状态",required = false,example = "1")
	private String simStatus;
	
	@ApiModelProperty(value = "网络类型",required = false,example = "1")
	private String netType;
	
	@ApiModelProperty(value = "备注",required = false,example = "测试")
	private String remark;
	
	@ApiModelProperty(value = "生效方式",required = true,example = "1")
	@NotNull(message = "effType不能为空")
    @Size(min = 1)
	private String effType;
	
	/**
	 * There is no Valid annotation here, so constraints inside MemOfferingInfo and its nested
	 * lists are not checked when this object is validated.
	 */
	@ApiModelProperty(value = "成员订购成员资费列表",required = false)
	private List<MemOfferingInfo> memOfferingInfo;

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getBeId() {
		return beId;
	}

	public void setBeId(String beId) {
		this.beId = beId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getMainOfferingId() {
		return mainOfferingId;
	}

	public void setMainOfferingId(String mainOfferingId) {
		this.mainOfferingId = mainOfferingId;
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

	// input is epoch seconds, stored as a formatted date string
	public void setActiveDateStart(String activeDateStart) {
		// trim turns null into null and whitespace into an empty string, so null, empty and blank
		// input all clear the field to null instead of failing.
		if(StringUtils.isEmpty(StringUtils.trim(activeDateStart))) {
			this.activeDateStart = null;
		} else {
			// Long.parseLong reads the untrimmed text, so padded input such as " 1517472000" or
			// any non-digit text throws NumberFormatException. Multiplying by 1000 turns seconds
			// into the milliseconds that DateFormat works with.
			long time = Long.parseLong(activeDateStart)*1000;
			// format(Object) accepts a Number as milliseconds and renders it in the JVM default
			// time zone. For example, 1517472000 becomes 2018-02-01 08:00:00 under UTC and
			// 2018-02-01 16:00:00 under UTC+8. A new formatter is made on each call because
			// SimpleDateFormat keeps mutable state.
			this.activeDateStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
		}
	}

	/**
	 * Returns the formatted text, which cannot be passed back to the setter, because parseLong
	 * fails on it.
	 */
	public String getActiveDateEnd() {
		return activeDateEnd;
	}

	// input is epoch seconds, stored as a formatted date string
	public void setActiveDateEnd(String activeDateEnd) {
		// Same blank handling as setActiveDateStart: null, empty or whitespace clears the field.
		if(StringUtils.isEmpty(StringUtils.trim(activeDateEnd))) {
			this.activeDateEnd = null;
		} else {
			// Same seconds-to-milliseconds step, so the end of a range is also read in the default
			// time zone, matching its start.
			long time = Long.parseLong(activeDateEnd)*1000;
			this.activeDateEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
		}
	}

	public String getOpenTimeStart() {
		return openTimeStart;
	}

	// input is epoch seconds, stored as a formatted date string
	public void setOpenTimeStart(String openTimeStart) {
		// Same conversion and blank handling as setActiveDateStart, applied to the opening-date
		// range.
		if(StringUtils.isEmpty(StringUtils.trim(openTimeStart))) {
			this.openTimeStart = null;
		} else {
			long time = Long.parseLong(openTimeStart)*1000;
			this.openTimeStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
		}
	}

	public String getOpenTimeEnd() {
		return openTimeEnd;
	}

	// input is epoch seconds, stored as a formatted date string
	public void setOpenTimeEnd(String openTimeEnd) {
		// Same conversion and blank handling as setActiveDateStart, for the end of the
		// opening-date range.
		if(StringUtils.isEmpty(StringUtils.trim(openTimeEnd))) {
			this.openTimeEnd = null;
		} else {
			long time = Long.parseLong(openTimeEnd)*1000;
			this.openTimeEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
		}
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

	public List<MemOfferingInfo> getMemOfferingInfo() {
		return memOfferingInfo;
	}

	public void setMemOfferingInfo(List<MemOfferingInfo> memOfferingInfo) {
		this.memOfferingInfo = memOfferingInfo;
	}

	public String getEffType() {
		return effType;
	}

	public void setEffType(String effType) {
		this.effType = effType;
	}

	/**
	 * Prints the already formatted dates and the whole memOfferingInfo list, not the raw seconds
	 * that were set.
	 */
	@Override
	public String toString() {
		return "BatchGroupMemberAddVO [custId=" + custId + ", beId=" + beId + ", groupId=" + groupId
				+ ", mainOfferingId=" + mainOfferingId + ", msisdn=" + msisdn + ", iccid=" + iccid + ", imsi=" + imsi
				+ ", activeDateStart=" + activeDateStart + ", activeDateEnd=" + activeDateEnd + ", openTimeStart="
				+ openTimeStart + ", openTimeEnd=" + openTimeEnd + ", simStatus=" + simStatus + ", netType=" + netType
				+ ", remark=" + remark + ", effType=" + effType + ", memOfferingInfo=" + memOfferingInfo + "]";
	}

}
