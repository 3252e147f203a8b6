/*
 * Serializable record of one rule trigger log entry: its key, action type, send time, trigger
 * parameters, rule type and the defined and general rule codes and names.
 */
package pritania.ccmp.portal.module.autorule.model.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class RuleTriggerLogsDTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized entries readable after recompiling, as long as
     * field changes stay compatible.
     */
    private static final long serialVersionUID = 4679028828835718966L;

    /**
     * 主键序号
     */
    private Long triggerLogId;

    private String triggerActionType;

    /**
     * 触发动作的时间(规则下发的时间)
     */
    private Date sendTime;

    /**
     * 触发参数的规格
     */
    private String triggerRuleParams;

    /**
     * 触发规则名称
     */
    private String definedRuleName;


    private String definedRuleCode;

    /**
     * 规则类型
     */
    private String ruleType;

    /**
     * 复合规则编码
     */
    private String generalRuleCode;

    /**
     * 复合规则名称
     */
    private String generalRuleName;

    private String generalRuleTriggerLogTemp;

}
