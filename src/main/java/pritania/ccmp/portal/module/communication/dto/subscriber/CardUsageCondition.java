/*
 * Carries the filters for a single card's usage-detail query (subscriber, beId and customer ids, a
 * begin/end date range, an APN id, a QueryType and a DateType) as a Lombok @Data bean with no
 * defaults.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber;

import pritania.ccmp.portal.module.communication.dto.stat.DateType;
import pritania.ccmp.portal.module.communication.dto.stat.QueryType;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 单卡详单流量查询条件类
 *
 */
@Data
public class CardUsageCondition {
    private BigDecimal subsId;
    private String beId;
    private String custId;
    private Date beginDate;
    private Date endDate;
    private QueryType queryType;
    private String apnId;
    private DateType dateType;
}
