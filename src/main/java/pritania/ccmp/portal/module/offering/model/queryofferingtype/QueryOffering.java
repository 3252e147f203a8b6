/*
 * Request bean for an offering-type query that holds a customer id, a beId, an offering id and a
 * group id. offeringId and groupId carry Bean Validation rules, and those rules run only when the
 * Groups.queryOfferingType group is validated. The Swagger annotations give each field its
 * documented name and example value.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingtype;

import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class QueryOffering {
	/**
	 * custId and beId carry no validation constraints in any group.
	 */
	@ApiModelProperty(value = "custId", example = "4001")
	private String custId;
	@ApiModelProperty(value = "beId", example = "230")
	private String beId;
    @ApiModelProperty(value = "offeringId", example = "1111")
    @NotNull(message="offeringId缺失", groups = {Groups.queryOfferingType.class})
    @Size(min=1,max=32, groups = {Groups.queryOfferingType.class}) 
    private String offeringId;
    /**
     * The same group-scoped rules as offeringId apply here: the value is required and must be 1 to
     * 32 characters long.
     */
    @ApiModelProperty(value = "groupId", example = "1111")
    @NotNull(message="groupId缺失", groups = {Groups.queryOfferingType.class})
    @Size(min=1,max=32, groups = {Groups.queryOfferingType.class}) 
    private String groupId;
    
    public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getCustId() {
        return custId;
    }

    /**
     * Trims surrounding whitespace. A null argument is stored as null.
     */
    public void setCustId(String custId) {
        this.custId = custId == null ? null : custId.trim();
    }

	public String getBeId() {
		return beId;
	}

	/**
	 * Trimmed like custId, but a null argument throws NullPointerException.
	 */
	public void setBeId(String beId) {
		this.beId = beId.trim();
	}

	public String getOfferingId() {
		return offeringId;
	}

	/**
	 * Unlike custId and beId, this value is stored untrimmed, so surrounding spaces count toward
	 * the 32-character limit.
	 */
	public void setOfferingId(String offeringId) {
		this.offeringId = offeringId;
	}

	@Override
	public String toString() {
		return "QueryOffering [custId=" + custId + ", beId=" + beId + ", offeringId=" + offeringId + ", groupId="
				+ groupId + "]";
	}
	
}
