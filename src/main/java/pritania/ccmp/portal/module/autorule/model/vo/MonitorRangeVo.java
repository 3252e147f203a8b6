/*
 * Holds one monitor-range entry linked to a defined rule code: a monitor type, a range value, its
 * display name and a filter type, all plain strings with no validation. Equality, hashing and the
 * text form all use these same five fields. Two entries therefore match only when every field
 * matches, with null matching null.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import java.io.Serializable;

public class MonitorRangeVo implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the fields are unchanged; changing it
     * breaks deserialization of stored data.
     */
    private static final long serialVersionUID = -7545566163407251072L;

    private String monitorType;

    private String monitorRange;

    private String monitorRangeName;

    private String definedRuleCode;

    private String filterType;

    public String getMonitorType() {
        return this.monitorType;
    }

    public String getMonitorRange() {
        return this.monitorRange;
    }

    public String getMonitorRangeName() {
        return this.monitorRangeName;
    }

    public String getDefinedRuleCode() {
        return this.definedRuleCode;
    }

    public String getFilterType() {
        return this.filterType;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }

    public void setMonitorRange(String monitorRange) {
        this.monitorRange = monitorRange;
    }

    public void setMonitorRangeName(String monitorRangeName) {
        this.monitorRangeName = monitorRangeName;
    }

    public void setDefinedRuleCode(String definedRuleCode) {
        this.definedRuleCode = definedRuleCode;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    /**
     * After the reference and type checks, canEqual keeps the result symmetric against subclasses.
     * The five fields are then compared null-safely in declaration order, stopping at the first
     * difference.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MonitorRangeVo)) return false;
        final MonitorRangeVo other = (MonitorRangeVo) o;
        if (!other.canEqual(this)) return false;
        Object this$monitorType = this.getMonitorType();
        Object other$monitorType = other.getMonitorType();
        if (this$monitorType == null ? other$monitorType != null : !this$monitorType.equals(other$monitorType))
            return false;
        Object this$monitorRange = this.getMonitorRange();
        Object other$monitorRange = other.getMonitorRange();
        if (this$monitorRange == null ? other$monitorRange != null : !this$monitorRange.equals(other$monitorRange))
            return false;
        Object this$monitorRangeName = this.getMonitorRangeName();
        Object other$monitorRangeName = other.getMonitorRangeName();
        if (this$monitorRangeName == null ? other$monitorRangeName != null : !this$monitorRangeName.equals(other$monitorRangeName))
            return false;
        Object this$definedRuleCode = this.getDefinedRuleCode();
        Object other$definedRuleCode = other.getDefinedRuleCode();
        if (this$definedRuleCode == null ? other$definedRuleCode != null : !this$definedRuleCode.equals(other$definedRuleCode))
            return false;
        Object this$filterType = this.getFilterType();
        Object other$filterType = other.getFilterType();
        if (this$filterType == null ? other$filterType != null : !this$filterType.equals(other$filterType))
            return false;
        return true;
    }

    /**
     * Overriding this in a subclass is what lets that subclass refuse equality with plain
     * instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MonitorRangeVo;
    }

    /**
     * Uses the same five fields as equals, with 59 as multiplier and 43 for null. With every field
     * null: 1*59+43=102, then 6061, 357642, 21100921, and finally 1244954382, which still fits in
     * an int.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $monitorType = this.getMonitorType();
        result = result * PRIME + ($monitorType == null ? 43 : $monitorType.hashCode());
        Object $monitorRange = this.getMonitorRange();
        result = result * PRIME + ($monitorRange == null ? 43 : $monitorRange.hashCode());
        Object $monitorRangeName = this.getMonitorRangeName();
        result = result * PRIME + ($monitorRangeName == null ? 43 : $monitorRangeName.hashCode());
        Object $definedRuleCode = this.getDefinedRuleCode();
        result = result * PRIME + ($definedRuleCode == null ? 43 : $definedRuleCode.hashCode());
        Object $filterType = this.getFilterType();
        result = result * PRIME + ($filterType == null ? 43 : $filterType.hashCode());
        return result;
    }

    /**
     * Null fields print as the text "null", so an unset field and one holding the string "null"
     * look the same here.
     */
    public String toString() {
        return "MonitorRangeVo(monitorType=" + this.getMonitorType() + ", monitorRange=" + this.getMonitorRange() + ", monitorRangeName=" + this.getMonitorRangeName() + ", definedRuleCode=" + this.getDefinedRuleCode() + ", filterType=" + this.getFilterType() + ")";
    }

}
