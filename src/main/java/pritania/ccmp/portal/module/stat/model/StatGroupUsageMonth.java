/*
 * Monthly usage of one group in a time window, with the accumulated amount as a Long.
 */
package pritania.ccmp.portal.module.stat.model;

import pritania.ccmp.portal.module.stat.validate.StatGroups;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 群组用量(Month)
 */
@Data
public class StatGroupUsageMonth {

    private String groupId;

    /**
     * 1 群组, 2 流量池, 3 共享池
     */
    private int groupType;

    /**
     * Both bounds are checked for null only when validation runs with the
     * StatGroups.StatGroupUsageDay group, not under the default group.
     */
    @NotNull(message = "", groups = StatGroups.StatGroupUsageDay.class)
    private String startTime;

    @NotNull(message = "", groups = StatGroups.StatGroupUsageDay.class)
    private String endTime;

    private String statDate;

    private Long accmBalance;
}
