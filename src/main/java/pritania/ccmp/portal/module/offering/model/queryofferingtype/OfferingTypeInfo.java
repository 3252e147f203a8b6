/*
 * Carries a free-unit type and a flow type as two mutable strings.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingtype;

public class OfferingTypeInfo {
	private String freeUnitType;
	private String flowType;
	
	/**
	 * Sets only freeUnitType, so flowType stays null until setFlowType is called.
	 */
	public OfferingTypeInfo(String freeUnitType) {
		this.freeUnitType = freeUnitType;
	}
	
	/**
	 * Leaves both fields null, which lets reflective bean builders create empty instances.
	 */
	public OfferingTypeInfo() {}

	public String getFreeUnitType() {
		return freeUnitType;
	}

	public void setFreeUnitType(String freeUnitType) {
		this.freeUnitType = freeUnitType;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}
	
}
