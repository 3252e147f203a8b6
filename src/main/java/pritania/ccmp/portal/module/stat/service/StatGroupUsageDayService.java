/*
 * Fetches one group's daily usage rows through the mapper and divides each row's usage balance by
 * 60 for display; the count method gives the matching total for paging. Both methods need a
 * non-null entity with a group id, and otherwise log an error and return null or 0.
 */
package pritania.ccmp.portal.module.stat.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatGroupUsageDayMapper;
import pritania.ccmp.portal.module.stat.model.StatGroupUsageDay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 集团用量明细（日粒度）
 */
@Service
public class StatGroupUsageDayService {
    private static final Logger log = LoggerFactory.getLogger(StatGroupUsageDayService.class);
    @Autowired
    private StatGroupUsageDayMapper statGroupUsageDayMapper;

    /**
     * 查询集团用量明细（日粒度）
     *
     * @param statSubsUsageDay
     * @param page
     * @return
     */
    public List<StatGroupUsageDay> getGroupUsageDay(StatGroupUsageDay statSubsUsageDay, Page page) {
        // Without a group id nothing is queried and null is returned instead of an empty list.
        if (null != statSubsUsageDay && null != statSubsUsageDay.getGroupId()) {
            if (null == page) {
                // The default applies only when the page is null; a supplied page's null sort or
                // order is not filled in.
                page = new Page(1, 100, "STAT_DATE", PageOrder.ASC);
            }
            SearchBean<StatGroupUsageDay> param = new SearchBean<StatGroupUsageDay>(page, statSubsUsageDay);
            List<StatGroupUsageDay> list = statGroupUsageDayMapper.getGroupUsageDay(param);
            //查询结果除以60换算后显示
            for (StatGroupUsageDay usage : list) {
                // Scale 2, half-even: 90 becomes 1.50 and 100 (1.666…) becomes 1.67.
                usage.setUsageBalance(usage.getUsageBalance().divide(new BigDecimal(60), 2, RoundingMode.HALF_EVEN));
            }
            return list;
        } else {
            log.error("the parameter subsId can't empty !");
            return null;
        }
    }

    /**
     * 查询集团用量明细（日粒度）的条数
     *
     * @param statSubsUsageDay
     * @return
     */
    public long getGroupUsageDayCount(StatGroupUsageDay statSubsUsageDay) {
        if (null != statSubsUsageDay && null != statSubsUsageDay.getGroupId()) {
            return statGroupUsageDayMapper.getGroupUsageDayCount(statSubsUsageDay);
        } else {
            log.error("the parameter subsId can't empty !");
        }
        // Returned also for a missing group id, so 0 may mean invalid input rather than no data.
        return 0;
    }
}
