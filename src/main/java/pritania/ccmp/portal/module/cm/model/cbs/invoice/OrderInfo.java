package pritania.ccmp.portal.module.cm.model.cbs.invoice;

import java.util.List;

import lombok.Data;

/**
 * @className OrderInfo
 * @Description 待开账单项信息
 */
@Data
public class OrderInfo {

    /**
     * 计费账户
     */
    private String acctCode;

    /**
     * 账户名称
     */
    private String acctName;

    /**
     * 账单项信息
     */
    private List<ChargeInfo> chargeInfo;

}
