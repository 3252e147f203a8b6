package pritania.ccmp.portal.module.cm.model.cbs.invoice;

import lombok.Data;

/**
 * @className ChargeInfo
 * @Description 账单项信息
 */

@Data
public class ChargeInfo {

    /**
     * 账期
      */
    private String validbillcyc;

    /**
     * 出账日期
     */
    private String paymentTime;

    /**
     * 金额明细索引
     */
    private String paymentSeq;

    /**
     * 账单项描述
     */
    private String serName;

    /**
     * 账单项税率
     */
    private String taxRate;

    /**
     * 账单项税额
     */
    private String taxFee;

    /**
     * 含税金额
     */
    private String includeTaxAmt;

    /**
     * 不含税金额
     */
    private String excludedTaxAmt;
}
