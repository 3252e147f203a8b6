/*
 * Serializable holder for the monitoring range of one trigger record: its time window, rule
 * identity, rule type, monitoring type and range. Here the rule ID is a String and the security
 * flag an Integer, while RulesUnderAuthDTO uses a Long and a String, so values must be converted
 * when copied between them.
 */
package pritania.ccmp.portal.module.autorule.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Wrapper types mean unset numbers stay null rather than zero, and Lombok's equals and hashCode
 * treat two nulls as equal.
 */
@Data
public class TriggerDetailRangeDTO implements Serializable {

    /**
     * Fixed so previously serialized instances still deserialize.
     */
    private static final long serialVersionUID = -4643934875956449303L;

    /**
     * 触发记录ID
     * 关联自动化触发记录actionLog表
     */
    private Long triggerLogId;

    /**
     * 结束时间
     * 用于监控更新完成结束时间
     */
    private Date endTime;

    /**
     * 开始时间
     * 用于监控更新开始时间
     */
    private Date startTime;

    /**
     * 规则编码
     */
    private String definedRuleCode;

    /**
     * 规则id
     */
    private String definedRuleId;

    /**
     * 是否为安全管控触发
     */
    private Integer secControlFlag;

    /**
     * 规则类型（value来自字典表）
     */
    private String ruleType;

    /**
     * 通用触发场景编码
     */
    private String generalRuleCode;

    /**
     * 级别 1手机  2群组
     */
    private Integer filterType;

    /**
     * 监控值类型
     */
    private String monitorType;

    /**
     * 监控值范围
     */
   private String monitorRange;
}
