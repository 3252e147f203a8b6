/*
 * Serializable holder for a network status string and the text that explains it.
 */
package pritania.ccmp.portal.module.diag.model;

import java.io.Serializable;

public class NetStatusResult implements Serializable {
	private static final long serialVersionUID = 1L;

	
	/**
	 * Starts null until set, with no allowed values checked here.
	 */
	private String netStatus;
	
	/**
	 * Description that goes with netStatus.
	 */
	private String statusErrorDesc;


	public String getNetStatus() {
		return netStatus;
	}

	public void setNetStatus(String netStatus) {
		this.netStatus = netStatus;
	}

	public String getStatusErrorDesc() {
		return statusErrorDesc;
	}

	public void setStatusErrorDesc(String statusErrorDesc) {
		this.statusErrorDesc = statusErrorDesc;
	}

}
