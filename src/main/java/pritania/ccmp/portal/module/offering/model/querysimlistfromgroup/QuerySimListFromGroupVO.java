/*
 * Collects the filter criteria for listing the SIM cards in a group: card identifiers, status,
 * network type, remark, limit settings and three date ranges. groupId and mainOfferingType carry
 * @NotNull and @Size(min = 1), so a bean validator rejects a request that omits either or sends it
 * as an empty string; the other fields are optional. The six date-range setters take a count of
 * seconds since the epoch and store it already formatted as timestamp text, so the getters return
 * text, not the number that was sent. The two limit-value setters trim their input, and the
 * remaining setters store what they receive.
 */
package pritania.ccmp.portal.module.offering.model.querysimlistfromgroup;

import io.swagger.annotations.ApiModelProperty;

import java.text.SimpleDateFormat;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.lang3.StringUtils;

public class QuerySimListFromGroupVO {
	/**
	 * 客户ID
	 */
	@ApiModelProperty(value = "客户ID", required = false, example = "4001")
	private String custId;
	
	/**
	 * 省代码ID
	 */
	@ApiModelProperty(value = "省代码", required = false, example = "100")
	private String beId;
	
	/**
	 * 群组ID
	 */
	@ApiModelProperty(value = "群组ID",required = true, example = "5006")
	@NotNull(message = "groupId不能为空")
	@Size(min = 1)
	private String groupId;
	
	/**
	 * MSISDN
	 */
	@ApiModelProperty(value = "MSISDN", required = false, example = "10000")
	private String msisdn;
	
	/**
	 * ICCID
	 */
	@ApiModelProperty(value = "ICCID", required = false, example = "10000")
	private String iccid;
	
	/**
	 * IMSI
	 */
	@ApiModelProperty(value = "IMSI", required = false, example = "10000")
	private String imsi;
	
	/**
	 * 激活日期检索起始值
	 */
	@ApiModelProperty(value = "激活日期检索起始值", required = false, example = "2018-02-01 16:20:00")
	private String activeDateStart;
	
	/**
	 * 激活日期检索结束值
	 */
	@ApiModelProperty(value = "激活日期检索结束值", required = false, example = "2018-02-10 20:20:00")
	private String activeDateEnd;
	
	/**
	 * 入群日期检索起始值
	 */
	@ApiModelProperty(value = "入群日期检索起始值", required = false, example = "2018-02-01 16:20:00")
	private String effDateStart;
	
	/**
	 * 入群日期检索结束值
	 */
	@ApiModelProperty(value = "入群日期检索结束值", required = false, example = "2018-02-10 20:20:00")
	private String effDateEnd;
	
	/**
	 * 开户日期检索起始值
	 */
	@ApiModelProperty(value = "开户日期检索起始值", required = false, example = "2018-02-01 16:20:00")
	private String openTimeStart;
	
	/**
	 * 开户日期检索结束值
	 */
	@ApiModelProperty(value = "开户日期检索结束值", required = false, example = "2018-02-10 20:20:00")
	private String openTimeEnd;
	
	/**
	 * 卡状态
	 */
	@ApiModelProperty(value = "卡状态", required = false, example = "1")
	private String simStatus;
	
	/**
	 * 网络类型
	 */
	@ApiModelProperty(value = "网络类型", required = false, example = "1")
	private String netType;
	
	/**
	 * 备注
	 */
	@ApiModelProperty(value = "备注", required = false, example = "测试")
	private String remark;
	
	/**
	 * 是否设置限额
	 */
	@ApiModelProperty(value = "是否设置限额", required = false, example = "Y")
	private String isLimit;
	
	/**
	 * 限额值检索起始值
	 */
	@ApiModelProperty(value = "限额值检索起始值", required = false, example = "1")
	private String limitValStart;
	
	/**
	 * 限额值检索结束值
	 */
	@ApiModelProperty(value = "限额值检索结束值", required = false, example = "10")
	private String limitValEnd;
	
	/**
	 * 主资费类型
	 */
	@ApiModelProperty(value = "主资费类型", required = true, example = "5")
	@NotNull(message = "mainOfferingType不能为空")
	@Size(min = 1)
	private String mainOfferingType;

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

	/**
	 * The setter does no trimming or checking; the constraints on groupId only take effect when a
	 * validator runs over the object.
	 */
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
		// StringUtils.trim turns null into null and isEmpty treats both null and empty text as
		// empty, so blank or missing input clears the bound to null; any other text must be a
		// whole number of seconds, or Long.parseLong throws NumberFormatException.
		if (StringUtils.isEmpty(StringUtils.trim(activeDateStart))) {
			this.activeDateStart = null;
		} else {
			// Seconds become milliseconds because SimpleDateFormat.format accepts a Number as an
			// instant in milliseconds; input 1 becomes 1000 ms, one second past the epoch. The
			// untrimmed argument is parsed, so the number must have no surrounding spaces.
			long timeGMT8 = Long.parseLong(activeDateStart) * 1000;
			// A new formatter is made on each call and never shared; it uses the JVM default time
			// zone, so the same seconds value gives different wall-clock text on servers set to
			// different zones.
			this.activeDateStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeGMT8);
		}
	}

	public String getActiveDateEnd() {
		return activeDateEnd;
	}

	public void setActiveDateEnd(String activeDateEnd) {
		// Same conversion as setActiveDateStart, applied to the upper bound of the activation
		// range.
		if (StringUtils.isEmpty(StringUtils.trim(activeDateEnd))) {
			this.activeDateEnd = null;
		} else {
			long timeGMT8 = Long.parseLong(activeDateEnd) * 1000;
			this.activeDateEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeGMT8);
		}
	}

	public String getEffDateStart() {
		return effDateStart;
	}

	public void setEffDateStart(String effDateStart) {
		// Same seconds-to-timestamp conversion, applied to the start of the date range for joining
		// the group.
		if (StringUtils.isEmpty(StringUtils.trim(effDateStart))) {
			this.effDateStart = null;
		} else {
			long timeGMT8 = Long.parseLong(effDateStart) * 1000;
			this.effDateStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeGMT8);
		}
	}

	public String getEffDateEnd() {
		return effDateEnd;
	}

	public void setEffDateEnd(String effDateEnd) {
		// Same conversion, applied to the end of the date range for joining the group.
		if (StringUtils.isEmpty(StringUtils.trim(effDateEnd))) {
			this.effDateEnd = null;
		} else {
			long timeGMT8 = Long.parseLong(effDateEnd) * 1000;
			this.effDateEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeGMT8);
		}
	}

	public String getOpenTimeStart() {
		return openTimeStart;
	}

	public void setOpenTimeStart(String openTimeStart) {
		// Same conversion, applied to the start of the account-opening date range.
		if (StringUtils.isEmpty(StringUtils.trim(openTimeStart))) {
			this.openTimeStart = null;
		} else {
			long timeGMT8 = Long.parseLong(openTimeStart) * 1000;
			this.openTimeStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeGMT8);
		}
	}

	public String getOpenTimeEnd() {
		return openTimeEnd;
	}

	public void setOpenTimeEnd(String openTimeEnd) {
		// Same conversion, applied to the end of the account-opening date range.
		if (StringUtils.isEmpty(StringUtils.trim(openTimeEnd))) {
			this.openTimeEnd = null;
		} else {
			long timeGMT8 = Long.parseLong(openTimeEnd) * 1000;
			this.openTimeEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeGMT8);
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
		// The value is trimmed before storing, so a null argument throws NullPointerException;
		// unlike the date bounds, an empty string stays empty instead of becoming null.
		this.limitValStart = limitValStart.trim();
	}

	public String getLimitValEnd() {
		return limitValEnd;
	}

	public void setLimitValEnd(String limitValEnd) {
		// The value is trimmed the same way as limitValStart, with the same null and empty-string
		// behaviour.
		this.limitValEnd = limitValEnd.trim();
	}
	
	public String getMainOfferingType() {
		return mainOfferingType;
	}

	/**
	 * Stored as given; only a validator enforces the non-null and non-empty rule declared on the
	 * field.
	 */
	public void setMainOfferingType(String mainOfferingType) {
		this.mainOfferingType = mainOfferingType;
	}

	@Override
	public String toString() {
		// The date bounds print in the converted timestamp form in which they are stored, not as
		// the seconds that were passed in.
		return "QuerySimListFromGroupVO [custId=" + custId + ", beId=" + beId + ", groupId=" + groupId + ", msisdn="
				+ msisdn + ", iccid=" + iccid + ", imsi=" + imsi + ", activeDateStart=" + activeDateStart
				+ ", activeDateEnd=" + activeDateEnd + ", effDateStart=" + effDateStart + ", effDateEnd=" + effDateEnd
				+ ", openTimeStart=" + openTimeStart + ", openTimeEnd=" + openTimeEnd + ", simStatus=" + simStatus
				+ ", netType=" + netType + ", remark=" + remark + ", isLimit=" + isLimit + ", limitValStart="
				+ limitValStart + ", limitValEnd=" + limitValEnd + ", mainOfferingType=" + mainOfferingType + "]";
	}
}
