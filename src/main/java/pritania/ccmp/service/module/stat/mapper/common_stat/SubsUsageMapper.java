package pritania.ccmp.service.module.stat.mapper.common_stat;

import pritania.ccmp.service.module.stat.model.SubsUsageInfo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @desc 客户使用量日/月查询
 */
@Mapper
public interface SubsUsageMapper {
    //日统计信息
    List<SubsUsageInfo> getSubsUsageHistoryDay(SubsUsageInfo info);
    //月统计信息
    List<SubsUsageInfo> getSubsUsageHistoryMonth(SubsUsageInfo info);

    //日APN流量查询
    List<SubsUsageInfo> getSubsApnUsageHistoryDay(SubsUsageInfo info);

    //月APN流量查询
    List<SubsUsageInfo> getSubsApnUsageHistoryMonth(SubsUsageInfo info);
}
