/*
 * Serializable summary of one general rule, holding only its name and code; GeneralRuleResponse
 * keeps a list of these in its rules field.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor takes name then code, both strings, so swapped arguments still
 * compile.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@ApiModel(value = "查询监控类型下列表的返回类", description = "查询监控类型下列表的返回类")
public class GeneralRuleSingleResponse implements Serializable {

    private static final long serialVersionUID = -3414808328774041842L;

    /**
     * 总体规则名称
     */
    @ApiModelProperty("总体规则名称")
    private String generalRuleName;

    /**
     * 总体规则编码
     */
    @ApiModelProperty("总体规则编码")
    private String generalRuleCode;

}
