/*
 * Holds the status, name, value and date strings placed in InteractResult's mmeInfo field, with
 * plain accessors and no validation.
 */
package pritania.ccmp.portal.module.diag.model.interactinfo;

import java.io.Serializable;

public class InteractResultMmeInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * With no toString override, logging this object prints only the class name and hash code,
	 * unlike HlrTimeInfo and InteractResultApnInfo.
	 */
	private String mmeInfoStatus;
	private String mmeInfoName;
	private String mmeInfoValue;
	private String mmeInfoDate;
	
	
	public String getMmeInfoStatus() {
		return mmeInfoStatus;
	}
	public void setMmeInfoStatus(String mmeInfoStatus) {
		this.mmeInfoStatus = mmeInfoStatus;
	}
	public String getMmeInfoName() {
		return mmeInfoName;
	}
	public void setMmeInfoName(String mmeInfoName) {
		this.mmeInfoName = mmeInfoName;
	}
	public String getMmeInfoValue() {
		return mmeInfoValue;
	}
	public void setMmeInfoValue(String mmeInfoValue) {
		this.mmeInfoValue = mmeInfoValue;
	}
	public String getMmeInfoDate() {
		return mmeInfoDate;
	}
	public void setMmeInfoDate(String mmeInfoDate) {
		this.mmeInfoDate = mmeInfoDate;
	}
}
