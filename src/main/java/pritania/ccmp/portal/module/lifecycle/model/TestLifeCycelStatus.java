package pritania.ccmp.portal.module.lifecycle.model;

public class TestLifeCycelStatus extends AbstractLifeCycelStatus {
    public static final String status = "6";

    @Override
    public String getStatus(String now_status, String update_status) {
        // now_status is unused, and update_status must not be null. Any code other than "7", "1"
        // or "2" returns null.
        if (update_status.equals("7")) {
            return "1";
        } else if (update_status.equals("1")) {
            return "2";
        } else if (update_status.equals("2")) {
            return "3";
        } else {
            return null;
        }
    }

    @Override
    public AbstractLifeCycelStatus getStastusObject(String now_status) {
        if (now_status.equals(TestLifeCycelStatus.status)) {
            return new TestLifeCycelStatus();
        } else {
            // Codes other than "6" are handed to KuCunLifeCycelStatus's lookup, so the result
            // depends on that chain.
            return new KuCunLifeCycelStatus().getStastusObject(now_status);
        }
    }
}
