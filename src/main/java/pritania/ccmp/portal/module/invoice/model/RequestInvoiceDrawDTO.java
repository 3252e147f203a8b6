/*
 * Holds the request fields for drawing an invoice, and marks six of them as required through Bean
 * Validation. Lombok @Data supplies the accessors.
 */
package pritania.ccmp.portal.module.invoice.model;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class RequestInvoiceDrawDTO {
    private String acctId;
    @NotNull(message = "${invoice.RequestInvoiceDrawDTO.nullFrank}")
    private String frank;
    @NotNull(message = "${invoice.RequestInvoiceDrawDTO.nullVoucherType}")
    private String voucherType;
    @NotNull(message = "${invoice.RequestInvoiceDrawDTO.nullVoucherItem}")
    private String voucherItem;
    @NotNull(message = "${invoice.RequestInvoiceDrawDTO.nullVoucherStatus}")
    private String voucherStatus;
    @NotNull(message = "${invoice.RequestInvoiceDrawDTO.nullOrderSeq}")
    private String orderSeq;
    private String acctCode;
    private String acctName;
    private String validBillCyc;
    private String paymentTime;
    private String paymentSeq;
    /**
     * The tax and amount fields are plain strings with no constraint, so no numeric format is
     * checked here.
     */
    private String taxRate;
    private String taxFee;
    private String includeTaxAmt;
    private String excludeTaxAmt;
    @NotNull(message = "${invoice.RequestInvoiceDrawDTO.nullUserType}")
    private String userType;
    private String remark;
    private String chanel;
    private String bizType;
    private String custId;
    private String beId;

}
