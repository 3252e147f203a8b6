/*
 * Wraps one offering id as an entry of an id list.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import lombok.Data;

@Data
public class OfferingIdListEntity {
    private String offeringId;
}
