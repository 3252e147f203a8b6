/*
 * Holds one offering-level attribute inside an OfferingInfoVo request: a code, a target value and
 * an optional instance id. It also carries an operation type that is hidden from the API docs and
 * is filled in by the parent's setAllOperType cascade. propCode and propValue are checked only
 * when a validator runs with the change or order group, reached through the parent's @Valid list.
 */
package pritania.ccmp.portal.module.offering.model.offering;

import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import org.hibernate.validator.constraints.NotBlank;

public class OfferingAttrInfoListVo {
    @ApiModelProperty(value = "属性实例Id",notes = "关闭，修改时传,开通时不传,批量业务不传")
    private String propinstId;

    /**
     * Null, empty and whitespace-only values fail, but only under the two listed groups;
     * Default-group validation ignores this constraint.
     */
    @ApiModelProperty("属性编码,使用场景:变更群组附属资费，订购群组附属资费")
    @NotBlank(message = "属性编码不能为空", groups = {Groups.GropuSubChange.class, Groups.GropuSubOrder.class})
    private String propCode;

    @ApiModelProperty("属性目标值,使用场景:变更群组附属资费，订购群组附属资费")
    @NotBlank(message = "属性目标值不能为空", groups = {Groups.GropuSubChange.class, Groups.GropuSubOrder.class})
    private String propValue;

    @ApiModelProperty(value = "操作类型", hidden = true)
    private String operType;

    @Override
    public String toString() {
        return "OfferingAttrInfoListVo{"
                + "propinstId='" + propinstId + '\''
                + ", propCode='" + propCode + '\''
                + ", propValue='" + propValue + '\''
                + ", operType='" + operType + '\''
                + '}';
    }

    /**
     * Leaf of the setAllOperType cascade; it only overwrites operType, with the same effect as
     * setOperType.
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
