/*
 * Fetches one group's daily shared usage rows from the mapper, defaulting the page when none is
 * given, and rescales each row's usage balance for display. The count method returns how many rows
 * match the same entity so callers can build paging. A null entity or group id makes either method
 * log an error and return null or 0.
 */
package pritania.ccmp.portal.module.stat.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatGroupShareUsageDayMapper;
import pritania.ccmp.portal.module.stat.model.StatGroupShareUsageDay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 集团共享使用统计
 */
@Service
public class StatGroupShareUsageDayService {
    private static final Logger log = LoggerFactory.getLogger(StatGroupShareUsageDayService.class);
    @Autowired
    private StatGroupShareUsageDayMapper statGroupShareUsageDayMapper;

    /**
     * 获取集团共享使用统计
     *
     * @param statSubsUsageDay
     * @param page
     * @return
     */
    public List<StatGroupShareUsageDay> getGroupShareUsageDay(StatGroupShareUsageDay statSubsUsageDay, Page page) {
        // No query runs without a group id; the list method then returns null rather than an empty
        // list.
        if (null != statSubsUsageDay && null != statSubsUsageDay.getGroupId()) {
            if (null == page) {
                // Applied only for a null page; a page with a null sort or order is passed on as
                // given.
                page = new Page(1, 100, "STAT_DATE", PageOrder.ASC);
            }
            SearchBean<StatGroupShareUsageDay> param = new SearchBean<StatGroupShareUsageDay>(page, statSubsUsageDay);
            List<StatGroupShareUsageDay> list = statGroupShareUsageDayMapper.getGroupShareUsageDay(param);
            //查询结果除以1024换算后显示
            for (StatGroupShareUsageDay usage : list) {
                // Scale 2 with half-even rounding: 2560 becomes 2.50, and 1030 gives 1.005859…
                // which becomes 1.01.
                usage.setUsageBalance(usage.getUsageBalance().divide(new BigDecimal(1024), 2, RoundingMode.HALF_EVEN));
            }
            return list;
        } else {
            log.error("the parameter subsId can't empty !");
            return null;
        }
    }

    /**
     * 获取集团共享使用统计的总条数
     *
     * @param statSubsUsageDay
     * @return
     */
    public long getGroupShareUsageDayCount(StatGroupShareUsageDay statSubsUsageDay) {
        if (null != statSubsUsageDay && null != statSubsUsageDay.getGroupId()) {
            return statGroupShareUsageDayMapper.getGroupShareUsageDayCount(statSubsUsageDay);
        } else {
            log.error("the parameter subsId can't empty !");
        }
        // Also returned when the entity is null, so 0 does not prove the group has no rows.
        return 0;
    }
}
