/*
 * Runs paged machine-card queries by month or by week. Each method pairs a count query with a page
 * query on the same mapper and packs both into a Result. The two methods differ only in which pair
 * of mapper statements they call.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.mapper.common_stat.QueryMachineCardMapper;
import pritania.ccmp.portal.module.diag.model.machinecard.MachineCardDTO;
import pritania.ccmp.portal.module.diag.model.machinecard.MachineCardVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 按月和按周获取machinecard的接口
 */
@Service
public class QueryMachineCardServiceImpl {

    @Autowired
    private QueryMachineCardMapper queryMachineCardMapper;

    public Result<MachineCardDTO> queryMachineCardByMonth(SearchBean<MachineCardVO> searchBean) {

        // total=-1需要查询总记录数
        Long total = searchBean.getPage().getTotal();

        // A page total of -1 asks for a fresh count from the search entity alone. Any other total,
        // say 250 from an earlier page, is passed back unchanged without recounting.
        if (total == -1l) {
            Integer count = queryMachineCardMapper.queryMachineCardByMonthCount(searchBean.getEntity());
            total = (long) count;
        }

        // 开始查询
        List<MachineCardDTO> machineCardList = queryMachineCardMapper.queryMachineCardByMonth(searchBean);

        Result<MachineCardDTO> result = Result.ok();
        result.setTotal(total.longValue());
        // Count is the size of the returned page, while total covers the whole search.
        result.setCount(machineCardList.size());
        result.setRows(machineCardList);
        return result;
    }

    public Result<MachineCardDTO> queryMachineCardByWeek(SearchBean<MachineCardVO> searchBean) {
        // total=-1需要查询总记录数
        Long total = searchBean.getPage().getTotal();

        // Same rule as the monthly query, using the weekly count statement.
        if (total == -1l) {
            Integer count = queryMachineCardMapper.queryMachineCardByWeekCount(searchBean.getEntity());
            total = (long) count;
        }

        // 开始查询
        List<MachineCardDTO> machineCardList = queryMachineCardMapper.queryMachineCardByWeek(searchBean);

        Result<MachineCardDTO> result = Result.ok();
        result.setTotal(total.longValue());
        result.setCount(machineCardList.size());
        result.setRows(machineCardList);
        return result;
    }
}
