/*
 * Describes one monitor to add, as an entry of ModifyCtbossRuleRequest's addMonitor list: its
 * conditions, template type, unit, measure ID and threshold value, with Lombok supplying the
 * accessors.
 */
package pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AddMonitorRequest implements Serializable {
    private static final long serialVersionUID = 636377045190417321L;

    private List<MonitorCondRequest> monitorCond;
    private String monitorTemplateType;
    private String unitType;
    private String measureID;
    private String monitorValue;
    //千分比
    private Integer permillage;
}
