/*
 * Serializable subscriber record used as request input: only msisdn is validated, and the fields
 * marked hidden are left out of the Swagger model. Its plain getters and setters give no derived
 * values, and @ToString is the only generated method.
 */
package pritania.ccmp.portal.module.lifecycle.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.ToString;

import org.hibernate.validator.constraints.NotBlank;

@ToString
public class CmSubscriber implements Serializable {
	/**
	 * Blank or null msisdn fails validation; the message is resolved from the
	 * lifecycle.CmSubscriber.msisdnNotNull key instead of being a literal text.
	 */
	@NotBlank(message = "${lifecycle.CmSubscriber.msisdnNotNull}")
	private String msisdn;
	/**
	 * Hidden from the Swagger model but still bound and serialized like any other field.
	 */
	@ApiModelProperty(hidden = true)
	private String iccid;
	@ApiModelProperty(hidden = true)
	private String imsi;
	private String beId;
	@ApiModelProperty(hidden = true)
	private String subsId;
	@ApiModelProperty(hidden = true)
	private String subsName;
	/**
	 * Status codes stored here match the string codes kept in AbstractLifeCycelStatus, such as "2"
	 * for normal.
	 */
	@ApiModelProperty(hidden = true)
	private String status;
	/**
	 * Unlike most identity fields, custId and beId stay visible in the Swagger model.
	 */
	private String custId;
	@ApiModelProperty(hidden = true)
	private String netType;
	@ApiModelProperty(hidden = true)
	private String remark;
	private Date activeDate;
	/**
	 * Kept as a single string; the class builds no history of its own.
	 */
	private String updateHistory;
	public String getMsisdn() {
		return msisdn;
	}
	public String getIccid() {
		return iccid;
	}
	public String getImsi() {
		return imsi;
	}
	public String getBeId() {
		return beId;
	}
	public String getSubsId() {
		return subsId;
	}
	public String getSubsName() {
		return subsName;
	}
	public String getStatus() {
		return status;
	}
	public String getCustId() {
		return custId;
	}
	public String getNetType() {
		return netType;
	}
	public String getRemark() {
		return remark;
	}
	public Date getActiveDate() {
		return activeDate;
	}
	public String getUpdateHistory() {
		return updateHistory;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public void setIccid(String iccid) {
		this.iccid = iccid;
	}
	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
	public void setBeId(String beId) {
		this.beId = beId;
	}
	public void setSubsId(String subsId) {
		this.subsId = subsId;
	}
	public void setSubsName(String subsName) {
		this.subsName = subsName;
	}
	/**
	 * Sets the status without checking it against any lifecycle transition.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setNetType(String netType) {
		this.netType = netType;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setActiveDate(Date activeDate) {
		this.activeDate = activeDate;
	}
	public void setUpdateHistory(String updateHistory) {
		this.updateHistory = updateHistory;
	}

	
	
	
	

}
