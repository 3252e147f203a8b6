/*
 * Pairs a paged query for monthly group usage rows, driven by a SearchBean, with a count over a
 * plain query object, so a caller can fill one page and its total.
 */
package pritania.ccmp.portal.module.stat.mapper.common_stat;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.model.StatGroupUsageMonth;

import java.util.List;

/**
 * 集团用量
 *

*/

public interface StatGroupUsageMonthMapper {
    List<StatGroupUsageMonth> getGroupUsageMonth(SearchBean<StatGroupUsageMonth> searchBean);

    long getGroupUsageMonthCount(StatGroupUsageMonth query);
}
