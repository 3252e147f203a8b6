/*
 * Describes one offering to order, change or cancel within an OfferingVo, with nested offering
 * attributes and products. The group-scoped @NotBlank checks on offeringId and effType apply to
 * change, order and cancel validation. The constraints on quantity and primaryOfferingFlag sit in
 * the Default group instead. @Valid makes a validator descend into both lists, keeping the active
 * groups. setAllOperType stamps one operation type here and pushes it down to every attribute and
 * product, and each product passes it on to its own attributes.
 */
package pritania.ccmp.portal.module.offering.model.offering;

import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotBlank;

public class OfferingInfoVo {

    @ApiModelProperty(value = "操作类型", hidden = true)
    private String operType;

    @ApiModelProperty("资费ID,使用场景:变更群组附属资费,订购群组附属资费，退订群组附属资费")
    @NotBlank(message = "资费ID不能为空", groups = {Groups.GropuSubChange.class, Groups.GropuSubOrder.class, Groups.GropuSubCancle.class})
    private String offeringId;

    @ApiModelProperty(value = "生效方式,使用场景:变更群组附属资费,订购群组附属资费，退订群组附属资费", notes = "1：立即 3:次月")
    @NotBlank(message = "生效方式不能为空", groups = {Groups.GropuSubChange.class, Groups.GropuSubOrder.class, Groups.GropuSubCancle.class})
    private String effType;

    @ApiModelProperty("订购数量,扩展用，后台会默认为1")
    @Size(min = 1,message = "订购数量传值为空")
    private String quantity = "1";

    @ApiModelProperty("传N,后台也会默认为N,目前群组资费都是针对的附属资费")
    @NotBlank(message = "是否主销售品传值为空字符串")
    private String primaryOfferingFlag = "N";

    @ApiModelProperty("商品属性列表")
    @Valid
    private List<OfferingAttrInfoListVo> offeringAttrInfoList;

    @ApiModelProperty("产品属性列表")
    @Valid
    private List<ProductInfoVo> productInfo;

    /**
     * Sets this object's operType first, then each child's. Null or empty lists are skipped, but a
     * null element inside a list throws NullPointerException. Example: setAllOperType("X") on an
     * offering with two attributes and one product leaves all three, plus that product's
     * attributes, holding "X".
     */
    public void setAllOperType(String pOperType) {
        this.operType = pOperType;
        if (this.offeringAttrInfoList != null && this.offeringAttrInfoList.size() > 0) {
            this.offeringAttrInfoList.forEach(o -> o.setAllOperType(pOperType));
        }
        if (this.productInfo != null && this.productInfo.size() > 0) {
            this.productInfo.forEach(o -> o.setAllOperType(pOperType));
        }
    }

    /**
     * Nested lists print through List.toString, so each element's own toString appears inline.
     */
    @Override
    public String toString() {
        return "OfferingInfoVo{" +
                "operType='" + operType + '\'' +
                ", offeringId='" + offeringId + '\'' +
                ", effType='" + effType + '\'' +
                ", quantity='" + quantity + '\'' +
                ", primaryOfferingFlag='" + primaryOfferingFlag + '\'' +
                ", offeringAttrInfoList=" + offeringAttrInfoList +
                ", productInfo=" + productInfo +
                '}';
    }

    public String getPrimaryOfferingFlag() {
        return primaryOfferingFlag;
    }

    public void setPrimaryOfferingFlag(String primaryOfferingFlag) {
        this.primaryOfferingFlag = primaryOfferingFlag;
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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public List<OfferingAttrInfoListVo> getOfferingAttrInfoList() {
        return offeringAttrInfoList;
    }

    public void setOfferingAttrInfoList(List<OfferingAttrInfoListVo> offeringAttrInfoList) {
        this.offeringAttrInfoList = offeringAttrInfoList;
    }

    public List<ProductInfoVo> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<ProductInfoVo> productInfo) {
        this.productInfo = productInfo;
    }

}
