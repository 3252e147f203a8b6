/*
 * Request for the details of one trigger log, identified by the trigger log ID together with the
 * general rule code. Both fields are checked as not blank only when validation runs with the
 * QueryTriggerLogDetail group; under any other group they go unchecked. Failure messages are
 * resolved from the message keys in the annotations.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import pritania.ccmp.portal.module.autorule.validate.AutoRuleValidateGroups;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@Data
@ApiModel(value = "查询触发日志详情的请求类", description = "查询触发日志详情的请求类")
public class TriggerDetailRequest implements Serializable {
    private static final long serialVersionUID = -6481917935224930927L;

    /**
     * 触发日志ID
     */
    @ApiModelProperty(value = "触发日志ID")
    @NotBlank(message = "${autorule.defineRule.triggerLogNotExists}", groups = AutoRuleValidateGroups.QueryTriggerLogDetail.class)
    private String triggerLogId;

    /**
     * 总体规则编码
     */
    @ApiModelProperty(value = "总体规则编码")
    @NotBlank(message = "${autorule.rule.codeNotBlack}", groups = AutoRuleValidateGroups.QueryTriggerLogDetail.class)
    private String generalRuleCode;

}
