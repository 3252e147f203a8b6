/*
 * Represents the deactivated status in the status-object chain, passing other current statuses on
 * to WillDistoryLifeCycelStatus.
 */
package pritania.ccmp.portal.module.lifecycle.model;

public class DistoryLifeCycelStatus extends AbstractLifeCycelStatus {
	public static final String status=DISTORY_STATUS;
	
	@Override
	public String getStatus(String now_status, String update_status) {
		// A target of "2" returns "11", the same code that StopLifeCycelStatus's transition
		// constant names; any other target gives null.
		if(update_status.equals(ACTIVE_STATUS)) {
			return STOP_TO_ACTIVE;
		}else {
			return null;
		}
		
	}

	@Override
	public AbstractLifeCycelStatus getStastusObject(String now_status) {
		if(now_status.equals(DISTORY_STATUS)) {
			return new DistoryLifeCycelStatus();
		}else {
			return new WillDistoryLifeCycelStatus().getStastusObject(now_status);
		}
		
	}

}
