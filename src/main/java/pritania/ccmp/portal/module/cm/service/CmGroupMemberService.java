/*
 * Serves queries about the members of a customer's group: listing and counting members, checking
 * membership, ranking member usage, and exporting per-card usage to Excel. Rankings choose a
 * mapper query from the group type stored on the offering instance and from the date type. They
 * then convert raw balances (seconds to minutes for voice, bytes to KB otherwise) and fill in each
 * subscriber's MSISDN. The export path runs queryGroupMemberUsageInfo, attaches member flow limits
 * through setMemberFlowLimitMapper, and streams rows into an .xlsx file. exportCardsUsageInfo
 * instead hands the same inputs to a batch task.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.cm.mapper.common_stat.StatSubsUsageMapper;
import pritania.ccmp.portal.module.cm.mapper.crm.CmGroupMapper;
import pritania.ccmp.portal.module.cm.mapper.crm.CmGroupMemberMapper;
import pritania.ccmp.portal.module.cm.mapper.crm.CmSubscriberMapper;
import pritania.ccmp.portal.module.cm.mapper.crm.MemberFlowLimitMapper;
import pritania.ccmp.portal.module.cm.model.CmGroup;
import pritania.ccmp.portal.module.cm.model.CmGroupMember;
import pritania.ccmp.portal.module.cm.model.CmSubscriber;
import pritania.ccmp.portal.module.cm.model.MemberFlowLimit;
import pritania.ccmp.portal.module.cm.model.StatSubsUsage;
import pritania.ccmp.portal.module.order.mapper.crm.OmOfferingInstMapper;
import pritania.ccmp.portal.module.order.service.OmOfferingInstService;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class CmGroupMemberService {
    
	private static final Logger log = LoggerFactory.getLogger(CmGroupMemberService.class);

	private final CmGroupMemberMapper cmGroupMemberMapper;
	private final CmGroupMapper groupMapper;
	private final StatSubsUsageMapper statSubsUsageMapper;
	private final CmSubscriberMapper subscriberMapper;
	private final OmOfferingInstMapper omOfferingInstMapper;
	private final OmOfferingInstService omOfferingInstService;
    private final TaskService taskService;
    private final MemberFlowLimitMapper memberFlowLimitMapper;
	
	/**
	 * Constructor injection keeps every collaborator final, so the service holds no state besides
	 * these references and is shared freely as a singleton bean.
	 */
	@Autowired
	public CmGroupMemberService(
			CmGroupMemberMapper cmGroupMemberMapper,
			CmGroupMapper groupMapper, StatSubsUsageMapper statSubsUsageMapper,
			CmSubscriberMapper subscriberMapper, OmOfferingInstMapper omOfferingInstMapper,
			OmOfferingInstService omOfferingInstService, TaskService taskService,
			MemberFlowLimitMapper memberFlowLimitMapper) {
				this.cmGroupMemberMapper = cmGroupMemberMapper;
				this.groupMapper = groupMapper;
				this.statSubsUsageMapper = statSubsUsageMapper;
				this.subscriberMapper = subscriberMapper;
				this.omOfferingInstMapper = omOfferingInstMapper;
				this.omOfferingInstService = omOfferingInstService;
	            this.taskService = taskService;
	            this.memberFlowLimitMapper = memberFlowLimitMapper;
	}

    // job beanName
    public static final String EXCEL_TASK_NAME_GROUP_SUBS_USAGE = "excelGroupCardUsageInfoExport";

	/**
	 * Both custId and groupId are required. A missing one is logged and yields null rather than an
	 * empty list, so callers must null-check. The page travels inside the SearchBean for the
	 * mapper to apply.
	 */
	public List<CmGroupMember> getGroupMemberListById(CmGroupMember cmGroupMember , Page page){
		if(null == cmGroupMember || null == cmGroupMember.getCustId()) {
			log.warn("the parameter custId is null,please check the input parameter !");
			return null;
		}else if(null == cmGroupMember.getGroupId()) {
			log.warn("the parameter groupId is null,please check the input parameter !");
			return null;
		}

        SearchBean<CmGroupMember> searchBean = new SearchBean<>();
        searchBean.setEntity(cmGroupMember);
        searchBean.setPage(page);

		return cmGroupMemberMapper.getGroupMemberListById(searchBean);
	}
	
	/**
	 * Uses the same preconditions as the list query, but missing keys return -1. A result of -1
	 * therefore signals bad input, not a database count.
	 */
	public Integer getGroupMemberCount(CmGroupMember cmGroupMember) {
		if(null == cmGroupMember || null == cmGroupMember.getCustId()) {
			log.warn("the parameter custId is null,please check the input parameter !");
			return -1;
		}else if(null == cmGroupMember.getGroupId()) {
			log.warn("the parameter groupId is null,please check the input parameter !");
			return -1;
		}
		
		return cmGroupMemberMapper.getGroupMemberCount(cmGroupMember);
	}

    /**
     * check if the group exist
     * @param groupId
     * @param custId
     * @return boolean
     */
    public boolean hasTheGroup(String groupId, String custId) {
        Assert.isBlank(groupId, "groupId can not be null");
        Assert.isBlank(custId, "custId can not be null");
        // Any non-empty result counts as the group existing; the rows themselves are not
        // inspected.
        List<CmGroup> groups = this.groupMapper.isHasTheGroup(groupId ,custId);
        if(CollectionUtils.isEmpty(groups)) {
        	log.error("can not find group {} OF custId {}" , groupId , custId);
        	return false;
		}
        return true;
    }


    /**
     * 账务周期Tab页排名查询
     */
	public List<StatSubsUsage> rankByUsage(StatSubsUsage params) {
        log.debug("rankUsage with params : {}" , params.toString());
        Assert.notNull(params, "params can not be null");
        BigDecimal groupId = params.getGroupId();
        Assert.notNull(groupId, "groupId can not be null");
        Assert.notNull(params.getTypeCode(), "typeCode can not be null");
		//查询商品实例群组的apn类型
		String groupTypeCode = omOfferingInstMapper.getGroupType(groupId , OmOfferingInstService.PROP_ID_GROUP_TYPE);
		log.debug("the group type is {}" , groupTypeCode);
		// The group type on the offering instance decides which query runs. The caller's typeCode
		// is only checked for presence, and the flow-pool branches overwrite it. If the type
		// matches none of the seven codes, ranks stays empty and the method returns null.
		List<StatSubsUsage> ranks = new ArrayList<>();
		
		// Each branch writes typeCode and subTypeCode onto the caller's params object, so the
		// caller sees them changed after the call. Example: an ORIENT_POOL group queries
		// FLOW_POOL_ONLY with APN1_FLOW, and a COMMON_SHARE_POOL group queries FLOW_POOL_SHARE
		// with APN2_SHARE.
		if(CmConstants.GroupType.ORIENT_POOL.groupCode.equals(groupTypeCode)) {//定向流量池
			params.setTypeCode(StatSubsUsage.TYPE_CODE_FLOW_POOL_ONLY);params.setSubTypeCode("APN1_FLOW");
			ranks = queryGroupUsageRank(params);
		}
		if(CmConstants.GroupType.COMMON_POOL.groupCode.equals(groupTypeCode)) {//普通流量池
			params.setTypeCode(StatSubsUsage.TYPE_CODE_FLOW_POOL_ONLY);params.setSubTypeCode("APN2_FLOW");
			ranks = queryGroupUsageRank(params);
		}
		if(CmConstants.GroupType.ORIENT_SHARE_POOL.groupCode.equals(groupTypeCode)) {//定向共享流量池
			params.setTypeCode(StatSubsUsage.TYPE_CODE_FLOW_POOL_SHARE);params.setSubTypeCode("APN1_SHARE");
			ranks = queryGroupUsageRank(params);
		}
		if(CmConstants.GroupType.COMMON_SHARE_POOL.groupCode.equals(groupTypeCode)) {//普通共享流量池
			params.setTypeCode(StatSubsUsage.TYPE_CODE_FLOW_POOL_SHARE);params.setSubTypeCode("APN2_SHARE");
			ranks = queryGroupUsageRank(params);
		}
		// Both fuse types use the FLOW_POOL type code and leave subTypeCode as given, which is why
		// queryGroupFuseGroupRank does not require it.
		if(CmConstants.GroupType.FUSE_POOL.groupCode.equals(groupTypeCode)) {//融合流量池
			params.setTypeCode(StatSubsUsage.TYPE_CODE_FLOW_POOL);
			ranks = queryGroupFuseGroupRank(params);
		}
		if(CmConstants.GroupType.FUSE_SHARE_POOL.groupCode.equals(groupTypeCode)) {//融合共享流量池
			params.setTypeCode(StatSubsUsage.TYPE_CODE_FLOW_POOL);
			ranks = queryGroupFuseGroupRank(params);
		}
		// Voice groups keep the caller's typeCode and subTypeCode untouched.
		if(CmConstants.GroupType.NET_VOICE.groupCode.equals(groupTypeCode)) {//语音流量池
			ranks = queryGroupVoiceUsageRank(params);
		}
		
		// A null from a sub-query, caused by an unrecognised dateType, and an empty result are
		// both reported to the caller as null.
		if(CollectionUtils.isEmpty(ranks)) {
			log.error("can not find rank message !!!");
			return null;
		}
		// Runs one subscriber lookup per ranked row. A row whose subscriber is not found stays in
		// the result without an MSISDN.
		for(StatSubsUsage usage : ranks) {
			CmSubscriber info = this.subscriberMapper.getSubsDetailBySubsId(usage.getSubsId());
			if(ObjectUtils.isEmpty(info)) {
				log.error("can not get msisdn message for subsId : {}" , usage.getSubsId());
			}else {
				usage.setMsisdn(info.getMsisdn());
			}
		}
		log.debug("rankByUsage service return : {}" , ranks.toString());
		return ranks;
	}

	/**
	 * 查询语音群组使用量排行榜
	 * @param params
	 * @return
	 */
	private List<StatSubsUsage> queryGroupVoiceUsageRank(StatSubsUsage params) {
        Assert.notNull(params, "params can not be null");
        Assert.notNull(params.getGroupId(), "groupId can not be null");
        Assert.notNull(params.getTypeCode(), "typeCode can not be null");
        List<StatSubsUsage> ranks;
        // dateType must be DATA_TYPE_MONTH or DATA_TYPE_DAY; any other value returns null without
        // querying.
        switch (params.getDateType()) {
			case StatSubsUsage.DATA_TYPE_MONTH:
				ranks = this.statSubsUsageMapper.queryGroupVoiceUsageRankByMonth(params);
				break;
			case StatSubsUsage.DATA_TYPE_DAY:
				ranks = this.statSubsUsageMapper.queryGroupVoiceUsageRankByDay(params);
				break;
			default:
				log.error("error type of dateType!!!");
				return null;
        }

        //语音转换
        for(StatSubsUsage use : ranks) {
        	// Both balances are converted in place from seconds to minutes, and empty values are
        	// left as returned.
        	if(!ObjectUtils.isEmpty(use.getUsageBalance()))
        		use.setUsageBalance(StatSubsUsage.getUsageBalanceSecToMin(use.getUsageBalance()));
        	if(!ObjectUtils.isEmpty(use.getAccmBalance()))
        		use.setAccmBalance(StatSubsUsage.getUsageBalanceSecToMin(use.getAccmBalance()));
        }
       
        return ranks;
	}

	/**
     * 查询使用量排行榜
     * @param params
     * @return
     */
    private List<StatSubsUsage> queryGroupUsageRank(StatSubsUsage params) {
        Assert.notNull(params, "params can not be null");
        Assert.notNull(params.getGroupId(), "groupId can not be null");
        Assert.notNull(params.getTypeCode(), "typeCode can not be null");
        // Unlike the fuse and voice queries, this one also requires subTypeCode, which rankByUsage
        // sets to an APN-specific code before calling.
        Assert.notNull(params.getSubTypeCode(), "sub type code can not be null");
        List<StatSubsUsage> ranks;

        //门户参数字典 1：月 2：日
        switch (params.getDateType()) {
            // The portal dictionary maps month and day to these two constants. Each selects a
            // different mapper query over the same params.
            case StatSubsUsage.DATA_TYPE_MONTH:
                ranks = this.statSubsUsageMapper.getTopRankByMonth(params);
                break;
            case StatSubsUsage.DATA_TYPE_DAY:
                ranks = this.statSubsUsageMapper.getTopRankByDay(params);
                break;
            default:
                log.error("error type of dateType!!!");
                return null;
        }

        // Both the usage and the accumulated balance are converted in place from bytes to KB.
        // Empty values are skipped, so they stay empty rather than becoming zero.
        for(StatSubsUsage use : ranks) {
        	if(!ObjectUtils.isEmpty(use.getUsageBalance())) 
        		use.setUsageBalance(StatSubsUsage.getAccUsageBalanceByteToKB(use.getUsageBalance()));
        	if(!ObjectUtils.isEmpty(use.getAccmBalance()))
        		use.setAccmBalance(StatSubsUsage.getAccUsageBalanceByteToKB(use.getAccmBalance()));
        }
        
        return ranks;
    }
    
    /**
     * 查询融合和融合共享排行榜
     * @param params
     * @return
     */
    private List<StatSubsUsage> queryGroupFuseGroupRank(StatSubsUsage params) {
    	Assert.notNull(params, "params can not be null");
        Assert.notNull(params.getGroupId(), "groupId can not be null");
        Assert.notNull(params.getTypeCode(), "typeCode can not be null");
 
        List<StatSubsUsage> ranks;

        //门户参数字典 1：月 2：日
        switch (params.getDateType()) {
            // Uses the same month/day split as the APN-specific ranking, but calls the fuse
            // queries, which cover both APNs together.
            case StatSubsUsage.DATA_TYPE_MONTH:
                ranks = this.statSubsUsageMapper.getFuseTopRankByMonth(params);
                break;
            case StatSubsUsage.DATA_TYPE_DAY:
                ranks = this.statSubsUsageMapper.getFuseTopRankByDay(params);
                break;
            default:
                log.error("error type of dateType!!!");
                return null;
        }
        // Applies the same byte-to-KB conversion as queryGroupUsageRank, so both flow rankings
        // report the same unit.
        for(StatSubsUsage use : ranks) {
        	if(!ObjectUtils.isEmpty(use.getUsageBalance())) {
        		use.setUsageBalance(StatSubsUsage.getAccUsageBalanceByteToKB(use.getUsageBalance()));
        	}
        	if(!ObjectUtils.isEmpty(use.getAccmBalance())) {
        		use.setAccmBalance(StatSubsUsage.getAccUsageBalanceByteToKB(use.getAccmBalance()));
        	}
        }
        return ranks;
	}

	public void exportCardsUsageInfo(BigDecimal groupId , String groupType , Date beginDate , Date endDate,User user) {
    	// Only the date order is checked. An inverted range is logged and no task is launched, and
    	// nothing tells the caller it was rejected.
    	if(beginDate.compareTo(endDate) > 0) {
    		log.error("begin date can not later than end date");
    		return;
    	}
        
    	HashMap<String, Object> params = new HashMap<>();
        params.put("queryEndDate", endDate);
        params.put("queryStartDate", beginDate);
        params.put("groupId", groupId);
        params.put("groupType", groupType);

        // The work runs as an EXPORT_TASK batch job, identified by the bean-name constant. The job
        // receives the date range, group id and group type in the map.
        taskService.launch(user, EXCEL_TASK_NAME_GROUP_SUBS_USAGE, params, BatchTaskType.EXPORT_TASK);
    }
    
    public int countMembers(CmGroupMember groupMember) {
    	// Unlike getGroupMemberCount, missing keys fail through Assert instead of returning -1.
    	Assert.notNull(groupMember, "param can not be null when query member number of group");
    	Assert.notNull(groupMember.getGroupId(), "groupId can not be null when query group member of group");
    	Assert.notNull(groupMember.getCustId(), "custId can not be null");
    	int count = cmGroupMemberMapper.getGroupMemberCount(groupMember);
    	return count;
    }
    
    public File exportGroupUsageInfo(BigDecimal groupId , String groupType, Date beginDate , Date endDate , String path) {
    	// Returns null when the range is inverted, when no usage is found, or when writing fails.
    	// Otherwise it returns the file that was written.
    	if(beginDate.compareTo(endDate) > 0) {
    		log.error("start date later than end date");
    		return null;
    	}
		//取数
    	List<StatSubsUsage> usages = queryGroupMemberUsageInfo(groupId, groupType, beginDate, endDate);
    	if(CollectionUtils.isEmpty(usages)) {
    		log.warn("can not find memeber  usage message for groupId : {}" , groupId);
    		return null;
    	}
    	//查询群组信息
    	CmGroup group = this.groupMapper.getGroupInfo(groupId);
    	StringUtils.equalsAny(groupType, CmConstants.GroupType.FUSE_POOL.groupCode , CmConstants.GroupType.FUSE_SHARE_POOL.groupCode);
    	//查询群组成员是否有限速
    	MemberFlowLimit limit = new MemberFlowLimit();
    	limit.setGroupId(groupId);
    	// Limits are loaded once for the whole group and matched to rows in memory afterwards.
    	List<MemberFlowLimit> limits = this.memberFlowLimitMapper.getMemberFlowLimit(limit);
        // Sorting the usages puts the sheet rows in MSISDN order. List.sort is stable, so rows of
        // one MSISDN keep the mapper's order.
        usages.sort(Comparator.comparing(StatSubsUsage::getMsisdn));
        limits.sort(Comparator.comparing(MemberFlowLimit::getMsisdn));

        // Voice groups skip limit matching. Their rows therefore never carry a maxUsage, and no
        // limit column is written for them.
        if(!CmConstants.GroupType.NET_VOICE.groupCode.equals(groupType)){
            usages = setMemberFlowLimitMapper(usages, limits);
        }

        // The default base name is replaced by a non-empty groupCname plus an underscore. A given
        // path gets a slash appended. Example: path /tmp and groupCname G give /tmp/G_ followed by
        // the formatted current date and .xlsx.
        String fileName = "流量池单卡用量信息_";
    	if(!StringUtils.isEmpty(path)) {
    		path += "/";
    		fileName = path + fileName;
    	}
    	if(!ObjectUtils.isEmpty(group) && !StringUtils.isEmpty(group.getGroupCname())) {
    		fileName = (StringUtils.isEmpty(path) ? "" : path) + group .getGroupCname() + "_";
    	}
    	File file = new File(fileName + DateUtil.formateCurrentDate("yyyy年-MM月-dd日") + ".xlsx");
    	
		FileOutputStream fos = null;
		SXSSFWorkbook workbook = null;
		try {
            fos = new FileOutputStream(file);
            // SXSSFWorkbook(-1) turns off the automatic row window, so every row stays in memory
            // until flushRows runs just before the write.
            workbook = new SXSSFWorkbook(-1);
            Sheet sheet = workbook.createSheet();
            // The counter only numbers rows. Row 0 is the header, and data rows start at 1.
            AtomicInteger rowNum = new AtomicInteger();
            //设定表头
            Row head = sheet.createRow(rowNum.getAndIncrement());
            head.createCell(0).setCellValue("MSISDN");
            head.createCell(1).setCellValue("日期");

			// Voice sheets have four header columns and flow sheets five. Data rows follow the
			// same layout, and the last column is filled only when a limit was matched.
			if(CmConstants.GroupType.NET_VOICE.groupCode.equals(groupType)){
				head.createCell(2).setCellValue("使用量（分钟）");
				head.createCell(3).setCellValue("套餐总额 (分钟)");
			}else {
				head.createCell(2).setCellValue("APN");
				head.createCell(3).setCellValue("用量（MB）");
				head.createCell(4).setCellValue("用量限额（MB）");
			}
            //遍历
            for (StatSubsUsage usage : usages) {
            	//判断用量
            	if(StatSubsUsage.TYPE_CODE_NET_VOICE.equals(usage.getTypeCode())){//语音
            		//转换
            		usage.setAccmBalance(StatSubsUsage.getUsageBalanceSecToMin(usage.getAccmBalance()));
            	}else {
            		// The unit is chosen from each row's own typeCode, not from groupType. The
            		// accumulated balance is converted to MB in place on the usage object.
            		usage.setAccmBalance(StatSubsUsage.getAccUsageBalanceByteToMB(usage.getAccmBalance()));
            	}
            	Row row = sheet.createRow(rowNum.getAndIncrement());
                int cellNum = 0;
                row.createCell(cellNum++).setCellValue(usage.getMsisdn());
                row.createCell(cellNum++).setCellValue(usage.getStatDate());

				if(CmConstants.GroupType.NET_VOICE.groupCode.equals(groupType)){
					row.createCell(cellNum++).setCellValue(usage.getAccmBalance().toString());
				}else {
					// Flow rows collapse subTypeCode to APN1 or APN2 by substring match, and any
					// other code is written unchanged. After setMemberFlowLimitMapper the codes
					// are usually already short.
					if (!StringUtils.isEmpty(usage.getSubTypeCode()) && usage.getSubTypeCode().contains("APN1")) {
						row.createCell(cellNum++).setCellValue("APN1");
					} else if (!StringUtils.isEmpty(usage.getSubTypeCode()) && usage.getSubTypeCode().contains("APN2")) {
						row.createCell(cellNum++).setCellValue("APN2");
					} else {
						row.createCell(cellNum++).setCellValue(usage.getSubTypeCode());
					}
					row.createCell(cellNum++).setCellValue(usage.getAccmBalance().toString());
				}

            	// The limit cell is created only for rows that received a maxUsage, so rows
            	// without a limit end one cell earlier.
            	if(!ObjectUtils.isEmpty(usage.getMaxUsage())) {
                    row.createCell(cellNum++).setCellValue(usage.getMaxUsage().toString());
            	}
            	
            }
            ((SXSSFSheet) sheet).flushRows();
            // The rows were flushed to the temporary store just before, and the whole workbook is
            // then written to the output stream.
            sheet.getWorkbook().write(fos);
        } catch (IOException e) {
        	 // A write failure is logged and returns null instead of the file.
        	 log.error("write data  failed !" , e);
        	 return null;
        } finally {
            // dispose removes the streaming workbook's temporary files, and close releases the
            // workbook. Each close failure is only logged, so a successful write still returns the
            // file.
            if (null != workbook) {
                workbook.dispose();
                try {
                    workbook.close();
                } catch (IOException e) {
                    log.error("close the workbook failed !",e);
                }
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    log.error("close the output stream failed !",e);
                }
            }
        }
        return file;
    }
    /**
     * 取有效用量日期限制所有卡的用量信息
     * @param groupId
     * @param groupType
     * @param beginDate
     * @param endDate
     * @return
     */
    public List<StatSubsUsage> queryGroupMemberUsageInfo(BigDecimal groupId , String groupType, Date beginDate , Date endDate){
    	// Builds one month-range query for the whole group and returns the mapper's rows
    	// unchanged. It returns null on an inverted range or an unhandled group type.
    	if(beginDate.compareTo(endDate) > 0) {
    		log.error("begin date can not later than end date");
    		return null;
    	}
    	StatSubsUsage usageQuery = new StatSubsUsage();
    	usageQuery.setQueryStartDate(beginDate);
    	usageQuery.setQueryEndDate(endDate);
    	usageQuery.setGroupId(groupId);
    	List<StatSubsUsage> usages = null;
    	String typeCode = "";
    	String subTypeCode = "";
    	// Each group type fixes a typeCode and a subTypeCode. The two fuse types use the marker
    	// BOTH, and voice leaves subTypeCode empty.
    	CmConstants.GroupType groupTypeEnum = CmConstants.GroupType.getTypeByValue(groupType);
    	switch(groupTypeEnum) {
			case ORIENT_POOL:  //定向流量池
				typeCode = StatSubsUsage.TYPE_CODE_FLOW_POOL_ONLY;
				subTypeCode= "APN1_FLOW";
				break;
				
			case COMMON_POOL: //普通流量池
				typeCode =StatSubsUsage.TYPE_CODE_FLOW_POOL_ONLY;
				subTypeCode = "APN2_FLOW";
				break;
				
			case ORIENT_SHARE_POOL: //定向共享流量池
				typeCode =StatSubsUsage.TYPE_CODE_FLOW_POOL_SHARE;
				subTypeCode = "APN1_SHARE";
				break;
				
			case COMMON_SHARE_POOL: //普通共享流量池
				typeCode = StatSubsUsage.TYPE_CODE_FLOW_POOL_SHARE;
				subTypeCode = "APN2_SHARE";
				break;
				
			case FUSE_POOL: //融合流量池
				typeCode = StatSubsUsage.TYPE_CODE_FLOW_POOL_ONLY;
				subTypeCode = "BOTH";
				break;
				
			case FUSE_SHARE_POOL: //融合共享流量池
				typeCode = StatSubsUsage.TYPE_CODE_FLOW_POOL_SHARE;
				subTypeCode = "BOTH";
				break;
				
			case NET_VOICE: //语音流量池
				typeCode = StatSubsUsage.TYPE_CODE_NET_VOICE;
				break;
			default:
				log.error("groupType {} error" , groupType);
    			return null;
    	}
    	usageQuery.setTypeCode(typeCode);
    	usageQuery.setSubTypeCode(subTypeCode);
    	// Voice goes to querySubsUsageByMonth. APN-specific flow types go to
    	// querySubsApnUsageByMonth with their subTypeCode. Fuse types use the same query with BOTH
    	// replaced by an empty subTypeCode. Example: FUSE_SHARE_POOL queries FLOW_POOL_SHARE with
    	// subTypeCode set to empty.
    	if(StatSubsUsage.TYPE_CODE_NET_VOICE.equals(typeCode)) {//语音
    	 usages = this.statSubsUsageMapper.querySubsUsageByMonth(usageQuery);
    	 return usages;
    	}else if(StringUtils.equalsAny(typeCode, StatSubsUsage.TYPE_CODE_FLOW_POOL_ONLY,StatSubsUsage.TYPE_CODE_FLOW_POOL_SHARE) && !"BOTH".equals(subTypeCode)) {//流量
    		usageQuery.setSubTypeCode(subTypeCode);
    	 	usages = this.statSubsUsageMapper.querySubsApnUsageByMonth(usageQuery);
    	 	return usages;
    	}else if(StringUtils.equalsAny(groupType, CmConstants.GroupType.FUSE_POOL.groupCode , CmConstants.GroupType.FUSE_SHARE_POOL.groupCode) && "BOTH".equals(subTypeCode)) {//融合
    		usageQuery.setSubTypeCode("");
    	 	usages = this.statSubsUsageMapper.querySubsApnUsageByMonth(usageQuery);
    	 	return usages;
    	}else {
    		log.error("typecode error {}",groupType);
    		return null;
    	}
    }

    /**
     * relize the max usage
     * @param usages
     * @param limits
     * @return
     */
    public List<StatSubsUsage> setMemberFlowLimitMapper(List<StatSubsUsage> usages,List<MemberFlowLimit> limits){
        // If either list is empty, usages comes back untouched. Otherwise every limit is compared
        // with every usage row, so the work grows as limits times rows; the earlier MSISDN sorting
        // is not used for matching.
        if(!ObjectUtils.isEmpty(usages) && !ObjectUtils.isEmpty(limits)){
            for (MemberFlowLimit limit : limits) {
                for (StatSubsUsage usage : usages) {
                    // subTypeCode is shortened in place to APN1 or APN2. After this method, the
                    // export sees only the short codes for those rows.
                    if (usage.getSubTypeCode().contains("APN1")){
                        usage.setSubTypeCode("APN1");
                    }
                    if (usage.getSubTypeCode().contains("APN2")){
                        usage.setSubTypeCode("APN2");
                    }

                    // APN1 rows take limits of the default or orient flow type, and APN2 rows take
                    // limits of the default or common type, in both cases only for the same
                    // MSISDN. When several limits match, the later one in the list wins. Example:
                    // DEFAULT 100 then ORIENT 50 for one MSISDN leaves an APN1 row with maxUsage
                    // 50.
                    if(usage.getSubTypeCode().contains("APN1") && StringUtils.equalsAny(limit.getFlowType(), MemberFlowLimit.FLOW_TYPE_DEFAULT, MemberFlowLimit.FLOW_TYPE_ORIENT) && usage.getMsisdn().equals(limit.getMsisdn())){
                        usage.setMaxUsage(Long.valueOf(limit.getLimitVal()));
                    }else if(usage.getSubTypeCode().contains("APN2") && StringUtils.equalsAny(limit.getFlowType(), MemberFlowLimit.FLOW_TYPE_DEFAULT, MemberFlowLimit.FLOW_TYPE_COMMON) && usage.getMsisdn().equals(limit.getMsisdn())){
                        usage.setMaxUsage(Long.valueOf(limit.getLimitVal()));
                    }
                }
            }
            return usages;
        }
        return usages;
    }

	/**
     * 判断该卡是否属于该群组
     * @param groupId
     * @param subsId
     * @return
     */
    public boolean isGroupHasCard(BigDecimal groupId , BigDecimal subsId) {
    	// Reuses the paged member query with only groupId and memberSubsId set and a default Page,
    	// without the custId check. Any returned row means the card is in the group.
    	CmGroupMember groupMember = new CmGroupMember();
    	groupMember.setGroupId(groupId);
    	groupMember.setMemberSubsId(subsId);
        SearchBean<CmGroupMember> searchBean = new SearchBean<>();
        searchBean.setEntity(groupMember);
        Page page = new Page();
        searchBean.setPage(page);
    	List<CmGroupMember> list = this.cmGroupMemberMapper.getGroupMemberListById(searchBean);
    	if(CollectionUtils.isEmpty(list)) {
    		return false;
    	}
    	return true;
    	    	
    }
    
}
