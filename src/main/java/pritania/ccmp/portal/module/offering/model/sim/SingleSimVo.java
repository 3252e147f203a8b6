/*
 * Carries one request to order, change or cancel offerings for a single SIM subscriber, and bean
 * validation groups decide which fields are required for each operation. subsId, mainOfferingId
 * and offeringInfo must be non-empty in all three groups (SimSubOrder, SimSubChange,
 * SimSubCancle), while oldOfferingInfo is required only in SimSubChange. @Valid cascades
 * validation into each OfferingInfo entry of both lists. The two change methods stamp one
 * operation type onto every entry of the current or the old list, and setOldOfferNull drops the
 * old list altogether.
 */
package pritania.ccmp.portal.module.offering.model.sim;

import pritania.ccmp.portal.module.offering.model.common.OfferingInfo;
import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * @className: SingleSimVo
 * @description: 单独对sim产品申请订购的类
 **/
public class SingleSimVo {

    @ApiModelProperty("ECID")
    private String custId;

    @ApiModelProperty("用户ID")
    @NotEmpty(message = "subsId不能为空" ,groups ={Groups.SimSubOrder.class, Groups.SimSubChange.class, Groups.SimSubCancle.class} )
    private String subsId;

    @ApiModelProperty("主体商品编码")
    @NotEmpty(message = "mainOfferingId不能为空" ,groups ={Groups.SimSubOrder.class, Groups.SimSubChange.class, Groups.SimSubCancle.class} )
    private String mainOfferingId;

    @ApiModelProperty("商品列表")
    @NotEmpty(message = "offeringInfo不能为空,类型为一个数组" ,groups ={Groups.SimSubOrder.class, Groups.SimSubChange.class, Groups.SimSubCancle.class} )
    @Valid
    private List<OfferingInfo> offeringInfo;

    /**
     * Validated only in the SimSubChange group, so order and cancel requests may omit this list
     * entirely.
     */
    @NotEmpty(message = "oldOfferingInfo不能为空,类型为一个数组" ,groups = Groups.SimSubChange.class )
    @Valid
    private List<OfferingInfo> oldOfferingInfo;


    /**
     * Hidden from the generated API documentation, so it is not advertised to callers as an input
     * field.
     */
    @ApiModelProperty(value = "运管平台侧订单号", hidden = true)
    private String cmpOrderId;

    /**
     * Clears the whole old list, after which changeOldOperType does nothing because its null guard
     * returns early.
     */
    public void setOldOfferNull() {
        oldOfferingInfo = null;
    }

    /**
     * 全部修改  operType
     * @param operType
     */
    public void changeOperType(String operType) {

        // A null or empty list is skipped, so no exception is thrown when the caller never
        // supplied any offerings.
        if( null == offeringInfo || offeringInfo.isEmpty() ) {
            return;
        }

        offeringInfo.forEach(o -> o.changeOperType(operType));
    }

    /**
     * 全部修改  oldOperType
     * @param oldOperType
     */
    public void changeOldOperType(String oldOperType) {

        // A null or empty old list, as on order and cancel requests where it is not required, is
        // skipped.
        if( null == oldOfferingInfo || oldOfferingInfo.isEmpty() ) {
            return;
        }

        oldOfferingInfo.forEach(o -> o.changeOperType(oldOperType));
    }

    @Override
    public String toString() {
        return "SingleSimVo{" +
                "custId='" + custId + '\'' +
                ", subsId='" + subsId + '\'' +
                ", mainOfferingId='" + mainOfferingId + '\'' +
                ", offeringInfo=" + offeringInfo +
                ", oldOfferingInfo=" + oldOfferingInfo +
                ", cmpOrderId='" + cmpOrderId + '\'' +
                '}';
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getMainOfferingId() {
        return mainOfferingId;
    }

    public void setMainOfferingId(String mainOfferingId) {
        this.mainOfferingId = mainOfferingId;
    }

    public List<OfferingInfo> getOfferingInfo() {
        return offeringInfo;
    }

    public void setOfferingInfo(List<OfferingInfo> offeringInfo) {
        this.offeringInfo = offeringInfo;
    }

    public List<OfferingInfo> getOldOfferingInfo() {
        return oldOfferingInfo;
    }

    public void setOldOfferingInfo(List<OfferingInfo> oldOfferingInfo) {
        this.oldOfferingInfo = oldOfferingInfo;
    }

    public String getCmpOrderId() {
        return cmpOrderId;
    }

    public void setCmpOrderId(String cmpOrderId) {
        this.cmpOrderId = cmpOrderId;
    }
}
