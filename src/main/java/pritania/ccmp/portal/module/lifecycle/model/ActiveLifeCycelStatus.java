/*
 * Represents the normal (activated) status in a chain of status objects. getStatus maps a target
 * status to a transition code, and getStastusObject passes any other current status on to
 * StopLifeCycelStatus.
 */
package pritania.ccmp.portal.module.lifecycle.model;

public class ActiveLifeCycelStatus  extends AbstractLifeCycelStatus {
	public static final String status=ACTIVE_STATUS;

	

	@Override
	public String getStatus(String now_status, String update_status) {
		// now_status is never read; a target equal to "4" gives "9", and any other target gives
		// null.
		if(update_status.equals(STOP_STATUS)) {
			return ACTIVE_TO_STOP;
		}else {
			return null;
		}
		
	}

	@Override
	public AbstractLifeCycelStatus getStastusObject(String now_status) {
		if(now_status.equals(ACTIVE_STATUS)) {
			return new ActiveLifeCycelStatus();
		}else {
			return new StopLifeCycelStatus().getStastusObject(now_status);
		}
		
	}

	
	

}
