/*
 * Reports the outcome of an SMS-service configuration check.
 */
package pritania.ccmp.portal.module.diag.model;

public class SmsConfigResult {
	
	/**
	 * Mirrors dataDeployStatus in DataConfigResult for the SMS service.
	 */
	private String smsDeployStatus;
	
	/**
	 * Explanation for the status.
	 */
	private String deployErrorDesc;

	public String getSmsDeployStatus() {
		return smsDeployStatus;
	}

	public void setSmsDeployStatus(String smsDeployStatus) {
		this.smsDeployStatus = smsDeployStatus;
	}

	public String getDeployErrorDesc() {
		return deployErrorDesc;
	}

	public void setDeployErrorDesc(String deployErrorDesc) {
		this.deployErrorDesc = deployErrorDesc;
	}

}
