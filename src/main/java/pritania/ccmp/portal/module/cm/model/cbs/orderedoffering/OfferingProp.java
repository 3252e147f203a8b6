/*
 * Carries one property of an offering instance: code, id, instance id and value strings, with
 * plain accessors and a toString that quotes every field. Unlike OfferingBasic, it declares no
 * ignoreUnknown setting, so handling of unknown JSON properties depends on the mapper's
 * configuration. No value is validated.
 */
package pritania.ccmp.portal.module.cm.model.cbs.orderedoffering;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <pre>
 * 商品属性类
 * </pre>
 */
@ApiModel("商品属性类")
public class OfferingProp {

    @ApiModelProperty("商品属性编码")
    private String propCode;
    @ApiModelProperty("商品属性id")
    private String propId;
    @ApiModelProperty("商品属性实例ID")
    private String propInstId;
    @ApiModelProperty("属性值")
    private String propValue;
    /**
     * Has an empty Swagger description and no checks, so any string or null is stored.
     */
    @ApiModelProperty("")
    private String complexFlag;
    private String pPropInstId;

    public String getPropCode() {
        return propCode;
    }

    public void setPropCode(String propCode) {
        this.propCode = propCode;
    }

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public String getPropInstId() {
        return propInstId;
    }

    public void setPropInstId(String propInstId) {
        this.propInstId = propInstId;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public String getComplexFlag() {
        return complexFlag;
    }

    public void setComplexFlag(String complexFlag) {
        this.complexFlag = complexFlag;
    }

    /**
     * The accessor names keep the lowercase p after get and set, so Jackson derives the property
     * name pPropInstId. Renaming them to getPPropInstId would change the derived JSON name and
     * break binding.
     */
    public String getpPropInstId() {
        return pPropInstId;
    }

    public void setpPropInstId(String pPropInstId) {
        this.pPropInstId = pPropInstId;
    }

    @Override
    public String toString() {
        return "OfferingProp{"
                + "propCode='" + propCode + '\''
                + ", propId='" + propId + '\''
                + ", propInstId='" + propInstId + '\''
                + ", propValue='" + propValue + '\''
                + ", complexFlag='" + complexFlag + '\''
                + ", pPropInstId='" + pPropInstId + '\''
                + '}';
    }

}
