/*
 * Describes one offering inside a CancelOfferingEntity: which offering or instance is acted on,
 * how it is acted on (operType, effType), its package offering, quantity and primary flag, and the
 * products under it as a CancelProductInfoEntity list. Every field is a String or a list set
 * through plain setters, with no checks.
 */
package pritania.ccmp.portal.module.offering.model.cancleecoffering;

import java.util.List;

public class CancelOfferingInfoEntity {

    private String operType;

    private String offeringId;

    private String effType;

    private String offeringInstId;

    private String pkgOfferingId;

    /**
     * Defaults to the string "1", not a number, so an entity whose setter is never called still
     * reports one unit; setQuantity(null) clears it.
     */
    private String quantity = "1";

    /**
     * Defaults to "N" until setPrimaryOfferingFlag is called.
     */
    private String primaryOfferingFlag = "N";

    private List<CancelProductInfoEntity> productInfo;

    @Override
    public String toString() {
        // Prints productInfo through the list's own toString, which renders each
        // CancelProductInfoEntity in turn, or "null" when the list was never set.
        return "CancelOfferingInfoEntity [operType=" + operType + ", offeringId=" + offeringId + ", effType="
                + effType + ", offeringInstId=" + offeringInstId + ", pkgOfferingId=" + pkgOfferingId + ", quantity="
                + quantity + ", primaryOfferingFlag=" + primaryOfferingFlag + ", productInfo=" + productInfo + "]";
    }

    public String getPkgOfferingId() {
        return pkgOfferingId;
    }

    public void setPkgOfferingId(String pkgOfferingId) {
        this.pkgOfferingId = pkgOfferingId;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public String getEffType() {
        return effType;
    }

    public void setEffType(String effType) {
        this.effType = effType;
    }

    public String getOfferingInstId() {
        return offeringInstId;
    }

    public void setOfferingInstId(String offeringInstId) {
        this.offeringInstId = offeringInstId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrimaryOfferingFlag() {
        return primaryOfferingFlag;
    }

    public void setPrimaryOfferingFlag(String primaryOfferingFlag) {
        this.primaryOfferingFlag = primaryOfferingFlag;
    }

    public List<CancelProductInfoEntity> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<CancelProductInfoEntity> productInfo) {
        this.productInfo = productInfo;
    }

}
