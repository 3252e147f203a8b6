/*
 * Fetches one group's monthly shared pool rows with paging and divides each row's accumulated
 * balance by 1024 for display; the count method returns the total matching rows for the same
 * filter. Page, sort and order each get a default when missing. A null entity or group id stops
 * both methods, which log an error and return null or 0.
 */
package pritania.ccmp.portal.module.stat.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatGroupShareUsageMonthMapper;
import pritania.ccmp.portal.module.stat.model.StatGroupShareUsageMonth;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 共享池统计
 */
@Service
public class StatGroupShareUsageMonthService {

    private static final Logger log = LoggerFactory.getLogger(StatGroupShareUsageMonthService.class);
    @Autowired
    private StatGroupShareUsageMonthMapper statGroupShareUsageMonthMapper;

    /**
     * 获取共享池统计
     *
     * @param statSubsUsageMonth
     * @param page
     * @return
     */
    public List<StatGroupShareUsageMonth> getGroupShareUsageMonth(StatGroupShareUsageMonth statSubsUsageMonth, Page page) {
        if (null != statSubsUsageMonth && null != statSubsUsageMonth.getGroupId()) {
            // Each paging field is checked separately, so a partly filled page still ends up
            // sorted by STAT_DATE ascending; the caller's page object is changed in place.
            if (null == page) {
                page = new Page(1, 100, "STAT_DATE", PageOrder.ASC);
            }
            if (null == page.getOrder()) {
                page.setOrder(PageOrder.ASC);
            }
            if (null == page.getSort()) {
                page.setSort("STAT_DATE");
            }
            SearchBean<StatGroupShareUsageMonth> param = new SearchBean<StatGroupShareUsageMonth>(page, statSubsUsageMonth);
            List<StatGroupShareUsageMonth> list = statGroupShareUsageMonthMapper.getGroupShareUsageMonth(param);
            // An empty result is only logged at info level, and the empty list is still returned.
            if (CollectionUtils.isEmpty(list)) {
                log.info("can not find month usage for group {}", param.getEntity().getGroupId());
            }
            //查询结果除以1024换算后显示
            for (StatGroupShareUsageMonth usageMonth : list) {
                // Long division drops the remainder: 3000 becomes 2 and 500 becomes 0.
                usageMonth.setAccmBalance(usageMonth.getAccmBalance() / 1024L);
            }
            return list;
        } else {
            log.error("the parameter subsId can't empty !");
            return null;
        }
    }

    /**
     * 根据条件获取共享池统计条数
     *
     * @param statSubsUsageMonth
     * @return
     */
    public long getGroupShareUsageMonthCount(StatGroupShareUsageMonth statSubsUsageMonth) {
        if (null != statSubsUsageMonth && null != statSubsUsageMonth.getGroupId()) {
            return statGroupShareUsageMonthMapper.getGroupShareUsageMonthCount(statSubsUsageMonth);
        } else {
            log.error("the parameter subsId can't empty !");
        }
        // A missing group id gives 0, the same value as a query with no matches.
        return 0;
    }
}
