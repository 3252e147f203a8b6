/*
 * Lombok-backed product entry pairing a product id with its instance attribute list, and neither
 * field is validated.
 */
package pritania.ccmp.portal.module.offering.model.groupopen;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GroupInitProductInfo {

    private String productId;

    private List<GroupInitProductAttr> productInstAttrList;

}
