/*
 * Top-level request for group offering operations, holding customer, main-offering and group ids,
 * a list of OfferingInfoVo entries, and an order id hidden from the API docs. It declares no
 * constraints itself. offeringInfo has no @Valid, so validating this object does not reach the
 * entries. setAllOperType is the entry point that spreads one operation type through the whole
 * tree.
 */
package pritania.ccmp.portal.module.offering.model.offering;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class OfferingVo {

    @ApiModelProperty("custId")
    private String custId;

    @ApiModelProperty("主资费ID")
    private String mainOfferingId;

    @ApiModelProperty("群组ID")
    private String groupId;

    @ApiModelProperty("资费列表")
    private List<OfferingInfoVo> offeringInfo;

    @ApiModelProperty(value = "反向平台用", hidden = true)
    private String cmpOrderId;

    /**
     * Has no operType of its own; it only forwards the value to each offering, which cascades it
     * to attributes and products. A null or empty list leaves everything unchanged.
     */
    public void setAllOperType(String pOperType) {
        if (this.offeringInfo != null && this.offeringInfo.size() > 0) {
            offeringInfo.forEach(o -> o.setAllOperType(pOperType));
        }
    }

    /**
     * Output is labelled OrderedOfferReq rather than with the class name, which matters when
     * searching logs.
     */
    @Override
    public String toString() {
        return "OrderedOfferReq{" +
                "custId='" + custId + '\'' +
                ", mainOfferingId='" + mainOfferingId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", offeringInfo=" + offeringInfo +
                ", cmpOrderId='" + cmpOrderId + '\'' +
                '}';
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMainOfferingId() {
        return mainOfferingId;
    }

    public void setMainOfferingId(String mainOfferingId) {
        this.mainOfferingId = mainOfferingId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<OfferingInfoVo> getOfferingInfo() {
        return offeringInfo;
    }

    public void setOfferingInfo(List<OfferingInfoVo> offeringInfo) {
        this.offeringInfo = offeringInfo;
    }

    public String getCmpOrderId() {
        return cmpOrderId;
    }

    public void setCmpOrderId(String cmpOrderId) {
        this.cmpOrderId = cmpOrderId;
    }

}
