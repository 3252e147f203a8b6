/*
 * Carries the request fields for an invoice download; Lombok @Data generates the getters, setters,
 * equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.invoice.model;

import lombok.Data;

@Data
public class RequestInvoiceDownDTO {
    private String orderSeq;
    private String acctId;
    private String acctCode;
    private String type;
    private String voucherFile;
    /**
     * 发送邮箱
     */
    private String email;
}
