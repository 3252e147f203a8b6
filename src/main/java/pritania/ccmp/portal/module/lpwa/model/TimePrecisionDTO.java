/*
 * Request body naming the terminal configuration type whose precision list is wanted: 1 for PSM, 2
 * for TAU.
 */
package pritania.ccmp.portal.module.lpwa.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

public class TimePrecisionDTO implements Serializable {
    @ApiModelProperty(value = "终端配置类型(PSM:1,TAU:2)",allowableValues = "1,2",required = true)
    @NotNull(message = "${lpwa.dimout.configTypeNotNull}")
    private Integer paramType;

    public Integer getParamType() {
        return paramType;
    }

    public void setParamType(Integer paramType) {
        this.paramType = paramType;
    }

    @Override
    public String toString() {
        return "TimePrecisionDTO{" +
                "paramType=" + paramType +
                '}';
    }
}
