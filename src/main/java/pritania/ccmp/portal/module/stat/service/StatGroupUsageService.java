/*
 * Answers subscriber and group usage-statistics queries by checking the fields of the incoming
 * request and then sending it to one of many StatGroupUsageMapper queries. The choice depends on
 * the length of the date string (6 characters selects the month queries, 8 selects the day
 * queries), the pool type (1 or 2), and whether a subscriber id list is present. Any other date
 * length or type value raises a ServiceException. The only shared state is the injected mapper.
 * Only getSubsUsageHistory does more than pick a query: it joins two mapper results by statDate.
 */
package pritania.ccmp.portal.module.stat.service;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatGroupUsageMapper;
import pritania.ccmp.portal.module.stat.model.groupusage.StatGroupUsageInfo;
import pritania.ccmp.portal.module.stat.model.groupusage.StatSubsUsageInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatGroupUsageService {

	@Autowired
	private StatGroupUsageMapper statGroupUsageMapper;

	/**
	 * Returns usage for the given subscriber ids in the current month. The ids are checked through
	 * Assert to be present and non-empty. statDate is the current time formatted as yyyyMM (six
	 * digits: year, then month) in the JVM default time zone, and it goes into the parameter map
	 * beside subsIds.
	 */
	public List<StatSubsUsageInfo> getSubsUsage(List<BigDecimal> subsIds) {
		Assert.notNull(subsIds, "传入subsId不能为空!");
		Assert.isTrue(subsIds.size()>0, "传入subsId不能为空!");
		SimpleDateFormat sdf=new SimpleDateFormat("yyyyMM");
		String statDate = sdf.format(new Date());
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("subsIds", subsIds);
		param.put("statDate", statDate);
		return statGroupUsageMapper.getSubsUsage(param);
	}
	
	/**
	 * Needs beginDate, endDate, and at least one of subsId or subsIds. Only the length of
	 * beginDate chooses between the monthly and daily query pairs; endDate is never
	 * length-checked.
	 */
	public List<StatSubsUsageInfo> getSubsUsageHistory(StatSubsUsageInfo info) {
		Assert.notNull(info.getBeginDate(), "开始时间不能为空！");
		Assert.notNull(info.getEndDate(), "结束时间不能为空！");
		if (info.getSubsId()==null&&info.getSubsIds()==null) {
			throw new ServiceException("subsId 和 subsIds不能同时为空！！");
		}
		List<StatSubsUsageInfo> result = new ArrayList<StatSubsUsageInfo>();
		List<StatSubsUsageInfo> subsUsage = new ArrayList<StatSubsUsageInfo>();
		List<StatSubsUsageInfo> subsApnUsage = new ArrayList<StatSubsUsageInfo>();
		if (info.getBeginDate().length() == 6) {
			subsUsage = statGroupUsageMapper.getSubsUsageHistoryMonth(info);
			subsApnUsage = statGroupUsageMapper.getSubsApnUsageHistoryMonth(info);
		}else if(info.getBeginDate().length() == 8){
			subsUsage = statGroupUsageMapper.getSubsUsageHistoryDay(info);
			subsApnUsage = statGroupUsageMapper.getSubsApnUsageHistoryDay(info);
		}else {
			throw new ServiceException("时间长度不对！");
		}
		
		// Each subscription row takes apn1Balance and apn2Balance from every APN row with an equal
		// statDate, so if several APN rows match, the last one wins. A null balance becomes zero.
		// A subscription row with no matching APN row is still added, with its APN fields left as
		// loaded.
		if (subsUsage.size() > 0 && subsUsage != null) {
			for (StatSubsUsageInfo item : subsUsage) {
				if (subsApnUsage.size() > 0 && subsApnUsage != null) {
					subsApnUsage.forEach(apnItem -> {
						if (item.getStatDate().equals(apnItem.getStatDate())) {
							item.setApn1Balance(apnItem.getApn1Balance()==null?BigDecimal.valueOf(0l):apnItem.getApn1Balance());
							item.setApn2Balance(apnItem.getApn2Balance()==null?BigDecimal.valueOf(0l):apnItem.getApn2Balance());
						}
					});
				}
				result.add(item);
			}
		} else if(subsApnUsage.size() > 0 && subsApnUsage != null){
			result = subsApnUsage;
		}
		return result;
	}
	
	/**
	 * Picks one of four queries from beginDate length and poolType. For example, a six-character
	 * beginDate with poolType 2 runs getSharePoolCycleUsageMonth, and poolType 3 with any valid
	 * length throws.
	 */
	public List<StatGroupUsageInfo> getFlowCycleUsage(StatGroupUsageInfo info) {
		Assert.notNull(info.getBeginDate(), "开始时间不能为空！");
		Assert.notNull(info.getEndDate(), "结束时间不能为空！");
		Assert.notNull(info.getGroupId(), "群组ID不能为空！");
		Assert.notNull(info.getPoolType(), "群组类型不能为空");
		if (info.getBeginDate().length() == 6) {
			if (info.getPoolType() == 1) {
				return statGroupUsageMapper.getFlowPoolCycleUsageMonth(info);
			}else if (info.getPoolType() == 2) {
				return statGroupUsageMapper.getSharePoolCycleUsageMonth(info);
			}else {
				throw new ServiceException("群组类型值不正确！");
			}
		}else if(info.getBeginDate().length() == 8){	
			if (info.getPoolType() == 1) {
				return statGroupUsageMapper.getFlowPoolCycleUsageDay(info);
			}else if (info.getPoolType() == 2) {
				return statGroupUsageMapper.getSharePoolCycleUsageDay(info);
			}else {
				throw new ServiceException("群组类型值不正确！");
			}
		}else {
			throw new ServiceException("时间长度不对！");
		}
		
	}
	
	/**
	 * Count counterpart of getFlowCycleUsage. It uses the same checks and the same date-length and
	 * pool-type branching, so each count is taken from the query family that matches the list it
	 * counts.
	 */
	public long countFlowCycleUsage(StatGroupUsageInfo info) {
		Assert.notNull(info.getBeginDate(), "开始时间不能为空！");
		Assert.notNull(info.getEndDate(), "结束时间不能为空！");
		Assert.notNull(info.getGroupId(), "群组ID不能为空！");
		Assert.notNull(info.getPoolType(), "群组类型不能为空");
		if (info.getBeginDate().length() == 6) {
			if (info.getPoolType() == 1) {
				return statGroupUsageMapper.countFlowPoolCycleUsageMonth(info);
			}else if (info.getPoolType() == 2) {
				return statGroupUsageMapper.countSharePoolCycleUsageMonth(info);
			}else {
				throw new ServiceException("群组类型值不正确！");
			}
		}else if(info.getBeginDate().length() == 8){
			if (info.getPoolType() == 1) {
				return statGroupUsageMapper.countFlowPoolCycleUsageDay(info);
			}else if (info.getPoolType() == 2) {
				return statGroupUsageMapper.countSharePoolCycleUsageDay(info);
			}else {
				throw new ServiceException("群组类型值不正确！");
			}
		}else {
			throw new ServiceException("时间长度不对！");
		}
	}

	/**
	 * Works only with a six-character statDate, and subsIds must be given. The length check runs
	 * before the pool-type check, so a bad length is reported even when poolType is also invalid.
	 */
	public List<StatSubsUsageInfo> getSubsUsageOfPool(StatSubsUsageInfo info) {
		Assert.notNull(info.getStatDate(), "统计时间不能为空！");
		Assert.notNull(info.getGroupId(), "群组ID不能为空");
		Assert.notNull(info.getPoolType(), "群组类型不能为空！");
		Assert.notNull(info.getSubsIds(), "subsIds不能为空！");
		if (info.getStatDate().length()!=6) {
			throw new ServiceException("时间长度不对！");
		}else if (info.getPoolType() == 1) {
			return statGroupUsageMapper.getSubsUsageOfFlowPoolByIds(info);
		}else if (info.getPoolType() == 2) {
			return statGroupUsageMapper.getSubsUsageOfSharePoolByIds(info);
		}else {
			throw new ServiceException("群组类型值不正确！");
		}
	}
	
	/**
	 * Same as getSubsUsageOfPool but with no subsIds requirement, and it calls the pool queries
	 * that are not restricted to ids.
	 */
	public List<StatSubsUsageInfo> getSubsUsageOfPoolExport(StatSubsUsageInfo info) {
		Assert.notNull(info.getStatDate(), "统计时间不能为空！");
		Assert.notNull(info.getGroupId(), "群组ID不能为空");
		Assert.notNull(info.getPoolType(), "群组类型不能为空！");
		//subsId 可为null，表示查询群组内所有成员信息；传入指定的subsId，表示查询群组内部分成员。
		if (info.getStatDate().length()!=6) {
			throw new ServiceException("时间长度不对！");
		}else if (info.getPoolType() == 1) {
			return statGroupUsageMapper.getSubsUsageOfFlowPool(info);
		}else if (info.getPoolType() == 2) {
			return statGroupUsageMapper.getSubsUsageOfSharePool(info);
		}else {
			throw new ServiceException("群组类型值不正确！");
		}
	}

	/**
	 * Checks in this order: rankRule must be 1 or 2, then apnType must be 1 or 2, then rowCount
	 * must be at least 1. Only then does statDate length choose the monthly or daily ranking
	 * query, so the date length is checked last.
	 */
	public List<StatSubsUsageInfo> rankTop5(StatSubsUsageInfo info) {
		Assert.notNull(info.getStatDate(), "统计时间不能为空！");
		Assert.notNull(info.getGroupId(), "群组ID不能为空！");
		Assert.notNull(info.getRankRule(), "排行方式不能为空！");
		Assert.notNull(info.getPoolType(), "群组类型不能为空！");
		Assert.notNull(info.getApnType(), "APN类型不能为空！");
		Assert.notNull(info.getRowCount(), "记录行数不能为空！");
		if (info.getRankRule() != 1 && info.getRankRule() != 2) {
			throw new ServiceException("排行方式值不正确！");
		}else if (info.getApnType() != 1 && info.getApnType() != 2) {
			throw new ServiceException("APN类型值不正确！");
		}else if(info.getRowCount() < 1){
			throw new ServiceException("所取记录行数不正确！");
		}else {
			if (info.getStatDate().length() == 6) {
				return statGroupUsageMapper.rankTop5Month(info);
			}else if(info.getStatDate().length() == 8){
				return statGroupUsageMapper.rankTop5Day(info);
			}else {
				throw new ServiceException("时间长度不对");
			}
		}
	}

	/**
	 * The presence of subsIds decides the query family. A null list selects the whole-group
	 * invoice queries. Any non-null list, even an empty one, selects the ById variants. Within
	 * each family, statDate length selects month or day.
	 */
	public List<StatSubsUsageInfo> getInVoice(StatSubsUsageInfo info) {
		Assert.notNull(info.getStatDate(), "统计时间不能为空！");
		Assert.notNull(info.getGroupId(), "群组ID不能为空");	
		//subsids 可以为空
		if (info.getSubsIds()==null) {
			if (info.getStatDate().length() == 6) {
				return statGroupUsageMapper.getInvoiceMonth(info);
			}else if (info.getStatDate().length() == 8) {
				return statGroupUsageMapper.getInvoiceDay(info);
			}else{
				throw new ServiceException("时间长度不对");
			}
		}else {
			if (info.getStatDate().length() == 6) {
				return statGroupUsageMapper.getInvoiceMonthByIds(info);
			}else if (info.getStatDate().length() == 8) {
				return statGroupUsageMapper.getInvoiceDayByIds(info);
			}else{
				throw new ServiceException("时间长度不对");
			}
		}
	}

}
