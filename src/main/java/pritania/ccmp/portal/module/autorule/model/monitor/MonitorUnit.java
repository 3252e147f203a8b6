/*
 * Carries one monitoring unit: a unit type, a measure id, a monitored value kept as text, and a
 * boxed integer permillage. It is a plain mutable holder; equals and hashCode cover all four
 * fields and treat null as a value of its own.
 */
package pritania.ccmp.portal.module.autorule.model.monitor;

public class MonitorUnit {

    /**
     * 监控类型
     */
    private String unitType;

    private String measureID;

    /**
     * 监控值
     */
    private String monitorValue;

    /**
     * Boxed, so it may be null; equals and hashCode both handle null here without throwing.
     */
    private Integer permillage;

    public String getUnitType() {
        return unitType;
    }

    public String getMeasureID() {
        return measureID;
    }

    public String getMonitorValue() {
        return monitorValue;
    }

    public Integer getPermillage() {
        return permillage;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setMeasureID(String measureID) {
        this.measureID = measureID;
    }

    public void setMonitorValue(String monitorValue) {
        this.monitorValue = monitorValue;
    }

    public void setPermillage(Integer permillage) {
        this.permillage = permillage;
    }

    /**
     * Rejects a different type, checks the other side's canEqual for subclass symmetry, then
     * compares the fields in order with early exit. monitorValue is compared as a string, so "1"
     * and "1.0" are different values even if they mean the same number.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MonitorUnit)) return false;
        final MonitorUnit other = (MonitorUnit) o;
        if (!other.canEqual(this)) return false;
        final Object this$unitType = this.getUnitType();
        final Object other$unitType = other.getUnitType();
        if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) return false;
        final Object this$measureID = this.getMeasureID();
        final Object other$measureID = other.getMeasureID();
        if (this$measureID == null ? other$measureID != null : !this$measureID.equals(other$measureID)) return false;
        final Object this$monitorValue = this.getMonitorValue();
        final Object other$monitorValue = other.getMonitorValue();
        if (this$monitorValue == null ? other$monitorValue != null : !this$monitorValue.equals(other$monitorValue))
            return false;
        final Object this$permillage = this.getPermillage();
        final Object other$permillage = other.getPermillage();
        if (this$permillage == null ? other$permillage != null : !this$permillage.equals(other$permillage))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MonitorUnit;
    }

    /**
     * Uses the same formula as equals' field order: result = result*59 + field hash, with 43 for
     * null and a start of 1. For four null fields this gives 102, 6061, 357642, then 21100921.
     * Mutating a field changes the hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $unitType = this.getUnitType();
        result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
        final Object $measureID = this.getMeasureID();
        result = result * PRIME + ($measureID == null ? 43 : $measureID.hashCode());
        final Object $monitorValue = this.getMonitorValue();
        result = result * PRIME + ($monitorValue == null ? 43 : $monitorValue.hashCode());
        final Object $permillage = this.getPermillage();
        result = result * PRIME + ($permillage == null ? 43 : $permillage.hashCode());
        return result;
    }

    /**
     * Null fields appear as "null"; monitorValue is printed as stored.
     */
    @Override
    public String toString() {
        return "MonitorUnit(unitType=" + this.getUnitType() + ", measureID=" + this.getMeasureID() + ", monitorValue=" + this.getMonitorValue() + ", permillage=" + this.getPermillage() + ")";
    }
}
