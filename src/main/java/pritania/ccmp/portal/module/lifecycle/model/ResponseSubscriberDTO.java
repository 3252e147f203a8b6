/*
 * Extends CmSubscriber with an updateHistory string; the generated equals and hashCode compare
 * only updateHistory and ignore inherited fields.
 */
package pritania.ccmp.portal.module.lifecycle.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class ResponseSubscriberDTO extends CmSubscriber {

    private String updateHistory;

}
