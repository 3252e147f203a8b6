/*
 * Payment account id, code, name and payment type.
 */
package pritania.ccmp.portal.module.offering.model.queryaccount;

import lombok.Data;

/**
 * 付费账户
 */
@Data
public class PayAccountDTO {
    private String acctId;
    private String acctCode;
    private String acctName;
    private String paymentType;
}
