/*
 * Holds a list of OrderedOfferDTO rows. The setter stores the caller's list unsorted and by
 * reference, and toString labels its output QueryOfferingListDTO.
 */
package pritania.ccmp.portal.module.offering.model.queryordered;

import java.util.List;

public class OrderedOfferListVO {
	private List<OrderedOfferDTO> offeringList;

	public List<OrderedOfferDTO> getOfferingList() {
		return offeringList;
	}

	public void setOfferingList(List<OrderedOfferDTO> offeringList) {
		this.offeringList = offeringList;
	}
	
	@Override
	public String toString() {
		return "QueryOfferingListDTO{" +
				"offeringList=" + offeringList +
				'}';
	}
}
