/*
 * An entry of ModifyCtbossRuleRequest's deactiveMonitor list, holding only an operation type
 * string; Lombok generates the accessors and both constructors.
 */
package pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class DeactiveMonitorRequest implements Serializable {
    private static final long serialVersionUID = -3367509901053771518L;

    private String opType;
}
