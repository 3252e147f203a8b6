/*
 * Wraps a list of OfferingInfoDTO entries for Jackson binding and ignores unknown JSON properties.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingtype;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingListDTO {
	
	private List<OfferingInfoDTO> offeringInfo;

	public List<OfferingInfoDTO> getOfferingInfo() {
		return offeringInfo;
	}

	public void setOfferingInfo(List<OfferingInfoDTO> offeringInfo) {
		this.offeringInfo = offeringInfo;
	}

	@Override
	public String toString() {
		// The output is labelled OrderedOfferListVO, so log searches must use that text rather
		// than this class name.
		return "OrderedOfferListVO [offeringInfo=" + offeringInfo + "]";
	}	
	
}
