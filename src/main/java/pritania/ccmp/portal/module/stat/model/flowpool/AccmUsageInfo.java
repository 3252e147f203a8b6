/*
 * Plain Lombok @Data holder for one usage entry: type code and name, an amount kept as text, unit,
 * currency and measure IDs, and a date range.
 */
package pritania.ccmp.portal.module.stat.model.flowpool;

import java.util.Date;

import lombok.Data;

/**
 * Package:pritania.ccmp.portal.module.stat.model.flowpool
 * className:AccmUsageInfo
 **/
@Data
public class AccmUsageInfo {

    private String accmType;

    private String accmTypeName;

    private String amount;

    private String unitType;

    private String currencyID;

    private String measureID;

    private Date beginDate;

    private Date endDate;
}
