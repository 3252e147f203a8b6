/*
 * Holds a list of OfferGrpmemOfferListDTO wrappers, and each wrapper holds a list of
 * OfferGrpmemOfferInfoDTO records, so member offerings are reached through two levels of lists.
 */
package pritania.ccmp.portal.module.offering.model.querymemberoffering;

import java.util.List;

public class MemberOfferingDTO {
    private List<OfferGrpmemOfferListDTO> offerGrpmemOfferList;

    public List<OfferGrpmemOfferListDTO> getOfferGrpmemOfferList() {
        return offerGrpmemOfferList;
    }

    public void setOfferGrpmemOfferList(List<OfferGrpmemOfferListDTO> offerGrpmemOfferList) {
        this.offerGrpmemOfferList = offerGrpmemOfferList;
    }

    @Override
    public String toString() {
        return "MemberOfferingDTO(offerGrpmemOfferList=" + this.getOfferGrpmemOfferList() + ")";
    }
}
