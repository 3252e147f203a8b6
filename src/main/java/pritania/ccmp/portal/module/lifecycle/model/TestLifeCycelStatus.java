/*
 * Handles the TEST_STATUS state: getStatus maps a target of KUCUN_STATUS, UNACTIVE_STATUS or
 * ACTIVE_STATUS to its transition code, and getStastusObject resolves a status string to a
 * handler.
 */
package pritania.ccmp.portal.module.lifecycle.model;

public class TestLifeCycelStatus extends AbstractLifeCycelStatus {
    public static final String status = TEST_STATUS;

    @Override
    public String getStatus(String now_status, String update_status) {
        // update_status must be non-null, because equals is called on it.
        if (update_status.equals(KUCUN_STATUS)) {
            return TEST_TO_KUCUN;
        } else if (update_status.equals(UNACTIVE_STATUS)) {
            return TEST_TO_UNACTIVE;
        } else if (update_status.equals(ACTIVE_STATUS)) {
            return TEST_TO_ACTIVE;
        } else {
            return null;
        }
    }

    @Override
    public AbstractLifeCycelStatus getStastusObject(String now_status) {
        if (now_status.equals(TestLifeCycelStatus.status)) {
            return new TestLifeCycelStatus();
        } else {
            // Any other status goes on down a chain, and KuCunLifeCycelStatus's result is returned
            // unchanged.
            return new KuCunLifeCycelStatus().getStastusObject(now_status);
        }
    }
}
