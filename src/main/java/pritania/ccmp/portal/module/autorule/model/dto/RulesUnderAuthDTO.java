/*
 * Serializable holder for one rule's settings: identity, interval, creator, status, the general
 * rule it is built on, trigger range, action, retry count and security flags. Interval, retry
 * count and flags are all kept as strings, so a caller must parse any number out of them.
 */
package pritania.ccmp.portal.module.autorule.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, plus a
 * no-argument constructor, so two instances with the same field values compare equal.
 */
@Data
public class RulesUnderAuthDTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps old serialized instances readable; changing it makes them
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5513597477934156933L;
    /**
     * 规则ID
     */
    private Long definedRuleId;

    /**
     * 规则编码
     */
    private String definedRuleCode;

    /**
     * 规则名称
     */
    private String definedRuleName;

    /**
     * 间隔类型
     */
    private String intervalType;

    /**
     * 执行间隔
     */
    private String intervalTime;

    /**
     * 创建人
     */
    private String operId;

    /**
     * name
     */
    private String operName;

    /**
     * 规则状态
     */
    private String ruleStatus;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 规则类型
     */
    private String ruleType;

    /**
     * 通用规则名称
     */
    private String generalRuleName;

    /**
     * 通用规则编码
     */
    private String generalRuleCode;

    /**
     * 监控类型
     */
    private String contentTemp;

    /**
     * 通用规则说明
     */
    private String generalRuleExplain;

    /**
     * 监控范围
     */
    private String triggerParam;

    /**
     * 动作类型
     */
    private String actionType;

    /**
     * 动作编码
     */
    private String actionCode;

    /**
     * 停用时间
     */
    private String actionParam;

    /**
     * 重试次数
     */
    private String retryTimes;

    /**
     * 安全管控
     */
    private String securityControlFlag;

    /**
     * 安全恢复
     */
    private String recoverFlag;
    /**
     * 产品编码
     */
    private String relOfferingId;
}
