/*
 * Serializable holder for one monitored target of a rule: monitor type, range code and name,
 * delFlag, the defined rule code and filter type.
 */
package pritania.ccmp.portal.module.autorule.model.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok adds accessors, equals, hashCode, toString and an all-fields constructor whose parameters
 * follow field declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MonitorDTO implements Serializable {
    private static final long serialVersionUID = -5659488246639048489L;
    /**
     * 监控对象类型
     */
    private String monitorType;

    /**
     * 监测对象编码
     */
    private String monitorRange;

    private String delFlag;

    private String definedRuleCode;

    private String filterType;

    private String monitorRangeName;
}
