/*
 * Pairs an offering id string with its list of AttributeListDTO entries as a plain mutable bean.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingtype;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Jackson skips JSON properties that have no matching field instead of failing, so extra input
 * fields are dropped without error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingInfoDTO {
	private String offeringId;
	private List<AttributeListDTO> attributeList;

	public String getOfferingId() {
		return offeringId;
	}

	public void setOfferingId(String offeringId) {
		this.offeringId = offeringId;
	}

	public List<AttributeListDTO> getAttributeList() {
		return attributeList;
	}

	public void setAttributeList(List<AttributeListDTO> attributeList) {
		this.attributeList = attributeList;
	}

	@Override
	public String toString() {
		return "OfferingInfoDTO [offeringId=" + offeringId + ", attributeList=" + attributeList + "]";
	}
}
