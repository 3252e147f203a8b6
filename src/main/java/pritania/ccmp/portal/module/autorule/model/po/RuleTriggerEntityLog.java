/*
 * Serializable record of a rule firing for one entity, with trigger and end times, the parameters
 * that fired it, and the security control flag, status and action-log id. The numeric codes are
 * boxed Integers, so absent values stay null.
 */
package pritania.ccmp.portal.module.autorule.model.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 规则触发实体日志 RULE_TRIGGER_ENTITY_LOG
 */
@Data
public class RuleTriggerEntityLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 自定义规则编码
     */
    private String definedRuleCode;

    /**
     * 实体ID（号码或群组ID）
     */
    private String entityId;

    /**
     * 实体类型
     */
    private Integer entityType;

    /**
     * 触发规则参数
     */
    private String triggerRuleParams;

    /**
     * 触发时间
     */
    private Date triggerRuleTime;

    /**
     * 结束时间
     */
    private Date endTime;

    /**
     * 安全管控标识
     */
    private Integer secControlFlag;

    /**
     * 安全管控状态
     */
    private Integer secControlStatus;

    /**
     * 触发动作日志ID
     */
    private Long secTriggerId;
}
