/*
 * Carries one charge line: its code, name, amount as text, paying account and object, offering,
 * plan, currency and taxes.
 */
package pritania.ccmp.portal.module.cm.model.cbs.detaillist;

import lombok.Data;

import java.util.List;

@Data
public class ChargeDetail {
    private String chargeCode;
    private String chargeCodeName;
    private String chargeAmount;
    private String payAcctKey;
    private String payObjClass;
    private String payObjType;
    private String payObjID;
    private String offeringID;
    private String planID;
    private String currencyID;
    /**
     * Unlike the lists in CdrSummary, tax starts as null until it is set.
     */
    private List<ActualTax> tax;
}
