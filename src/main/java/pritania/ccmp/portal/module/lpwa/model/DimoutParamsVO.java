/*
 * Serializable pair of a configuration type and its set time value. DimoutMapper.getDimoutInfo
 * returns these in a list, and DimoutInfoVO holds them.
 */
package pritania.ccmp.portal.module.lpwa.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class DimoutParamsVO implements Serializable{

    /* 配置时间参数 */
    @ApiModelProperty(value = "配置参数值", required = true)
    private Integer setTime;

    /* 配置类型 */
    @ApiModelProperty(value = "配置类型", required = true)
    private Integer paramType;

    /**
     * Returns null until set, since the field is an Integer.
     */
    public Integer getSetTime() {
        return setTime;
    }

    public void setSetTime(Integer setTime) {
        this.setTime = setTime;
    }

    public Integer getParamType() {
        return paramType;
    }

    public void setParamType(Integer paramType) {
        this.paramType = paramType;
    }

    @Override
    public String toString() {
        return "DimoutParamsVO{" +
                "setTime=" + setTime +
                ", paramType=" + paramType +
                '}';
    }
}
