/*
 * Holds the filters of a single-card SIM query: number, status, ICCID, IMSI, network type,
 * activation and account-opening time ranges, remark, province, customer, paging bounds, a group
 * ID and main and supplementary offering IDs. The four time bounds are strings that a validator
 * accepts only when they consist of digits. asMap copies every field into a map keyed by its field
 * name, giving a key-value form of the whole condition. The rest of the class is plain accessors
 * with no checks of their own.
 */
package pritania.ccmp.portal.module.offering.model.sim;

import com.google.common.collect.Maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import javax.validation.constraints.Pattern;

/**
 * 单卡查询入参实体
 */
public class QueryCondition {

	/**
	 * 号码
	 */
	@ApiModelProperty("卡号")
	private String msisdn;

	/**
	 * 状态
	 */
	@ApiModelProperty("卡状态")
	private String status;

	/**
	 * iccid
	 */
	@ApiModelProperty("ICCID")
	private String iccid;

	/**
	 * imsi卡
	 */
	@ApiModelProperty("IMSI")
	private String imsi;

	/**
	 * 网络类型
	 */
	@ApiModelProperty("网络类型")
	private String netType;

	/**
	 * 激活日期，开始时间
	 */
	@ApiModelProperty("激活日期")
	@Pattern(regexp = "^[0-9]*$", message = "activeDateStart必须为时间戳")
	private String activeDateStart;

	/**
	 * 激活日期，结束时间
	 */
	@ApiModelProperty("激活日期")
	@Pattern(regexp = "^[0-9]*$", message = "activeDateEnd必须为时间戳")
	private String activeDateEnd;

	/**
	 * 开户日期，开始时间
	 */
	@ApiModelProperty("开户日期")
	@Pattern(regexp = "^[0-9]*$", message = "openTimeStart必须为时间戳")
	private String openTimeStart;

	/**
	 * 开户日期，结束时间
	 */
	@ApiModelProperty("开户日期")
	@Pattern(regexp = "^[0-9]*$", message = "openTimeEnd必须为时间戳")
	private String openTimeEnd;

	/**
	 * 备注
	 */
	@ApiModelProperty("备注")
	private String remark;

	/**
	 * 省份
	 */
	@ApiModelProperty("省份")
	private String beId;

	/**
	 * ECID
	 */
	@ApiModelProperty("ECID")
	private String custId;
	/**
	 * 起始数据
	 */
	@ApiModelProperty("分页起始数据")
	private Integer startIndex;
	/**
	 * 结束数据
	 */
	@ApiModelProperty("分页结束数据")
	private Integer endIndex;

	/**
	 * Has no description or Swagger label; it is reached only through its accessors and through
	 * asMap, which stores it under the key groupId.
	 */
	private String groupId;


	/**
	 * 主商品编码
	 */
	private String mainOfferingId;

	/**
	 * 从商品编码
	 */
	private String subsOfferingId;


	/**
	 * Builds a new mutable HashMap on each call with one entry per field, 17 in all, keyed by the
	 * exact field name. Null fields are kept as entries with null values rather than left out, so
	 * every key is always present. The time bounds go in as strings, for example activeDateStart
	 * "12345" is stored as text, not as a number.
	 */
	public Map<String, Object> asMap() {
		final Map<String, Object> map = Maps.newHashMap();
		map.put("msisdn", this.msisdn);
		map.put("status", this.status);
		map.put("iccid", this.iccid);
		map.put("imsi", this.imsi);
		map.put("netType", this.netType);
		map.put("activeDateStart", this.activeDateStart);
		map.put("activeDateEnd", this.activeDateEnd);
		map.put("openTimeStart", this.openTimeStart);
		map.put("openTimeEnd", this.openTimeEnd);
		map.put("remark", this.remark);
		map.put("beId", this.beId);
		map.put("custId", this.custId);
		// The paging bounds are Integer objects, so a bound that was never set maps to null rather
		// than 0.
		map.put("startIndex", this.startIndex);
		map.put("endIndex", this.endIndex);
		map.put("groupId", this.groupId);
		map.put("mainOfferingId", this.mainOfferingId);
		map.put("subsOfferingId", this.subsOfferingId);
		return map;
	}

	/**
	 * Quotes each String field and prints the paging bounds unquoted, so an unset string shows as
	 * msisdn='null' while an unset bound shows as startIndex=null.
	 */
	@Override
	public String toString() {
		return "QueryCondition{" +
				"msisdn='" + msisdn + '\'' +
				", status='" + status + '\'' +
				", iccid='" + iccid + '\'' +
				", imsi='" + imsi + '\'' +
				", netType='" + netType + '\'' +
				", activeDateStart='" + activeDateStart + '\'' +
				", activeDateEnd='" + activeDateEnd + '\'' +
				", openTimeStart='" + openTimeStart + '\'' +
				", openTimeEnd='" + openTimeEnd + '\'' +
				", remark='" + remark + '\'' +
				", beId='" + beId + '\'' +
				", custId='" + custId + '\'' +
				", startIndex=" + startIndex +
				", endIndex=" + endIndex +
				", groupId='" + groupId + '\'' +
				'}';
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(final String msisdn) {
		this.msisdn = msisdn;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public String getIccid() {
		return iccid;
	}

	public void setIccid(final String iccid) {
		this.iccid = iccid;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(final String imsi) {
		this.imsi = imsi;
	}

	public String getNetType() {
		return netType;
	}

	public void setNetType(final String netType) {
		this.netType = netType;
	}

	public String getActiveDateStart() {
		return activeDateStart;
	}

	/**
	 * Stored as given; text such as "12a" is rejected only when a validator runs the digits-only
	 * pattern, and a null value passes that pattern.
	 */
	public void setActiveDateStart(final String activeDateStart) {
		this.activeDateStart = activeDateStart;
	}

	public String getActiveDateEnd() {
		return activeDateEnd;
	}

	public void setActiveDateEnd(final String activeDateEnd) {
		this.activeDateEnd = activeDateEnd;
	}

	public String getOpenTimeStart() {
		return openTimeStart;
	}

	public void setOpenTimeStart(final String openTimeStart) {
		this.openTimeStart = openTimeStart;
	}

	public String getOpenTimeEnd() {
		return openTimeEnd;
	}

	public void setOpenTimeEnd(final String openTimeEnd) {
		this.openTimeEnd = openTimeEnd;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(final String remark) {
		this.remark = remark;
	}

	public String getBeId() {
		return beId;
	}

	public void setBeId(final String beId) {
		this.beId = beId;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(final String custId) {
		this.custId = custId;
	}

	public Integer getStartIndex() {
		return startIndex;
	}

	/**
	 * Kept as given, with no check against endIndex here; asMap passes both bounds along under
	 * startIndex and endIndex.
	 */
	public void setStartIndex(final Integer startIndex) {
		this.startIndex = startIndex;
	}

	public Integer getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(final Integer endIndex) {
		this.endIndex = endIndex;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(final String groupId) {
		this.groupId = groupId;
	}

	public String getMainOfferingId() {
		return mainOfferingId;
	}

	/**
	 * Not printed by toString, but asMap includes it under mainOfferingId.
	 */
	public void setMainOfferingId(final String mainOfferingId) {
		this.mainOfferingId = mainOfferingId;
	}

	public String getSubsOfferingId() {
		return subsOfferingId;
	}

	/**
	 * Like mainOfferingId, it reaches callers only through this accessor and through asMap under
	 * subsOfferingId.
	 */
	public void setSubsOfferingId(final String subsOfferingId) {
		this.subsOfferingId = subsOfferingId;
	}
}
