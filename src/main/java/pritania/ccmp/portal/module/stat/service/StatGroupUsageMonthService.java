/*
 * Fetches one group's monthly total rows with paging and divides each row's accumulated balance by
 * 60 for display; the count method returns the matching total so callers can page. Missing page,
 * sort and order are filled with defaults before the query. Both methods require a non-null entity
 * with a group id, and otherwise log an error and return null or 0.
 */
package pritania.ccmp.portal.module.stat.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatGroupUsageMonthMapper;
import pritania.ccmp.portal.module.stat.model.StatGroupUsageMonth;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 集团合计（月粒度）
 */
@Service
public class StatGroupUsageMonthService {
    private static final Logger log = LoggerFactory.getLogger(StatGroupUsageMonthService.class);
    @Autowired
    private StatGroupUsageMonthMapper statGroupUsageMonthMapper;


    /**
     * 查询集团合计（月粒度）
     *
     * @param statSubsUsageMonth
     * @param page
     * @return
     */
    public List<StatGroupUsageMonth> getGroupUsageMonth(StatGroupUsageMonth statSubsUsageMonth, Page page) {
        if (null != statSubsUsageMonth && null != statSubsUsageMonth.getGroupId()) {
            if (null == page) {
                // Sort and order are then checked one by one, so a page without them still sorts
                // by STAT_DATE ascending; this modifies the caller's page.
                page = new Page(1, 100, "STAT_DATE", PageOrder.ASC);
            }
            if (null == page.getOrder()) {
                page.setOrder(PageOrder.ASC);
            }
            if (null == page.getSort()) {
                page.setSort("STAT_DATE");
            }
            SearchBean<StatGroupUsageMonth> param = new SearchBean<StatGroupUsageMonth>(page, statSubsUsageMonth);
            List<StatGroupUsageMonth> list = statGroupUsageMonthMapper.getGroupUsageMonth(param);
            // The log here is informational only; the empty list is still returned after the loop
            // does nothing.
            if (CollectionUtils.isEmpty(list)) {
                log.info("can not find month usage for group {}", param.getEntity().getGroupId());
            }
            //查询结果除以60换算后显示
            for (StatGroupUsageMonth usageMonth : list) {
                // Integer division truncates: 119 becomes 1 and 59 becomes 0, with no rounding as
                // in the daily variant.
                usageMonth.setAccmBalance(usageMonth.getAccmBalance() / 60L);
            }
            return list;
        } else {
            log.error("the parameter subsId can't empty !");
            return null;
        }
    }

    /**
     * 查询集团合计（月粒度）的总条数
     *
     * @param statSubsUsageMonth
     * @return
     */
    public long getGroupUsageMonthCount(StatGroupUsageMonth statSubsUsageMonth) {
        if (null != statSubsUsageMonth && null != statSubsUsageMonth.getGroupId()) {
            return statGroupUsageMonthMapper.getGroupUsageMonthCount(statSubsUsageMonth);
        } else {
            log.error("the parameter subsId can't empty !");
        }
        // Also returned for a null entity or group id, so it reads the same as an empty result.
        return 0;
    }
}
