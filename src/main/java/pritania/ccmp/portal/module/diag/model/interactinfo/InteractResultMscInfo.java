/*
 * Holds the status, name, value and date strings placed in InteractResult's mscInfo field, exposed
 * only through plain getters and setters.
 */
package pritania.ccmp.portal.module.diag.model.interactinfo;

import java.io.Serializable;

public class InteractResultMscInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Status is free text: nothing here limits it to a set of codes or ties it to the value and
	 * date fields.
	 */
	private String mscInfoStatus;
	private String mscInfoName;
	private String mscInfoValue;
	private String mscInfoDate;
	
	
	public String getMscInfoStatus() {
		return mscInfoStatus;
	}
	public void setMscInfoStatus(String mscInfoStatus) {
		this.mscInfoStatus = mscInfoStatus;
	}
	public String getMscInfoName() {
		return mscInfoName;
	}
	public void setMscInfoName(String mscInfoName) {
		this.mscInfoName = mscInfoName;
	}
	public String getMscInfoValue() {
		return mscInfoValue;
	}
	public void setMscInfoValue(String mscInfoValue) {
		this.mscInfoValue = mscInfoValue;
	}
	public String getMscInfoDate() {
		return mscInfoDate;
	}
	public void setMscInfoDate(String mscInfoDate) {
		this.mscInfoDate = mscInfoDate;
	}
}
