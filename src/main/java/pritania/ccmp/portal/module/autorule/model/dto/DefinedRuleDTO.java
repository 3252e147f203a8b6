/*
 * Carries one defined rule's settings as a serializable bean, with Lombok @Data generating
 * getters, setters, equals, hashCode and toString over every field. An instance is either built
 * empty and filled through setters, or built through the positional constructor, which takes the
 * plain scalar fields only.
 */
package pritania.ccmp.portal.module.autorule.model.dto;

import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralActionVo;
import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralConfigVo;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

@Data
@NoArgsConstructor
public class DefinedRuleDTO implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = -234388631907821941L;
    private String id;
    private String definedRuleCode;
    private String definedRuleName;
    private String generalRuleCode;
    private String custId;
    private String triggerParam;
    private Map<String, String> triggerMap;
    private String actionCode;
    private String actionParam;
    private Map<String, String> actionMap;
    /**
     * 时间间隔类型
     */
    private Integer intervalType;
    private String intervalTime;
    /**
     * Cron表达式
     */
    private String cronExpression;
    /**
     * 执行次数
     */
    private String retryTimes;
    private Date startTime;
    /**
     * 更新时间
     */
    private Date updateTime;
    private String relOfferingId;
    /**
     * 是否启用安全机制
     */
    private Integer secControlFlag;
    private Integer recoverFlag;
    private String ruleStatus;
    private String operId;
    /**
     * 接收人
     */
    private String sendTo;
    /**
     * 规则配置项
     */
    private RuleGeneralConfigVo ruleConfigVo;
    /**
     * 动作配置项
     */
    private RuleGeneralActionVo actionVo;
    private MonitorDTO monitor;

    public DefinedRuleDTO(String id, String definedRuleCode, String definedRuleName, String generalRuleCode, String custId, String triggerParam, String actionCode, String actionParam, Integer intervalType, String intervalTime, String cronExpression, String retryTimes, Date startTime, String relOfferingId, Integer secControlFlag, Integer recoverFlag, String ruleStatus, String operId) {
        this.id = id;
        this.definedRuleCode = definedRuleCode;
        this.definedRuleName = definedRuleName;
        this.generalRuleCode = generalRuleCode;
        this.custId = custId;
        this.triggerParam = triggerParam;
        this.actionCode = actionCode;
        this.actionParam = actionParam;
        this.intervalType = intervalType;
        this.intervalTime = intervalTime;
        this.cronExpression = cronExpression;
        this.retryTimes = retryTimes;
        this.startTime = startTime;
        this.relOfferingId = relOfferingId;
        this.secControlFlag = secControlFlag;
        this.recoverFlag = recoverFlag;
        this.ruleStatus = ruleStatus;
        this.operId = operId;
    }
}
