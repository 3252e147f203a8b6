/*
 * Holds one flow pool record as five mutable fields: pool id, pool name, offering instance id,
 * offering code and pool product type. Callers fill it through the setters and read it through the
 * getters. Equality and hashing both use all five fields through the getters, so two instances
 * with the same values are interchangeable as map keys or set members. toString prints the same
 * five fields.
 */
package pritania.ccmp.portal.module.autorule.model.monitor;

public class FlowPool {

    /**
     * 流量池标识
     */
    private String groupId;

    /**
     * 流量池名称
     */
    private String groupName;

    /**
     * 产品实例标识
     */
    private String offeringId;

    /**
     * 产品编码
     */
    private String offeringCode;

    /**
     * 流量池产品类型
     */
    private Integer flowPoolType;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOfferingId() {
        return offeringId;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public Integer getFlowPoolType() {
        return flowPoolType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    public void setFlowPoolType(Integer flowPoolType) {
        this.flowPoolType = flowPoolType;
    }

    /**
     * Returns true at once for the same reference, and rejects anything that is not a FlowPool. It
     * then asks the other object's canEqual about this one, so a subclass that narrows canEqual is
     * never equal to a plain FlowPool in either direction. After that it compares the fields in
     * declaration order and returns false at the first mismatch. Two nulls count as equal; null
     * against a value does not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FlowPool)) return false;
        final FlowPool other = (FlowPool) o;
        if (!other.canEqual(this)) return false;
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
        final Object this$groupName = this.getGroupName();
        final Object other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) return false;
        final Object this$offeringId = this.getOfferingId();
        final Object other$offeringId = other.getOfferingId();
        if (this$offeringId == null ? other$offeringId != null : !this$offeringId.equals(other$offeringId))
            return false;
        final Object this$offeringCode = this.getOfferingCode();
        final Object other$offeringCode = other.getOfferingCode();
        if (this$offeringCode == null ? other$offeringCode != null : !this$offeringCode.equals(other$offeringCode))
            return false;
        // flowPoolType is a boxed Integer compared with equals, so two distinct Integer objects
        // holding 200 still match.
        final Object this$flowPoolType = this.getFlowPoolType();
        final Object other$flowPoolType = other.getFlowPoolType();
        if (this$flowPoolType == null ? other$flowPoolType != null : !this$flowPoolType.equals(other$flowPoolType))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields to equals must override this to test for its own type, or
     * symmetry with base instances breaks.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FlowPool;
    }

    /**
     * Starts at 1 and, for each field in the same order as equals, multiplies by 59 and adds the
     * field's hash, or 43 for null. With all five fields null this gives 1*59+43=102, then 6061,
     * 357642, 21100921 and finally 1244954382. The fields are mutable, so changing one after the
     * object is used as a HashMap key or HashSet member strands it under its old hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $groupId = this.getGroupId();
        result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
        final Object $groupName = this.getGroupName();
        result = result * PRIME + ($groupName == null ? 43 : $groupName.hashCode());
        final Object $offeringId = this.getOfferingId();
        result = result * PRIME + ($offeringId == null ? 43 : $offeringId.hashCode());
        final Object $offeringCode = this.getOfferingCode();
        result = result * PRIME + ($offeringCode == null ? 43 : $offeringCode.hashCode());
        final Object $flowPoolType = this.getFlowPoolType();
        result = result * PRIME + ($flowPoolType == null ? 43 : $flowPoolType.hashCode());
        return result;
    }

    /**
     * A null field prints as the text "null".
     */
    @Override
    public String toString() {
        return "FlowPool(groupId=" + this.getGroupId() + ", groupName=" + this.getGroupName() + ", offeringId=" + this.getOfferingId() + ", offeringCode=" + this.getOfferingCode() + ", flowPoolType=" + this.getFlowPoolType() + ")";
    }
}
