/*
 * Carries the filters for choosing which rules under an authorization an operation acts on: rule
 * name, code, status and type, a time window, and the operator's name, type and ID.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 操作哪些授权下的规则
 *
 */
@Data
public class RulesUnderAuthReq implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = -6727492799317140275L;

    /**
     * 自定义规则名称
     */
    private String definedRuleName;

    /**
     * 规则状态
     */
    private String ruleStatus;

    /**
     * 开始时间 时间戳
     */
    private Date startTime;

    /**
     * 结束时间 时间戳
     */
    private Date endTime;

    /**
     * 规则类型
     */
    private String ruleType;

    /**
     * 操作人姓名
     */
    private String operName;

    /**
     * 操作人类型
     */
    private String operType;

    /**
     * 操作人ID
     */
    private String operId;

    /**
     * 自定义规则编码
     */
    private String definedRuleCode;

}
