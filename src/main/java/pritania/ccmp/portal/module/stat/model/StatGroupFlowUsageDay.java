/*
 * Daily flow usage of one group in a time window, with the amount as a BigDecimal rather than the
 * Long of the monthly model.
 */
package pritania.ccmp.portal.module.stat.model;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 群组Flow用量(Day)
 */
@Data
public class StatGroupFlowUsageDay {

    private String groupId;

    /**
     * 1 群组, 2 流量池, 3 共享池
     */
    private int groupType;

    private String startTime;

    private String endTime;

    private String statDate;

    private BigDecimal usageBalance;
}
