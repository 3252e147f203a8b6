/*
 * Holds a session status string and its description.
 */
package pritania.ccmp.portal.module.diag.model;

public class SessionStatusResult {
	
	/**
	 * Status value, null until set.
	 */
	private String sessionStatus;
	
	/**
	 * Text that goes with sessionStatus.
	 */
	private String sessionStatusDesc;

	public String getSessionStatus() {
		return sessionStatus;
	}

	public void setSessionStatus(String sessionStatus) {
		this.sessionStatus = sessionStatus;
	}

	public String getSessionStatusDesc() {
		return sessionStatusDesc;
	}

	public void setSessionStatusDesc(String sessionStatusDesc) {
		this.sessionStatusDesc = sessionStatusDesc;
	}

}
