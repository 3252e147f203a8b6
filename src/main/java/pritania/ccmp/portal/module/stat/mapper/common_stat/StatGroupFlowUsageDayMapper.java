/*
 * Pairs a paged query for daily flow pool usage rows, driven by a SearchBean, with a count over a
 * plain query object, so a caller can fill one page and show the total.
 */
package pritania.ccmp.portal.module.stat.mapper.common_stat;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.model.StatGroupFlowUsageDay;

import java.util.List;

/**
 * 流量池用量
 *
*/

public interface StatGroupFlowUsageDayMapper {
    List<StatGroupFlowUsageDay> getGroupFlowUsageDay(SearchBean<StatGroupFlowUsageDay> searchBean);

    long getGroupFlowUsageDayCount(StatGroupFlowUsageDay query);
}
