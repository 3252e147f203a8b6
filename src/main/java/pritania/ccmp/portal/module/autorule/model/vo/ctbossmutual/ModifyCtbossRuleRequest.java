/*
 * Bundles one change to a monitor rule, identified by monitorRuleID together with a subscriber
 * type and key. Monitors to add, deactivate and modify travel in three separate lists, so one
 * request can carry all three kinds of change. Lombok generates the accessors and both
 * constructors.
 */
package pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class ModifyCtbossRuleRequest implements Serializable {
    private static final long serialVersionUID = -7439196847131729868L;

    private Integer monitorRuleID;
    private String subscriberType;
    private String subscriberKey;
    /**
     * This request-level opType is separate from the opType carried by each DeactiveMonitorRequest
     * entry.
     */
    private String opType;
    private List<AddMonitorRequest> addMonitor;
    private List<DeactiveMonitorRequest> deactiveMonitor;
    private List<ModifyMonitorRequest> modifyMonitor;

}
