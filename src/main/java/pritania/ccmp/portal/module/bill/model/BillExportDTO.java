/*
 * Holds one bill ID or a list of bill IDs for export.
 */
package pritania.ccmp.portal.module.bill.model;

import java.util.List;

import lombok.Data;

@Data
public class BillExportDTO {
    private String billId;

    private List<String> billIds;
}
