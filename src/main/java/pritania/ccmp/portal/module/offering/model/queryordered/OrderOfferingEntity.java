/*
 * Query input naming an owner entity by id and type, a customer id and a PageQuery. Every field is
 * mutable, and the class declares no validation or Jackson annotations.
 */
package pritania.ccmp.portal.module.offering.model.queryordered;

import pritania.ccmp.portal.module.offering.model.PageQuery;

public class OrderOfferingEntity {

    private String ownerEntityId;
    private String ownerEntityType;
    private String custId;
    /**
     * The setter stores the caller's PageQuery by reference, so later changes to that object show
     * through here.
     */
    private PageQuery pageQuery;

    public String getOwnerEntityId() {
        return ownerEntityId;
    }

    public void setOwnerEntityId(String ownerEntityId) {
        this.ownerEntityId = ownerEntityId;
    }

    public String getOwnerEntityType() {
        return ownerEntityType;
    }

    public void setOwnerEntityType(String ownerEntityType) {
        this.ownerEntityType = ownerEntityType;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public PageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

    @Override
    public String toString() {
        // pageQuery prints through its own toString; the string fields are single-quoted, so null
        // shows as 'null'.
        return "OrderOfferingEntity{" +
                "ownerEntityId='" + ownerEntityId + '\'' +
                ", ownerEntityType='" + ownerEntityType + '\'' +
                ", custId='" + custId + '\'' +
                ", pageQuery=" + pageQuery +
                '}';
    }
}
