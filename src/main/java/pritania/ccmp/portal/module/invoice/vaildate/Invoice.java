/*
 * Marker types that name a validation group for invoice list requests.
 */
package pritania.ccmp.portal.module.invoice.vaildate;

/**
 *    发票参数校验分组
 *
 */
public interface Invoice {
    interface getInvoiceList {
    }
}
