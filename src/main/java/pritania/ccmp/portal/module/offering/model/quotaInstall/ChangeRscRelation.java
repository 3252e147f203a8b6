/*
 * Pairs a sub-group code with a relation payload of any type T, with no bound on T. One generic
 * wrapper can therefore carry different relation shapes, and its output depends on the payload's
 * own toString.
 */
package pritania.ccmp.portal.module.offering.model.quotaInstall;

public class ChangeRscRelation<T> {

    private String subGroupCode;

    /**
     * T has no bound, so the payload is stored and returned as given. Nothing here checks it for
     * null.
     */
    private T rscRelation;

    public ChangeRscRelation() {
        super();
    }

    /**
     * Both values are stored as passed, and either may be null.
     */
    public ChangeRscRelation(String subGroupCode, T rscRelation) {
        super();
        this.subGroupCode = subGroupCode;
        this.rscRelation = rscRelation;
    }

    public String getSubGroupCode() {
        return subGroupCode;
    }

    public void setSubGroupCode(String subGroupCode) {
        this.subGroupCode = subGroupCode;
    }

    public T getRscRelation() {
        return rscRelation;
    }

    public void setRscRelation(T rscRelation) {
        this.rscRelation = rscRelation;
    }

    @Override
    public String toString() {
        return "ChangeRscRelation [subGroupCode=" + subGroupCode + ", rscRelation=" + rscRelation + "]";
    }

}
