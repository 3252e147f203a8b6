/*
 * Pairs a paged query for daily share pool usage rows, driven by a SearchBean, with a count over a
 * plain query object, so a caller can fill one page and show the total.
 */
package pritania.ccmp.portal.module.stat.mapper.common_stat;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.model.StatGroupShareUsageDay;

import java.util.List;

/**
 * 共享池用量
 *

*/

public interface StatGroupShareUsageDayMapper {
    List<StatGroupShareUsageDay> getGroupShareUsageDay(SearchBean<StatGroupShareUsageDay> searchBean);

    long getGroupShareUsageDayCount(StatGroupShareUsageDay query);
}
