/*
 * Names a product and an operation on it, with its instance attribute changes nested.
 */
package pritania.ccmp.portal.module.securcontrol.model.crm;

import java.util.List;

import lombok.Data;

@Data
public class ProductInfo {
    private String operType;
    private String productId;
    private List<ProductInstAttrList> productInstAttrList;

}
