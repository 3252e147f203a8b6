/*
 * Lombok-backed pair of a property code and its value, attached to an offering.
 */
package pritania.ccmp.portal.module.offering.model.groupopen;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GroupInitOfferingAttr {
    private String propCode;
    private String propValue;
}
