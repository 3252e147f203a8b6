/*
 * Describes one product inside an offering, with its id, operation type and attribute list. It
 * sits between BuyOfferingInfoEntity.productInfo and BuyProductInstAttrEntity, so validating a
 * parent offering also reaches this product's attributes.
 */
package pritania.ccmp.portal.module.offering.model.orderecoffering;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class BuyProductInfoEntity {

    /**
     * Defaults to "1" until setOperType replaces it.
     */
    private String operType = "1";

    /**
     * Only null is rejected, so an empty productId passes.
     */
    @NotNull(message = "productId不能为空")
    private String productId;

    @Valid
    private List<BuyProductInstAttrEntity> productInstAttrList;

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<BuyProductInstAttrEntity> getProductInstAttrList() {
        return productInstAttrList;
    }

    public void setProductInstAttrList(List<BuyProductInstAttrEntity> productInstAttrList) {
        this.productInstAttrList = productInstAttrList;
    }

    @Override
    public String toString() {
        // Prints the nested attributes through each element's toString.
        return "BuyProductInfoEntity{" +
                "operType='" + operType + '\'' +
                ", productId='" + productId + '\'' +
                ", productInstAttrList=" + productInstAttrList +
                '}';
    }
}
