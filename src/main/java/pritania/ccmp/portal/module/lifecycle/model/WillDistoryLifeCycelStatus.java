/*
 * Handles the DISTORYING_STATUS state, where the only transition it accepts is to ACTIVE_STATUS,
 * and getStastusObject ends the lookup here.
 */
package pritania.ccmp.portal.module.lifecycle.model;

public class WillDistoryLifeCycelStatus extends AbstractLifeCycelStatus {
    public static final String status = DISTORYING_STATUS;

    @Override
    public String getStatus(String now_status, String update_status) {
        if (update_status.equals(ACTIVE_STATUS)) {
            // Returned as a literal rather than a shared constant.
            return "11";
        } else {
            return null;
        }
    }

    @Override
    public AbstractLifeCycelStatus getStastusObject(String now_status) {
        if (now_status.equals(WillDistoryLifeCycelStatus.status)) {
            return new WillDistoryLifeCycelStatus();
        } else {
            // Nothing is delegated, so any other status gives null.
            return null;
        }
    }
}
