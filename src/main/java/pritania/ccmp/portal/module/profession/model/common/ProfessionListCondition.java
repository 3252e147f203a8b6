/*
 * Filter for querying professions. It adds user, customer, order, transaction, tag, status and
 * network-element criteria to the inherited request fields.
 */
package pritania.ccmp.portal.module.profession.model.common;

import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;
import pritania.ccmp.portal.module.profession.model.NEType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper = false keeps the ProfessionListReq fields out of equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class ProfessionListCondition extends ProfessionListReq {
    private String userId;
    private String custId;
    private String bId;
    private String cmpOrderId;
    private String transId;
    private String tag;
    /**
     * Holds the enum constant rather than its code; getValue gives the code string.
     */
    private ProfessionStatusEnum status;
    private NEType processNE;
}
