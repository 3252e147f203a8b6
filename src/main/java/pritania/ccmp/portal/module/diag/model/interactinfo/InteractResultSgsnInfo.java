/*
 * Holds the status, name, value and date strings placed in InteractResult's sgsnInfo field, all
 * null until their setters run.
 */
package pritania.ccmp.portal.module.diag.model.interactinfo;

import java.io.Serializable;

public class InteractResultSgsnInfo implements Serializable{
	
	/**
	 * A fixed serialVersionUID of 1 lets serialized instances load after fields change, and a
	 * field missing from the stream comes back null.
	 */
	private static final long serialVersionUID = 1L;
	private String sgsnInfoStatus;
	private String sgsnInfoName;
	private String sgsnInfoValue;
	private String sgsnInfoDate;
	
	
	public String getSgsnInfoStatus() {
		return sgsnInfoStatus;
	}
	public void setSgsnInfoStatus(String sgsnInfoStatus) {
		this.sgsnInfoStatus = sgsnInfoStatus;
	}
	public String getSgsnInfoName() {
		return sgsnInfoName;
	}
	public void setSgsnInfoName(String sgsnInfoName) {
		this.sgsnInfoName = sgsnInfoName;
	}
	public String getSgsnInfoValue() {
		return sgsnInfoValue;
	}
	public void setSgsnInfoValue(String sgsnInfoValue) {
		this.sgsnInfoValue = sgsnInfoValue;
	}
	public String getSgsnInfoDate() {
		return sgsnInfoDate;
	}
	public void setSgsnInfoDate(String sgsnInfoDate) {
		this.sgsnInfoDate = sgsnInfoDate;
	}
}
