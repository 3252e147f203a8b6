package pritania.ccmp.portal.module.invoice.model.vo;

/**
 * 发票邮箱信息
 *
 */
@lombok.Data
public class InvoiceEmailVO {

    /**
     * 客户ID
     */
    private String acctId;

    /**
     * 客户编码
     */
    private String acctCode;

    /**
     * 电子邮箱
     */
    private String email;
}
