/*
 * Declares machine-card statistics queries at two granularities, monthly and weekly. Each
 * granularity has a pair of methods. The count method takes the bare MachineCardVO filter, and the
 * list method takes the same filter wrapped in a SearchBean. A caller can then get the total from
 * one call and the rows from the other.
 */
package pritania.ccmp.portal.module.diag.mapper.common_stat;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.diag.model.machinecard.MachineCardDTO;
import pritania.ccmp.portal.module.diag.model.machinecard.MachineCardVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * The monthly and weekly pairs have identical signatures. Choosing a granularity therefore only
 * means choosing which pair of statements to call.
 */
@Mapper
public interface QueryMachineCardMapper {
    /**
     * 按月查询机卡的数量
     *
     * @param machineCardVO
     */
    Integer queryMachineCardByMonthCount(MachineCardVO machineCardVO);
    
    /**
     * 按月查询机卡的信息
     *
     * @param resource
     */
    List<MachineCardDTO> queryMachineCardByMonth(SearchBean<MachineCardVO> resource);
    
    /**
     * 按周查询机卡的数量
     *
     * @param machineCardVO
     */
    Integer queryMachineCardByWeekCount(MachineCardVO machineCardVO);
    
    /**
     * 按周查询机卡的信息
     *
     * @param resource
     */
    List<MachineCardDTO> queryMachineCardByWeek(SearchBean<MachineCardVO> resource);
}
