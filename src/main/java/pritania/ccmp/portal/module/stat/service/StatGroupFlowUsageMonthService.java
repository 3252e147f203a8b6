/*
 * Fetches one group's monthly flow usage rows with paging and divides each row's accumulated
 * balance by 1024 for display; the count method gives the total for the same filter so callers can
 * page. Missing page, sort and order are filled with defaults before the query. Both methods
 * require a non-null entity with a group id, and otherwise log an error and return null or 0.
 */
package pritania.ccmp.portal.module.stat.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatGroupFlowUsageMonthMapper;
import pritania.ccmp.portal.module.stat.model.StatGroupFlowUsageMonth;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 集团流量明细（月粒度）service服务层
 */
@Service
public class StatGroupFlowUsageMonthService {
    private static final Logger log = LoggerFactory.getLogger(StatGroupFlowUsageMonthService.class);
    @Autowired
    private StatGroupFlowUsageMonthMapper statGroupFlowUsageMonthMapper;

    /**
     * 查询集团流量明细（月粒度）
     *
     * @param statSubsUsageMonth
     * @param page
     * @return
     */
    public List<StatGroupFlowUsageMonth> getGroupFlowUsageMonth(StatGroupFlowUsageMonth statSubsUsageMonth, Page page) {
        if (null != statSubsUsageMonth && null != statSubsUsageMonth.getGroupId()) {
            // Sort and order are also defaulted one at a time, so a page that sets only number and
            // size still sorts by STAT_DATE ascending; the caller's Page object is modified.
            if (null == page) {
                page = new Page(1, 100, "STAT_DATE", PageOrder.ASC);
            }
            if (null == page.getOrder()) {
                page.setOrder(PageOrder.ASC);
            }
            if (null == page.getSort()) {
                page.setSort("STAT_DATE");
            }
            SearchBean<StatGroupFlowUsageMonth> param = new SearchBean<StatGroupFlowUsageMonth>(page, statSubsUsageMonth);
            List<StatGroupFlowUsageMonth> list = statGroupFlowUsageMonthMapper.getGroupFlowUsageMonth(param);
            // An empty result is only logged; the loop below then does nothing and the empty list
            // is returned.
            if (CollectionUtils.isEmpty(list)) {
                log.info("can not find month usage for group {}", param.getEntity().getGroupId());
            }
            //查询结果除以1024换算后显示
            for (StatGroupFlowUsageMonth usageMonth : list) {
                // Integer division truncates, so 2047 becomes 1 and 1023 becomes 0, unlike the
                // two-decimal rounding in the daily services.
                usageMonth.setAccmBalance(usageMonth.getAccmBalance() / 1024L);
            }
            return list;
        } else {
            log.error("the parameter subsId can't empty !");
            return null;
        }
    }

    /**
     * 查询集团流量明细（月粒度）的总条数
     *
     * @param statSubsUsageMonth
     * @return
     */
    public long getGroupFlowUsageMonthCount(StatGroupFlowUsageMonth statSubsUsageMonth) {
        if (null != statSubsUsageMonth && null != statSubsUsageMonth.getGroupId()) {
            return statGroupFlowUsageMonthMapper.getGroupFlowUsageMonthCount(statSubsUsageMonth);
        } else {
            log.error("the parameter subsId can't empty !");
        }
        // Reached only when the entity or its group id is null; 0 then looks like an empty result.
        return 0;
    }
}
