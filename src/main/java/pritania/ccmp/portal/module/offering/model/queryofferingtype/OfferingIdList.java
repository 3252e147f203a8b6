/*
 * Holds a mutable list of OfferingId values, with a getter, a setter and a toString that prints
 * the list inside a labelled wrapper.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingtype;

import java.util.List;

public class OfferingIdList {
	private List<OfferingId> offerIdList;

	public List<OfferingId> getOfferIdList() {
		return offerIdList;
	}

	public void setOfferIdList(List<OfferingId> offerIdList) {
		this.offerIdList = offerIdList;
	}

	@Override
	public String toString() {
		return "OfferingIdList [offerIdList=" + offerIdList + "]";
	}
}
