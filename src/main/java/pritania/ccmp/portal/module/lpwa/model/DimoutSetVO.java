/*
 * Serializable result of configuring one power-saving type. It pairs the configuration type with
 * the result code from the business layer and that code's description, both kept as Strings.
 */
package pritania.ccmp.portal.module.lpwa.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("终端节电配置结果")
public class DimoutSetVO implements Serializable {

    /* 配置参数 */
    @ApiModelProperty(value = "配置类型", required = true)
    private Integer paramType;

    /* 业务层返回码 */
    @ApiModelProperty(value = "业务层返回码", required = true)
    private String resultCode;

    /* 业务层返回码描述信息 */
    @ApiModelProperty(value = "业务层返回码描述信息", required = true)
    private String resultDesc;

    public Integer getParamType() {
        return paramType;
    }

    public void setParamType(Integer paramType) {
        this.paramType = paramType;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     * Puts the code and the description in single quotes, so a null value prints as 'null', while
     * a null type prints as null.
     */
    @Override
    public String toString() {
        return "DimoutSetVO{" +
                "paramType=" + paramType +
                ", resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                '}';
    }
}
