/*
 * Serializable response grouping the general-rule summaries that belong to one rule type; Lombok
 * adds accessors and both constructors.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor takes rules first and ruleType second, following field order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "查询所有监控总规则的返回类", description = "查询所有监控总规则的返回类")
public class GeneralRuleResponse implements Serializable {

    private static final long serialVersionUID = 1752895214740964338L;

    @ApiModelProperty("类型下包含的总体规则")
    private List<GeneralRuleSingleResponse> rules;

    @ApiModelProperty("规则类型 1：卡状态监控类;2：通信监控类;3：用量监控类;4：LPWA监控类")
    private String ruleType;

}
