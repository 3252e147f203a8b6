/*
 * Describes one free-unit type by its code and display name, its measure unit and that unit's
 * name, an initial and an unused total, and a list of FreeUnitItemDetail entries, each of which in
 * turn holds FreeUnitOrigin entries. Lombok's @Data adds equals, hashCode and toString, and its
 * equals compares the detail list element by element, so two items with the same details in a
 * different order are not equal.
 */
package pritania.ccmp.portal.module.cm.model.cbs.freeunit;

import java.util.List;

import lombok.Data;

@Data
public class FreeUnitItem {
    private String freeUnitType;
    private String freeUnitTypeName;
    private String measureUnit;
    private String measureUnitName;
    /**
     * Both totals are kept as text exactly as set; nothing here parses or sums them or checks them
     * against the details, so a reader needing a number must parse it and handle null or
     * non-numeric text.
     */
    private String totalInitialAmount;
    private String totalUnusedAmount;
    private List<FreeUnitItemDetail> freeUnitItemDetail;

    public String getFreeUnitType() {
        return freeUnitType;
    }

    public String getFreeUnitTypeName() {
        return freeUnitTypeName;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public String getMeasureUnitName() {
        return measureUnitName;
    }

    public String getTotalInitialAmount() {
        return totalInitialAmount;
    }

    public String getTotalUnusedAmount() {
        return totalUnusedAmount;
    }

    public List<FreeUnitItemDetail> getFreeUnitItemDetail() {
        return freeUnitItemDetail;
    }

    public void setFreeUnitType(String freeUnitType) {
        this.freeUnitType = freeUnitType;
    }

    public void setFreeUnitTypeName(String freeUnitTypeName) {
        this.freeUnitTypeName = freeUnitTypeName;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public void setMeasureUnitName(String measureUnitName) {
        this.measureUnitName = measureUnitName;
    }

    public void setTotalInitialAmount(String totalInitialAmount) {
        this.totalInitialAmount = totalInitialAmount;
    }

    public void setTotalUnusedAmount(String totalUnusedAmount) {
        this.totalUnusedAmount = totalUnusedAmount;
    }

    public void setFreeUnitItemDetail(List<FreeUnitItemDetail> freeUnitItemDetail) {
        this.freeUnitItemDetail = freeUnitItemDetail;
    }
}
