/*
 * Serves single-card (subscriber) queries and actions over HTTP for the logged-in user: paged
 * search, detail, real-time and per-period usage, session status, service status, ordered
 * offerings, APN lists, remark updates and exports. Each handler takes the user from the session
 * through BaseController.getUser and writes that user's customer id, and usually the BE id, into
 * the condition, so the services only see that user's cards. Most single-card handlers call
 * cardService.assertCustAndCard before any lookup. Paged lists count first and return
 * INFO_NOT_FOUND on zero, then fetch the page and add monthly usage. Exports compare the row count
 * with ProfessionController.downloadDividingLine: at or under it a file is built now and
 * registered for a download link, above it the work is handed to a background task.
 */
package pritania.ccmp.portal.module.communication.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.CmSubsApninfo;
import pritania.ccmp.portal.module.cm.service.GgssnStatusQueryService;
import pritania.ccmp.portal.module.communication.dto.offering.OfferingInstance;
import pritania.ccmp.portal.module.communication.dto.offering.enums.OfferingId;
import pritania.ccmp.portal.module.communication.dto.subscriber.ApnInfoCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.CardUsageCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.DataUsage;
import pritania.ccmp.portal.module.communication.dto.subscriber.ServiceCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubsServiceStatus;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubsUsage;
import pritania.ccmp.portal.module.communication.dto.subscriber.Subscriber;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberApnInfo;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberServiceInfo;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ApnType;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ServiceStatus;
import pritania.ccmp.portal.module.communication.service.CardScvService;
import pritania.ccmp.portal.module.communication.service.CardService;
import pritania.ccmp.portal.module.communication.service.CardUsageService;
import pritania.ccmp.portal.module.communication.service.OfferingService;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.offering.model.PageQuery;
import pritania.ccmp.portal.module.offering.model.queryordered.OrderedOfferDTO;
import pritania.ccmp.portal.module.offering.model.queryordered.OrderedOfferListVO;
import pritania.ccmp.portal.module.offering.model.queryordered.OrderedOfferingListDTO;
import pritania.ccmp.portal.module.offering.service.impl.EnterpriseExpensesServiceImpl;
import pritania.ccmp.portal.module.profession.web.ProfessionController;
import pritania.ccmp.portal.module.stat.model.groupusage.StatSubsUsageInfo;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 单卡信息相关
 */
@RestController
public class SimCardInfoController extends BaseController {

    /**
     * Used directly for info and error lines, and through debug for trace lines.
     */
    private static final Logger log = LoggerFactory.getLogger(SimCardInfoController.class);

    private final CardService cardService;

    private final CardUsageService usageService;

    private final CardScvService cardScvService;

    private final GgssnStatusQueryService ggssnStatusQueryService;

    /**
     * Held as the concrete implementation; used only by getCardOffering, for the ordered-offering
     * query and its filtering.
     */
    private final EnterpriseExpensesServiceImpl expensesService;

    /**
     * Registers exported files for the user, so the returned download path can carry the new file
     * id.
     */
    private final FileInfoService fileInfoService;

    /**
     * Starts background batch tasks by name; used by batchUpdateRemark.
     */
    private final TaskService taskService;

    private final OfferingService offeringService;

    /**
     * Constructor injection of all eight services; every field is final and set once here.
     */
    @Autowired
    public SimCardInfoController(CardService cardService, CardUsageService usageService,
                                 CardScvService cardScvService, GgssnStatusQueryService ggssnStatusQueryService,
                                 EnterpriseExpensesServiceImpl expensesService, FileInfoService fileInfoService,
                                 TaskService taskService, OfferingService offeringService) {
        this.cardService = cardService;
        this.usageService = usageService;
        this.cardScvService = cardScvService;
        this.ggssnStatusQueryService = ggssnStatusQueryService;
        this.expensesService = expensesService;
        this.fileInfoService = fileInfoService;
        this.taskService = taskService;
        this.offeringService = offeringService;
    }


    /**
     * 快速查询
     *
     * @param param   查询字符串
     * @param session session
     * @return 结果
     */
    @PostMapping("communication/simCardInfo/quickQuerySimCard")
    public Result<Subscriber> quickQuerySimCardList(@RequestBody Request<String> param, HttpSession session) {
        // Each Assert.notNull below throws IllegalArgumentException with its message, so a request
        // without a page, index or size fails before any query runs.
        debug("begin quick query sim card {}", param);
        Assert.notNull(param, "param can not be null");
        Assert.notNull(param.getPage(), "page can not be null");
        Assert.notNull(param.getPage().getIndex(), "page index can not be null");
        Assert.notNull(param.getPage().getSize(), "page size can not be null");
        User user = getUser(session);
        Page page = param.getPage();
        String searchStr = param.getParams();
        // A null or empty search string becomes "", so the condition always carries a non-null
        // quick-query string.
        if (StringUtils.isEmpty(searchStr)) {
            searchStr = "";
        }

        // A fresh condition is built, so the search string is the only value taken from the
        // client; customer and BE come from the session.
        SubscriberCondition condition = SubscriberCondition.builder().build();
        condition.setCustId(user.getCustId());
        condition.setBeId(user.getBeId());
        condition.setQuickQueryStr(searchStr);

        // Counting first lets a zero total return INFO_NOT_FOUND without running the page query or
        // the usage lookup.
        Long total = cardService.countTotalCard(condition);
        if (0L == total) {
            debug("count card return 0");
            return Result.error(ErrorCode.INFO_NOT_FOUND, "no info found");
        }

        List<Subscriber> list = cardService.listByPage(condition, page);
        // getCardMonthUsage returns the list that is kept, so its result replaces the page list
        // rather than being applied in place.
        list = usageService.getCardMonthUsage(list);

        // The page can be empty even when total is above zero, for example when the page index is
        // past the last page; that case also reports INFO_NOT_FOUND.
        if (CollectionUtils.isEmpty(list)) {
            debug("card info not found when query for list");
            return Result.error(ErrorCode.INFO_NOT_FOUND, "no info found");
        }

        // Returns the overall match count, the number of rows in this page and the rows
        // themselves.
        return Result.ok(total.longValue(), list.size(), list);

    }

    /**
     * 高级查询
     *
     * @param param   查询条件
     * @param session session
     * @return 结果
     */
    @PostMapping("communication/simCardInfo/advancedQuerySimCard")
    public Result<Subscriber> advancedQuerySimCardList(@RequestBody Request<SubscriberCondition> param, HttpSession session) {
        debug("query card list with param {}", param);
        Assert.notNull(param, "param can not be null");
        Assert.notNull(param.getPage(), "page can not be null");
        Assert.notNull(param.getPage().getIndex(), "page index can not be null");
        Assert.notNull(param.getPage().getSize(), "page size can not be null");
        Assert.notNull(param.getParams(), "param can not be null");

        User user = getUser(session);
        Page page = param.getPage();
        SubscriberCondition queryCondition = param.getParams();

        // The customer id is always overwritten from the session, but a BE id sent by the client
        // is kept and only a missing one is filled from the user.
        queryCondition.setCustId(user.getCustId());
        if (null == queryCondition.getBeId()) {
            queryCondition.setBeId(user.getBeId());
        }
        // Clearing the quick-query string means only the structured fields of the condition filter
        // the result.
        queryCondition.setQuickQueryStr(null);
        Long total = cardService.countTotalCard(queryCondition);

        if (0L == total) {
            debug("count card return 0");
            return Result.error(ErrorCode.INFO_NOT_FOUND, "no info found");
        }

        List<Subscriber> list = cardService.listByPage(queryCondition, page);
        list = usageService.getCardMonthUsage(list);

        if (CollectionUtils.isEmpty(list)) {
            debug("card info not found when query for list");
            return Result.error(ErrorCode.INFO_NOT_FOUND, "no info found");
        }

        return Result.ok(total.longValue(), list.size(), list);

    }


    /**
     * 导出单卡信息
     *
     * @param condition 导出条件
     * @param session   session
     * @return 结果
     */
    @PostMapping("communication/simCardInfo/exportSimCardInfo")
    public Result exportSimCardInfo(@RequestBody SubscriberCondition condition, HttpSession session) {
        Assert.notNull(condition, "condition can not be null");
        User user = getUser(session);
        // The same scoping as the advanced query: customer from the session, BE from the client
        // unless it is null.
        condition.setCustId(user.getCustId());
        if (null == condition.getBeId()) {
            condition.setBeId(user.getBeId());
        }
        Long total = cardService.countTotalCard(condition);
        if (0L == total) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // The int threshold is widened to long for the comparison. If the line were 5000, a total
        // of 3000 takes the direct branch and 8000 goes to the background export.
        if (ProfessionController.downloadDividingLine.intValue() >= total) {
            debug("total is smaller than setting , download directly");
            File exportFile = cardService.exportSimCardInfo(condition);
            // A null file and a file that does not exist on disk both end in a bare error result,
            // and nothing is registered.
            if (null == exportFile) {
                log.error("file to export sim card info to file");
                return Result.error();
            }
            if (!exportFile.exists()) {
                log.error("file to export sim card info to file {} ", exportFile);
                return Result.error();
            }
            FileInfo info = fileInfoService.saveFileInfoByFile(exportFile, user);
            // The single data item is a relative download path ending in the id of the FileInfo
            // record just saved.
            return Result.ok(1L, 1, "/file/download/downloadThenDeleteFile?fileId=" + info.getFileId());
        } else {
            debug("total is bigger than setting , use download management");
            // The offline export gets the user so the task can be tied to them; taskOk tells the
            // client that work was queued, not finished.
            cardService.exportSimCardInfoOffLine(condition, user);
            return Result.taskOk();
        }
    }

    /**
     * 更新卡备注
     *
     * @param param   param
     * @param session session
     * @return result
     */
    @PostMapping("communication/simCardInfo/updateSimCardRemark")
    public Result updateSimCardRemark(@RequestBody SubscriberCondition param, HttpSession session) {
        debug("update card remark {}", param);
        Assert.notNull(param, "param can not be null");
        Assert.notNull(param.getSubsId(), "subsId can not be null");
        Assert.notNull(param.getMsisdn(), "msisdn can not be null");
        User user = getUser(session);
        BigDecimal subsId = param.getSubsId();
        String msisdn = param.getMsisdn();
        String remark = param.getRemark();
        // The update condition takes BE and customer from the session, not from the request; a
        // null remark is passed through as is.
        SubscriberCondition condition = SubscriberCondition.builder()
                .subsId(subsId).msisdn(msisdn).beId(user.getBeId()).custId(user.getCustId()).remark(remark).build();
        // The ownership check runs before the update, so a card outside the user's customer never
        // reaches updateCardRemark.
        cardService.assertCustAndCard(subsId, user);
        cardService.updateCardRemark(condition);
        return Result.ok();
    }

    /**
     * 批量更新备注
     *
     * @param id      id
     * @param session session
     * @return 结果
     */
    @GetMapping("communication/simCardInfo/batchUpdateRemark")
    public Result batchUpdateRemark(Long id, HttpSession session) {
        // id is a plain Long parameter with no @RequestParam, so it may be absent and arrive as
        // null; it is passed into the task unchanged.
        log.info("begin batch update the cmSubscriber task id = {}", id);
        User loginUser = getUser(session);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The task parameters are fixed to these two keys, with templateId always 1.
        map.put("templateId", 1L);
        // Launches the task registered as "batchUpdateCmSubscriber" as an import task and returns
        // at once; the update runs later.
        taskService.launch(loginUser, "batchUpdateCmSubscriber", map, BatchTaskType.IMPORT_TASK);
        return Result.taskOk();
    }

    /**
     * 获取实时流量等
     *
     * @param param   param
     * @param session session
     * @return 实时流量数据
     */
    @PostMapping("communication/simCardInfo/queryRealTimeUsage")
    public Result<SubsUsage> queryRealTimeUsage(@RequestBody SubscriberCondition param, HttpSession session) {
        debug("query card real time usage {}", param);
        Assert.notNull(param, "param can not be null");
        Assert.notNull(param.getSubsId(), "param can not be null");
        Assert.notNull(param.getMsisdn(), "param can not be null");
        User user = getUser(session);
        // Two checks run: this one by subsId and user, and the one after the scope is filled in,
        // which is given the whole condition including msisdn.
        cardService.assertCustAndCard(param.getSubsId(), user);
        param.setBeId(user.getBeId());
        param.setCustId(user.getCustId());
        cardService.assertCustAndCard(param);
        // Real-time usage is fetched by msisdn and the session BE id, not by subsId.
        SubsUsage subsUsage = usageService.queryCardRealTimeUsage(param.getMsisdn(), user.getBeId());

        if (null == subsUsage) {
            log.info("no data from pritania proxy");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // Without data usage there are no APN buckets to label, so the result is returned as
        // fetched.
        DataUsage dataUsage = subsUsage.getDataUsage();
        if (null == dataUsage) {
            return Result.ok(subsUsage);
        }
        ApnInfoCondition condition = new ApnInfoCondition();
        condition.setSubsId(param.getSubsId());
        condition.setCustId(user.getCustId());
        // Only APNs in STOP or OPEN state are used for labelling.
        condition.setStatus(Arrays.asList(ServiceStatus.STOP, ServiceStatus.OPEN));
        List<SubscriberApnInfo> apnInfo = cardScvService.getApnInfo(condition);
        if (CollectionUtils.isEmpty(apnInfo)) {
            return Result.ok(subsUsage);
        }
        // The main offering decides whether the narrow and car buckets get labels; with no
        // offering or no offering id the usage is returned unlabelled.
        OfferingInstance mainOfferingInst = offeringService.getSubsMainOfferingInst(param.getSubsId());
        if (null == mainOfferingInst || null == mainOfferingInst.getOfferingId()) {
            log.error("subs {} has no main offering", param.getSubsId());
            return Result.ok(subsUsage);
        }
        BigDecimal offeringId = mainOfferingInst.getOfferingId();
        // Each APN may write its id into several usage buckets, and a later APN in the list
        // overwrites an earlier one for the same bucket. For example "CMMTM" labels the general
        // bucket and is kept out of the narrow and car buckets.
        for (SubscriberApnInfo apn : apnInfo) {
            if (isgeneralApn(apn.getApnId()) && null != dataUsage.getGeneralApnUsage()) {
                dataUsage.getGeneralApnUsage().setApnId(apn.getApnId());
            }
            if (CmSubsApninfo.isApn1(apn.getApnId()) && null != dataUsage.getPrivateApnUsage()) {
                dataUsage.getPrivateApnUsage().setApnId(apn.getApnId());
            }
            // The narrow and car buckets take any APN that is not general, so with two such APNs
            // the last one in the list wins.
            if (isNarrowCard(offeringId) && !isgeneralApn(apn.getApnId()) && null != dataUsage.getNarrowApnUsage()) {
                dataUsage.getNarrowApnUsage().setApnId(apn.getApnId());
            }
            if (isCarOffering(offeringId.toString()) && !isgeneralApn(apn.getApnId()) && null != dataUsage.getCarApnUsage()) {
                dataUsage.getCarApnUsage().setApnId(apn.getApnId());
            }
        }

        return Result.ok(subsUsage);
    }


    /**
     * 获取单卡详情
     *
     * @param subsId  subsId
     * @param session session
     * @return 单卡详情
     */
    @GetMapping("communication/simCardInfo/queryCardDetail")
    public Result<SubscriberCondition> queryCardDetail(@RequestParam BigDecimal subsId, HttpSession session) {
        // No separate ownership check here; the user is passed to getCardDetail, and a null result
        // becomes INFO_NOT_FOUND.
        debug("query sim card detail {}", subsId);
        User user = getUser(session);
        Subscriber cardDetail = cardService.getCardDetail(subsId, user);
        if (null == cardDetail) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        return Result.ok(cardDetail);
    }


    /**
     * 获取会话状态
     *
     * @param param param
     * @return 会话状态
     */
    @PostMapping("communication/simCardInfo/getCardSessionStatus")
    public Result<GgsnStatus> getSessionMessage(@RequestBody SubscriberCondition param, HttpSession session) {
        Assert.notNull(param, "param can not be null");
        Assert.notNull(param.getSubsId(), "subsId can not be null");
        Assert.notNull(param.getMsisdn(), "msisdn can not be null");
        User currentUser = getUser(session);
        param.setBeId(currentUser.getBeId());
        param.setCustId(currentUser.getCustId());
        // Ownership is checked with the condition after the session's BE and customer ids are
        // written into it.
        cardService.assertCustAndCard(param);
        String msisdn = param.getMsisdn();
        GgsnResponse<GgsnStatus> response = ggssnStatusQueryService.getGgsnStatusWithImei(msisdn);
        // Success needs both a response and a non-empty status list; the whole response is then
        // returned, not just the list.
        if (null != response && !CollectionUtils.isEmpty(response.getCmSubsGprsStatusList())) {
            return Result.ok(response);
        }
        log.info("can not find sessionMessage of msisdn : {}", msisdn);
        return Result.error(ErrorCode.INFO_NOT_FOUND);
    }

    /**
     * 获取卡的服务状态
     *
     * @param subsId   subsId
     * @param session session
     * @return 结果
     */
    @GetMapping("communication/simCardInfo/getCardServiceStatus")
    public Result<SubsServiceStatus> getCardServiceStatus(@RequestParam BigDecimal subsId, HttpSession session) {
        User user = getUser(session);
        cardService.assertCustAndCard(subsId, user);
        ServiceCondition svcCondition = ServiceCondition.builder()
                .beId(user.getBeId()).custId(user.getCustId()).subsId(subsId).build();
        SubsServiceStatus totalService = cardScvService.getTotalService(svcCondition);
        if (null == totalService) {
            totalService = new SubsServiceStatus();
            // The same info object is set on all three services, so changing the status of one
            // changes all three.
            SubscriberServiceInfo info = new SubscriberServiceInfo();
            info.setStatus(ServiceStatus.CANCELED);
            totalService.setDataService(info);
            totalService.setSmsService(info);
            totalService.setVoiceService(info);
        }
        return Result.ok(totalService);
    }

    /**
     * 获取卡的产品信息
     *
     * @param subsId subsId
     * @return 产品信息
     */
    @GetMapping("communication/simCardInfo/getCardOfferings")
    public Result getCardOffering(BigDecimal subsId, HttpSession session) {
        User user = getUser(session);
        cardService.assertCustAndCard(subsId, user);
        PageQuery pageQuery = new PageQuery();
        // Page start and size are strings; one request asks for up to 1000 ordered offerings
        // starting at page 1.
        pageQuery.setPageStart("1");
        pageQuery.setPageSize("1000");
        // The subsId goes as its engineering string form, with the session BE id and the page
        // settings.
        CTBossResponse<OrderedOfferingListDTO> responseEntity = expensesService.queryOrderd("S", subsId
                .toEngineeringString(), user.getBeId(), pageQuery);

        if (null == responseEntity) {
            log.info("no response get from pritania proxy");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // Only a response code of "0" is treated as success; any other code gives INFO_NOT_FOUND
        // with "query failed".
        if (!"0".equals(responseEntity.getRespCode())) {
            return Result.error(ErrorCode.INFO_NOT_FOUND, "query failed");
        }

        // filterOrdred narrows the returned offering list; a null result or an empty offering list
        // becomes INFO_NOT_FOUND.
        OrderedOfferListVO reponse = expensesService.filterOrdred(responseEntity.getData().getOfferingBasicList());
        if (null == reponse || CollectionUtils.isEmpty(reponse.getOfferingList())) {
            log.info("no effect ordered offering");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        List<OrderedOfferDTO> offeringList = reponse.getOfferingList();
        // The full filtered list is returned at once, with count and page size both given as 1.
        return Result.ok(1L, 1, offeringList);
    }

    /**
     * 按周期查询卡的流量
     *
     * @param condition condition
     * @param session   session
     * @return 结果
     */
    @PostMapping("communication/simCardInfo/cycleUsageQuery")
    public Result cycleUsageQuery(@RequestBody CardUsageCondition condition, HttpSession session) {
        Assert.notNull(condition, "param can not be null");
        Assert.notNull(condition.getBeginDate(), "begin date can not be null");
        Assert.notNull(condition.getEndDate(), "end date can not be null");
        Assert.notNull(condition.getSubsId(), "subsId can not be null");
        User user = getUser(session);
        // The period query is run with the condition as the client sent it, after the ownership
        // check on its subsId.
        cardService.assertCustAndCard(condition.getSubsId(), user);
        List<StatSubsUsageInfo> usageInfos = usageService.queryCardCycleUsage(condition);
        if (CollectionUtils.isEmpty(usageInfos)) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // The list is not paged, so the total and the page size are both the list size.
        return Result.ok(usageInfos.size(), usageInfos.size(), usageInfos);
    }

    /**
     * 导出单卡流量信息
     *
     * @param condition 查询条件
     * @param session   session
     * @return 结果
     */
    @PostMapping("communication/simCardInfo/exportCardUsage")
    public Result exportCardUsage(@RequestBody CardUsageCondition condition, HttpSession session) {
        Assert.notNull(condition, "condition can not be null");
        Assert.notNull(condition.getSubsId(), "subsId can not be null");
        Assert.notNull(condition.getBeginDate(), "begin date can not be null");
        Assert.notNull(condition.getEndDate(), "end date can not be null");

        User user = getUser(session);
        cardService.assertCustAndCard(condition.getSubsId(), user);
        // BE and customer ids come from the session and are written in before both the row count
        // query and the export.
        condition.setBeId(user.getBeId());
        condition.setCustId(user.getCustId());
        List<StatSubsUsageInfo> info = usageService.queryCardCycleUsage(condition);
        if (CollectionUtils.isEmpty(info)) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // The number of usage rows, not a card count, decides between direct and background
        // export.
        int num = info.size();
        if (ProfessionController.downloadDividingLine.intValue() >= num) {
            debug("num is {} , download directly", num);
            // Same handling as the card export: a null or missing file returns an error, otherwise
            // a download path with the new file id.
            File exportFile = usageService.exportCardUsage(condition);
            if (null == exportFile) {
                log.error("file to export sim card info to file");
                return Result.error();
            }
            if (!exportFile.exists()) {
                log.error("file to export sim card info to file {} ", exportFile);
                return Result.error();
            }
            FileInfo file = fileInfoService.saveFileInfoByFile(exportFile, user);
            return Result.ok(1L, 1, "/file/download/downloadThenDeleteFile?fileId=" + file.getFileId());
        } else {
            debug("num is {},usage download management", num);
            // The offline export receives the scoped condition and the user; taskOk only reports
            // that the task was queued.
            usageService.exportCardUsageOffLine(condition, user);
            return Result.taskOk();
        }
    }

    /**
     * 获取卡的 APN 信息，并标记通用或专用 APN
     *
     * @param subsId  subsId
     * @param session session
     * @return APN 信息
     */
    @GetMapping("communication/simCardInfo/getCardApnInfos")
    public Result<SubscriberApnInfo> getApnInfos(@RequestParam BigDecimal subsId, HttpSession session) {
        Assert.notNull(subsId, "subsId can not be null");
        User user = getUser(session);
        cardService.assertCustAndCard(subsId, user);

        ApnInfoCondition apnInfoQuery = new ApnInfoCondition();
        apnInfoQuery.setCustId(user.getCustId());
        // Only APNs in OPEN or STOP state are listed; other states are left out.
        apnInfoQuery.setStatus(Arrays.asList(ServiceStatus.OPEN, ServiceStatus.STOP));
        apnInfoQuery.setBeId(user.getBeId());
        apnInfoQuery.setSubsId(subsId);

        List<SubscriberApnInfo> apnInfo = cardScvService.getApnInfo(apnInfoQuery);
        // An empty list, like a null one, gives INFO_NOT_FOUND.
        if (null == apnInfo || CollectionUtils.isEmpty(apnInfo)) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        for (SubscriberApnInfo info : apnInfo) {
            // Three ids count as general here, a wider set than isgeneralApn, which checks two;
            // "CMNBIOT" is GENERAL in this list but not general in the usage labelling.
            if (StringUtils.equalsAny(info.getApnId(), "CMMTM", "PRITANIA", "CMNBIOT")) {
                info.setApnType(ApnType.GENERAL);
            } else {
                info.setApnType(ApnType.PRIVATE);
            }
        }
        // All APNs are returned at once, with the list size as both total and page size.
        return Result.ok(apnInfo.size(), apnInfo.size(), apnInfo);
    }

    /**
     * Plain string equality against the two car offering constants; a null offering id gives
     * false.
     */
    private boolean isCarOffering(String offeringId) {
        return StringUtils.equalsAny(offeringId, OfferingId.CAR_PERSON, OfferingId.CAR_CUST);
    }

    /**
     * The id is compared through BigDecimal.toString, which depends on scale: 100 with scale 0
     * prints "100" and 100.0 prints "100.0", so only the first form can match the constant.
     */
    private boolean isNarrowCard(BigDecimal offeringId) {
        Assert.notNull(offeringId, "offeringId can not be null");
        return StringUtils.equalsAny(OfferingId.NARROW_PERSION, offeringId.toString());
    }

    /**
     * Exact, case-sensitive match against two ids; a null apnId gives false.
     */
    private boolean isgeneralApn(String apnId) {
        return StringUtils.equalsAny(apnId, "PRITANIA", "CMMTM");
    }

    /**
     * The guard checks the debug level, but the line is written at info level, so these messages
     * appear only while debug is enabled and show up labelled as info.
     */
    private void debug(String str, Object... objects) {
        if (log.isDebugEnabled()) {
            log.info(str, objects);
        }
    }
}
