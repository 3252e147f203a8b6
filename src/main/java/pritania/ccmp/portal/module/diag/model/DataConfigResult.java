/*
 * Reports the outcome of a data-service configuration check as a status string and an error
 * description.
 */
package pritania.ccmp.portal.module.diag.model;

public class DataConfigResult {
	
	/**
	 * Status string with no fixed set of values enforced here.
	 */
	private String dataDeployStatus;
	
	/**
	 * Explanation paired with the status.
	 */
	private String deployErrorDesc; 

	public String getDataDeployStatus() {
		return dataDeployStatus;
	}

	public void setDataDeployStatus(String dataDeployStatus) {
		this.dataDeployStatus = dataDeployStatus;
	}

	public String getDeployErrorDesc() {
		return deployErrorDesc;
	}

	public void setDeployErrorDesc(String deployErrorDesc) {
		this.deployErrorDesc = deployErrorDesc;
	}

}
