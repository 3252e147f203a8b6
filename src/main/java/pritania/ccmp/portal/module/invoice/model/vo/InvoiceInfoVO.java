/*
 * Holds one invoice record as string fields and gives it a natural order for sorting, where
 * payment invoices ("1") compare by payment time and bill invoices ("0") compare by billing cycle,
 * both as plain text.
 */
package pritania.ccmp.portal.module.invoice.model.vo;

import javax.validation.constraints.NotNull;

/**
 * 发票信息ＶＯ
 *
 */
@lombok.Data
public class InvoiceInfoVO implements Comparable<InvoiceInfoVO> {

    /**
     * 订单流水
     */
    private String orderSeq;

    /**
     * 客户ID
     */
    private String acctId;

    /**
     * 客户编码
     */
    private String acctCode;

    /**
     * 客户名称
     */
    private String acctName;

    /**
     * 开具标识
     */
    private String frank;

    /**
     * 计费周期
     */
    private String validBillCyc;

    /**
     * 缴费流水号
     */
    private String paymentSeq;

    /**
     * 缴费时间
     */
    private String paymentTime;

    /**
     * 发票项
     */
    private String voucherItem;

    /**
     * 发票类型: 0-账单发票, 1-缴费发票
     */
    private String voucherType;

    /**
     * 发票状态
     */
    private String voucherStatus;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 税额
     */
    private String taxFee;

    /**
     * 不含税金额
     */
    private String excludeTaxAmt;

    /**
     * 含税金额
     */
    private String includeTaxAmt;

    /**
     * 创建时间
     */
    private String createDate;

    /**
     * 开票结果
     */
    private String issueResult;

    /**
     * 开票时间
     */
    private String issueDate;

    /**
     * 线上发票图片地址
     */
    private String voucherFile;

    /**
     * 错误信息
     */
    private String errorDesc;

    /**
     * 是否下载
     */
    private String isDownload;

    @Override
    public int compareTo(@NotNull InvoiceInfoVO o) {
        // Stays 0 for any other voucherType, including null, so such records compare as equal.
        int i = 0;
        // The branch follows only this object's voucherType; the other object's type is not
        // checked.
        if ("1".equals(voucherType)) {
            // Lexicographic String comparison, so the order is only chronological if both times
            // share one fixed-width format.
            i = paymentTime.compareTo(o.getPaymentTime());
        }
        if ("0".equals(voucherType)) {
            // Example: "202401" against "202403" gives a negative result, placing the earlier
            // cycle first.
            i = validBillCyc.compareTo(o.getValidBillCyc());
        }
        return i;
    }
}
