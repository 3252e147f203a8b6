/*
 * Holds the limit attached to an AddRelation as three strings: cycle type, value and measure unit.
 * A limit carries its own unit here, which may differ from the measureUnit given in
 * QuotaInstallVO.
 */
package pritania.ccmp.portal.module.offering.model.quotaInstall;

public class ShareLimitAdd {
    private String limitCycleType;

    public String getLimitCycleType() {
        return limitCycleType;
    }

    public void setLimitCycleType(String limitCycleType) {
        this.limitCycleType = limitCycleType;
    }

    /**
     * These fields are declared between accessor methods, but this does not change behaviour. All
     * three start null under the no-argument constructor.
     */
    private String limitValue;
    private String measureUnit;

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public ShareLimitAdd() {
        super();
    }

    /**
     * Arguments are positional strings in the order cycle type, value, unit, so swapping two of
     * them compiles without error.
     */
    public ShareLimitAdd(String limitCycleType, String limitValue, String measureUnit) {
        super();
        this.limitCycleType = limitCycleType;
        this.limitValue = limitValue;
        this.measureUnit = measureUnit;
    }

    public String getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }

    @Override
    public String toString() {
        return "ShareLimitAdd [limitCycleType=" + limitCycleType + ", limitValue=" + limitValue + ", measureUnit="
                + measureUnit + "]";
    }


}
