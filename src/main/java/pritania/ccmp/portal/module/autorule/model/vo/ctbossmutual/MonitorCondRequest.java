/*
 * Serializable request wrapping a single Integer offering ID, which can be built empty and filled
 * by setters, or set in one call through the generated all-arguments constructor.
 */
package pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MonitorCondRequest implements Serializable {

    private static final long serialVersionUID = -4616400093989435349L;

    private Integer offeringID;

}
