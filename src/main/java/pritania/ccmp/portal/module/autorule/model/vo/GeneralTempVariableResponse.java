/*
 * Serializable value object pairing one content-template variable's code with its display name.
 * Lombok generates accessors, equals/hashCode, toString and both a no-argument and an all-argument
 * constructor, and the Swagger annotations describe it in the API documentation.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * @description 查询总体规则内容模板变量包含的值
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel(value = "查询总体规则内容模板变量包含的值", description = "查询总体规则内容模板变量包含的值")
public class GeneralTempVariableResponse implements Serializable {

    private static final long serialVersionUID = -225573493176400050L;

    /**
     * The Lombok all-argument constructor takes the fields in declaration order, so new
     * GeneralTempVariableResponse(code, name) sets tempCode first, then tempName.
     */
    @ApiModelProperty(value = "内容模板变量值编码")
    private String tempCode;

    @ApiModelProperty(value = "内容模板变量值")
    private String tempName;

}
