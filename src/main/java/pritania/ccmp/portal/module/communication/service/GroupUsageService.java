/*
 * Reads data usage of subscriber groups from several backends and shapes it for the portal:
 * real-time totals from the flow-pool and free-unit proxies, stored monthly or daily group
 * statistics and per-member rankings from StatGroupUsageService, and a single member's accumulated
 * usage. Each public method checks its condition, maps ApnType GENERAL to the apn2 fields and
 * PRIVATE to the apn1 fields, maps the group type to a pool type, calls one backend and converts
 * the records into DTOs. Exporting runs exportGroupUsageInfo, then generateFile, then
 * writeRecordToFile, which streams daily rows into an xlsx file.
 */
package pritania.ccmp.portal.module.communication.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.ctboss.model.AccumulateUsageType;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.AccumulateUsageQuery;
import pritania.ccmp.portal.module.cm.model.cbs.AccmUsage;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitItem;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitRequest;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitResponse;
import pritania.ccmp.portal.module.cm.service.AccumulateUsageQueryService;
import pritania.ccmp.portal.module.cm.service.FreeUnitService;
import pritania.ccmp.portal.module.communication.dto.group.ApnUsage;
import pritania.ccmp.portal.module.communication.dto.group.Group;
import pritania.ccmp.portal.module.communication.dto.group.GroupMember;
import pritania.ccmp.portal.module.communication.dto.group.GroupMemberCondition;
import pritania.ccmp.portal.module.communication.dto.group.GroupRealTimeUsage;
import pritania.ccmp.portal.module.communication.dto.group.enums.GroupType;
import pritania.ccmp.portal.module.communication.dto.stat.DateType;
import pritania.ccmp.portal.module.communication.dto.stat.GroupUsage;
import pritania.ccmp.portal.module.communication.dto.stat.RankType;
import pritania.ccmp.portal.module.communication.dto.stat.StatUsage;
import pritania.ccmp.portal.module.communication.dto.stat.StatUsageCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ApnType;
import pritania.ccmp.portal.module.stat.model.flowpool.AccmUsageInfo;
import pritania.ccmp.portal.module.stat.model.flowpool.FlowPoolRequest;
import pritania.ccmp.portal.module.stat.model.flowpool.FlowPoolResponse;
import pritania.ccmp.portal.module.stat.model.groupusage.StatGroupUsageInfo;
import pritania.ccmp.portal.module.stat.model.groupusage.StatSubsUsageInfo;
import pritania.ccmp.portal.module.stat.service.StatGroupUsageService;
import pritania.ccmp.portal.module.stat.service.cbs.FlowPoolService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Spring bean whose fields are final injected services or constants, so calls share no mutable
 * state.
 */
@Service
public class GroupUsageService {
    private static final Logger log = LoggerFactory.getLogger(GroupUsageService.class);
    private final GroupInfoService groupInfoService;
    private final FlowPoolService flowPoolService;
    private final FreeUnitService freeUnitService;
    private final AccumulateUsageQueryService accumulateUsageQueryService;
    private final StatGroupUsageService statGroupUsageService;
    /**
     * Negative offsets used when a condition carries no queryNum; DEFAULT_MONTH goes to
     * DateUtil.getMonth and DEFAULT_DAYS to DateUtil.getDay to find the start of a range that ends
     * at the current date.
     */
    private static final int DEFAULT_MONTH = -6;
    private static final int DEFAULT_DAYS = -7;

    /**
     * Constructor injection sets every dependency once, which keeps the fields final.
     */
    @Autowired
    public GroupUsageService(GroupInfoService groupInfoService, FlowPoolService flowPoolService, FreeUnitService freeUnitService, AccumulateUsageQueryService accumulateUsageQueryService, StatGroupUsageService statGroupUsageService) {
        this.groupInfoService = groupInfoService;
        this.flowPoolService = flowPoolService;
        this.freeUnitService = freeUnitService;
        this.accumulateUsageQueryService = accumulateUsageQueryService;
        this.statGroupUsageService = statGroupUsageService;
    }


    /**
     * Queries the flow pool for the whole group, with the group id as subscriber key, and sums the
     * usage of every record that converts to an ApnUsage. It throws INFO_NOT_FOUND when the proxy
     * gives no response, but returns null when the response has no records. Unlike the share
     * variant, it sets no totalAmount. For example, records converting to usages 100 and 250, plus
     * one that converts to null, give totalUsage 350 and two entries.
     */
    public GroupRealTimeUsage getFlowPoolRealTimeUsage(BigDecimal groupId,String beId) {
        GroupRealTimeUsage usage = GroupRealTimeUsage.builder().build();
        List<ApnUsage> apnUsages = new ArrayList<>();
        BigDecimal totalUsage = new BigDecimal(0);
        FlowPoolRequest param = new FlowPoolRequest();
        // These codes are sent as given; the same "-1" accumulation type code is used again in the
        // single-member query below.
        String subscriberTypeGroup = "4";
        String accTypeGroupAll = "-1";
        param.setAccmTypeCode(accTypeGroupAll);
        param.setSubscriberKey(groupId.toString());
        param.setSubscriberType(subscriberTypeGroup);
        FlowPoolResponse poolResponse = flowPoolService.queryFlowPool(param, beId);
        // A missing response is an error, unlike an empty usage list, which is treated as "no
        // data" and gives null.
        if (null == poolResponse) {
            throw new ServiceException(ErrorCode.INFO_NOT_FOUND,"could not get response from pritania proxy");
        }
        List<AccmUsageInfo> queryUsageList = poolResponse.getAccmUsageList();
        if (CollectionUtils.isEmpty(queryUsageList)) {
            return null ;
        }
        for (AccmUsageInfo info : queryUsageList) {
            // Records whose conversion yields null are skipped and add nothing to the total.
            if (null != ApnUsage.getGroupApnUsageFromAccmQuery(info)) {
                ApnUsage u = ApnUsage.getGroupApnUsageFromAccmQuery(info);
                if (null != u) {
                    apnUsages.add(u);
                    totalUsage = totalUsage.add(u.getUsage());
                }
            }
        }
        usage.setApnUsages(apnUsages);
        usage.setTotalUsage(totalUsage);
        return usage;
    }

    /**
     * Reads the group's free units and builds a used total and an amount total over every item
     * that converts to an ApnUsage. For example, items with (total 1000, used 300) and (total 500,
     * used 500) give totalAmount 1500 and totalUsage 800.
     */
    public GroupRealTimeUsage getFlowShareRealTimeUsage(BigDecimal groupId,String beId){
        String typeGroup = "3";
        FreeUnitRequest requestParam = new FreeUnitRequest();
        requestParam.setSubscriberType(typeGroup);
        requestParam.setSubscriberKey(groupId.toString());
        FreeUnitResponse response = freeUnitService.queryFreeUnitWithOutUnitChange(requestParam,beId);
        // A missing response and an empty item list both count as "no usage", so the caller gets
        // null rather than a zero total.
        if (ObjectUtils.isEmpty(response) || CollectionUtils.isEmpty(response.getFreeUnitItem())) {
            log.info("can not find group {} usage info",groupId);
            return  null;
        }
        GroupRealTimeUsage usageInfo = GroupRealTimeUsage.builder().build();
        List<ApnUsage> usageList = new ArrayList<>();
        BigDecimal total = new BigDecimal(0);
        BigDecimal usaged = new BigDecimal(0);
        for (FreeUnitItem item : response.getFreeUnitItem()) {
           ApnUsage usage = ApnUsage.getGroupShareApnUsageFromFreeUnit(item);
            // Items that do not convert are skipped. Every kept item needs a non-null total and
            // usage, because BigDecimal.add rejects null.
            if (null == usage) {
                continue;
            }
           usageList.add(usage);
           total = total.add(usage.getTotal());
           usaged = usaged.add(usage.getUsage());
        }
        usageInfo.setTotalUsage(usaged);
        usageInfo.setTotalAmount(total);
        usageInfo.setApnUsages(usageList);
        return usageInfo;
    }

    /**
     * Dispatches on the date type. Any date type other than MONTH or DAY yields an empty list,
     * while the helpers return null when the statistics are empty. The group type is not asserted;
     * it only selects the pool type. Both helpers write a default queryNum back into the caller's
     * condition.
     */
    public List<GroupUsage> queryFlowPoolCycleUsage(StatUsageCondition condition){
        Assert.notNull(condition,"condition can not be null");
        Assert.notNull(condition.getGroupId(),"groupId can not be null");
        Assert.notNull(condition.getDateType(),"date type can not be null");
        Assert.notNull(condition.getApnType(),"apn type type can not be null");
        List<GroupUsage> usageList = new ArrayList<>();
        if (DateType.MONTH.equals(condition.getDateType())) {
          usageList =  queryFlowPoolCycleUsageByMonth(condition);
        }
        if (DateType.DAY.equals(condition.getDateType())) {
          usageList =  queryFlowPoolCycleUsageByDay(condition);
        }
        return usageList;
    }

    //get the data of latest 6 month default
    private List<GroupUsage> queryFlowPoolCycleUsageByMonth(StatUsageCondition condition){
        List<GroupUsage> usageList = new ArrayList<>();
        StatGroupUsageInfo statCondition = new StatGroupUsageInfo();
        statCondition.setGroupId(condition.getGroupId());
        // A group type that is neither flow pool nor flow share leaves poolType unset on the
        // statistics query.
        if (Group.isFlowPool(condition.getGroupType())) {
            statCondition.setPoolType(StatGroupUsageInfo.GROUP_TYPE_FLOW);
        }
        if (Group.isFlowShare(condition.getGroupType())) {
            statCondition.setPoolType(StatGroupUsageInfo.GROUP_TYPE_SHARE);
        }
        // The default is stored on the caller's condition, so a reused condition keeps -6 on later
        // calls.
        if (null == condition.getQueryNum()) {
            condition.setQueryNum(DEFAULT_MONTH);
        }
        // The range runs from the month DateUtil.getMonth gives for the offset up to the current
        // month, both as yyyyMM strings.
        String beginDateStr = DateUtil.formateDate(DateUtil.getMonth(condition.getQueryNum()),"yyyyMM");
        String endDateStr = DateUtil.formateDate(new Date(),"yyyyMM");
        statCondition.setBeginDate(beginDateStr);
        statCondition.setEndDate(endDateStr);
        List<StatGroupUsageInfo> cycleUsage = statGroupUsageService.getFlowCycleUsage(statCondition);
        if (CollectionUtils.isEmpty(cycleUsage)) {
            return null;
        }
        for (StatGroupUsageInfo info : cycleUsage) {
            GroupUsage usage = new GroupUsage();
            usage.setGroupId(condition.getGroupId());
            usage.setStatDate(DateUtil.getDateFromStr(info.getStatDate(),"yyyyMM"));
            // GENERAL reads apn2Balance and PRIVATE reads apn1Balance. A null balance, or any
            // other apn type, leaves monthUsage unset, but the record is still added with its
            // date. longValue truncates any fractional part of the balance.
            if (ApnType.GENERAL.equals(condition.getApnType()) && null != info.getApn2Balance()) {
                usage.setMonthUsage(new BigDecimal(info.getApn2Balance().longValue()));
            }
            if (ApnType.PRIVATE.equals(condition.getApnType()) && null != info.getApn1Balance()) {
                usage.setMonthUsage(new BigDecimal(info.getApn1Balance().longValue()));
            }
            usageList.add(usage);
        }
        return usageList;
    }

    //get the data of latest 7 days default
    private List<GroupUsage> queryFlowPoolCycleUsageByDay(StatUsageCondition condition){
        List<GroupUsage> usageList = new ArrayList<>();
        StatGroupUsageInfo statCondition = new StatGroupUsageInfo();
        statCondition.setGroupId(condition.getGroupId());
        if (Group.isFlowPool(condition.getGroupType())) {
            statCondition.setPoolType(StatGroupUsageInfo.GROUP_TYPE_FLOW);
        }
        if (Group.isFlowShare(condition.getGroupType())) {
            statCondition.setPoolType(StatGroupUsageInfo.GROUP_TYPE_SHARE);
        }
        // As with months, the default -7 is written back into the caller's condition.
        if (null == condition.getQueryNum()) {
            condition.setQueryNum(DEFAULT_DAYS);
        }
        String beginDateStr = DateUtil.formateDate(DateUtil.getDay(condition.getQueryNum()),"yyyyMMdd");
        String endDateStr = DateUtil.formateDate(new Date(),"yyyyMMdd");
        statCondition.setBeginDate(beginDateStr);
        statCondition.setEndDate(endDateStr);
        List<StatGroupUsageInfo> cycleUsage = statGroupUsageService.getFlowCycleUsage(statCondition);
        if (CollectionUtils.isEmpty(cycleUsage)) {
            return null;
        }
        for (StatGroupUsageInfo info : cycleUsage) {
            GroupUsage usage = new GroupUsage();
            usage.setGroupId(condition.getGroupId());
            usage.setStatDate(DateUtil.getDateFromStr(info.getStatDate(),"yyyyMMdd"));
            if (ApnType.GENERAL.equals(condition.getApnType()) && null != info.getApn2Balance()) {
                usage.setDayUsage(new BigDecimal(info.getApn2Balance().longValue()));
            }
            if (ApnType.PRIVATE.equals(condition.getApnType()) && null != info.getApn1Balance()) {
                usage.setDayUsage(new BigDecimal(info.getApn1Balance().longValue()));
            }
            usageList.add(usage);
        }
        return usageList;
    }


    //when enter a sub into group ,group admin need to see the real time usage of this sub in group
    //get the real time usage of single sub in group from proxy
    public BigDecimal getSubRealTimeUsageInGroup(GroupMemberCondition condition ,User user){
        Assert.notNull(condition,"condition can not be null");
        Assert.notNull(condition.getGroupId(),"groupId can not be null");
        Assert.notNull(condition.getMsisdn(),"msisdn can not be null");
        Assert.notNull(condition.getApnType(),"apn type can not be null");
        Assert.notNull(user,"user can not be null");
        Assert.notNull(user.getBeId(),"beId can not be null");
        // The group type is looked up because it decides which accumulation codes count toward the
        // sum.
        GroupType groupType = groupInfoService.getGroupType(condition.getGroupId());
        AccumulateUsageQuery queryParam = new AccumulateUsageQuery();
        String accCode = "-1";
        queryParam.setAccmTypeCode(accCode);
        queryParam.setMsisdn(condition.getMsisdn().toString());
        List<AccmUsage> accmUsages =  accumulateUsageQueryService.accumulateUsageQueryByAccTypeCode(queryParam,user.getBeId());
        if (CollectionUtils.isEmpty(accmUsages)) {
            return null;
        }
        List<String> accCodes = getSubsAccCodeFromGroupType(groupType,condition.getApnType());
        if (CollectionUtils.isEmpty(accCodes)) {
            log.error("no acc Code need to add");
            return null;
        }
        BigDecimal usage = new BigDecimal(0);
        // The flag separates "no matching record", which returns null, from a real sum of zero.
        boolean isHasData = false;
        for (AccmUsage u : accmUsages) {
            // The codes in one list are distinct, so each record adds its amount at most once.
            for (String c : accCodes) {
                if (c.equals(u.getAccmTypeCode())) {
                    if (null == u.getAmount()){
                        log.error("the amount from response is null");
                        throw new ServiceException(ErrorCode.INFO_NOT_FOUND);
                    }
                    usage = usage.add(u.getAmount());
                    isHasData = true;
                }
            }
        }
        if (isHasData){
            return usage;
        }
        return null;
    }

    //get the usage rank of subs in group, limited to the requested number of rows
    public List<StatUsage> getSubsUsageRank(StatUsageCondition condition){
        Assert.notNull(condition,"condition can not be null");
        Assert.notNull(condition.getGroupId(),"group Id can not be null");
        Assert.notNull(condition.getRankType(),"rank type can not be null");
        Assert.notNull(condition.getDateType(),"date type can not be null");
        Assert.notNull(condition.getApnType(),"apn type can not be null");
        Assert.notNull(condition.getGroupType(),"group type can not be null");
        Assert.notNull(condition.getQueryNum(),"num can not be null");
        StatSubsUsageInfo info = new StatSubsUsageInfo();
        info.setGroupId(condition.getGroupId());
        info.setRowCount(condition.getQueryNum());
        if (ApnType.GENERAL.equals(condition.getApnType())) {
            info.setApnType(StatSubsUsageInfo.APN_TYPE_APN2);
        }else{
            info.setApnType(StatSubsUsageInfo.APN_TYPE_APN1);
        }
        if (DateType.MONTH.equals(condition.getDateType())) {
            info.setStatDate(DateUtil.formateDate(new Date(),"yyyyMM"));
        }else{
            info.setStatDate(DateUtil.formateDate(DateUtil.getYesterday(),"yyyyMMdd"));
        }
        if (RankType.TOP.equals(condition.getRankType())) {
            info.setRankRule(StatSubsUsageInfo.RANK_RULE_TOP);
        }else{
            info.setRankRule(StatSubsUsageInfo.RANK_RULE_BOTTOM);
        }
        if (Group.isFlowShare(condition.getGroupType())) {
            info.setPoolType(StatSubsUsageInfo.POOL_TYPE_SHARE);
        }else{
            info.setPoolType(StatSubsUsageInfo.POOL_TYPE_FLOW);
        }
        List<StatSubsUsageInfo> usageInfo = statGroupUsageService.rankTop5(info);
        if (CollectionUtils.isEmpty(usageInfo)) {
            return null;
        }
        List<StatUsage> result = new ArrayList<>();
        for (StatSubsUsageInfo i : usageInfo){
            StatUsage usage = new StatUsage();
            usage.setGroupId(condition.getGroupId());
            usage.setSubsId(i.getSubsId());
            // new BigDecimal(String) throws NumberFormatException if the stored msisdn is not
            // numeric, and NullPointerException if it is null.
            usage.setMsisdn(new BigDecimal(i.getMsisdn()));
            // flowBalance is copied unchanged, so no unit conversion happens here, unlike in the
            // export.
            usage.setUsageBalance(i.getFlowBalance());
            result.add(usage);
        }
        return result;
    }

    //get the usage data for each sub in group
    //for showing the usage of subs in group management page
    public List<GroupMember> subsUsageInGroup(List<GroupMember> members , BigDecimal groupId, GroupType groupType, ApnType apnType){
        // A null or empty list is returned as it came in.
        if (CollectionUtils.isEmpty(members)) {
            if (log.isDebugEnabled()){
                log.debug("no group members");
            }
            return  members;
        }
        List<BigDecimal> subsIds = new ArrayList<>();
        // One zero instance is shared by all members, which is harmless because BigDecimal is
        // immutable.
        BigDecimal defaultUsage = new BigDecimal(0);
        for (GroupMember m : members){
            m.setUsage(defaultUsage);
            if (null != m.getSubscriber() && null != m.getSubscriber().getSubsId()) {
                subsIds.add(m.getSubscriber().getSubsId());
            }
        }
        StatSubsUsageInfo info = new StatSubsUsageInfo();
        info.setSubsIds(subsIds);
        info.setGroupId(groupId);
        // Here any type other than flow pool is queried as share, whereas the cycle queries leave
        // poolType unset for other types.
        if (Group.isFlowPool(groupType)) {
            info.setPoolType(StatSubsUsageInfo.POOL_TYPE_FLOW);
        }else{info.setPoolType(StatSubsUsageInfo.POOL_TYPE_SHARE);}
        info.setStatDate(DateUtil.formateDate(new Date(),"yyyyMM"));
        List<StatSubsUsageInfo> usageOfPool = statGroupUsageService.getSubsUsageOfPool(info);
        if (CollectionUtils.isEmpty(usageOfPool)) {
            return  members;
        }
        // Pairs are compared in a nested loop, so cost grows with members times stats. If two
        // stats share a subsId, the later one wins. The balance is copied as is, null included,
        // and an apn type other than GENERAL or PRIVATE keeps zero.
        for (GroupMember m : members) {
            for (StatSubsUsageInfo i : usageOfPool) {
                if (null != m.getSubscriber() && null != m.getSubscriber().getSubsId() && null != i.getSubsId()) {
                    if (ApnType.GENERAL.equals(apnType) && m.getSubscriber().getSubsId().equals(i.getSubsId())) {
                        m.setUsage(i.getApn2Balance());
                    }
                    if (ApnType.PRIVATE.equals(apnType) && m.getSubscriber().getSubsId().equals(i.getSubsId())) {
                        m.setUsage(i.getApn1Balance());
                    }
                }
            }
        }
        return  members;
    }

    /**
     * Maps group type and apn to the accumulation type codes that count toward a member's usage.
     * Flow pool gives one single-flux flow code per apn. Flow share gives pool codes: two for
     * GENERAL and one for PRIVATE. Any other combination throws INVALID_DATA, so a returned list
     * is never empty.
     */
    private List<String> getSubsAccCodeFromGroupType(GroupType groupType,ApnType apnType){
        Assert.notNull(groupType,"groupType can not be null");
        Assert.notNull(apnType,"apnType can not be null");
        List<String> codes = new ArrayList<>();
        if (Group.isFlowPool(groupType) && ApnType.GENERAL.equals(apnType)) {
            codes.add(AccumulateUsageType.C_IOT_N_APN2_GPRS_FLOW_SINGLE_FLUX.toString());
        }
        if (Group.isFlowPool(groupType) && ApnType.PRIVATE.equals(apnType)) {
            codes.add(AccumulateUsageType.C_IOT_N_APN1_GPRS_FLOW_SINGLE_FLUX.toString());
        }
        if (Group.isFlowShare(groupType) && ApnType.GENERAL.equals(apnType)) {
            codes.add(AccumulateUsageType.C_IOT_N_APN2_GPRS_POOL_SINGLE_FLUX.toString());
            codes.add(AccumulateUsageType.C_IOT_N_NB_GPRS_POOL_SINGLE_FLUX.toString());
        }
        if (Group.isFlowShare(groupType) && ApnType.PRIVATE.equals(apnType)) {
            codes.add(AccumulateUsageType.C_IOT_N_APN1_GPRS_POOL_SINGLE_FLUX.toString());
        }
        if (CollectionUtils.isEmpty(codes)) {
            throw new ServiceException(ErrorCode.INVALID_DATA,"error get getSubsAccCodeFromGroupType with " + groupType.toString());
        }
        return codes;
    }

    //download group usage info record of every day
    public File exportGroupUsageInfo(StatUsageCondition condition ,String path){
        Assert.notNull(condition,"condition can not be null");
        Assert.notNull(condition.getQueryDateStart(),"start time can not be null");
        Assert.notNull(condition.getQueryDateEnd(),"end time can not be null");
        Assert.notNull(condition.getCustId(),"cust id can not be null");
        Assert.notNull(condition.getGroupType(),"group type id can not be null");
        Assert.notNull(condition.getApnType(),"apn type can not be null");
        // Only a start later than the end is rejected; equal start and end give a single-day range
        // after yyyyMMdd formatting.
        if (condition.getQueryDateStart().compareTo(condition.getQueryDateEnd()) > 0) {
            log.error("start date later than end date");
            return null;
        }
        // No apn type is set on this query, so the apn choice is made per record in
        // writeRecordToFile.
        StatGroupUsageInfo info = new StatGroupUsageInfo();
        info.setGroupId(condition.getGroupId());
        info.setBeginDate(DateUtil.formateDate(condition.getQueryDateStart(),"yyyyMMdd"));
        info.setEndDate(DateUtil.formateDate(condition.getQueryDateEnd(),"yyyyMMdd"));
        if (Group.isFlowPool(condition.getGroupType())) {
            info.setPoolType(StatGroupUsageInfo.GROUP_TYPE_FLOW);
        }else{
            info.setPoolType(StatGroupUsageInfo.GROUP_TYPE_SHARE);
        }
        List<StatGroupUsageInfo> cycleUsage = statGroupUsageService.getFlowCycleUsage(info);
        if (CollectionUtils.isEmpty(cycleUsage)) {
            log.info("no data need export");
            throw new ServiceException(ErrorCode.INFO_NOT_FOUND);
        }
        // The file is named and opened only after data is known to exist, so an empty range opens
        // no file.
        File file = generateFile(condition,path);
        writeRecordToFile(condition,cycleUsage,file);
        return file;
    }

    /**
     * get the count of records need to export
     */
    public long countGroupUsage(StatUsageCondition condition) {
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getQueryDateStart(), "start time can not be null");
        Assert.notNull(condition.getQueryDateEnd(), "end time can not be null");
        Assert.notNull(condition.getCustId(), "cust id can not be null");
        Assert.notNull(condition.getGroupType(), "group type id can not be null");
        Assert.notNull(condition.getApnType(), "apn type can not be null");
        if (condition.getQueryDateStart().compareTo(condition.getQueryDateEnd()) > 0) {
            log.error("start date later than end date");
            return 0;
        }
        StatGroupUsageInfo info = new StatGroupUsageInfo();
        info.setGroupId(condition.getGroupId());
        info.setBeginDate(DateUtil.formateDate(condition.getQueryDateStart(),"yyyyMMdd"));
        info.setEndDate(DateUtil.formateDate(condition.getQueryDateEnd(),"yyyyMMdd"));
        if (Group.isFlowPool(condition.getGroupType())) {
            info.setPoolType(StatGroupUsageInfo.GROUP_TYPE_FLOW);
        }else{
            info.setPoolType(StatGroupUsageInfo.GROUP_TYPE_SHARE);
        }
        if (ApnType.PRIVATE.equals(condition.getApnType())) {
            info.setApnType(StatGroupUsageInfo.APN_TYPE_APN1);
        }else{
            info.setApnType(StatGroupUsageInfo.APN_TYPE_APN2);
        }
        return statGroupUsageService.countFlowCycleUsage(info);
    }


    public static final int DOWNLOAD_DIVIDING_LINE = 10000;
    /**
     * Builds the target path in this order: the group's custom name if non-empty, otherwise its
     * group name; prefixed by path plus "/" when path is non-empty; then the yyyyMMddHHmmss
     * timestamp, "_", SerialNumUtil.getRandom(6) and ".xlsx". With path "/tmp" and custom name
     * "Fleet", the result is "/tmp/Fleet", then 14 timestamp digits, "_", the random part and
     * ".xlsx". Only a File object is made here.
     */
    private File generateFile(StatUsageCondition condition ,String path){
        Group groupInfo = groupInfoService.getGroupInfo(condition.getGroupId(),condition.getCustId());
        String fileName = groupInfo.getGroupName();
        if (null != groupInfo.getGroupCustomName() && !"".equals(groupInfo.getGroupCustomName())) {
            fileName = groupInfo.getGroupCustomName();
        }
        // A null or empty path leaves a name relative to the working directory.
        if (!StringUtils.isEmpty(path)){
            path = path + "/";
            fileName = path + fileName ;
        }
        return new File(fileName + DateUtil.formateCurrentDate("yyyyMMddHHmmss") + "_" + SerialNumUtil.getRandom(6) + ".xlsx");
    }

    /**
     * Writes a header row, then one row per statistics record, into a single sheet. Fuse pool and
     * fuse share groups get three columns (date, apn label, usage); other types get two (date,
     * usage). GENERAL shows apn2 usage and any other apn type shows apn1 usage. A record without
     * that balance is skipped before any row is created for it.
     */
    private void writeRecordToFile(StatUsageCondition condition ,List<StatGroupUsageInfo> cycleUsage,File file){
        SXSSFWorkbook workbook = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // rows are flushed manually after each record
            workbook = new SXSSFWorkbook(-1);
            Sheet sheet = workbook.createSheet();
            // The AtomicInteger is a mutable counter usable inside the loop. It advances only when
            // a row is created, so skipped records leave no blank rows.
            AtomicInteger rowNum = new AtomicInteger();
            Row head = sheet.createRow(rowNum.getAndIncrement());
            Cell headCell1 = head.createCell(0);
            headCell1.setCellValue("日期");
            if (condition.getGroupType().equals(GroupType.FUSE_POOL) || condition.getGroupType().equals(GroupType.FUSE_SHARE) ) {
                Cell headCell2 = head.createCell(1);
                Cell headCell3 = head.createCell(2);
                headCell2.setCellValue("APN名称");
                headCell3.setCellValue("群组总用量（MB）");
            }else{
                Cell headCell2 = head.createCell(1);
                headCell2.setCellValue("群组总用量（MB）");
            }
            for (StatGroupUsageInfo usage : cycleUsage) {
                try {
                    BigDecimal apn1Usage = null;
                    if (null != usage.getApn1Balance()) {
                        // Balances are divided by 1024 * 1024 to two decimals with half-even
                        // rounding, matching the MB header: 1572864 gives 1.50 and 3145728 gives
                        // 3.00.
                        apn1Usage = new BigDecimal(usage.getApn1Balance().longValue()).divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_HALF_EVEN);
                    }
                    BigDecimal apn2Usage = null;
                    if ( null != usage.getApn2Balance()) {
                        apn2Usage = new BigDecimal(usage.getApn2Balance().longValue()).divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_HALF_EVEN);
                    }
                    Date date = DateUtil.getDateFromStr(usage.getStatDate(), "yyyyMMdd");
                    // Usage is written as text, not as a numeric cell, formatted with grouping:
                    // 1234.5 becomes "1,234.50".
                    DecimalFormat df4 = new DecimalFormat("#,##0.00");
                    if (condition.getGroupType().equals(GroupType.FUSE_POOL) || condition.getGroupType().equals(GroupType.FUSE_SHARE) ){
                        if (condition.getApnType().equals(ApnType.GENERAL) || condition.getApnType().equals(ApnType.GENERAL)) {
                            if (null == apn2Usage) {
                                continue;
                            }
                            Row row = sheet.createRow(rowNum.getAndIncrement());
                            // Cells are placed by index, so column 0 gets the yyyy/MM/dd date and
                            // column 1 the apn label, whatever order the variables are created in.
                            Cell cell1 = row.createCell(1);
                            Cell cell2 = row.createCell(0);
                            Cell cell3 = row.createCell(2);
                            cell1.setCellValue("通用APN");
                            cell2.setCellValue(DateUtil.formateDate(date, "yyyy/MM/dd"));
                            cell3.setCellValue(df4.format(apn2Usage));
                        }else{
                            if (null  == apn1Usage) {
                                continue;
                            }
                            Row row = sheet.createRow(rowNum.getAndIncrement());
                            Cell cell1 = row.createCell(1);
                            Cell cell2 = row.createCell(0);
                            Cell cell3 = row.createCell(2);
                            cell1.setCellValue("专用APN");
                            cell2.setCellValue(DateUtil.formateDate(date, "yyyy/MM/dd"));
                            cell3.setCellValue(df4.format(apn1Usage));
                        }
                    }else{
                        if (condition.getApnType().equals(ApnType.GENERAL) || condition.getApnType().equals(ApnType.GENERAL)) {
                            if (null == apn2Usage) {
                                continue;
                            }
                            Row row = sheet.createRow(rowNum.getAndIncrement());
                            Cell cell1 = row.createCell(0);
                            Cell cell2 = row.createCell(1);
                            cell1.setCellValue(DateUtil.formateDate(date, "yyyy/MM/dd"));
                            cell2.setCellValue(df4.format(apn2Usage));
                        }else{
                            if (null == apn1Usage) {
                                continue;
                            }
                            Row row = sheet.createRow(rowNum.getAndIncrement());
                            Cell cell1 = row.createCell(0);
                            Cell cell2 = row.createCell(1);
                            cell1.setCellValue(DateUtil.formateDate(date, "yyyy/MM/dd"));
                            cell2.setCellValue(df4.format(apn1Usage));
                        }
                    }
                    ((SXSSFSheet) sheet).flushRows();
                } catch (Exception e) {
                    log.error("error shows when write record to excel");
                    e.printStackTrace();
                }
            }
            // The whole workbook is written to the stream once, after the loop. An IOException
            // here, or when opening the stream, goes to the catch below.
            sheet.getWorkbook().write(fos);
        } catch (IOException e) {
            // The IOException is logged and rethrown, so exportGroupUsageInfo does not return the
            // File in that case.
            log.error("write data  failed !",e);
            throw new UncheckedIOException("write data failed", e);
        } finally {
            if (null != workbook) {
                try {
                    workbook.close();
                } catch (IOException e) {
                    log.error("close the workbook failed !",e);
                }
                // dispose deletes SXSSF's temporary files and runs even if close failed; the
                // output stream is closed after it.
                workbook.dispose();
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    log.error("close the output stream failed !",e);
                }
            }
        }
    }

}
