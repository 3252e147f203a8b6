/*
 * Describes one parameter value and its type code for the existence check. It is validated as an
 * element of the enclosing request.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 具体的应用参数信息请求类
 *
 */
@Data
@ApiModel(value = "具体的应用参数信息请求类", description = "具体的应用参数信息请求类")
public class JudgeAppParamRequest implements Serializable {
    private static final long serialVersionUID = 5601250729268766382L;
    @ApiModelProperty(value = "查询是否存在的应用参数")
    @NotBlank(message = "应用参数不能为空")
    private String appParamValue;
    @ApiModelProperty(value = "参数类型 1：应用名称\n" +
            "2：应用短信接入号")
    @NotBlank(message = "应用参数不能为空")
    @Size(min = 1, max = 1, message = "参数类型不能超过1位")
    private String appParamType;
}
