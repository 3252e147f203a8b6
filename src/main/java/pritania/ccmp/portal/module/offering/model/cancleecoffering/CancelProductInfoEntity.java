/*
 * Operation type and product id pair for a product cancellation.
 */
package pritania.ccmp.portal.module.offering.model.cancleecoffering;

import lombok.Data;

@Data
public class CancelProductInfoEntity {
    private String operType;
    private String productId;
}
