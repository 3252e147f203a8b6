/*
 * Represents the stock (pre-provisioned) status in the status-object chain, with
 * UnActionLifeCycelStatus as the next link for other current statuses.
 */
package pritania.ccmp.portal.module.lifecycle.model;

public class KuCunLifeCycelStatus extends AbstractLifeCycelStatus{
	public static final String status=KUCUN_STATUS;

	@Override
	public String getStatus(String now_status, String update_status) {
		
		// For example, a target of "2" returns "5" and a target of "1" returns "4"; any other
		// target, including "7" itself, returns null.
		if(update_status.equals(ACTIVE_STATUS)){
			return KUCUN_TO_ACTIVE;
		}else if(update_status.equals(UNACTIVE_STATUS)){
			return KUCUN_TO_UNACTIVE;
		}else{
			return null;
		}
	}

	@Override
	public AbstractLifeCycelStatus getStastusObject(String now_status) {
		
		if(now_status.equals(KUCUN_STATUS)){
			return new KuCunLifeCycelStatus();
		}else{
			return new UnActionLifeCycelStatus().getStastusObject(now_status);
		}
	}

	
}
