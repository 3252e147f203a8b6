/*
 * Request body for exporting several bills at once, by bill ID.
 */
package pritania.ccmp.portal.module.bill.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BatchBillExport {

    //账单ID集合
    private List<BillIdDTO> billIds;
}
