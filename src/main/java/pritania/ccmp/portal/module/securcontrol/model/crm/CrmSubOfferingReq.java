/*
 * Holds a customer, subscription and main offering with offering entries; Lombok @Data generates
 * accessors, equals and toString.
 */
package pritania.ccmp.portal.module.securcontrol.model.crm;

import java.util.List;

import lombok.Data;

@Data
public class CrmSubOfferingReq {
    private String custId;
    private String subsId;
    private String mainOfferingId;
    private List<OfferingInfo> offeringInfo;
    private String cmpOrderId    ;

}
