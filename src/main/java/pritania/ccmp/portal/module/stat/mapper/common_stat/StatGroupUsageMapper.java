/*
 * MyBatis mapper for subscriber and group usage statistics: package and APN history by day or
 * month, share and flow pool cycle usage, pool member usage, top-five rankings and SMS invoice
 * data. Most methods take a StatSubsUsageInfo or StatGroupUsageInfo and return rows of the same
 * class, so one type serves as both filter and result. The four count methods pair with the pool
 * cycle queries so that paged results can show a total.
 */
package pritania.ccmp.portal.module.stat.mapper.common_stat;

import pritania.ccmp.portal.module.stat.model.groupusage.StatGroupUsageInfo;
import pritania.ccmp.portal.module.stat.model.groupusage.StatSubsUsageInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 集团用量实体对应的sql语句方法
 */
@Mapper
public interface StatGroupUsageMapper {

	/**
	 * This method takes a map instead of an info object, so its keys must match the parameter
	 * names the bound SQL reads.
	 */
	List<StatSubsUsageInfo> getSubsUsage(Map<String, Object> map);
	
	// 统计-套餐资源历史用量日

	List<StatSubsUsageInfo> getSubsUsageHistoryDay(StatSubsUsageInfo info);
	// 查询-套餐资源历史用量月
	List<StatSubsUsageInfo> getSubsUsageHistoryMonth(StatSubsUsageInfo info); 
	
	// 统计-APN套餐历史用量日
	List<StatSubsUsageInfo> getSubsApnUsageHistoryDay(StatSubsUsageInfo info);
	// 统计-APN套餐历史用量月
	List<StatSubsUsageInfo> getSubsApnUsageHistoryMonth(StatSubsUsageInfo info); 
	
	// 统计-共享池周期用量日
	List<StatGroupUsageInfo> getSharePoolCycleUsageDay(StatGroupUsageInfo info); 
	
	// 统计-共享池周期用量月
	List<StatGroupUsageInfo> getSharePoolCycleUsageMonth(StatGroupUsageInfo info); 
	// 统计-流量池周期用量日
	List<StatGroupUsageInfo> getFlowPoolCycleUsageDay(StatGroupUsageInfo info); 
	// 统计-流量池周期用量月
	List<StatGroupUsageInfo> getFlowPoolCycleUsageMonth(StatGroupUsageInfo info); 
	
	// 查询-流量池成员使用量（根据ids）
	List<StatSubsUsageInfo> getSubsUsageOfFlowPoolByIds(StatSubsUsageInfo info);
	// 查询-共享池成员使用量（根据ids）
	List<StatSubsUsageInfo> getSubsUsageOfSharePoolByIds(StatSubsUsageInfo info); 
	
	// 查询成员使用量
	List<StatSubsUsageInfo> getSubsUsageOfFlowPool(StatSubsUsageInfo info);
	/**
	 * As with the ByIds variants, the only parameter is the info object, so any id list must
	 * travel inside it.
	 */
	List<StatSubsUsageInfo> getSubsUsageOfSharePool(StatSubsUsageInfo info);
	// 查询前5流量用户（日）
	List<StatSubsUsageInfo> rankTop5Day(StatSubsUsageInfo info); 					
	// 查询前5流量用户（月）
	List<StatSubsUsageInfo> rankTop5Month(StatSubsUsageInfo info); 					
	// 统计-短信月用户发票数据查询(日)
	List<StatSubsUsageInfo> getInvoiceDay(StatSubsUsageInfo info); 					
	// 统计-短信月用户发票数据查询(月)
	List<StatSubsUsageInfo> getInvoiceMonth(StatSubsUsageInfo info);
	// 统计-短信月用户发票数据查询(日)-根据ids
	List<StatSubsUsageInfo> getInvoiceDayByIds(StatSubsUsageInfo info); 					
	// 统计-短信月用户发票数据查询(月)-根据ids
	List<StatSubsUsageInfo> getInvoiceMonthByIds(StatSubsUsageInfo info);
	// 分页统计
	long countSharePoolCycleUsageMonth(StatGroupUsageInfo baseVO);
	/**
	 * Each count takes the same filter type as its matching cycle-usage query, so one filter
	 * object can drive both the page and its total.
	 */
	long countFlowPoolCycleUsageDay(StatGroupUsageInfo baseVO);
	long countSharePoolCycleUsageDay(StatGroupUsageInfo baseVO);
	long countFlowPoolCycleUsageMonth(StatGroupUsageInfo baseVO);
}
