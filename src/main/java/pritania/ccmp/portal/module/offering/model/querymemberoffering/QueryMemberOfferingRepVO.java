/*
 * Wraps a flat list of OfferGrpmemOfferInfoVo records, with no middle list level as on the DTO
 * side; the getter returns the stored list reference itself.
 */
package pritania.ccmp.portal.module.offering.model.querymemberoffering;

import java.util.List;

public class QueryMemberOfferingRepVO {
    private List<OfferGrpmemOfferInfoVo> offerGrpmemOfferInfo;

    public List<OfferGrpmemOfferInfoVo> getOfferGrpmemOfferInfo() {
        return this.offerGrpmemOfferInfo;
    }

    public void setOfferGrpmemOfferInfo(List<OfferGrpmemOfferInfoVo> offerGrpmemOfferInfo) {
        this.offerGrpmemOfferInfo = offerGrpmemOfferInfo;
    }

    public String toString() {
        return "QueryMemberOfferingRepVO [offerGrpmemOfferInfo=" + this.offerGrpmemOfferInfo + "]";
    }
}
