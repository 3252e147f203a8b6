/*
 * Serves SIM-card queries and updates for a customer portal. It reads card, service, APN, usage
 * and offering rows through mapper interfaces, then fills in dictionary lookups (status, province,
 * network type name, APN type) before returning them. getCycleUsage converts usage figures from
 * their stored units, and exportCardUsageInfo converts them again with its own units. Two methods
 * write Excel files synchronously into a shared temp directory with a streaming POI workbook,
 * while exportCardUsageInfoByUseDownLoadManagement hands a usage export to TaskService instead.
 * The service keeps no mutable state, because every field is an injected collaborator, so its
 * methods can be called in any order.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.DictionaryUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.Province;
import pritania.ccmp.portal.module.auth.model.SysDictionary;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.CodeEnum;
import pritania.ccmp.portal.module.cm.mapper.common_stat.StatSubsUsageMapper;
import pritania.ccmp.portal.module.cm.mapper.crm.CmSubsApnInfoMapper;
import pritania.ccmp.portal.module.cm.mapper.crm.CmSubsServiceInfoMapper;
import pritania.ccmp.portal.module.cm.mapper.crm.CmSubscriberMapper;
import pritania.ccmp.portal.module.cm.model.CmSubsApninfo;
import pritania.ccmp.portal.module.cm.model.CmSubsServiceInfo;
import pritania.ccmp.portal.module.cm.model.CmSubsStatue;
import pritania.ccmp.portal.module.cm.model.CmSubscriber;
import pritania.ccmp.portal.module.cm.model.StatSubsUsage;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.communication.tasks.SimCardExcelTaskExecutable;
import pritania.ccmp.portal.module.order.mapper.crm.OmOfferingInstMapper;
import pritania.ccmp.portal.module.order.model.OmOfferingInst;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 描述：服务层
 */
@Service
public class CmSubscriberService {

    private static final Logger log = LoggerFactory.getLogger(CmSubscriberService.class);

    /**
     * Collaborators injected once through the constructor. The class keeps no other instance
     * state, so concurrent calls share only these.
     */
    private final TaskService taskService;
    private final ResourceService resourceService;
    private final CmSubscriberMapper subscriberMapper;
    private final CmSubsServiceInfoMapper serviceInfoMapper;
    private final CmSubsApnInfoMapper apnInfoMapper;
    private final StatSubsUsageMapper statSubsUsageMapper;
    private final OmOfferingInstMapper omOfferingInstMapper;

    /**
     * sim card status dictionary type
     */
    private static final String DICTIONARY_TYPE_SIM_STAUTE = "card_status";

    private static final String SERVICE_TYPE_SMS = "08";    // 短信业务
    private static final String SERVICE_TYPE_VOICE = "01";  // 语音业务

    private static final int APN_OPEN = 1;                  // APN开启状态
    private static final int APN_CLOSE = 0;                 // APN关闭状态

    /**
     * 更新传入的卡列表的备注是 返回的结果中 成功标识
     */
    public static final String SUCCESS = "SUCCESS";
    /**
     * 更新传入的卡列表的备注是 返回的结果中 失败标识
     */
    public static final String FAILED = "FAILED";

    /**
     * Constructor injection lets every collaborator be final. The parameter order differs from the
     * field order, but each one is assigned to its field by name.
     */
    @Autowired
    public CmSubscriberService(TaskService taskService, CmSubscriberMapper subscriberMapper, CmSubsServiceInfoMapper serviceInfoMapper,
                               CmSubsApnInfoMapper apnInfoMapper, StatSubsUsageMapper statSubsUsageMapper, OmOfferingInstMapper omOfferingInstMapper,
                               ResourceService resourceService) {
        this.taskService = taskService;
        this.subscriberMapper = subscriberMapper;
        this.serviceInfoMapper = serviceInfoMapper;
        this.apnInfoMapper = apnInfoMapper;
        this.statSubsUsageMapper = statSubsUsageMapper;
        this.omOfferingInstMapper = omOfferingInstMapper;
        this.resourceService = resourceService;
    }

    /**
     * 获取卡列表分页信息
     *
     * @param page   页面
     * @param params 带查询参数的对象
     * @return list
     */

    public List<CmSubscriber> getSimCardInfo(Page page, CmSubscriber params) {
        // Page index and size plus the customer id are mandatory, so every listing is limited to
        // one customer and one page. SearchBean bundles the page and the filter for the mapper.
        Assert.notNull(page, "page can not be null.....");
        Assert.notNull(page.getIndex(), "index can not be null....");
        Assert.notNull(page.getSize(), "size can not be null...");
        Assert.notNull(params, "subScriber can not be null.....");
        Assert.notNull(params.getCustId(), "custId can not be null....");
        SearchBean<CmSubscriber> subscriberSearchBean = new SearchBean<>(page, params);
        List<CmSubscriber> subscribers = subscriberMapper.searchCmSubscribers(subscriberSearchBean);
        for (CmSubscriber cmSubscriber : subscribers) {

            // A row without a subsId is left exactly as the mapper returned it, with no province,
            // status, net-type name or APN types filled in, but it is still part of the returned
            // list.
            if (null == cmSubscriber.getSubsId()) {
                log.info("can not find subsId !!!");
                continue;
            }
            Province province = DictionaryUtil.getProvince(cmSubscriber.getBeId());
            cmSubscriber.setProvince(province);
            // The raw status code is translated into a dictionary entry of type card_status, and
            // the net type code is turned into a display name through CodeEnum's map. A code that
            // is absent from that map gives a null name.
            SysDictionary simStatue = DictionaryUtil.getValue(cmSubscriber.getStatus(), DICTIONARY_TYPE_SIM_STAUTE);
            cmSubscriber.setSimStatus(simStatue);
            // 获取卡的网络类型名字
            cmSubscriber.setNetTypeName(CodeEnum.getCardNetTypeMap().get(cmSubscriber.getNetType()));

            // Each APN gets a type derived from its apnId, so callers can tell the APN entries
            // apart without deriving it themselves.
            if (!CollectionUtils.isEmpty(cmSubscriber.getApnInfos())) {
                for (CmSubsApninfo cmSubsApninfo : cmSubscriber.getApnInfos()) {
                    CmSubsApninfo.ApnType type = CmSubsApninfo.judgeApnType(cmSubsApninfo.getApnId());
                    cmSubsApninfo.setApnType(type);
                }
            }
        }
        return subscribers;
    }

    /**
     * 获取卡详情信息
     *
     * @param subsId 必须存在
     * @return CmSubscriber
     */

    public CmSubscriber getSubsDetailBySubsId(BigDecimal subsId) {
        return subscriberMapper.getSubsDetailBySubsId(subsId);
    }

    /**
     * 统计一个客户有多少个卡
     *
     * @param subscriber 客户
     * @return 项目数
     */

    public int countForQueryCardList(CmSubscriber subscriber) {
        // A customer id is required, so the count is always limited to one customer.
        Assert.notNull(subscriber, "query param is null .....");
        Assert.notNull(subscriber.getCustId(), "custId can not be null...");
        return subscriberMapper.countForQueryCardList(subscriber);
    }

    /**
     * 判断某个客户是否拥有某张卡
     *
     * @param custId 客户id
     * @param msisdn 电话号码
     * @return bool
     */

    public boolean isHasTheCard(String custId, String msisdn) {
        Assert.isBlank(custId, "custId can not be null.....");
        Assert.isBlank(msisdn, "msisdn can not be null.....");
        // Ownership is decided only by whether the mapper finds a row for this msisdn and custId
        // pair. Note that the mapper takes msisdn first.
        CmSubscriber card = subscriberMapper.isHasTheCard(msisdn, custId);
        return null != card;
    }

    /**
     * 更新卡的备注
     *
     * @param msisdn 电话号码
     * @param remark 备注
     * @return 结果
     */

    public CmSubscriber updateCardRemark(String msisdn, String remark) {
        // Only msisdn and the trimmed remark are set, so updateCard receives a card with every
        // other field unset. The row is then read again by msisdn, so the caller sees what was
        // stored.
        CmSubscriber card = new CmSubscriber();
        card.setMsisdn(msisdn);
        card.setRemark(remark.trim());
        subscriberMapper.updateCard(card);
        CmSubscriber updatedCard = subscriberMapper.getSubscriberByMsisdn(msisdn);
        return updatedCard;
    }

    /**
     * 获取卡详情信息
     *
     * @param msisdn 必须存在
     * @return CmSubscriber
     */

    public CmSubscriber getSimCardDetailInfo(String msisdn) {
        CmSubscriber simCardInfo = subscriberMapper.getSimCardDetailInfo(msisdn);
        return simCardInfo;
    }

    /**
     * 判断某个客户是否拥有某张卡
     *
     * @param subsId 卡ID
     * @param custId 用户ID
     * @return 结果
     */

    public boolean isHasTheSubs(BigDecimal subsId, String custId) {
        Assert.isBlank(custId, "custId can not be null");
        // A null or empty result list means the card is not owned. Any non-empty list counts as
        // owned, even one with several rows.
        List<CmSubscriber> subscriber = subscriberMapper.isHasTheSubs(subsId, custId);
        if (CollectionUtils.isEmpty(subscriber)) {
            log.info("the subsId {} does not belong to custId {}", subsId, custId);
            return false;
        }
        return true;
    }

    /**
     * 获取卡的周期用量信息
     *
     * @param subsUsage 查询对象
     * @return list
     */

    public List<StatSubsUsage> getCycleUsage(StatSubsUsage subsUsage) {
        // subsId, typeCode and dateType are required. The query window is not taken from the
        // caller; it is overwritten below from today's date.
        Assert.notNull(subsUsage.getSubsId(), "subsId can not be null.....");
        Assert.notNull(subsUsage.getTypeCode(), "typeCode can not be null....");
        Assert.notNull(subsUsage.getDateType(), "date type can not be null.....");

        String typeCode = subsUsage.getTypeCode();
        String dateType = subsUsage.getDateType();
        List<StatSubsUsage> usage;
        switch (dateType) {
            case StatSubsUsage.DATA_TYPE_DAY: // 最近一周
                // The day view runs from the start of the day seven days ago to the end of
                // yesterday, so today is left out. For example, on the 10th the window runs from
                // the 3rd at 00:00 to the end of the 9th.
                subsUsage.setQueryStartDate(DateUtil.getDayOfBegin(DateUtil.addDaysFromToday(-7)));
                subsUsage.setQueryEndDate(DateUtil.getDayOfEnd(DateUtil.getYesterday()));
                // The flow-specific query is used only when flow usage is requested together with
                // a subTypeCode. Every other case, including flow without a subtype, uses the
                // generic query.
                if (StatSubsUsage.TYPE_CODE_FLOW.equals(typeCode) && !StringUtils.isEmpty(subsUsage.getSubTypeCode())) {
                    usage = statSubsUsageMapper.queryFlowCycleUsageByDay(subsUsage);
                } else {
                    usage = statSubsUsageMapper.queryCycleUsageByDay(subsUsage);
                }

                break;
            case StatSubsUsage.DATA_TYPE_MONTH: // 按月统计
                // The month view runs from seven months back up to last month, so the current
                // month is left out as well.
                subsUsage.setQueryStartDate(DateUtil.addMonthFromToday(-7));
                subsUsage.setQueryEndDate(DateUtil.getLastMonth());
                if (StatSubsUsage.TYPE_CODE_FLOW.equals(typeCode) && !StringUtils.isEmpty(subsUsage.getSubTypeCode())) {
                    usage = statSubsUsageMapper.queryFlowCycleUsageByMonth(subsUsage);
                } else {
                    usage = statSubsUsageMapper.queryCycleUsageByMonth(subsUsage);
                }

                // Monthly rows carry their figure in accmBalance. It is copied into usageBalance
                // so that the unit conversions below, which work on usageBalance, apply to both
                // views.
                for (StatSubsUsage u : usage) {
                    u.setUsageBalance(u.getAccmBalance());
                }
                break;
            // An unknown dateType returns null rather than an empty list, so callers must handle
            // null.
            default:
                log.error("dateType error");
                return null;
        }
        // For flow, usageBalance is converted with getAccUsageBalanceByteToKB, and accmBalance is
        // converted too when it is present. In the month view both fields hold the same value
        // before conversion, so both end up converted.
        if (StatSubsUsage.TYPE_CODE_FLOW.equals(typeCode)) {
            for (StatSubsUsage u : usage) {
                u.setUsageBalance(StatSubsUsage.getAccUsageBalanceByteToKB(u.getUsageBalance()));
                // accmBalance store the traffic value of cicliy query
                if (!ObjectUtils.isEmpty(u.getAccmBalance())) {
                    u.setAccmBalance(StatSubsUsage.getAccUsageBalanceByteToKB(u.getAccmBalance()));
                }
            }
        }
        // 语音统计单位为秒，转换为分钟
        if (StatSubsUsage.TYPE_CODE_VOICE.equals(typeCode)) {
            // The seconds-to-minutes conversion runs after the dateType branch, so the day and
            // month views are converted the same way.
            for (StatSubsUsage u : usage) {
                u.setUsageBalance(StatSubsUsage.getUsageBalanceSecToMin(u.getUsageBalance()));
            }
        }
        return usage;
    }

    /**
     * 根据卡的ID获取其apn信息
     *
     * @param subsId 卡ID
     * @return 结果
     */

    public List<CmSubsApninfo> getApnInfos(String subsId, String custId) {
        // Both ids are required and are passed on so the APN rows are limited to the owning
        // customer.
        Assert.notNull(subsId, "subsId can not be null.....");
        Assert.notNull(custId, "custId can not be null.....");
        return apnInfoMapper.getApnInfo(subsId, custId);
    }

    /**
     * 1. 根据卡的subsId 和所属客户的custId 获取卡的详情
     * 2. 设置卡的网络类型名字
     * 3. 设置卡的状态名字
     * 4. 设置卡的归属地对象
     *
     * @param subsId  subsId
     * @param custId  custId
     * @return cmSubscriber
     */

    public CmSubscriber getSubsDetail(String subsId, String custId) {
        if (log.isDebugEnabled()) {
            log.debug("query sim card detail info subsId = {} , custId = {}", subsId, custId);
        }

        // Returns null in three cases: a missing id, no matching row for the subsId and custId
        // pair, or a row without an msisdn. Callers cannot tell these cases apart except through
        // the log.
        if (StringUtils.isEmpty(subsId) || StringUtils.isEmpty(custId)) {
            log.info("param is null while query sim card detail");
            return null;
        }

        CmSubscriber detail = subscriberMapper.getSubsDetail(subsId, custId);
        if (null == detail) {
            log.info("no detail message found where subsId = {} and custId = {}", subsId, custId);
            return null;
        }

        if (null == detail.getMsisdn()) {
            log.info("can not get msisdn of subsId {}", subsId);
            return null;
        }
        // Unlike getSimCardInfo, this sets the net type name only when a net type exists, and sets
        // the province only when beId is present.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(detail.getNetType())) {
            detail.setNetTypeName(CodeEnum.getCardNetTypeMap().get(detail.getNetType()));
        }
        SysDictionary simStatue = DictionaryUtil.getValue(detail.getStatus(), DICTIONARY_TYPE_SIM_STAUTE);
        detail.setSimStatus(simStatue);

        if (!StringUtils.isEmpty(detail.getBeId())) {
            detail.setProvince(DictionaryUtil.getProvince(detail.getBeId()));
        } else {
            log.info(" can not get beId of subs {}", subsId);
        }

        if (log.isDebugEnabled()) {
            log.debug("get sim card detail message {}", detail.toString());
        }

        return detail;
    }

    /**
     * get sim card's service *stop status
     *
     * @param subsId subsId
     * @return 卡的短信、语音及APN服务状态
     */

    public CmSubsStatue getSubsState(BigDecimal subsId) {
        // Builds one status object from two service lookups and the APN list. Each lookup is
        // independent of the others, so their order does not matter.
        CmSubsStatue statue = new CmSubsStatue();

        CmSubsServiceInfo smsStatue = serviceInfoMapper.getStatusBySubsIdAndType(subsId, SERVICE_TYPE_SMS);
        // A missing SMS service row and one marked unsubscribed are both reported as a fresh info
        // object with status STATUS_UN_ORDERED, so callers see a single not-ordered state. The
        // voice lookup below follows the same rule.
        if (null == smsStatue || CmSubsServiceInfo.STATUS_UNSUBSCRIBE.equals(smsStatue.getStatus())) {
            smsStatue = new CmSubsServiceInfo();
            smsStatue.setStatus(CmSubsServiceInfo.STATUS_UN_ORDERED);
        }
        CmSubsServiceInfo voiceStatue = serviceInfoMapper.getStatusBySubsIdAndType(subsId, SERVICE_TYPE_VOICE);
        if (null == voiceStatue || CmSubsServiceInfo.STATUS_UNSUBSCRIBE.equals(voiceStatue.getStatus())) {
            voiceStatue = new CmSubsServiceInfo();
            voiceStatue.setStatus(CmSubsServiceInfo.STATUS_UN_ORDERED);
        }


        // An empty APN list is only logged and does not end the method.
        List<CmSubsApninfo> apnInfoList = apnInfoMapper.getApnInfoBySubsId(subsId);
        if (null == apnInfoList || apnInfoList.size() == 0) {
            log.info("can not get apnInfoList for subsId:{}", subsId);
        }

        if (!CollectionUtils.isEmpty(apnInfoList)) {
            for (CmSubsApninfo cmSubsApninfo : apnInfoList) {
                CmSubsApninfo.ApnType type = CmSubsApninfo.judgeApnType(cmSubsApninfo.getApnId());
                cmSubsApninfo.setApnType(type);
            }
        }

        // How gprsStatue is set: it is 3 when there are no APN rows, 1 as soon as any APN has
        // status APN_OPEN (the loop breaks there), and 0 otherwise. For example, APN statuses [0,
        // 1] set 0 and then 1, while [0, null] end at 0.
        statue.setGprsStatue(3);
        for (CmSubsApninfo apninfo : apnInfoList) {
            if (apninfo.getStatus() != null && apninfo.getStatus() == APN_OPEN) {
                statue.setGprsStatue(1);
                break;
            } else {
                statue.setGprsStatue(0);
            }
        }

        statue.setApnInfos(apnInfoList);
        statue.setSmsStatue(smsStatue);
        statue.setVoiceStatue(voiceStatue);

        return statue;
    }

    /**
     * 统计一张卡在查询期间内的用量记录数
     *
     * @param usageQuery 查询对象
     * @return 结果数
     */

    public Integer countCardUsage(StatSubsUsage usageQuery) {
        // The request, its subsId and both query dates are all required.
        Assert.notNull(usageQuery, "param can not be null");
        Assert.notNull(usageQuery.getSubsId(), "subsId can not be nul.....");

        Date queryStartDate = usageQuery.getQueryStartDate();
        Assert.notNull(queryStartDate, "startDate can not be null.....");

        Date queryEndDate = usageQuery.getQueryEndDate();
        Assert.notNull(queryEndDate, "end date can not be null.....");

        // A start date after the end date returns 0 without querying. Equal dates are allowed and
        // do run the query.
        if (queryStartDate.compareTo(queryEndDate) > 0) {
            log.error("end date must later than start date.....");
            return 0;
        }

        // The count comes from the mapper's countForSubsUsageByMonth. Zero and non-zero results
        // return the same value; the zero branch only adds a debug log.
        int num = statSubsUsageMapper.countForSubsUsageByMonth(usageQuery);
        if (0 == num) {
            log.debug("count num of sim usge info is {}", num);
            return 0;
        }
        return num;
    }

    /**
     * 通过下载管理任务导出卡的用量信息
     *
     * @param usageRequest 导出使用的查询参数
     * @param user         用户
     */

    public void exportCardUsageInfoByUseDownLoadManagement(StatSubsUsage usageRequest, User user) {
        // This method only queues the export and writes nothing itself. Missing or reversed dates
        // just log and return without launching a task.
        Assert.notNull(user, "user can not be null.....");
        Assert.notNull(user.getCustId(), "cust id can not be null.....");
        Assert.notNull(usageRequest, "usge query param can not be null.....");
        Assert.notNull(usageRequest.getSubsId(), "msisdn can not be null.....");

        Date startDate = usageRequest.getQueryStartDate();
        Date endDate = usageRequest.getQueryEndDate();
        if (ObjectUtils.isEmpty(startDate) || ObjectUtils.isEmpty(endDate)) {
            log.error("start date or end date can not be null.....");
            return;
        }
        if (startDate.compareTo(endDate) > 0) {
            log.error("start must earlier than end date.....");
            return;
        }

        // The task launched below receives the whole request under the single key params.
        HashMap<String, Object> params = new HashMap<>(1);
        usageRequest.setTypeCode(usageRequest.getTypeCode());
        params.put("params", usageRequest);

        String subsId = usageRequest.getSubsId().toString();

        // The APN lookup only produces a warning when it is empty. Its result is not passed to the
        // task, and the export is launched either way.
        List<CmSubsApninfo> apnInfos = apnInfoMapper.getApnInfo(subsId, user.getCustId());
        if (CollectionUtils.isEmpty(apnInfos)) {
            log.warn("can not get apn info for subsId {}", subsId);
        }
        taskService.launch(user, "excelSimCardUsageInfoExport", params);
    }

    /**
     * 批量更新卡的信息
     *
     * @param list 需要更新的列表
     * @return 更新失败的列表集
     */

    public List<CmSubscriber> batchUpdateCmSubscribers(List<CmSubscriber> list) {
        // Returns the cards whose update failed. An empty input returns an empty list, not null.
        List<CmSubscriber> errorList = new ArrayList<>();
        if (CollectionUtils.isEmpty(list)) {
            log.warn("the update info is empty !");
            return errorList;
        }

        for (CmSubscriber cmSubscriber : list) {
            // i stays -1 only if updateCard throws a DataAccessException, so only that exception
            // marks a card as failed. An update that matches zero rows returns 0 and counts as
            // done. Any other exception runs the finally block and then escapes the loop, so the
            // partial list is never returned.
            int i = -1;
            try {
                i = subscriberMapper.updateCard(cmSubscriber);
            } catch (DataAccessException e) {
                log.error("update the msisdn[{}] remark[{}] failed !", cmSubscriber.getMsisdn()
                        , cmSubscriber.getRemark(), e);
            } finally {
                if (i == -1) {
                    errorList.add(cmSubscriber);
                }
            }

        }
        return errorList;
    }

    /**
     * 批量更新卡的信息
     *
     * @param list 需要更新的列表
     * @return 更新后结果列表，成功和失败存于不同键值对中
     */

    public Map<String, List<CmSubscriber>> batchUpdateCmSubscribersWithResult(List<CmSubscriber> list) {

        // Unlike batchUpdateCmSubscribers, an empty input returns null here, and non-empty remarks
        // are trimmed before the update.
        List<CmSubscriber> errorList = new ArrayList<>();
        List<CmSubscriber> successList = new ArrayList<>();
        Map<String, List<CmSubscriber>> results = new HashMap<>();
        if (CollectionUtils.isEmpty(list)) {
            log.warn("the update info is empty !");
            return null;
        }

        for (CmSubscriber cmSubscriber : list) {
            try {
                if (!StringUtils.isEmpty(cmSubscriber.getRemark())) {
                    cmSubscriber.setRemark(cmSubscriber.getRemark().trim());
                }
                subscriberMapper.updateCard(cmSubscriber);
                successList.add(cmSubscriber);
            } catch (DataAccessException e) {
                errorList.add(cmSubscriber);
                log.error("update the msisdn[{}] remark[{}] failed !", cmSubscriber.getMsisdn()
                        , cmSubscriber.getRemark(), e);
            }

        }

        // Each card lands in exactly one list, and a key is added only when its list is non-empty.
        // A non-empty input therefore always yields at least one key, and a run with no failures
        // has no FAILED key at all.
        if (!CollectionUtils.isEmpty(errorList)) {
            results.put(FAILED, errorList);
        }
        if (!CollectionUtils.isEmpty(successList)) {
            results.put(SUCCESS, successList);
        }
        return results;
    }

    /**
     * 获取卡订购的包信息
     *
     * @param subsId subsId
     * @return list
     */

    public List<OmOfferingInst> getSimCardOrderedDataOfferings(String subsId) {

        // 数据套餐的产品编码
        List<String> dataOfferingIds = new ArrayList<>();
        // Only offerings whose ids appear in this fixed list are queried. An empty result returns
        // null rather than an empty list.
        dataOfferingIds.add("21000001");
        dataOfferingIds.add("21100001");
        dataOfferingIds.add("21000376");
        dataOfferingIds.add("21000375");
        List<OmOfferingInst> list = omOfferingInstMapper.getOrderedDataOfferingsBySubsId(subsId, dataOfferingIds);
        if (CollectionUtils.isEmpty(list)) {
            log.warn("can not get any data offering inst");
            return null;
        }
        return list;
    }

    /**
     * 将查询到的卡信息导出为Excel文件
     *
     * @param params 查询参数
     * @return 导出的文件
     */

    public File getSimCardInfoByfile(CmSubscriber params) {
        // Exports every matching card without paging. When nothing matches, null is returned and
        // no file is created.
        Assert.notNull(params, "params can not be null");
        List<CmSubscriber> results = subscriberMapper.searchCmSubscribersForFileExport(params);
        if (CollectionUtils.isEmpty(results)) {
            log.info("can not find card message by params {}", params.toString());
            return null;
        }
        // The temp directory path is joined to the file name without a separator, so it must end
        // with one. The yyyyMMddHHmmss stamp keeps apart only exports made in different seconds.
        String tempPath = resourceService.lookup("common", "shared", "tmp");
        File file = new File(tempPath + "SIM卡信息列表" + DateUtil.formateCurrentDate("yyyyMMddHHmmss") + ".xlsx");
        // Maps service status codes 0 and 1 to display text for the SMS, voice and APN columns.
        // Any other code has no entry in the map.
        Map<String, String> statusMap = new HashMap<>();
        statusMap.put("0", "关闭");
        statusMap.put("1", "开启");
        SXSSFWorkbook workbook = null;
        FileOutputStream fos = null;
        // Target IMEI length. A stored IMEI shorter than this is shown as a range, padded with
        // zeros at the low end and with nines at the high end.
        int imeiLength = 15;
        try {
            fos = new FileOutputStream(file);
            // 关闭自动刷新，写完后统一flush
            workbook = new SXSSFWorkbook(-1);
            Sheet sheet = workbook.createSheet();
            AtomicInteger rowNum = new AtomicInteger();
            // rowNum starts at 0 for the header, and each data row takes the next index.
            Row head = sheet.createRow(rowNum.getAndIncrement());
            head.createCell(0).setCellValue("MSISDN");
            head.createCell(1).setCellValue("ICCID");
            head.createCell(2).setCellValue("IMSI");
            head.createCell(3).setCellValue("开户日期");
            head.createCell(4).setCellValue("激活日期");
            head.createCell(5).setCellValue("备注");
            head.createCell(6).setCellValue("IMEI");
            head.createCell(7).setCellValue("卡状态");
            head.createCell(8).setCellValue("归属地");
            head.createCell(9).setCellValue("网络类型");
            head.createCell(10).setCellValue("短信服务状态");
            head.createCell(11).setCellValue("语音服务状态");
            head.createCell(12).setCellValue("APN1名称");
            head.createCell(13).setCellValue("APN1服务状态");
            head.createCell(14).setCellValue("APN2名称");
            head.createCell(15).setCellValue("APN2服务状态");
            for (CmSubscriber subscriber : results) {
                Row row = sheet.createRow(rowNum.getAndIncrement());
                row.createCell(0).setCellValue(subscriber.getMsisdn());
                row.createCell(1).setCellValue(subscriber.getIccid());
                row.createCell(2).setCellValue(subscriber.getImsi());
                // Optional columns get a cell only when they have a value; otherwise that position
                // in the row stays empty.
                if (!ObjectUtils.isEmpty(subscriber.getOpenTime())) {
                    row.createCell(3).setCellValue(DateUtil.formateDate(subscriber.getOpenTime(), "yyyy-MM-dd HH:mm:ss"));
                }
                if (!ObjectUtils.isEmpty(subscriber.getActiveDate())) {
                    row.createCell(4).setCellValue(DateUtil.formateDate(subscriber.getActiveDate(), "yyyy-MM-dd HH:mm:ss"));
                }
                if (!StringUtils.isEmpty(subscriber.getRemark())) {
                    row.createCell(5).setCellValue(subscriber.getRemark());
                }
                if (!StringUtils.isEmpty(subscriber.getImei())) {
                    String str = subscriber.getImei();
                    // Example: the 7-digit IMEI 8612345 gives a length of 8 and the cell
                    // 861234500000000~861234599999999. A full 15-digit IMEI gives a length of 0
                    // and shows the same value on both sides of the tilde.
                    int length = imeiLength - str.length();
                    String startByZero = "000000000000000";
                    String endByNine = "999999999999999";
                    str = str + startByZero.substring(0, length) + "~" + str + endByNine.substring(0, length);
                    row.createCell(6).setCellValue(str);
                }
                // Status and province are always written: the name of the card_status dictionary
                // entry and the province name looked up by beId.
                row.createCell(7).setCellValue(DictionaryUtil.getValue(subscriber.getStatus(), DICTIONARY_TYPE_SIM_STAUTE).getName());
                row.createCell(8).setCellValue(DictionaryUtil.getProvince(subscriber.getBeId()).getProvinceName());
                // Net types 1 and 2 get fixed labels here instead of going through CodeEnum's map.
                // Any other code leaves column 9 empty.
                if ("1".equals(subscriber.getNetType())) {
                    row.createCell(9).setCellValue("NB-IOT");
                }
                if ("2".equals(subscriber.getNetType())) {
                    row.createCell(9).setCellValue("2/3/4G");
                }
                if (!ObjectUtils.isEmpty(subscriber.getSmsServiceInfo())) {
                    row.createCell(10).setCellValue(statusMap.get(subscriber.getSmsServiceInfo().getStatus()));
                }
                if (!ObjectUtils.isEmpty(subscriber.getVoiceServiceInfo())) {
                    row.createCell(11).setCellValue(statusMap.get(subscriber.getVoiceServiceInfo().getStatus()));
                }
                if (!ObjectUtils.isEmpty(subscriber.getApnInfos())) {
                    // The APN columns are filled by SimCardExcelTaskExecutable.writeApnInfo, which
                    // receives this row, the card and the same status map.
                    SimCardExcelTaskExecutable.writeApnInfo(row, subscriber, statusMap);
                }
            }
            ((SXSSFSheet) sheet).flushRows();
            sheet.getWorkbook().write(fos);
        } catch (IOException e) {
            log.error("write data  failed !", e);
            return null;
        } finally {
            // dispose removes the streaming workbook's temporary files before close is called. The
            // output stream is closed separately, and each close failure is only logged.
            if (null != workbook) {
                try {
                    workbook.dispose();
                    workbook.close();
                } catch (IOException e) {
                    log.error("close the workbook failed !", e);
                }
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    log.error("close the output stream failed !", e);
                }
            }
        }

        return file;
    }

    /**
     * Writes one sheet of usage rows, each converted to display units. Both dates are read without
     * a null check, so the request must carry them. A start after the end, or no usage rows,
     * returns null.
     */
    public File exportCardUsageInfo(StatSubsUsage usageQuery) {
        Assert.notNull(usageQuery, "params can not be null");
        if (usageQuery.getQueryStartDate().compareTo(usageQuery.getQueryEndDate()) > 0) {
            log.error("start date later than end date");
            return null;
        }
        String tempPath = resourceService.lookup("common", "shared",
                "tmp");
        List<StatSubsUsage> usages = statSubsUsageMapper.queryUsageSubsByMonthForexport(usageQuery);
        if (CollectionUtils.isEmpty(usages)) {
            log.warn("can not find usage message for msisdn : {}", usageQuery.getMsisdn());
            return null;
        }
        // Each export gets its own folder, so exports of the same day keep their name apart.
        File dir = new File(tempPath + UUID.randomUUID());
        dir.mkdirs();
        File file =
                new File(dir, "通信用量_" + DateUtil.formateCurrentDate("yyyy年-MM月-dd日") + ".xlsx");
        SXSSFWorkbook workbook = null;
        FileOutputStream fos = null;
        // Uses grouping separators with up to two optional decimals: 1234567.5 prints as
        // 1,234,567.5 and 2.00 prints as 2.
        DecimalFormat df = new DecimalFormat(",###.##");
        try {
            fos = new FileOutputStream(file);
            // 关闭自动刷新，写完后统一flush
            workbook = new SXSSFWorkbook(-1);
            Sheet sheet = workbook.createSheet();
            AtomicInteger rowNum = new AtomicInteger();
            Row head = sheet.createRow(rowNum.getAndIncrement());
            head.createCell(0).setCellValue("日期");
            head.createCell(1).setCellValue("用量类型");
            head.createCell(2).setCellValue("APNID");
            head.createCell(3).setCellValue("用量");
            for (StatSubsUsage usage : usages) {
                Row row = sheet.createRow(rowNum.getAndIncrement());
                // The date cell is written before the type code is checked, so a row with an
                // unknown type code keeps only this cell.
                row.createCell(0).setCellValue(usage.getStatDate());
                String type = "";
                String measureUnit = "";
                // The defaults (unit 1, scale 2) are what SMS uses, except that SMS sets scale 0.
                // Voice divides seconds by 60, and flow divides bytes by 1048576.
                BigDecimal unit = new BigDecimal(1);
                int scale = 2;
                // Example: voice at 90 seconds / 60 = 1.50 and shows as 1.5分钟; flow at 1572864
                // bytes / 1048576 = 1.50 and shows as 1.5MB; SMS at 12 with scale 0 stays 12条.
                switch (usage.getTypeCode()) {
                    case StatSubsUsage.TYPE_CODE_MSM:
                        type = "短信";
                        measureUnit = "条";
                        scale = 0;
                        break;
                    case StatSubsUsage.TYPE_CODE_VOICE:
                        type = "语音";
                        measureUnit = "分钟";
                        unit = new BigDecimal(60);
                        break;
                    case StatSubsUsage.TYPE_CODE_FLOW:
                        type = "流量";
                        measureUnit = "MB";
                        unit = new BigDecimal(1024 * 1024);
                        break;
                    default:
                        log.info("error type code when export sim card usage {}", usage.getTypeCode());
                        continue;
                }
                row.createCell(1).setCellValue(type);
                String apnId = "";
                // Only APN1 and APN2 are shown. Any other APN id, including null, leaves an empty
                // string in the cell.
                if (org.apache.commons.lang3.StringUtils.equalsAny(usage.getApnid(), "APN1", "APN2")) {
                    apnId = usage.getApnid();
                }
                row.createCell(2).setCellValue(apnId);

                // Rounds HALF_EVEN to the chosen scale: 1.125 becomes 1.12 and 1.135 becomes 1.14.
                // accmBalance must be set on every exported row.
                BigDecimal amount = usage.getAccmBalance().divide(unit, scale, BigDecimal.ROUND_HALF_EVEN);

                row.createCell(3).setCellValue(df.format(amount) + measureUnit);
            }
            ((SXSSFSheet) sheet).flushRows();
            sheet.getWorkbook().write(fos);
        } catch (IOException e) {
            log.error("write data  failed !", e);
            return null;
        } finally {
            if (null != workbook) {
                try {
                    workbook.dispose();
                    workbook.close();
                } catch (IOException e) {
                    log.error("close the workbook failed !", e);
                }
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    log.error("close the output stream failed !", e);
                }
            }
        }

        return file;
    }

    /**
     * Looks up a card by msisdn alone, with no customer limit. An empty msisdn or no match returns
     * null; when several rows match, a warning is logged and the first row is returned.
     */
    public CmSubscriber getCmSubscriber(String msisdn) {
        if (org.springframework.util.StringUtils.isEmpty(msisdn)) {
            log.error("the msisdn is empty !");
            return null;
        }
        CmSubscriber params = new CmSubscriber();
        params.setMsisdn(msisdn);
        List<CmSubscriber> list = subscriberMapper.getCmSubscriber(params);
        if (CollectionUtils.isEmpty(list)) {
            log.warn("the sim info[{}] is not exist !", msisdn);
            return null;
        }
        if (list.size() > 1) {
            log.warn("the sim info[{}] is more than one", msisdn);
        }
        return list.get(0);
    }

    /**
     * 获取单张sim卡信息
     * 传入参数包含 : iccid msisdn custId
     *
     * @param params 参数
     * @return 返回实体和关联实体的信息
     */

    public CmSubscriber getSingleSimCardInfo(CmSubscriber params) {
        // iccid, msisdn and custId must all be set before the mapper's getOne is called, and its
        // result is returned as is.
        Assert.notNull(params, "params can not be null");
        Assert.notNull(params.getIccid(), "iccid can not be null");
        Assert.notNull(params.getMsisdn(), "msisdn can not be null");
        Assert.notNull(params.getCustId(), "custId can not be null");
        return subscriberMapper.getOne(params);
    }
}
