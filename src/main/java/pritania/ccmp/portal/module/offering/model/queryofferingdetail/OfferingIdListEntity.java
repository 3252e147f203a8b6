package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import lombok.Data;

/**
 * <p>组合查询的资费Id</p>
 */
@Data
public class OfferingIdListEntity {
    private String offeringId;
}
