/*
 * Describes one shared usage record: the shared identity, the offerings it relates to, the used
 * amount as a string, the free-unit type and the measure unit code. FreeUnitResponse reads
 * measureUnit to choose between data and voice conversion. It then overwrites usedAmount and
 * measureUnit in place, so after setDataUnitMB or setVoiceByMinute the two fields describe the
 * converted value. Equality, hashing and toString cover all five fields, including the nested
 * OfferingKey list.
 */
package pritania.ccmp.portal.module.cm.model.cbs.freeunit;

import java.util.List;

/**
 * 功能：共享使用量列表
 */
public class ShareUsage {
    /**
     * 共享标识，UE 标识
     */
    private String sharedPrimaryIdentity;
    /**
     * 产品
     */
    private List<OfferingKey> offeringKey;
    /**
     * 已用量
     */
    private String usedAmount;
    /**
     * 累计免费单元类型
     */
    private String freeUnitType;
    /**
     * 计量单位
     */
    private String measureUnit;

    public String getSharedPrimaryIdentity() {
        return sharedPrimaryIdentity;
    }

    public List<OfferingKey> getOfferingKey() {
        return offeringKey;
    }

    /**
     * Holds a numeric string. FreeUnitResponse parses it with Float.valueOf for data units and
     * Integer.valueOf for voice units, so a value like "12.5" parses only on the data path.
     */
    public String getUsedAmount() {
        return usedAmount;
    }

    public String getFreeUnitType() {
        return freeUnitType;
    }

    /**
     * FreeUnitResponse compares this against MeasureUnitUtil codes. A code that matches none of
     * them leaves the record's amount unconverted.
     */
    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setSharedPrimaryIdentity(String sharedPrimaryIdentity) {
        this.sharedPrimaryIdentity = sharedPrimaryIdentity;
    }

    public void setOfferingKey(List<OfferingKey> offeringKey) {
        this.offeringKey = offeringKey;
    }

    public void setUsedAmount(String usedAmount) {
        this.usedAmount = usedAmount;
    }

    public void setFreeUnitType(String freeUnitType) {
        this.freeUnitType = freeUnitType;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    /**
     * The offeringKey lists compare element by element in order through OfferingKey.equals, so the
     * same keys in a different order make two records unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ShareUsage)) return false;
        final ShareUsage other = (ShareUsage) o;
        if (!other.canEqual(this)) return false;
        final Object this$sharedPrimaryIdentity = this.getSharedPrimaryIdentity();
        final Object other$sharedPrimaryIdentity = other.getSharedPrimaryIdentity();
        if (this$sharedPrimaryIdentity == null ? other$sharedPrimaryIdentity != null : !this$sharedPrimaryIdentity.equals(other$sharedPrimaryIdentity))
            return false;
        final Object this$offeringKey = this.getOfferingKey();
        final Object other$offeringKey = other.getOfferingKey();
        if (this$offeringKey == null ? other$offeringKey != null : !this$offeringKey.equals(other$offeringKey))
            return false;
        final Object this$usedAmount = this.getUsedAmount();
        final Object other$usedAmount = other.getUsedAmount();
        if (this$usedAmount == null ? other$usedAmount != null : !this$usedAmount.equals(other$usedAmount))
            return false;
        final Object this$freeUnitType = this.getFreeUnitType();
        final Object other$freeUnitType = other.getFreeUnitType();
        if (this$freeUnitType == null ? other$freeUnitType != null : !this$freeUnitType.equals(other$freeUnitType))
            return false;
        final Object this$measureUnit = this.getMeasureUnit();
        final Object other$measureUnit = other.getMeasureUnit();
        if (this$measureUnit == null ? other$measureUnit != null : !this$measureUnit.equals(other$measureUnit))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ShareUsage;
    }

    /**
     * With every field null the result is 1244954382, still within int range. The offering list's
     * hash enters as a single term.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $sharedPrimaryIdentity = this.getSharedPrimaryIdentity();
        result = result * PRIME + ($sharedPrimaryIdentity == null ? 43 : $sharedPrimaryIdentity.hashCode());
        final Object $offeringKey = this.getOfferingKey();
        result = result * PRIME + ($offeringKey == null ? 43 : $offeringKey.hashCode());
        final Object $usedAmount = this.getUsedAmount();
        result = result * PRIME + ($usedAmount == null ? 43 : $usedAmount.hashCode());
        final Object $freeUnitType = this.getFreeUnitType();
        result = result * PRIME + ($freeUnitType == null ? 43 : $freeUnitType.hashCode());
        final Object $measureUnit = this.getMeasureUnit();
        result = result * PRIME + ($measureUnit == null ? 43 : $measureUnit.hashCode());
        return result;
    }

    /**
     * The nested offering list appears in its own string form, so the output grows with the number
     * of keys.
     */
    @Override
    public String toString() {
        return "ShareUsage(sharedPrimaryIdentity=" + this.getSharedPrimaryIdentity() + ", offeringKey=" + this.getOfferingKey() + ", usedAmount=" + this.getUsedAmount() + ", freeUnitType=" + this.getFreeUnitType() + ", measureUnit=" + this.getMeasureUnit() + ")";
    }
}
