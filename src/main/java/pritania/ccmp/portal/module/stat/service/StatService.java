/*
 * Builds the statistics responses for group customers by pairing rows from StatMapper with rows
 * from StatCrmMapper. The model classes' merge methods join the two sets, and the result goes into
 * a Result carrying rows, a page count and a total. Usage queries use 8-character dates for the
 * day tables and 6-character dates for the month tables. Flow-pool figures come from
 * FlowPoolService or FreeUnitService for each offering, are converted by the two format methods
 * and are reordered by sort. Several methods write paging defaults or derived keys ("acctCodes",
 * "list", "statDate", "propId") back into the caller's map, so later mapper calls in the same
 * method see them.
 */
package pritania.ccmp.portal.module.stat.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitItem;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitRequest;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitResponse;
import pritania.ccmp.portal.module.cm.service.FreeUnitService;
import pritania.ccmp.portal.module.stat.Constants;
import pritania.ccmp.portal.module.stat.form.SimActiveUsage;
import pritania.ccmp.portal.module.stat.form.StatCardMonthDetailReqVO;
import pritania.ccmp.portal.module.stat.form.StatCardMonthReqVO;
import pritania.ccmp.portal.module.stat.form.StatCustTypeUsageReqVO;
import pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery.StatSubsUsageDetailQueryTemp;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatMapper;
import pritania.ccmp.portal.module.stat.mapper.crm.StatCrmMapper;
import pritania.ccmp.portal.module.stat.model.GroupFlowPoolUsageDto;
import pritania.ccmp.portal.module.stat.model.GroupOfferingInfoVo;
import pritania.ccmp.portal.module.stat.model.StatBillAllDto;
import pritania.ccmp.portal.module.stat.model.StatBillSumDto;
import pritania.ccmp.portal.module.stat.model.StatCardMonthDetailVO;
import pritania.ccmp.portal.module.stat.model.StatCardMonthVO;
import pritania.ccmp.portal.module.stat.model.StatCustCardTop5Temp;
import pritania.ccmp.portal.module.stat.model.StatCustCardTop5UsageVO;
import pritania.ccmp.portal.module.stat.model.StatCustCardTop5VO;
import pritania.ccmp.portal.module.stat.model.StatCustSubsInfo;
import pritania.ccmp.portal.module.stat.model.StatCustTypeUsageVO;
import pritania.ccmp.portal.module.stat.model.StatCustUsageVO;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageBatchQueryVO;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageDetailQueryVO;
import pritania.ccmp.portal.module.stat.model.UsageInfo;
import pritania.ccmp.portal.module.stat.model.flowpool.AccmUsageInfo;
import pritania.ccmp.portal.module.stat.model.flowpool.FlowPoolRequest;
import pritania.ccmp.portal.module.stat.model.flowpool.FlowPoolResponse;
import pritania.ccmp.portal.module.stat.service.cbs.FlowPoolService;
import pritania.ccmp.portal.module.stat.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class StatService {

	/**
	 * Both loggers are created for the same class, so their output shares one category: log serves
	 * the flow-pool helpers and LOGGER the Top 5 query.
	 */
	private static final Logger log = LoggerFactory.getLogger(StatService.class);
	
	private static final Logger LOGGER = LoggerFactory.getLogger(StatService.class);
	/**
	 * Source of usage, billing, balance and APN rows; the CRM mapper below supplies customer
	 * codes, subscriber numbers and offerings.
	 */
	@Autowired
	private StatMapper statMapper;

	@Autowired
	private StatCrmMapper statCrmMapper;
	
	@Autowired
	private FreeUnitService freeUnitService;
	
	@Autowired
	private FlowPoolService flowPoolService;
	
	/**
	 * 获取集团编码
	 * 
	 * @param params
	 * @return
	 */
	
	public String getCustCode(Map<String,String> params){
		// Returns whatever the CRM mapper finds for the given map, with no defaulting or checks.
		return statCrmMapper.getCustCode(params);
	}
	
	/**
	 * 集团用量统计查询
	 * 
	 * @param dto
	 * @return
	 */
	
	public Result<StatCustTypeUsageVO> statCustTypeUsageQuery(Request<StatCustTypeUsageReqVO> dto) {
		// The SearchBean pairs the filter with the page so the row query is paged, while the count
		// queries further down take the bare filter.
		SearchBean<StatCustTypeUsageReqVO> searchBean = new SearchBean<StatCustTypeUsageReqVO>();
		searchBean.setEntity(dto.getParams());
		searchBean.setPage(dto.getPage());

		// Both dates must be present; an 8-character begin with a 6-character end matches neither
		// branch and ends in the error result.
		if (dto.getParams().getBeginDate().length() == 8 && dto.getParams().getEndDate().length() == 8) {
			List<StatCustTypeUsageVO> listUsage = statMapper.findCustTypeUsageDay(searchBean);
			List<StatCustTypeUsageVO> listCnt = statCrmMapper.findCustTypeUsageDayCnt(dto.getParams());
			// merge joins usage figures from the statistics store with subscriber counts from CRM;
			// how rows are paired is defined in StatCustTypeUsageVO.
			List<StatCustTypeUsageVO> list = StatCustTypeUsageVO.merge(listUsage, listCnt);
			Long total = statMapper.findCustTypeUsageDayCount(dto.getParams());
			Result<StatCustTypeUsageVO> result = Result.ok();
			// Count is the size of the merged page, whereas total is the unpaged row count from
			// the statistics store.
			result.setCount(list.size());
			result.setTotal(total);
			result.setRows(list);
			return result;
		} else if (dto.getParams().getBeginDate().length()==6 && dto.getParams().getEndDate().length()==6){
			List<StatCustTypeUsageVO> listUsage = statMapper.findCustTypeUsageMonth(searchBean);
			List<StatCustTypeUsageVO> listCnt = statCrmMapper.findCustTypeUsageMonthCnt(dto.getParams());
			List<StatCustTypeUsageVO> list = StatCustTypeUsageVO.merge(listUsage, listCnt);
			Long total = statMapper.findCustTypeUsageMonthCount(dto.getParams());
			Result<StatCustTypeUsageVO> result = Result.ok();
			result.setCount(list.size());
			result.setTotal(total);
			result.setRows(list);
			return result;
		}
		// Reached only when the date lengths are not both 8 or both 6; no error code is attached
		// here, unlike the detail query below.
		return Result.error();
	}

	/**
	 * 集团用量详单统计查询
	 * 
	 * @param parameters
	 * @return
	 */
	
	public Result<StatCustUsageVO> StatCustUsageQuery(Map<String, Object> parameters) {
		// index and size must be present as Integer; total is read but always replaced by the
		// count query before use.
		Integer index = (Integer) parameters.get("index");
		Integer size = (Integer) parameters.get("size");
		Long total = (Long)parameters.get("total");
		// Non-positive paging values are replaced in the map itself, e.g. index 0 becomes 1 and
		// size -3 becomes 10, so the mapper reads the corrected values while the locals keep the
		// old ones.
		if (index <= 0) {
			parameters.put("index", 1);
		}
		if (size <= 0) {
			parameters.put("size", 10);
		}
		List<StatCustUsageVO> list = new ArrayList<StatCustUsageVO>();
		if (parameters.get("beginDate").toString().length() == 8
				&& parameters.get("endDate").toString().length() == 8) {
			// All usage rows go into a single VO tagged with the caller's typeCode, which must be
			// present or toString fails.
			StatCustUsageVO vo = new StatCustUsageVO();
			List<UsageInfo> usage = statMapper.StatCustUsageDayQuery(parameters);
			total = statMapper.StatCustUsageDayQueryCount(parameters);
			vo.setTypeCode(parameters.get("typeCode").toString());
			vo.setUsage(usage);
			list.add(vo);
			Result<StatCustUsageVO> result = Result.ok();
			result.setRows(list);
			result.setTotal(total);
			// Count is the number of usage rows on the page, not the number of result rows, which
			// is always one here.
			result.setCount(usage.size());
			return result;
		} else if (parameters.get("beginDate").toString().length() == 6
				&& parameters.get("endDate").toString().length() == 6) {
			StatCustUsageVO vo = new StatCustUsageVO();
			List<UsageInfo> usage = statMapper.StatCustUsageMonthQuery(parameters);
			total = statMapper.StatCustUsageMonthQueryCount(parameters);
			vo.setTypeCode(parameters.get("typeCode").toString());
			vo.setUsage(usage);
			list.add(vo);
			Result<StatCustUsageVO> result = Result.ok();
			result.setRows(list);
			result.setTotal(total);
			result.setCount(usage.size());
			return result;
		}
		// Date lengths that are neither both 8 nor both 6 give INVALID_DATA.
		return Result.error(ErrorCode.INVALID_DATA);
	}
	
	/**
	 * 业务收入统计查询
	 * 
	 * @param parameters
	 * @return
	 */
	
	public Result<StatBillAllDto> StatBillAllQuery(Map<String,Object>parameters){
		Integer index = (Integer) parameters.get("index");
		Integer size = (Integer) parameters.get("size");
		Long total = (Long)parameters.get("total");
		if (index <= 0) {
			parameters.put("index", 1);
		}
		if (size <= 0) {
			parameters.put("size", 10);
		}
		// CRM is queried first to find which accounts are in scope; the statistics queries are
		// then restricted to those accounts.
		List<StatBillAllDto>listCrm = statCrmMapper.findStatBillAll(parameters);
		if (listCrm != null && listCrm.size()>0) {
			List<String> acctCodes = new ArrayList<String>();
			for (StatBillAllDto dto:listCrm) {
				acctCodes.add(dto.getAcctCode());
			}
			// The "acctCodes" key is added to the caller's map so that every statistics query
			// below filters on these accounts.
			parameters.put("acctCodes", acctCodes);
			List<StatBillAllDto>listStat  = statMapper.findStatBillAll(parameters);
			total = statMapper.findStatBillAllCount(parameters);
			// Count comes from its own query rather than from the size of the merged list.
			Integer count = statMapper.findStatBillreCount(parameters);
			// Billing figures from the statistics store are joined with the CRM account details by
			// StatBillAllDto.merge.
			List<StatBillAllDto>list = StatBillAllDto.merge(listStat, listCrm);
			Result<StatBillAllDto>result = Result.ok();
			result.setRows(list);
			result.setCount(count);
			result.setTotal(total);
			return result;
		}
		// When CRM finds no accounts, the statistics store is never queried and an empty success
		// result is returned.
		return Result.ok();	
	}
	
	/**
	 * 业务收入按产品统计查询
	 * 
	 * @param parameters
	 * @return
	 */
	
	public Result<StatBillSumDto>StatBillSumQuery(Map<String,Object>parameters){
		Integer index = (Integer) parameters.get("index");
		Integer size = (Integer) parameters.get("size");
		Long total = (Long)parameters.get("total");
		if (index <= 0) {
			parameters.put("index", 1);
		}
		if (size <= 0) {
			parameters.put("size", 10);
		}
		// Here CRM returns the account codes directly as strings, so no extraction loop is needed.
		List<String> acctCodes = statCrmMapper.findStatBillSum(parameters);
		if (acctCodes != null && acctCodes.size()>0) {
			parameters.put("acctCodes", acctCodes);
			List<StatBillSumDto> list = statMapper.findStatBillSum(parameters);
			total = statMapper.findStatBillSumCount(parameters);
			Result<StatBillSumDto>result = Result.ok();
			result.setRows(list);
			result.setCount(list.size());
			result.setTotal(total);
			return result;
		}
		// As with the billing query, no accounts in CRM means an empty success result.
		return Result.ok();
	}
	
	/**
	 * 集团统计报表汇总信息
	 * 
	 * @param dto
	 * @return
	 */
	
	public Result<StatCardMonthVO> statCardMonthQuery(Request<StatCardMonthReqVO> dto){
		SearchBean<StatCardMonthReqVO> searchBean = new SearchBean<StatCardMonthReqVO>();
		searchBean.setPage(dto.getPage());
		searchBean.setEntity(dto.getParams());
		// The empty list is replaced by the mapper result on the next line.
		List<StatCardMonthVO> list = new ArrayList<>();
		list = statCrmMapper.getStatCardMonthInfo(searchBean);
		// Both rows and total come from CRM; count is the size of the returned page.
		Long total=statCrmMapper.getStatCardMonthCount(dto.getParams());
		Result<StatCardMonthVO> result= Result.ok();
		result.setRows(list);
		result.setTotal(total);
		result.setCount(list.size());
		return result;
	}

	/**
	 * 集团统计报表详情信息
	 * 
	 * @param dto
	 * @return
	 */
	
	public Result<StatCardMonthDetailVO> statCardMonthDetailQuery(Request<StatCardMonthDetailReqVO> dto){
		SearchBean<StatCardMonthDetailReqVO> searchBean = new SearchBean<StatCardMonthDetailReqVO>();
		searchBean.setPage(dto.getPage());
		searchBean.setEntity(dto.getParams());
		List<StatCardMonthDetailVO> list = new ArrayList<>();
		// Same shape as the summary query: a paged detail list from CRM plus an unpaged total.
		list = statCrmMapper.getStatCardMonthDetail(searchBean);
		Long total=statCrmMapper.getStatCardMonthDetailCount(dto.getParams());
		Result<StatCardMonthDetailVO> result= Result.ok();
		result.setRows(list);
		result.setTotal(total);
		result.setCount(list.size());
		return result;
	}

	/**
	 * 活跃用户统计
	 * 
	 * @param parameters
	 * @return
	 */
	
	public Result<SimActiveUsage> statSimActiveQuery(Map<String,Object> parameters){
		// The statistics query runs before "statDate" is set, so only the CRM query below receives
		// yesterday's date.
		List<SimActiveUsage> list = statMapper.findSimActive(parameters);
		parameters.put("statDate", DateUtil.getYesterDay());
		List<Integer> listCrm = null;
		 
		// An empty result is padded with one row whose active value is 0, so merge always has a
		// row to combine with the CRM figures.
		if (list == null || list.size() == 0) {
			SimActiveUsage usage = new SimActiveUsage();
			usage.setActive(0);
			list.add(usage);
		}
		listCrm = statCrmMapper.findSimActive(parameters);
		// Total and count are both the size of the statistics list, not of the merged output.
		return Result.ok(list.size(),list.size(),SimActiveUsage.merge(list,listCrm));
	}
	
	/**
	 * 集团用量详单Top5查询
	 * 
	 * @param parameters
	 * @return
	 */
	
	public Result<StatCustCardTop5VO> statCustCardTop5Query(Map<String,Object> parameters){

		List<StatCustCardTop5Temp> listT = new ArrayList<>() ;
		List<StatCustCardTop5UsageVO> listU = new ArrayList<>() ;
		List<StatCustCardTop5UsageVO> listAll = new ArrayList<>() ;
		List<StatCustSubsInfo> listS = new ArrayList<>() ;
		List<StatCustCardTop5VO> listV = new ArrayList<>();
		List<StatCustCardTop5UsageVO> listTemp = new ArrayList<>();
		// Number of filler slots still needed to reach five entries.
		int size = 0;
		LOGGER.info("传入参数,{}",parameters.toString());
		// Ranked subscriber rows (id and balance) for the requested topType and typeCode.
		listT = statMapper.getCustCardTop5(parameters);
		
		// Collected subscriber ids are sent to CRM to look up their phone numbers.
		List<String> list = new ArrayList<String>(); 
		for (StatCustCardTop5Temp temp:listT){
			list.add(temp.getSubsId());
		} 

		//取出subs_id传给CRM查询手机号
		Map<String,Object> param = new HashMap<String,Object>();
		// The CRM map holds only custId and the id list, not the ranking filters.
		param.put("custId",parameters.get("custId"));
		
		//Top 5 停机即余额为0
		if (parameters.get("topType").equals("B")){
			// For a "B" ranking the "T" ranking is also fetched, with every 'B' in typeCode
			// changed to 'T'; only its subscriber ids are used, so those subscribers get phone
			// numbers too, while its rows are not added to the ranking. topType must be present or
			// this comparison throws.
			Map<String,Object>param_temp = new HashMap<String,Object>();
			param_temp.put("custCode",parameters.get("custCode"));
			param_temp.put("typeCode",parameters.get("typeCode").toString().replace("B", "T"));
			param_temp.put("topType","T");

			List<StatCustCardTop5Temp> lists = new ArrayList<>() ;
			lists = statMapper.getCustCardTop5(param_temp);		
			for (StatCustCardTop5Temp temp:lists){
				list.add(temp.getSubsId());
			} 			
		}
		param.put("list",list);
		// Returns the subscriber id and phone number pairs used to label the ranked rows.
		listS = statCrmMapper.getSusInfo(param);
			
		//取出余额最高的5条数据 和Mysql核账号
		for (StatCustCardTop5Temp temp:listT) {
			StatCustCardTop5UsageVO statCustCardTop5UsageVO = new StatCustCardTop5UsageVO();					
			statCustCardTop5UsageVO.setBalance(temp.getBalance() == null?0L:temp.getBalance());
		
			for (StatCustSubsInfo info:listS){
				if (temp.getSubsId().equals(info.getSubsId())){
					statCustCardTop5UsageVO.setMsisdn(info.getMsisdn());
				}
			}			
			listU.add(statCustCardTop5UsageVO);			
		}
		
		List<StatCustSubsInfo> listAdd = new ArrayList<>() ;
		// Extra CRM subscribers for the same customer, used below as zero-balance filler rows.
		listAdd = statCrmMapper.getAddSubsInfo(param);
		
		if (parameters.get("topType").toString().equals("T")) {
			// For "T", filler covers the gap to five, e.g. 3 ranked rows give size 2; with five or
			// more ranked rows size stays 0.
			if (listU != null && listU.size() < 5 ) {
				size = 5-listU.size();
			}else if (listU ==null || listU.size() == 0){
				size = 5;
			}
		}else if (parameters.get("topType").toString().equals("B")) {
			// For "B", zero-balance ranked rows move into listTemp first, and size is five minus
			// their number, e.g. 2 such rows give 3. More than five gives a negative size, so no
			// filler is added.
			if (listU != null && listU.size() > 0) {
				int tmpSize = 0;
				for (StatCustCardTop5UsageVO vo: listU) {
					if (vo.getBalance() == 0) {
						listTemp.add(vo);
						tmpSize++;
					}
				}
				size = 5-tmpSize;
					
			}else {
				size = 5;
			}
		}
				
		// When listAdd is empty this block is skipped, so listU stays the full ranked list in its
		// original order, neither reordered nor cut to five.
		if (listAdd != null && listAdd.size()>0) {
			// Takes the first size filler subscribers, or every one of them if there are fewer
			// than size.
			if (listAdd.size() >= size) {
				for (int i=0;i<size;i++) {
					StatCustCardTop5UsageVO statCustCardTop5UsageVO = new StatCustCardTop5UsageVO();
					statCustCardTop5UsageVO.setBalance(0L);
					statCustCardTop5UsageVO.setMsisdn(listAdd.get(i).getMsisdn());
					listTemp.add(statCustCardTop5UsageVO);
				}
			}else {
				for (StatCustSubsInfo info : listAdd) {
					StatCustCardTop5UsageVO statCustCardTop5UsageVO = new StatCustCardTop5UsageVO();
					statCustCardTop5UsageVO.setBalance(0L);
					statCustCardTop5UsageVO.setMsisdn(info.getMsisdn());
					listTemp.add(statCustCardTop5UsageVO);
				}
			}
			// B lists put the zero-balance and placeholder rows before the other ranked rows, while T
			// lists put the ranked rows first. The combined list is then cut to its first five.
			if (parameters.get("topType").toString().equals("B")) {
				listAll.addAll(listTemp);
				for (StatCustCardTop5UsageVO vo : listU) {
					if (vo.getBalance() != 0) {
						listAll.add(vo);
					}
				}
			}else {
				listAll.addAll(listU);
				listAll.addAll(listTemp);
			}
			// subList returns a view backed by listAll, so listU shares storage with it from here
			// on.
			if (listAll.size()>=5) {
				listU = listAll.subList(0, 5);
			}else {
				listU = listAll;
			}
		}
		
		//Vo 响应
		StatCustCardTop5VO statCustCardTop5VO = new StatCustCardTop5VO();
		statCustCardTop5VO.setTopType(parameters.get("topType").toString());
		// Only the first character of typeCode is reported, so typeCode must be non-empty.
		statCustCardTop5VO.setTypeCode(parameters.get("typeCode").toString().substring(0,1));
		statCustCardTop5VO.setUsage(listU);
		listV.add(statCustCardTop5VO);
		

		Result<StatCustCardTop5VO> result = Result.ok();
		result.setRows(listV);
		// Total and count are both 1, since the response wraps everything in a single VO.
		result.setTotal(listV.size());
		result.setCount(listV.size());
		return result;

	}

	/**
	 * 集团用量详单查询
	 * 
	 * @param parameters
	 * @return
	 * @throws Exception 
	 */
	
	public Result<StatSubsUsageBatchQueryVO> statCustTypeUsageDetailQuery(Map<String, Object> parameters) throws Exception{

		// One page of usage rows, plus the unpaged row count that becomes the result total.
		List<StatSubsUsageDetailQueryTemp> usageResult = statMapper.queryUsageByCustId(parameters);    
		Integer totalCount =statMapper.queryUsageByCustIdCount(parameters);

		// 查询手机号
		List<String> listSubs = new ArrayList<>();
		usageResult.forEach(temp -> listSubs.add(temp.getSubsId()));
		// The subscriber id list is stored under "list" in the caller's map, so the CRM, balance
		// and APN queries below all filter on the same subscribers.
		parameters.put("list",listSubs);
		List<StatSubsUsageDetailQueryTemp> subsIdResult = statCrmMapper.querySubsByCustId(parameters);
		// 余额
		List<StatSubsUsageDetailQueryTemp> listM = statMapper.findSubsInitBalance(parameters);
		// 根据subsId 查询apn_code和apn_name
		List<StatSubsUsageDetailQueryTemp> listApn;
		// An 8-character statDate selects the day APN table; any other length falls back to the
		// month table.
		if(parameters.get("statDate").toString().length()==8){
			listApn = statMapper.findSubsUsageApnDay(parameters);

		}else {
			listApn = statMapper.findSubsUsageApnMonth(parameters);
			
		}
		// Joins usage, phone numbers, initial balances and APN details per subscriber; the pairing
		// rules are in StatSubsUsageDetailQueryVO.merge.
		List<StatSubsUsageDetailQueryVO>resultList =StatSubsUsageDetailQueryVO.merge(usageResult, subsIdResult,listM,listApn);
		Result<StatSubsUsageBatchQueryVO> result = Result.ok(totalCount,resultList.size(),resultList);
		
		return result;
	}
	
	/**
	 * 流量池查询
	 * @param parameters
	 * @return
	 */
	
	public List<GroupFlowPoolUsageDto> statGroupFlowPoolUsage(Map<String,Object>parameters){	
		
		List<GroupOfferingInfoVo> list = new ArrayList<>();
		// Offering filters written into the caller's map: the fixed property id and value from
		// Constants plus the two status codes.
		String[] status = {"2","8"};
		parameters.put("propId", Constants.PROP_ID);
		parameters.put("propValue", Constants.PROP_VALUE);
		parameters.put("status", status);
		list = statCrmMapper.getGroupOfferingInfo(parameters);
		List<GroupFlowPoolUsageDto> list1 = new ArrayList<GroupFlowPoolUsageDto>();
		List<GroupFlowPoolUsageDto> list2 = new ArrayList<GroupFlowPoolUsageDto>();
		// beId must be present; it is passed to every external pool query.
		String beId = parameters.get("beId").toString();
		if (list != null && list.size()>0) {
			list.forEach(item -> {
				List<GroupFlowPoolUsageDto> temp = new ArrayList<GroupFlowPoolUsageDto>();
				// propValue selects the pool kind: "0", "1" and "4" go to the dedicated-pool
				// query, "2", "3" and "5" go to the shared-pool query, and any other value adds
				// nothing. Each helper returns at most one row.
				switch(item.getPropValue()){
					case "0":
						temp=getFlowPoolUsage(item,beId);
						break;
					case "1":
						temp=getFlowPoolUsage(item,beId);
						break;
					case "2":
						temp=getShareFlowPoolUsage(item,beId);
						break;
					case "3":
						temp=getShareFlowPoolUsage(item,beId);
						break;
					case "4":
						temp=getFlowPoolUsage(item,beId);
						break;
					case "5":
						temp=getShareFlowPoolUsage(item,beId);
						break;
					default:
						break;		
					
				}
				list1.addAll(temp);
			});
			// Offerings and their pool usage rows are joined by GroupFlowPoolUsageDto.merge before
			// the single sorting pass.
			list2 = GroupFlowPoolUsageDto.merge(list, list1);
		}
		
		return sort(list2);
	}
	
	/**
     * 专属流量池
     * @param vo
     * @return
     */
	
    public List<GroupFlowPoolUsageDto> getFlowPoolUsage (GroupOfferingInfoVo vo,String beId) {
        List<GroupFlowPoolUsageDto> list = new ArrayList<GroupFlowPoolUsageDto>();
        FlowPoolRequest req = new FlowPoolRequest();
        // The request asks for all accumulation types ("-1") for the group key with subscriber
        // type "4".
        req.setAccmTypeCode("-1");
        req.setSubscriberKey(vo.getGroupId());
        req.setSubscriberType("4");
        FlowPoolResponse response =flowPoolService.queryFlowPool(req,beId);
        // No response yields an empty list, so the offering gets no usage row.
        if (response == null) {
            return list;
        }
        //获取到集团流量池
        List<AccmUsageInfo> infos = response.getAccmUsageList();
        if(infos!=null&&infos.size()>0){
            GroupFlowPoolUsageDto dto = new GroupFlowPoolUsageDto();
            // Initial amount is fixed at 0 because this query returns only accumulated usage, not
            // a quota.
            dto.setType("0");         //0集团流量池,1共享流量池
            dto.setGroupId(vo.getGroupId());
            dto.setInitialAmount(0L);
            Long total = 0L;
            dto.setGroupName(vo.getGroupName());
            for(AccmUsageInfo info : infos) {
                //1.判断是否是集团的累计量
                if (StringUtils.equalsAny(info.getAccmType(),
                        new CharSequence[]{"C_IOT_N_APN2_GPRS_POOL_FLUX", "C_IOT_N_APN1_GPRS_POOL_FLUX"})) {
                    //2.统计
                    total = total + formatFlowPoolUnit(info.getAmount(), info.getMeasureID());
                }
            }
            dto.setCurrentAmount(total);
            list.add(dto);
        }
        return list;
    }
    
    /**
     * 共享流量池
     * @param vo
     * @return
     */
    
    public List<GroupFlowPoolUsageDto> getShareFlowPoolUsage(GroupOfferingInfoVo vo,String beId) {
        List<GroupFlowPoolUsageDto> list = new ArrayList<GroupFlowPoolUsageDto>();
        FreeUnitRequest req = new FreeUnitRequest();
        req.setSubscriberKey(vo.getGroupId());
        // Shared pools are queried as free units with subscriber type "3" and the group id as key.
        req.setSubscriberType("3");
        FreeUnitResponse response = freeUnitService.queryFreeUnit(req,beId);
        List<FreeUnitItem> freeUnitItems = response.getFreeUnitItem();
        // No free-unit items means no row for this offering.
        if (CollectionUtils.isEmpty(freeUnitItems)) {
            return list;
        }
        GroupFlowPoolUsageDto dto = new GroupFlowPoolUsageDto();
        dto.setType("1");
        dto.setGroupId(vo.getGroupId());
        dto.setGroupName(vo.getGroupName());

        Long initialAmount = 0L;
        Long currentAmount = 0L;
        for(FreeUnitItem item : freeUnitItems) {
            // Only the four share-pool unit types are summed, giving both the granted total and
            // the unused remainder.
            if (StringUtils.equalsAny(item.getFreeUnitType(),new CharSequence[]{"C_IOT_L_APN2_GPRS_SHARE_POOL", "C_IOT_L_APN1_GPRS_SHARE_POOL", "C_IOT_N_APN2_GPRS_SHARE_POOL","C_IOT_N_APN1_GPRS_SHARE_POOL"})) {

                initialAmount = initialAmount + formatSharePoolUnit(item.getTotalInitialAmount(), item.getMeasureUnit());
                currentAmount = currentAmount + formatSharePoolUnit(item.getTotalUnusedAmount(), item.getMeasureUnit());
            }
        }

        dto.setInitialAmount(initialAmount);
        // Current amount is the used part, initial minus unused, clamped at 0; e.g. 1024 granted
        // and 300 unused gives 724, while 300 granted and 400 unused gives 0.
        dto.setCurrentAmount(initialAmount - currentAmount < 0 ? 0 : initialAmount - currentAmount);
        list.add(dto);
        return list;
    }
    
    /**
	 * 排序（单趟比较，用量最大的一条移到末尾）
	 * @param list
	 * @return
	 */
	
    public List<GroupFlowPoolUsageDto> sort(List<GroupFlowPoolUsageDto> list) {
        // A null or empty list is returned as given.
        if (CollectionUtils.isEmpty(list)) {
            log.info("result list is empty,can not sort!");
            return list;
        }
        List<GroupFlowPoolUsageDto> result = new ArrayList<GroupFlowPoolUsageDto>();
        GroupFlowPoolUsageDto temp = list.get(list.size() - 1);
        // The last element is removed from the caller's list itself, not from a copy.
        list.remove(list.size() - 1);
        if (CollectionUtils.isEmpty(list)) {
            // A single-element input comes back in a new one-element list.
            result.add(temp);
            return result;
        }
        for(GroupFlowPoolUsageDto dto : list) {
            Long tempUsage = temp.getCurrentAmount();
            Long dtoUsage = dto.getCurrentAmount();
            if (tempUsage > dtoUsage) {
                result.add(dto);
            } else {
                result.add(temp);
                temp = dto;
            }
        }
        result.add(temp);
        return result;
    }
    
    /**
     * 流量池单位转换
     * @param amount
     * @param measureID
     * @return
     */
    
	public Long formatFlowPoolUnit(String amount, String measureID) {
		// A missing unit code gives 0.
		if (measureID == null) {
			return 0L;
		}
		
		Long amount1 = 0L;
		Long temp = 0L;
		
		try {
			// A non-integer amount such as "1.5", or a null amount, gives 0 and is logged.
			amount1 = Long.valueOf(amount);
		} catch (NumberFormatException e) {
			log.info("amount format to long error");
			return temp;
		}
		
		// Converts to the unit the code marks as MB, e.g. amount "2" with code "1107" gives 2048.
		// An unknown unit code leaves the result at 0.
		if ("1106".equals(measureID)) {
			//MB
			temp = amount1;
		} else if ("1107".equals(measureID)) {
			//GB
			temp = amount1 * 1024;
		} else if ("1108".equals(measureID)) {
			//TB
			temp = amount1 * 1024 *1024;
		} else if ("1109".equals(measureID)) {
			//PB
			temp = amount1 * 1024 *1024 *1024;
		}
		return temp;
	}
	
	/**
	 * 共享流量池单位转换
	 * @param amount
	 * @param measureID
	 * @return
	 */
	
	public Long formatSharePoolUnit(String amount, String measureID) {
		// A missing unit code gives 0, as in the dedicated-pool conversion.
		if (measureID == null) {
			return 0L;
		}
		
		Float amount1 = 0F;
		Long temp = 0L;
		
		try {
			// Unlike the dedicated-pool conversion, fractional amounts are accepted here.
			amount1 = Float.valueOf(amount);
		} catch (NumberFormatException e) {
			log.info("amount format to long error");
			return temp;
		}
		
		// Float results are truncated toward zero by the cast, e.g. "1.5" with "1107" gives 1536,
		// and "0.3" with "1106" gives 0. An unknown unit code gives 0.
		if ("1106".equals(measureID)) {
			//MB
			temp = amount1.longValue();
		} else if ("1107".equals(measureID)) {
			//GB
			temp = (long) (amount1 * 1024);
		} else if ("1108".equals(measureID)) {
			//TB
			temp = (long) (amount1 * 1024 *1024);
		} else if ("1109".equals(measureID)) {
			//PB
			temp = (long) (amount1 * 1024 *1024 *1024);
		}
		return temp;
	}
}
