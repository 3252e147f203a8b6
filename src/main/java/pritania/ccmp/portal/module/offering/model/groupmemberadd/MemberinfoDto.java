/*
 * Holds one member entry of a group-add request as string fields with getters, setters and a
 * toString. It has no constraint annotations, so the Valid cascade from GroupMemberAddDto finds
 * nothing to check here.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberadd;

public class MemberinfoDto {
    private String operType;
    private String subsId;
    private String msisdn;
    private String effectType;
    /**
     * The flag-like fields are strings, not booleans. The accessor names getIsHouseHold and
     * setIsHouseHold give a bean property named isHouseHold, matching the field, and isUseGroup
     * works the same way.
     */
    private String isHouseHold;
    private String isUseGroup;

    public String getOperType() {
        return operType;
    }

    public String getSubsId() {
        return subsId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getEffectType() {
        return effectType;
    }

    public String getIsHouseHold() {
        return isHouseHold;
    }

    public String getIsUseGroup() {
        return isUseGroup;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public void setIsHouseHold(String isHouseHold) {
        this.isHouseHold = isHouseHold;
    }

    public void setIsUseGroup(String isUseGroup) {
        this.isUseGroup = isUseGroup;
    }

    /**
     * Every field is printed, msisdn included, so logging this object writes the number as it is.
     */
    @Override
    public String toString() {
        return "MemberinfoDto(operType=" + this.getOperType() + ", subsId=" + this.getSubsId() + ", msisdn=" + this.getMsisdn() + ", effectType=" + this.getEffectType() + ", isHouseHold=" + this.getIsHouseHold() + ", isUseGroup=" + this.getIsUseGroup() + ")";
    }
}
