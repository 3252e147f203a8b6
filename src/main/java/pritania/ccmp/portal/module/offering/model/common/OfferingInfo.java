/*
 * Sits in the middle of a request tree: GroupOfferVo lists OfferingInfo entries, each entry owns
 * attribute and product lists, and each product owns its own attribute list. Validation runs down
 * this tree through @Valid with the active group, and changeOperType runs down it in the same
 * shape, setting operType at every level it reaches.
 */
package pritania.ccmp.portal.module.offering.model.common;

import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * One offering in a group or SIM request. offeringId, effType and primaryOfferingFlag are required
 * in all nine group and SIM validation groups; the attribute and product lists are checked
 * entry by entry, and the other fields carry no constraint.
 */
@Getter
@Setter
@ToString
public class OfferingInfo {

    /**
     * No constraint in any group; changeOperType overwrites it along with the nested lists.
     */
    private String operType;

    @NotEmpty(message = "offeringId不能为空",groups = {Groups.GropuSubOrder.class
                                                            ,Groups.GropuSubCancle.class
                                                            ,Groups.GropuSubChange.class
                                                            ,Groups.SimSubOrder.class
                                                            ,Groups.SimSubChange.class
                                                            ,Groups.SimSubCancle.class
                                                            ,Groups.SimBatchSubOrder.class
                                                            ,Groups.SimBatchSubCancle.class
                                                            ,Groups.SimBatchSubChange.class})
    private String offeringId;

    private String offeringInstId;

    @NotEmpty(message = "effType不能为空",groups = {Groups.GropuSubOrder.class
                                                        ,Groups.GropuSubCancle.class
                                                        ,Groups.GropuSubChange.class
                                                        ,Groups.SimSubOrder.class
                                                        ,Groups.SimSubChange.class
                                                        ,Groups.SimSubCancle.class
                                                        ,Groups.SimBatchSubOrder.class
                                                        ,Groups.SimBatchSubCancle.class
                                                        ,Groups.SimBatchSubChange.class})
    private String effType;

    @ApiModelProperty("订购数量")
    private String quantity = "1";

    private String pkgOfferingId;

    private String pkgOfferingInstId;

    @ApiModelProperty("是否主销售品")
    @NotEmpty(message = "primaryOfferingFlag不能为空",groups = {Groups.GropuSubOrder.class
                                                                    ,Groups.GropuSubCancle.class
                                                                    ,Groups.GropuSubChange.class
                                                                    ,Groups.SimSubOrder.class
                                                                    ,Groups.SimSubChange.class
                                                                    ,Groups.SimSubCancle.class
                                                                    ,Groups.SimBatchSubOrder.class
                                                                    ,Groups.SimBatchSubCancle.class
                                                                    ,Groups.SimBatchSubChange.class})
    private String primaryOfferingFlag;

    @ApiModelProperty("商品属性列表")
    @Valid
    private List<OfferingAttrInfoList> offeringAttrInfoList;

    @ApiModelProperty("产品信息")
    @Valid
    private List<ProductInfo> productInfo;

    /**
     * Sets this entry's own operType first, then the nested lists. Example: one offering with two
     * attributes and one product holding three attributes ends with seven objects carrying the new
     * value.
     */
    public void changeOperType(String operType) {
        this.operType = operType;
        // forEach on an empty list already does nothing, so the check matters only for null lists,
        // which are left null.
        if (!(null == offeringAttrInfoList ||offeringAttrInfoList.isEmpty())) {
            this.offeringAttrInfoList.forEach(o -> o.changeOperType(operType));
        }
        if (!(null == productInfo ||productInfo.isEmpty())) {
            this.productInfo.forEach(o -> o.changeOperType(operType));
        }
    }
}
