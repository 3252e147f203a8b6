/*
 * Holds one SIM row of a group-member listing: card identifiers, a numeric card status, limit
 * settings, flow type and three dates. Each of the three date setters parses a full "yyyy-MM-dd
 * HH:mm:ss" timestamp and stores whatever DateTimeUtils.getFormatDate returns for that Date with
 * the pattern "yyyy-MM-dd". The other setters store their argument unchanged.
 */
package pritania.ccmp.portal.module.offering.model.querysimlistfromgroup;

import pritania.ccmp.portal.module.diag.utils.DateTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class SimInfoFromGroupDTO {
	/**
	 * MSISDN
	 */
	private String msisdn;
	
	/**
	 * ICCID
	 */
	private String iccid;
	
	/**
	 * IMSI
	 */
	private String imsi;
	
	/**
	 * 卡状态
	 */
	private int simStatus;
	
	/**
	 * 激活日期
	 */
	private String activeDate;
	
	/**
	 * 入群日期
	 */
	private String effDate;
	
	/**
	 * 开户日期
	 */
	private String openTime;
	
	/**
	 * 网络类型
	 */
	private String netType;
	
	/**
	 * 备注
	 */
	private String remark;
	
	/**
	 * 是否设置限额
	 */
	private String isLimit;
	
	/**
	 * 限额值
	 */
	private String limitVal;
	
	/**
	 * 流量类型
	 */
	private String flowType;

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

	public int getSimStatus() {
		return simStatus;
	}

	/**
	 * simStatus is a primitive int, so a row whose status was never set reads as 0, not null.
	 */
	public void setSimStatus(int simStatus) {
		this.simStatus = simStatus;
	}

	public String getActiveDate() {
		return activeDate;
	}

	public void setActiveDate(String activeDate) throws ParseException {
		// Input must include the time part to match the parse pattern; text that does not match
		// throws ParseException and null input makes SimpleDateFormat.parse throw, and in either
		// case the previous value is kept.
		this.activeDate = DateTimeUtils.getFormatDate("yyyy-MM-dd", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activeDate));
	}

	public String getEffDate() {
		return effDate;
	}

	public void setEffDate(String effDate) throws ParseException {
		// Same parse-then-reformat as setActiveDate, with the same ParseException on input lacking
		// the time part.
		this.effDate = DateTimeUtils.getFormatDate("yyyy-MM-dd", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(effDate));
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) throws ParseException {
		// Same parse-then-reformat as setActiveDate, applied to the account-opening time.
		this.openTime = DateTimeUtils.getFormatDate("yyyy-MM-dd", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(openTime));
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

	public String getLimitVal() {
		return limitVal;
	}

	public void setLimitVal(String limitVal) {
		this.limitVal = limitVal;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	@Override
	public String toString() {
		return "SimInfoFromGroupDTO [msisdn=" + msisdn + ", iccid=" + iccid + ", imsi=" + imsi + ", simStatus="
				+ simStatus + ", activeDate=" + activeDate + ", effDate=" + effDate + ", openTime=" + openTime
				+ ", netType=" + netType + ", remark=" + remark + ", isLimit=" + isLimit + ", limitVal=" + limitVal
				+ ", flowType=" + flowType + "]";
	}
	
}
