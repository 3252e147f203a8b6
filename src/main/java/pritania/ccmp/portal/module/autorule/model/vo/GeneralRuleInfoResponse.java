/*
 * Serializable response describing one general rule: its identity, type, texts, content template,
 * available actions and the values each template key can take. Lombok adds accessors plus an empty
 * and an all-fields constructor.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor takes the fields in declaration order, so reordering them changes
 * its parameter order for every caller.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@ApiModel(value = "查询监控总规则的规则信息返回类", description = "查询监控总规则的规则信息返回类")
public class GeneralRuleInfoResponse implements Serializable {

    private static final long serialVersionUID = 4244180581389630180L;

    @ApiModelProperty("总体规则id")
    private String id;

    @ApiModelProperty("规则类型 : 0：全部; 1：卡状态监控类;2：通信监控类;3：用量监控类;4：LPWA监控类")
    private String ruleType;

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

    /**
     * 总体规则说明
     */
    @ApiModelProperty("总体规则说明")
    private String generalRuleExplain;

    /**
     * 总体规则内容模板
     */
    @ApiModelProperty("总体规则内容模板")
    private String generalContentTemp;

    /**
     * 规则包含的动作
     */
    @ApiModelProperty("总体规则包含的动作")
    private List<ActionResponse> actions;

    /**
     * Maps each content-template key to the list of values that key can take.
     */
    @ApiModelProperty("内容模板的键所包含的具体值")
    private Map<String, List<GeneralTempVariableResponse>> tempVariables;

}
