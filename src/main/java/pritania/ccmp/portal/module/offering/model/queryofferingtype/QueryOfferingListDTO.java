/*
 * Top-level bean that Jackson binds to a list of OfferingListDTO, each of which holds
 * OfferingInfoDTO entries; unknown properties are ignored.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingtype;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryOfferingListDTO {
	private List<OfferingListDTO> offeringList;

	public List<OfferingListDTO> getOfferingList() {
		return offeringList;
	}

	public void setOfferingList(List<OfferingListDTO> offeringList) {
		this.offeringList = offeringList;
	}
	
	@Override
	public String toString() {
		return "QueryOfferingListDTO [offeringList=" + offeringList + "]";
	}	

}
