/*
 * Wraps a single SubIdentify as the destination of an AddRelation. Its toString nests the inner
 * object's own toString output.
 */
package pritania.ccmp.portal.module.offering.model.quotaInstall;

public class RelationDestIdentify {

    /**
     * Holds the only state of this class. A null value prints as subIdentify=null.
     */
    private SubIdentify subIdentify;

    public RelationDestIdentify() {
        super();
    }

    public RelationDestIdentify(SubIdentify subIdentify) {
        super();
        this.subIdentify = subIdentify;
    }

    public SubIdentify getSubIdentify() {
        return subIdentify;
    }

    public void setSubIdentify(SubIdentify subIdentify) {
        this.subIdentify = subIdentify;
    }

    @Override
    public String toString() {
        return "RelationDestIdentify [subIdentify=" + subIdentify + "]";
    }



}
