/*
 * Lombok-backed pair of a property code and its value, listed under a product instance.
 */
package pritania.ccmp.portal.module.offering.model.groupopen;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GroupInitProductAttr {
    private String propCode;
    private String propValue;
}
