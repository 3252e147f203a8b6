/*
 * Request body for group offering calls, with Lombok-made accessors and a no-arg constructor. Each
 * constraint fires only under the Groups classes it lists, so which fields are required depends on
 * the group the caller validates with. offeringInfo and oldOfferingInfo hold OfferingInfo trees
 * checked element by element through @Valid, and changeOperType or changeOldOperType writes one
 * operType down through every level of a tree.
 */
package pritania.ccmp.portal.module.offering.model.common;

import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.hibernate.validator.constraints.NotEmpty;

@Getter
@Setter
@NoArgsConstructor
public class GroupOfferVo {
    @ApiModelProperty("ECID")
    private String custId;

    /**
     * groupId is the only field also required under GroupMemberCount; custId has no constraint in
     * any group.
     */
    @ApiModelProperty("用户ID")
    @NotEmpty(message = "groupId不能为空",groups = {Groups.GropuSubOrder.class
                                                        ,Groups.GropuSubCancle.class
                                                        ,Groups.GropuSubChange.class
                                                        ,Groups.GroupMemberCount.class})
    private String groupId;

    @ApiModelProperty("主体商品编码")
    @NotEmpty(message = "mainOfferingId不能为空",groups = {Groups.GropuSubOrder.class
                                                            ,Groups.GropuSubCancle.class
                                                            ,Groups.GropuSubChange.class})
    private String mainOfferingId;

    @ApiModelProperty("商品列表")
    @NotEmpty(message = "offeringInfo不能为空",groups = {Groups.GropuSubOrder.class
                                                            ,Groups.GropuSubCancle.class
                                                            ,Groups.GropuSubChange.class})
    @Valid
    private List<OfferingInfo> offeringInfo;

    /**
     * Required only under GropuSubChange, so the old list may be null for the other groups.
     */
    @NotEmpty(message = "oldOfferingInfo不能为空",groups = {Groups.GropuSubChange.class})
    @Valid
    private List<OfferingInfo> oldOfferingInfo;

    @ApiModelProperty(value = "运管平台侧订单号",hidden = true)
    private String cmpOrderId;

    /**
     * 设置oldOfferingInfo为null
     */
    public void setOldOfferNull(){
        this.oldOfferingInfo = null;
    }

    /**
     * 设置offeringInfo为null
     */
    public void setOfferNull(){
        this.offeringInfo = null;
    }

    /**
     * Skips a null or empty list; otherwise stamps operType on each OfferingInfo, which passes it
     * on to its attributes, products and product attributes.
     */
    public void changeOperType(String operType){
        if(!(null == offeringInfo || offeringInfo.isEmpty())){
            this.offeringInfo.forEach(o->o.changeOperType(operType));
        }
    }
    /**
     * Works on the old list alone, so a change request can mark old and new offerings with
     * different operType values.
     */
    public void changeOldOperType(String oldOperType){
        if(!(null == oldOfferingInfo ||oldOfferingInfo.isEmpty())){
            this.oldOfferingInfo.forEach(o->o.changeOperType(oldOperType));
        }
    }

    @Override
    public String toString() {
        return "GroupOfferVo{" +
                "custId='" + custId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", mainOfferingId='" + mainOfferingId + '\'' +
                ", offeringInfo=" + offeringInfo +
                ", oldOfferingInfo=" + oldOfferingInfo +
                ", cmpOrderId='" + cmpOrderId + '\'' +
                '}';
    }
}
