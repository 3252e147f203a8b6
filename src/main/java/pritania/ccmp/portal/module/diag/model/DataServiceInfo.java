/*
 * Combines the data and SMS configuration states from DataConfigResult and SmsConfigResult in one
 * object.
 */
package pritania.ccmp.portal.module.diag.model;

public class DataServiceInfo {
	
	/**
	 * Same meaning as the field of the same name in DataConfigResult.
	 */
	private String dataDeployStatus;
	
	/**
	 * Same meaning as the field of the same name in SmsConfigResult.
	 */
	private String smsDeployStatus;
	
	/**
	 * A single error description covers both services, so it cannot tell which one failed unless
	 * its text says so.
	 */
	private String deployErrorDesc;

	public String getDataDeployStatus() {
		return dataDeployStatus;
	}

	public void setDataDeployStatus(String dataDeployStatus) {
		this.dataDeployStatus = dataDeployStatus;
	}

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
