/*
 * Carries one product attribute change, as a code with a new value and, optionally, the previous
 * value. Its @NotNull checks run when a BuyProductInfoEntity holding it in productInstAttrList is
 * validated.
 */
package pritania.ccmp.portal.module.offering.model.orderecoffering;

import javax.validation.constraints.NotNull;

public class BuyProductInstAttrEntity {

    /**
     * Starts as "1" and is printed by toString.
     */
    private String operType = "1";

    @NotNull(message = "产品propCode不能为空")
    private String propCode;

    @NotNull(message = "产品propValue不能为空")
    private String propValue;

    /**
     * Carries no constraint, so null is allowed.
     */
    private String oldPropValue;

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
        // Prints all four fields, including operType.
        return "BuyProductInstAttrEntity{" +
                "operType='" + operType + '\'' +
                ", propCode='" + propCode + '\'' +
                ", propValue='" + propValue + '\'' +
                ", oldPropValue='" + oldPropValue + '\'' +
                '}';
    }
}
