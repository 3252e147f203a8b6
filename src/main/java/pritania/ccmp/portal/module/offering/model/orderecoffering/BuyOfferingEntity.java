/*
 * Top-level request for buying offerings, carrying the region, the customer id, an order id and
 * the list of offerings to buy. None of its fields carry validation constraints.
 */
package pritania.ccmp.portal.module.offering.model.orderecoffering;

import java.util.List;

public class BuyOfferingEntity {

    private String region;

    private String custId;

    private String cmpOrderId;

    private List<BuyOfferingInfoEntity> offeringInfo;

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

    public List getOfferingInfo() {
        return offeringInfo;
    }

    public void setOfferingInfo(List offeringInfo) {
        this.offeringInfo = offeringInfo;
    }

    @Override
    public String toString() {
        // Includes offeringInfo through the list's toString, which in turn calls each
        // BuyOfferingInfoEntity.toString.
        return "BuyOfferingEntity{" +
                "region='" + region + '\'' +
                ", custId='" + custId + '\'' +
                ", cmpOrderId='" + cmpOrderId + '\'' +
                ", offeringInfo=" + offeringInfo +
                '}';
    }
}
