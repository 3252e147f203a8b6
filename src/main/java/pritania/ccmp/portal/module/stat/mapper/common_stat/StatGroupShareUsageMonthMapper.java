/*
 * Pairs a paged query for monthly share pool usage rows, driven by a SearchBean, with a count over
 * a plain query object, so a caller can fill one page and show the total.
 */
package pritania.ccmp.portal.module.stat.mapper.common_stat;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.model.StatGroupShareUsageMonth;

import java.util.List;

/**
 * 共享池用量
 *

*/

public interface StatGroupShareUsageMonthMapper {
    List<StatGroupShareUsageMonth> getGroupShareUsageMonth(SearchBean<StatGroupShareUsageMonth> searchBean);

    long getGroupShareUsageMonthCount(StatGroupShareUsageMonth query);
}
