/*
 * Holds the status, name, value and date strings stored in InteractResult's roamingInfo field.
 * Each is set and read through plain accessors, with no checks, no conversion and no toString.
 */
package pritania.ccmp.portal.module.diag.model.interactinfo;

import java.io.Serializable;

public class InteractResultRoaming implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * The four-field shape matches the MSC, SGSN and MME records, but the classes share no base
	 * type, so a field added here does not appear in the others.
	 */
	private String roamingInfoStatus;
	private String roamingInfoName;
	private String roamingInfoValue;
	private String roamingInfoDate;
	
	
	public String getRoamingInfoStatus() {
		return roamingInfoStatus;
	}
	public void setRoamingInfoStatus(String roamingInfoStatus) {
		this.roamingInfoStatus = roamingInfoStatus;
	}
	public String getRoamingInfoName() {
		return roamingInfoName;
	}
	public void setRoamingInfoName(String roamingInfoName) {
		this.roamingInfoName = roamingInfoName;
	}
	public String getRoamingInfoValue() {
		return roamingInfoValue;
	}
	public void setRoamingInfoValue(String roamingInfoValue) {
		this.roamingInfoValue = roamingInfoValue;
	}
	public String getRoamingInfoDate() {
		return roamingInfoDate;
	}
	public void setRoamingInfoDate(String roamingInfoDate) {
		this.roamingInfoDate = roamingInfoDate;
	}
	
}
