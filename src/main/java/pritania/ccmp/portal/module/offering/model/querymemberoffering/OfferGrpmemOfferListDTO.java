/*
 * Middle level of the member offering nesting: an instance sits in the list of MemberOfferingDTO
 * and in turn holds a list of OfferGrpmemOfferInfoDTO records, exposed through a plain getter and
 * setter.
 */
package pritania.ccmp.portal.module.offering.model.querymemberoffering;

import java.util.List;

public class OfferGrpmemOfferListDTO {

    private List<OfferGrpmemOfferInfoDTO> offerGrpmemOfferInfo;

    public List<OfferGrpmemOfferInfoDTO> getOfferGrpmemOfferInfo() {
        return offerGrpmemOfferInfo;
    }

    public void setOfferGrpmemOfferInfo(List<OfferGrpmemOfferInfoDTO> offerGrpmemOfferInfo) {
        this.offerGrpmemOfferInfo = offerGrpmemOfferInfo;
    }

    @Override
    public String toString() {
        return "OfferGrpmemOfferListDTO(offerGrpmemOfferInfo=" + this.getOfferGrpmemOfferInfo() + ")";
    }
}
