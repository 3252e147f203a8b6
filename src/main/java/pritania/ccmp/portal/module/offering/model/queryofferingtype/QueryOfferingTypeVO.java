/*
 * Result bean that pairs a main offering type string with a list of OfferingTypeInfo entries, each
 * holding a free-unit type and a flow type.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingtype;

import java.util.List;

public class QueryOfferingTypeVO {
	private String mainOfferingType;
	private List<OfferingTypeInfo> offeringTypeInfo;

	public String getMainOfferingType() {
		return mainOfferingType;
	}

	public List<OfferingTypeInfo> getOfferingTypeInfo() {
		return offeringTypeInfo;
	}

	public void setMainOfferingType(String mainOfferingType) {
		this.mainOfferingType = mainOfferingType;
	}

	public void setOfferingTypeInfo(List<OfferingTypeInfo> offeringTypeInfo) {
		this.offeringTypeInfo = offeringTypeInfo;
	}

	@Override
	public String toString() {
		// Reads values through the getters rather than the fields, so a subclass that overrides
		// them changes this output.
		return "QueryOfferingTypeVO(mainOfferingType=" + getMainOfferingType() + ", offeringTypeInfo="
				+ getOfferingTypeInfo() + ")";
	}
}
