/*
 * Carries the four string fields of a member offering query. Bean validation enforces the NotNull
 * and Size constraints on offeringId and groupId only when the Groups.queryMemberOffering group is
 * requested, and custId and beId have no constraints. Every setter trims its input before storing
 * it.
 */
package pritania.ccmp.portal.module.offering.model.querymemberoffering;

import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class QueryMemberOfferingVO {
    @ApiModelProperty(value = "custId",example = "4001")
    private String custId;
    @ApiModelProperty(value = "beId",example = "230")
    private String beId;
    /**
     * With the group active, a null offeringId fails with the message in the annotation, and so
     * does any value longer than 32 characters. Because the setter trims first, a value of only
     * spaces is stored as empty and fails the Size minimum of 1.
     */
    @ApiModelProperty(value = "offeringId",example = "100000")
    @NotNull(
            message = "offeringId缺失",
            groups = {Groups.queryMemberOffering.class}
    )
    @Size(
            min = 1,
            max = 32,
            groups = {Groups.queryMemberOffering.class}
    )
    private String offeringId;
    @ApiModelProperty(value = "groupeId",example = "5001")
    @NotNull(
            message = "groupId缺失",
            groups = {Groups.queryMemberOffering.class}
    )
    @Size(
            min = 1,
            max = 32,
            groups = {Groups.queryMemberOffering.class}
    )
    private String groupId;

    public String getCustId() {
        return this.custId;
    }

    /**
     * The custId and beId setters trim their argument, so passing null throws NullPointerException
     * instead of storing null.
     */
    public void setCustId(String custId) {
        this.custId = custId.trim();
    }

    public String getBeId() {
        return this.beId;
    }

    public void setBeId(String beId) {
        this.beId = beId.trim();
    }

    public String getOfferingId() {
        return this.offeringId;
    }

    public void setOfferingId(String offeringId) {
        // Unlike custId and beId, null passes through as null here, so the NotNull check above can
        // still report it.
        this.offeringId = offeringId == null ? null : offeringId.trim();
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId == null ? null : groupId.trim();
    }

    public String toString() {
        return "QueryMemberOfferingVO [custId=" + this.custId + ", beId=" + this.beId + ", offeringId=" + this.offeringId + ", groupId=" + this.groupId + "]";
    }
}
