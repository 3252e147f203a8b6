/*
 * Holds the primary identity used inside RelationDestIdentify to name the destination of a
 * relation.
 */
package pritania.ccmp.portal.module.offering.model.quotaInstall;

public class SubIdentify {

    /**
     * A plain String with no format check, and null when built by the no-argument constructor.
     */
    private String primaryIdentity;

    public SubIdentify() {
        super();
    }

    public SubIdentify(String primaryIdentity) {
        super();
        this.primaryIdentity = primaryIdentity;
    }

    public String getPrimaryIdentity() {
        return primaryIdentity;
    }

    public void setPrimaryIdentity(String primaryIdentity) {
        this.primaryIdentity = primaryIdentity;
    }

    @Override
    public String toString() {
        return "SubIdentify [primaryIdentity=" + primaryIdentity + "]";
    }

}
