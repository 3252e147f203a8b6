/*
 * Fetches one group's daily flow usage rows through the mapper and rescales each row's usage
 * balance for display, while a separate method counts matching rows for paging. Both methods need
 * a non-null query entity that carries a group id; otherwise they log an error and return null or
 * 0 without querying.
 */
package pritania.ccmp.portal.module.stat.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatGroupFlowUsageDayMapper;
import pritania.ccmp.portal.module.stat.model.StatGroupFlowUsageDay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 集团流量明细（日粒度） service层
 */
@Service
public class StatGroupFlowUsageDayService {
    private static final Logger log = LoggerFactory.getLogger(StatGroupFlowUsageDayService.class);

    @Autowired
    private StatGroupFlowUsageDayMapper statGroupFlowUsageDayMapper;

    /**
     * 根据条件获取集团流量明细（日粒度）
     *
     * @param statSubsUsageDay
     * @param page
     * @return
     */
    public List<StatGroupFlowUsageDay> getGroupFlowUsageDay(StatGroupFlowUsageDay statSubsUsageDay, Page page) {
        // The group id is the only required filter; without it the caller gets null, not an empty
        // list.
        if (null != statSubsUsageDay && null != statSubsUsageDay.getGroupId()) {
            if (null == page) {
                // Default paging is used only when no page is passed; a supplied page with a null
                // sort or order goes to the mapper unchanged.
                page = new Page(1, 100, "STAT_DATE", PageOrder.ASC);
            }
            SearchBean<StatGroupFlowUsageDay> param = new SearchBean<>(page, statSubsUsageDay);
            List<StatGroupFlowUsageDay> list = statGroupFlowUsageDayMapper.getGroupFlowUsageDay(param);
            //查询结果除以1024换算后显示
            for (StatGroupFlowUsageDay usage : list) {
                // Rows are changed in place, at scale 2 with half-even rounding: 1536 becomes 1.50
                // and 1025 becomes 1.00.
                usage.setUsageBalance(usage.getUsageBalance().divide(new BigDecimal(1024), 2, RoundingMode.HALF_EVEN));
            }
            return list;
        } else {
            log.error("the parameter subsId can't empty !");
            return null;
        }
    }

    /**
     * 根据条件获取集团流量明细（日粒度）的总条数
     *
     * @param statSubsUsageDay
     * @return
     */
    public long getGroupFlowUsageDayCount(StatGroupFlowUsageDay statSubsUsageDay) {
        if (null != statSubsUsageDay && null != statSubsUsageDay.getGroupId()) {
            return statGroupFlowUsageDayMapper.getGroupFlowUsageDayCount(statSubsUsageDay);
        } else {
            log.error("the parameter subsId can't empty !");
        }
        // A missing group id yields 0, which callers cannot tell apart from a filter that matched
        // no rows.
        return 0;
    }
}
