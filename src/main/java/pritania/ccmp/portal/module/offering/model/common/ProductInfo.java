package pritania.ccmp.portal.module.offering.model.common;

import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Product under an offering, with no validation constraints of its own; its attributes are
 * checked entry by entry.
 */
@Getter
@Setter
@ToString
public class ProductInfo {
    private String operType;

    private String productId;

    @Valid
    private List<ProductInstAttrList> productInstAttrList;

    /**
     * Copies operType to each product attribute. A null or empty list is skipped.
     */
    public void changeOperType(String operType){
        this.operType = operType;
        if(!(null == productInstAttrList ||productInstAttrList.isEmpty())){
            this.productInstAttrList.forEach(o->o.changeOperType(operType));
        }
    }
}
