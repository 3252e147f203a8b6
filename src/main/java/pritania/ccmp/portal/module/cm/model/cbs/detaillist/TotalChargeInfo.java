package pritania.ccmp.portal.module.cm.model.cbs.detaillist;

import java.util.List;

import lombok.Data;

@Data
public class TotalChargeInfo {
    /**
     * Amounts are kept as text. Any arithmetic must parse them first, and nothing here checks
     * their format.
     */
    private String actualChargeAmt;//2、	ActualChargeAmt	实收费用（折后实收）	Y	HWCloud账面原价
    private String freeChargeAmt;//3、	FreeChargeAmt	免费额度（设置免费金额）	N	0元
    private String currencyID;//4、	CurrencyID	币种	Y
    //5、	ActualTax	税额	N
    //5a、	TaxType	税种	Y	固定取值“VAT”（=增值税）
    //5b、	Tax	税金	Y	原费用的税金
    //5c、	OtherTaxAmount	调整后的税金	Y	0元
    private List<ActualTax> actualTax;

}
