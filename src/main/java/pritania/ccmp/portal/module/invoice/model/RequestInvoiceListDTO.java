/*
 * Holds the query fields for listing invoices over a time range, with Lombok @Data generating
 * accessors.
 */
package pritania.ccmp.portal.module.invoice.model;

import pritania.ccmp.portal.module.invoice.vaildate.Invoice;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class RequestInvoiceListDTO {
    private String acctId;
    private String acctCode;
    /**
     * Every constraint in this class is assigned only to the Invoice.getInvoiceList group. A plain
     * Default-group validation skips them, so they apply only when the caller names that group.
     */
    @NotNull(message = "${invoice.RequestInvoiceListDTO.nullFrank}",groups = Invoice.getInvoiceList.class)
    private String frank;
    @NotNull(message = "${invoice.RequestInvoiceListDTO.nullVoucherType}",groups = Invoice.getInvoiceList.class)
    private String voucherType;
    /**
     * The start and end times are unchecked strings, so neither their format nor their order is
     * enforced here.
     */
    @NotNull(message = "${invoice.RequestInvoiceListDTO.nullStartTime}",groups = Invoice.getInvoiceList.class)
    private String startTime;
    @NotNull(message = "${invoice.RequestInvoiceListDTO.nullEndTime}",groups = Invoice.getInvoiceList.class)
    private String endTime;
    @NotNull(message = "${invoice.RequestInvoiceListDTO.nullUserType}",groups = Invoice.getInvoiceList.class)
    private String userType;
    private String chanel;
    private String custId;
    private String beId;
    /**
     * accountList has no constraint, so it may be null or empty.
     */
    private List<String> accountList;
}
