/*
 * Serializable holder for a single on/off status string.
 */
package pritania.ccmp.portal.module.diag.model;

import java.io.Serializable;

public class OnOffStatusResult implements Serializable {
	private static final long serialVersionUID = 1L;

	
	/**
	 * Stored as a String rather than a boolean, so any text is accepted.
	 */
	private String onOrOffStatus;

	public String getOnOrOffStatus() {
		return onOrOffStatus;
	}

	public void setOnOrOffStatus(String onOrOffStatus) {
		this.onOrOffStatus = onOrOffStatus;
	}
	
	
}
