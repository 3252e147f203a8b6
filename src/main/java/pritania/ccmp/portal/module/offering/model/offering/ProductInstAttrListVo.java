/*
 * Holds one product attribute as a code, a target value and an optional instance id. It also
 * carries an operation type that the parent ProductInfoVo sets during the setAllOperType cascade.
 * It is the deepest level of the request tree.
 */
package pritania.ccmp.portal.module.offering.model.offering;

import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import org.hibernate.validator.constraints.NotBlank;

public class ProductInstAttrListVo {

    /**
     * Unlike the other fields it has no ApiModelProperty and no constraint, so null is accepted in
     * every group.
     */
    private String propinstId;

    /**
     * Checked only when validation runs with the change or order group; null, empty and
     * whitespace-only strings fail there.
     */
    @ApiModelProperty("属性编码,使用场景:变更群组附属资费，订购群组附属资费")
    @NotBlank(message = "propCode不能为空", groups = {Groups.GropuSubChange.class, Groups.GropuSubOrder.class})
    private String propCode;

    @ApiModelProperty("属性目标值,使用场景:变更群组附属资费，订购群组附属资费")
    @NotBlank(message = "propValue不能为空", groups = {Groups.GropuSubChange.class, Groups.GropuSubOrder.class})
    private String propValue;

    @ApiModelProperty(value = "操作类型", hidden = true)
    private String operType;

    @Override
    public String toString() {
        return "ProductInstAttrListVo{" +
                "propinstId='" + propinstId + '\'' +
                ", propCode='" + propCode + '\'' +
                ", propValue='" + propValue + '\'' +
                ", operType='" + operType + '\'' +
                '}';
    }

    /**
     * Bottom of the cascade, with no children to update; same effect as setOperType.
     */
    public void setAllOperType(String pOperType) {
        this.operType = pOperType;
    }

    public String getPropinstId() {
        return propinstId;
    }

    public void setPropinstId(String propinstId) {
        this.propinstId = propinstId;
    }

    public String getPropCode() {
        return propCode;
    }

    public void setPropCode(String propCode) {
        this.propCode = propCode;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }
}
