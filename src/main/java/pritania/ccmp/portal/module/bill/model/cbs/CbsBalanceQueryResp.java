package pritania.ccmp.portal.module.bill.model.cbs;

import lombok.Data;

import java.math.BigDecimal;

/**
 * CBS余额查询返回实体
 */
@Data
public class CbsBalanceQueryResp {
    /**
     * 总余额
     */
    private BigDecimal totalAmount;

    /**
     * 账户ID
     */
    private String accountID;

    /**
     * 欠费金额
     */
    private BigDecimal outStandingAmount;


}
