/*
 * Holds one user-defined rule record as a serializable bean; Lombok @Data generates getters,
 * setters, equals, hashCode and toString from every field below.
 */
package pritania.ccmp.portal.module.autorule.model.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class RuleUserDefined implements Serializable {

    /**
     * Pinned explicitly so deserialization does not fail when a recompiled class would compute a
     * different default UID.
     */
    private static final long serialVersionUID = 6803235308711790158L;

    private Long id;

    private String definedRuleCode;

    private String definedRuleName;

    private String generalRuleCode;

    private String custId;

    private String triggerParam;

    private String actionCode;

    private String actionParam;

    private String intervalType;

    private String intervalTime;

    private String cronExpression;

    private String retryTimes;

    private String startTime;

    private Date createTime;

    private Date updateTime;

    private String ruleStatus;

    private String operId;

}
