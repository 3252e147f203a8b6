/*
 * Handles the STOP_STATUS state: getStatus turns a target of ACTIVE_STATUS or UNACTIVE_STATUS into
 * a transition code, and getStastusObject returns a handler only for STOP_STATUS.
 */
package pritania.ccmp.portal.module.lifecycle.model;

public class StopLifeCycelStatus extends AbstractLifeCycelStatus {
    public static final String status = STOP_STATUS;
    @Override
    public String getStatus(String now_status, String update_status) {
        if (update_status.equals(ACTIVE_STATUS)) {
            return STOP_TO_ACTIVE;
        } else if (update_status.equals(UNACTIVE_STATUS)) {
            return STOP_TO_UNACTIVE;
        } else {
            // Any other target yields null.
            return null;
        }
    }

    @Override
    public AbstractLifeCycelStatus getStastusObject(String now_status) {
        if (now_status.equals(StopLifeCycelStatus.status)) {
            return new StopLifeCycelStatus();
        }else{
            // No further lookup is delegated, so an unmatched status ends here with null.
            return null;
        }
    }
}
