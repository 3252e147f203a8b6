/*
 * Describes one offering in a buy order: which offering, how it takes effect, how many, whether it
 * is primary, plus its property list and product list. Validation cascades from here into
 * BuyOfferingAttrEntity and BuyProductInfoEntity, so one validator pass on this object checks the
 * whole subtree beneath it.
 */
package pritania.ccmp.portal.module.offering.model.orderecoffering;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class BuyOfferingInfoEntity {

    /**
     * Defaults to "1"; a caller that wants another operation must call setOperType.
     */
    private String operType = "1";

    @NotNull(message = "offeringId不能为空")
    private String offeringId;

    private String offeringInstId;

    @NotNull(message = "effType不能为空")
    private String effType;

    /**
     * Defaults to the string "1" and is never parsed here, so any text, including null set through
     * setQuantity, is accepted.
     */
    private String quantity = "1";

    @NotNull(message = "primaryOfferingFlag不能为空")
    private String primaryOfferingFlag;

    private String pkgOfferingId;

    @Valid
    private List<BuyOfferingAttrEntity> offeringAttrInfoList;

    /**
     * Each BuyProductInfoEntity is validated the same way, and that class cascades one level
     * further into BuyProductInstAttrEntity.
     */
    @Valid
    private List<BuyProductInfoEntity> productInfo;

    public String getOperType() {
        return operType;
    }

    /**
     * Replaces the default "1"; passing null leaves operType null.
     */
    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public String getOfferingInstId() {
        return offeringInstId;
    }

    public void setOfferingInstId(String offeringInstId) {
        this.offeringInstId = offeringInstId;
    }

    public String getEffType() {
        return effType;
    }

    public void setEffType(String effType) {
        this.effType = effType;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Overwrites the default quantity, and no range or format check applies.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrimaryOfferingFlag() {
        return primaryOfferingFlag;
    }

    public void setPrimaryOfferingFlag(String primaryOfferingFlag) {
        this.primaryOfferingFlag = primaryOfferingFlag;
    }

    public String getPkgOfferingId() {
        return pkgOfferingId;
    }

    public void setPkgOfferingId(String pkgOfferingId) {
        this.pkgOfferingId = pkgOfferingId;
    }

    public List<BuyOfferingAttrEntity> getOfferingAttrInfoList() {
        return offeringAttrInfoList;
    }

    public void setOfferingAttrInfoList(List<BuyOfferingAttrEntity> offeringAttrInfoList) {
        this.offeringAttrInfoList = offeringAttrInfoList;
    }

    public List<BuyProductInfoEntity> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<BuyProductInfoEntity> productInfo) {
        this.productInfo = productInfo;
    }

    @Override
    public String toString() {
        // Nested lists print through their elements' own toString methods, so a large order yields
        // a long string.
        return "BuyOfferingInfoEntity{" +
                "operType='" + operType + '\'' +
                ", offeringId='" + offeringId + '\'' +
                ", offeringInstId='" + offeringInstId + '\'' +
                ", effType='" + effType + '\'' +
                ", quantity='" + quantity + '\'' +
                ", primaryOfferingFlag='" + primaryOfferingFlag + '\'' +
                ", pkgOfferingId='" + pkgOfferingId + '\'' +
                ", offeringAttrInfoList=" + offeringAttrInfoList +
                ", productInfo=" + productInfo +
                '}';
    }
}
