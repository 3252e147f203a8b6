/*
 * Handles the UNACTIVE_STATUS state: getStatus maps a target of ACTIVE_STATUS, KUCUN_STATUS or
 * STOP_STATUS to a transition code, and getStastusObject answers for its own status before handing
 * others on.
 */
package pritania.ccmp.portal.module.lifecycle.model;

public class UnActionLifeCycelStatus extends AbstractLifeCycelStatus {
    public static final String status = UNACTIVE_STATUS;

    @Override
    public String getStatus(String now_status, String update_status) {
        if (update_status.equals(ACTIVE_STATUS)) {
            return UNACTIVE_TO_ACTIVE;
        } else if (update_status.equals(KUCUN_STATUS)) {
            return UNACTIVE_TO_KUCUN;
        } else if (update_status.equals(STOP_STATUS)) {
            return UNACTIVE_TO_STOP;
        } else {
            // Any other target, including a repeat of UNACTIVE_STATUS, yields null.
            return null;
        }

    }

    @Override
    public AbstractLifeCycelStatus getStastusObject(String now_status) {
        if (now_status.equals(UnActionLifeCycelStatus.status)) {
            return new UnActionLifeCycelStatus();
        } else {
            // Lookup continues in ActiveLifeCycelStatus, so the order of handlers in the chain
            // decides which status matches first.
            return new ActiveLifeCycelStatus().getStastusObject(now_status);
        }
    }
}
