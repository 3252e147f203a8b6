/*
 * Describes one product under an offering: its id, its attribute list and a hidden operation type
 * filled in by setAllOperType. productId is required only in order and change group validation.
 * @Valid carries those groups into each ProductInstAttrListVo.
 */
package pritania.ccmp.portal.module.offering.model.offering;

import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotBlank;

public class ProductInfoVo {

    @ApiModelProperty("产品Id,使用场景:变更群组附属资费，订购群组附属资费")
    @NotBlank(message = "产品Id不能为空", groups = {Groups.GropuSubOrder.class, Groups.GropuSubChange.class})
    private String productId;

    @ApiModelProperty("产品属性列表")
    @Valid
    private List<ProductInstAttrListVo> productInstAttrList;

    @ApiModelProperty(value = "操作类型", hidden = true)
    private String operType;

    /**
     * Middle level of the cascade: it sets its own operType, then each attribute's. A null or
     * empty list is skipped, but a null element throws NullPointerException.
     */
    public void setAllOperType(String pOperType) {
        this.operType = pOperType;
        if (this.productInstAttrList != null && this.productInstAttrList.size() > 0) {
            this.productInstAttrList.forEach(o -> o.setAllOperType(pOperType));
        }
    }

    /**
     * The attribute list prints through List.toString, so each element's toString appears inline.
     */
    @Override
    public String toString() {
        return "ProductInfoVo{" +
                "productId='" + productId + '\'' +
                ", productInstAttrList=" + productInstAttrList +
                ", operType='" + operType + '\'' +
                '}';
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<ProductInstAttrListVo> getProductInstAttrList() {
        return productInstAttrList;
    }

    public void setProductInstAttrList(List<ProductInstAttrListVo> productInstAttrList) {
        this.productInstAttrList = productInstAttrList;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }
}
