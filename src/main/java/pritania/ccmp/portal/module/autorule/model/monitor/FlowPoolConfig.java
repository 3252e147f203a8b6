/*
 * Holds one flow pool product configuration: its offering code, name, pool product type, monitor
 * type id and APN type, all mutable through getters and setters. Equality and hashing cover all
 * five fields, including the APN type field declared at the bottom of the class. Two configs are
 * equal only when every field matches, with two nulls counting as equal.
 */
package pritania.ccmp.portal.module.autorule.model.monitor;

public class FlowPoolConfig {

    /**
     * 流量池产品编码
     */
    private String offeringCode;

    /**
     * 名称
     */
    private String offeringName;

    /**
     * 流量池产品类型
     */
    private Integer flowPoolType;

    private String monitorTypeId;

    public String getOfferingCode() {
        return offeringCode;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public Integer getFlowPoolType() {
        return flowPoolType;
    }

    public String getMonitorTypeId() {
        return monitorTypeId;
    }

    /**
     * Reads apnType, which is declared after the methods at the end of the class; in Java a
     * field's position does not affect its use here.
     */
    public Integer getApnType() {
        return apnType;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public void setFlowPoolType(Integer flowPoolType) {
        this.flowPoolType = flowPoolType;
    }

    public void setMonitorTypeId(String monitorTypeId) {
        this.monitorTypeId = monitorTypeId;
    }

    public void setApnType(Integer apnType) {
        this.apnType = apnType;
    }

    /**
     * Follows the same order as hashCode: identity shortcut, type check, the reverse canEqual call
     * for subclass symmetry, then field by field with an early false. offeringName takes part, so
     * two configs that share an offering code but have different names are not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FlowPoolConfig)) return false;
        final FlowPoolConfig other = (FlowPoolConfig) o;
        if (!other.canEqual(this)) return false;
        final Object this$offeringCode = this.getOfferingCode();
        final Object other$offeringCode = other.getOfferingCode();
        if (this$offeringCode == null ? other$offeringCode != null : !this$offeringCode.equals(other$offeringCode))
            return false;
        final Object this$offeringName = this.getOfferingName();
        final Object other$offeringName = other.getOfferingName();
        if (this$offeringName == null ? other$offeringName != null : !this$offeringName.equals(other$offeringName))
            return false;
        final Object this$flowPoolType = this.getFlowPoolType();
        final Object other$flowPoolType = other.getFlowPoolType();
        if (this$flowPoolType == null ? other$flowPoolType != null : !this$flowPoolType.equals(other$flowPoolType))
            return false;
        final Object this$monitorTypeId = this.getMonitorTypeId();
        final Object other$monitorTypeId = other.getMonitorTypeId();
        if (this$monitorTypeId == null ? other$monitorTypeId != null : !this$monitorTypeId.equals(other$monitorTypeId))
            return false;
        // Boxed Integer compared by value; null matches only null.
        final Object this$apnType = this.getApnType();
        final Object other$apnType = other.getApnType();
        if (this$apnType == null ? other$apnType != null : !this$apnType.equals(other$apnType)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FlowPoolConfig;
    }

    /**
     * Multiplies a running total (starting at 1) by 59 and adds each field's hash, or 43 for a
     * null field. With all five fields null the total runs 102, 6061, 357642, 21100921,
     * 1244954382. Any setter call changes the result, so an instance must not be mutated while it
     * is held in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $offeringCode = this.getOfferingCode();
        result = result * PRIME + ($offeringCode == null ? 43 : $offeringCode.hashCode());
        final Object $offeringName = this.getOfferingName();
        result = result * PRIME + ($offeringName == null ? 43 : $offeringName.hashCode());
        final Object $flowPoolType = this.getFlowPoolType();
        result = result * PRIME + ($flowPoolType == null ? 43 : $flowPoolType.hashCode());
        final Object $monitorTypeId = this.getMonitorTypeId();
        result = result * PRIME + ($monitorTypeId == null ? 43 : $monitorTypeId.hashCode());
        final Object $apnType = this.getApnType();
        result = result * PRIME + ($apnType == null ? 43 : $apnType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FlowPoolConfig(offeringCode=" + this.getOfferingCode() + ", offeringName=" + this.getOfferingName() + ", flowPoolType=" + this.getFlowPoolType() + ", monitorTypeId=" + this.getMonitorTypeId() + ", apnType=" + this.getApnType() + ")";
    }

    /**
     * Although declared last, it is the fifth field in equals, hashCode and toString, and is read
     * and written through getApnType and setApnType.
     */
    private Integer apnType;
}
