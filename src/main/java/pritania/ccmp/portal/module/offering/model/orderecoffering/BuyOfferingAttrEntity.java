/*
 * Carries one offering-level property for a buy-offering order, as a code with its new value and,
 * optionally, the old value and a property instance id. The bean validation annotations take
 * effect only when a validator runs on this object, for example through the @Valid cascade on
 * BuyOfferingInfoEntity.offeringAttrInfoList.
 */
package pritania.ccmp.portal.module.offering.model.orderecoffering;

import javax.validation.constraints.NotNull;

public class BuyOfferingAttrEntity {

    /**
     * Starts as "1" on every new instance and is printed by toString.
     */
    private String operType = "1";

    private String propInstId;

    @NotNull(message = "商品propCode不能为空")
    private String propCode;

    @NotNull(message = "商品propValue不能为空")
    private String propValue;

    /**
     * Carries no constraint, so null is accepted.
     */
    private String oldPropValue;

    public String getPropInstId() {
        return propInstId;
    }

    public void setPropInstId(String propInstId) {
        this.propInstId = propInstId;
    }

    public String getPropCode() {
        return propCode;
    }

    public void setPropCode(String propCode) {
        this.propCode = propCode;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public String getOldPropValue() {
        return oldPropValue;
    }

    public void setOldPropValue(String oldPropValue) {
        this.oldPropValue = oldPropValue;
    }

    @Override
    public String toString() {
        // Prints each field in declaration order, and null fields appear as the text null.
        return "BuyOfferingAttrEntity{" +
                "operType='" + operType + '\'' +
                ", propInstId='" + propInstId + '\'' +
                ", propCode='" + propCode + '\'' +
                ", propValue='" + propValue + '\'' +
                ", oldPropValue='" + oldPropValue + '\'' +
                '}';
    }
}
