/*
 * Filter for e-invoice lookups: customer, voucher type, a start and end time as strings, channel
 * and business type.
 */
package pritania.ccmp.portal.module.cm.model.cbs.invoice;

import lombok.Data;

/**
 * 电子发票查询条件
 */
@Data
public class InvoiceQuery {

    private String customerCode;

    private String frank;

    private String voucherType;

    private String startTime;

    private String endTime;

    private String channel;

    private String bizType;
}
