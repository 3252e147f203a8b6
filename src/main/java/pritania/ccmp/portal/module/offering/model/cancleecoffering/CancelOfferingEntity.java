/*
 * Holds one cancel-offering request as a plain mutable bean: region, custId and cmpOrderId
 * identify the order, and offeringInfo carries one CancelOfferingInfoEntity per offering, each
 * with its own products.
 */
package pritania.ccmp.portal.module.offering.model.cancleecoffering;

import java.util.List;

public class CancelOfferingEntity {

    private String region;

    private String custId;

    private String cmpOrderId;

    private List<CancelOfferingInfoEntity> offeringInfo;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCmpOrderId() {
        return cmpOrderId;
    }

    public void setCmpOrderId(String cmpOrderId) {
        this.cmpOrderId = cmpOrderId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this entity; it stays null until setOfferingInfo is called, and toString then prints "null".
     */
    public List<CancelOfferingInfoEntity> getOfferingInfo() {
        return offeringInfo;
    }

    public void setOfferingInfo(List<CancelOfferingInfoEntity> offeringInfo) {
        this.offeringInfo = offeringInfo;
    }

    @Override
    public String toString() {
        return "CancelOfferingEntity{" +
                "region='" + region + '\'' +
                ", custId='" + custId + '\'' +
                ", cmpOrderId='" + cmpOrderId + '\'' +
                ", offeringInfo=" + offeringInfo +
                '}';
    }
}
