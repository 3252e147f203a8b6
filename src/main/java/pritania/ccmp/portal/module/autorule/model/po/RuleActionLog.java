/*
 * Record of one rule action send. The Lombok all-args constructor takes the fields in declared
 * order, from id first to remark last, so reordering the fields changes the argument order at
 * every call site.
 */
package pritania.ccmp.portal.module.autorule.model.po;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 规则动作日志 RULE_ACTION_LOG
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RuleActionLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 动作日志ID
     */
    private Long id;

    /**
     * 自定义规则编码
     */
    private String definedRuleCode;

    /**
     * 监控开始时间
     */
    private Date startTime;

    /**
     * 发送时间
     */
    private Date sendTime;

    /**
     * 发送请求参数
     */
    private String requestParams;

    /**
     * 发送响应
     */
    private String responseParams;

    /**
     * 触发规则参数
     */
    private String triggerRuleParams;

    /**
     * 发送状态
     */
    private String sendStatus;

    /**
     * 监控结束时间
     */
    private Date endTime;

    /**
     * 动作类型 1:短信；2:邮件；3:api
     */
    private String actionType;

    /**
     * 备注
     */
    private String remark;
}
