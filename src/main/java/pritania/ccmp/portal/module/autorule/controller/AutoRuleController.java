/*
 * Exposes the automation-rule REST endpoints for changing and listing rules, reading general
 * rules, groups, monitored cards, trigger logs and offerings, uploading rule import files and
 * querying business-processing records. A handler typically validates the request body with
 * ValidatorUtils, resolves the current User from the session through getUser, delegates to a
 * service, and wraps the outcome in Result. Four paged handlers (rule list, cards, trigger logs,
 * trigger details) share a count-then-query scheme. In that scheme the count runs only when the
 * client sends no total or -1, and a zero count returns an empty Result before the page query
 * runs. The upload handler checks the file format, stores the file and records it before it
 * creates the processing entry.
 */
package pritania.ccmp.portal.module.autorule.controller;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.common.web.WebFileBean;
import pritania.ccmp.portal.common.web.WebFileUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeRequest;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeResponse;
import pritania.ccmp.portal.module.autorule.model.vo.GeneralRuleInfoRequest;
import pritania.ccmp.portal.module.autorule.model.vo.GeneralRuleInfoResponse;
import pritania.ccmp.portal.module.autorule.model.vo.GeneralRuleResponse;
import pritania.ccmp.portal.module.autorule.model.vo.GroupsResponse;
import pritania.ccmp.portal.module.autorule.model.vo.ModifyRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ProfessionRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingResponse;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthResponse;
import pritania.ccmp.portal.module.autorule.model.vo.TriggerDetailRequest;
import pritania.ccmp.portal.module.autorule.model.vo.TriggerLogsRequest;
import pritania.ccmp.portal.module.autorule.model.vo.TriggerLogsResponse;
import pritania.ccmp.portal.module.autorule.service.DefinedRuleService;
import pritania.ccmp.portal.module.autorule.service.MonitorObjectRelatedService;
import pritania.ccmp.portal.module.autorule.service.RuleActionLogService;
import pritania.ccmp.portal.module.autorule.service.RuleGeneralConfigService;
import pritania.ccmp.portal.module.autorule.validate.AutoRuleValidateGroups;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.model.FileStatus;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.profession.model.common.ProfessionListCondition;
import pritania.ccmp.portal.module.profession.model.common.ProfessionVO;
import pritania.ccmp.portal.module.profession.service.ProfessionService;
import pritania.ccmp.portal.module.task.config.TaskConfig;
import pritania.ccmp.portal.module.task.model.FileProcess;
import pritania.ccmp.portal.module.task.service.FileProcessService;

import com.fasterxml.jackson.core.JsonProcessingException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 自动化规则的相关操作接口
 */

@RestController
@RequestMapping(value = "/autoRule")
@Api(value = "/autoRule", description = "自动化规则操作相关接口")
public class AutoRuleController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(AutoRuleController.class);

    @Autowired
    private RuleGeneralConfigService ruleGeneralConfigService;

    @Autowired
    private DefinedRuleService definedRuleService;

    @Autowired
    private MonitorObjectRelatedService monitorObjectRelatedService;

    @Autowired
    private RuleActionLogService ruleActionLogService;

    @Autowired
    private TaskConfig taskConfig;

    @Autowired
    private FileProcessService fileProcessService;

    @Autowired
    private FileInfoService fileInfoService;

    @Autowired
    private ProfessionService professionService;

    /**
     * 创建、删除、修改、暂停、恢复规则
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "规则变更操作", notes = "规则变更操作")
    public Result modifyAutoRule(@RequestBody Request<ModifyRequest> request, HttpSession session) throws JsonProcessingException {
        //表单校验
        if ("0".equals(request.getParams().getOperType())){//创建操作
            // Operation type 0 creates, 3 deletes and 4 modifies; any other value, including null,
            // is validated as pause or resume, because the constants are compared with equals.
            ValidatorUtils.validate(request, AutoRuleValidateGroups.AddAutoRuleGroups.class);
        }else if ("3".equals(request.getParams().getOperType())){//删除操作
            ValidatorUtils.validate(request, AutoRuleValidateGroups.DelAutoRuleGroups.class);
        }else if ("4".equals(request.getParams().getOperType())){ // 修改操作
            ValidatorUtils.validate(request, AutoRuleValidateGroups.ModifyAutoRuleGroups.class);
        }else{//暂停 + 恢复
            ValidatorUtils.validate(request, AutoRuleValidateGroups.PauseResumeAutoRuleGroups.class);
        }

        //获取用户信息
        User user = getUser(session);

        //执行规则变更
        definedRuleService.modifyDefinedRule(request.getParams(), user);

        // A failure in validation or in modifyDefinedRule leaves as an exception, so this empty ok
        // Result is returned only when neither threw.
        return Result.ok();
    }

    /**
     * 查询自动化规则列表
     * @param request
     * @return
     */
    @ApiOperation(value = "查询自定义规则列表", notes = "查询自定义规则列表")
    public Result<RulesUnderAuthResponse> queryAllRulesUnderAuth(@RequestBody Request<RulesUnderAuthRequest> request, HttpSession session){
        // The whole request is logged through its toString at info level before validation runs.
        log.info("queryAllRulesUnderAuth(查询自定义规则列表)接受的报文为{}",request.toString());

        //表单校验
        ValidatorUtils.validate(request, AutoRuleValidateGroups.GetRulesUnderAuth.class);

        //获取用户信息
        User user = getUser(session);

        //查询当前规则
        long total = -1;
        // The count runs only when the client sends no total or -1. A client that already knows
        // the total, e.g. 120 from an earlier page, skips the count, and total stays -1 in the
        // response.
        if (request.getPage().getTotal() == null || request.getPage().getTotal() == -1L){
            total = definedRuleService.countRules(request.getParams(), request.getPage(), user);
        }
        // A zero count ends the request with an empty ok Result, so the page query never runs.
        if (total == 0){
            return Result.ok();
        }
        // The page query uses the same params and user as the count, plus the requested page.
        List<RulesUnderAuthResponse> records =  definedRuleService.queryRules(request.getParams(), request.getPage(), user);

        //封装结果集
        return Result.ok(total, records.size(), records);
    }

    /**
     * 查询所有的总体规则
     * @param session
     * @return
     */
    @ApiOperation(value = "查询所有的总体规则", notes = "查询所有的总体规则")
    @PostMapping("/queryAllGeneralRule")
    public Result<GeneralRuleResponse> queryAllGeneralRule(HttpSession session){
        //获取用户信息
        User user = getUser(session);

        List<GeneralRuleResponse> generalRules = ruleGeneralConfigService.queryAllUsingGeneralRules(user);
        // A null list and an empty list both give an empty ok Result.
        if (generalRules == null || generalRules.size() == 0){
            return Result.ok();
        }
        // This query is not paged, so both total and row count are the size of the full list.
        return Result.ok(generalRules.size(), generalRules.size(), generalRules);
    }

    /**
     * 查询总体规则的具体信息包括包含的动作
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "查询总体规则的具体信息包括包含的动作", notes = "查询总体规则的具体信息包括包含的动作")
    @PostMapping("/queryGeneralRuleInfo")
    public Result<GeneralRuleInfoResponse> queryGeneralRuleInfo(@RequestBody Request<GeneralRuleInfoRequest> request, HttpSession session){
        log.info("queryGeneralRuleInfo(查询总体规则的具体信息)接受的报文为{}",request.toString());
        //获取用户信息
        getUser(session);

        // The User returned by getUser above is discarded; the detail depends only on
        // generalRuleCode.
        GeneralRuleInfoResponse record = ruleGeneralConfigService.queryGeneralRuleDetail(request.getParams().getGeneralRuleCode());

        return Result.ok(record);
    }

    /**
     * 查询集团下所有的群组
     * @param offeringId
     * @param session
     * @return
     */
    @ApiOperation(value = "查询集团下所有的群组", notes = "查询集团下所有的群组")
    public Result<GroupsResponse> queryAllSbsGroup(@RequestParam(required = false) String offeringId, HttpSession session){
        //获取用户信息
        User user = getUser(session);

        // offeringId is optional and is passed to the service as null when the client omits it.
        List<GroupsResponse> rows = monitorObjectRelatedService.queryCustAllGroup(offeringId, user);

        //返回结果集
        if (rows == null || rows.size() == 0){
            return Result.ok();
        }
        // Total and row count are both the list size, since this query is not paged.
        return Result.ok(rows.size(), rows.size(), rows);
    }

    /**
     * 查询范围内下的卡的接口
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "查询范围内下的卡的接口", notes = "查询范围内下的卡的接口")
    public Result<CardUnderRangeResponse> queryAllCardsUnderRuleMonitor(@RequestBody Request<CardUnderRangeRequest> request, HttpSession session){
        log.info("queryAllCardsUnderRuleMonitor(查询范围内下的卡的接口)接受的报文为{}",request.toString());


        //表单校验
        ValidatorUtils.validate(request, AutoRuleValidateGroups.QueryCardRangeGroups.class);

        //获取会话信息
        User user = getUser(session);

        long total = -1;
        // Same count-then-query scheme as the rule list; here the count takes params and user but
        // not the page.
        if (request.getPage().getTotal() == null || request.getPage().getTotal() == -1L){
            total = monitorObjectRelatedService.countByRange(request.getParams(), user);
        }
        if (total == 0){
            return Result.ok();
        }
        List<CardUnderRangeResponse> records = monitorObjectRelatedService.queryCardUnderRange(request.getParams(), request.getPage(), user);

        // records.size() is the row count of this page, while total is the overall count or -1
        // when the client supplied its own.
        return Result.ok(total, records.size(), records);
    }

    /**
     * 查询触发日志列表接口
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "查询触发日志列表接口", notes = "查询触发日志列表接口")
    @PostMapping("/queryAllTriggerLogs")
    public Result<TriggerLogsResponse> queryAllTriggerLogs(@RequestBody Request<TriggerLogsRequest> request, HttpSession session){
        log.info("queryAllTriggerLogs(查询触发日志列表接口)接受的报文为{}",request.toString());
        //表单校验
        ValidatorUtils.validate(request, AutoRuleValidateGroups.QueryTriggerLogs.class);

        //获取会话信息
        User user = getUser(session);

        //修改查询时间,允许最长查询7天内的日志
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The cutoff is midnight at the start of the day seven days back. At 15:30 on the 10th it
        // becomes 00:00:00.000 on the 3rd, so the window covers seven full days plus today.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date time = calendar.getTime();
        // A missing start time, or one before the cutoff, is replaced by the cutoff; a later start
        // is kept as sent, and the end time is not touched.
        if (request.getParams().getStartTime() == null || request.getParams().getStartTime().getTime() < time.getTime()){
            // The cutoff is computed afresh from the server clock on every call.
            request.getParams().setStartTime(calendar.getTime());
        }

        long total = -1;
        if (request.getPage().getTotal() == null || request.getPage().getTotal() == -1L){
            // The count sees the adjusted start time, so the count and the page query cover the
            // same window.
            total = ruleActionLogService.countTriggerLogs(request.getParams(), user);
        }
        if (total == 0){
            return Result.ok();
        }
        List<TriggerLogsResponse> records = ruleActionLogService.queryTriggerLogs(request.getParams(), user, request.getPage());

        return Result.ok(total, records.size(), records);

    }

    /**
     * 查询触发日志详情接口
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "查询触发日志详情接口", notes = "查询触发日志详情接口")
    @PostMapping("/queryTriggerLogDetail")
    public Result queryTriggerLogDetail(@RequestBody Request<TriggerDetailRequest> request, HttpSession session){
        log.info("queryTriggerLogDetail(查询触发日志详情接口)接受的报文为{}",request.toString());
        //表单校验
        ValidatorUtils.validate(request, AutoRuleValidateGroups.QueryTriggerLogDetail.class);

        //获取会话信息
        User user = getUser(session);

        long total = -1;
        if (request.getPage().getTotal() == null || request.getPage().getTotal() == -1L){
            total = ruleActionLogService.countTriggerDetailLogs(request.getParams(), user);
        }
        if (total == 0){
            return Result.ok();
        }
        // The detail query returns a raw List, and a null result is reported below as zero rows.
        List list = ruleActionLogService.queryTriggerDetailLogs(request.getParams(), user, request.getPage());

        //返回数据对象
        return Result.ok(total, list == null ? 0:list.size(), list);
    }

    /**
     * 查询总体规则下的资费接口
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "查询总体规则下的资费接口", notes = "查询总体规则下的资费接口")
    public Result<RuleRelOfferingResponse> queryOffering(@RequestBody Request<RuleRelOfferingRequest> request, HttpSession session){
        log.info("queryOffering(查询总体规则下的资费接口)接受的报文为{}",request.toString());


        //表单校验
        ValidatorUtils.validate(request, AutoRuleValidateGroups.QueryOfferingGroups.class);

        //获取会话信息
        User user = getUser(session);

        // Unlike the other paged handlers, a total supplied by the client is kept and echoed back,
        // and zero is not checked before the page query runs.
        Long total = -1l;

        total = request.getPage().getTotal();

        if (total == null || total == -1L){
            total = monitorObjectRelatedService.countCustRuleRelOffer(request.getParams(), user);
        }

        List<RuleRelOfferingResponse> records = monitorObjectRelatedService.queryCustRuleRelOffer(request.getParams(), user, request.getPage());

        //返回
        if (records == null || records.size() == 0){
            // Emptiness is judged on the returned page, not on the count, so a null or empty page
            // gives an empty ok Result even if total is non-zero.
            return Result.ok();
        }
        return Result.ok(total, records.size(), records);
    }

    /**
     * 文件上传接口
     * @param bizCode
     * @param templateId
     * @param file
     * @param session
     * @return
     */
    @PostMapping("/uploadFile")
    public Result<FileProcess> upload(@NotNull(message = "${task.FileController.provideCoding}") @Size(min = 0, max = 250, message = "${task.FileController.scope}") @RequestParam String bizCode,
                                      @NotNull(message = "${task.FileController.template}") @RequestParam Long templateId,
                                      @NotNull(message = "${task.FileController.file}") MultipartFile file,
                                      HttpSession session) {
        // bizCode carries a length range of 0 to 250 through its @Size annotation, and every
        // parameter also carries @NotNull with a message key.
        ValidatorUtils.validate(bizCode);
        ValidatorUtils.validate(templateId);
        ValidatorUtils.validate(file);

        // The user's custId is stored on the FileInfo below.
        User user = getUser(session);

        //校验上传的是否是自动化规则的导入文件
        definedRuleService.checkAutoRuleExcelFormat(file);

        //生成新名称并将文件上传到文件信息的相关列表中、落文件
        WebFileBean webFileBean = WebFileUtil.upload(file, taskConfig.getFileRootDir());

        // 存入file表
        FileInfo fileInfo = new FileInfo();
        // The format check runs before the file is written under the task root directory, so a
        // rejected file is not stored. The record then takes the new name, path and size from the
        // upload result, with status INIT.
        fileInfo.setCustId(new BigDecimal(user.getCustId()));
        fileInfo.setFileSize(webFileBean.getSize());
        fileInfo.setFileName(webFileBean.getNewName());
        fileInfo.setFilePath(webFileBean.getPath());
        fileInfo.setStatus(FileStatus.INIT);
        // The FileInfo is saved first and then passed into fileProcessService.save.
        fileInfoService.save(fileInfo);

        // The processing entry records the template id, bizCode, stored path, new name, size and
        // the client's original file name alongside the user.
        FileProcess fileProcess = fileProcessService.save(user, templateId, bizCode, webFileBean.getPath(),
                webFileBean.getNewName(), webFileBean.getSize(), webFileBean.getOldName(),fileInfo);

        return Result.ok(fileProcess);

    }

    /**
     * 根据条件查询业务办理列表数据
     * @param request
     * @param session
     * @return
     */
    @ApiOperation(value = "业务办理查询", notes = "根据条件查询业务办理列表数据")
    @PostMapping("businessProcessing")
    public Result<ProfessionVO> queryProfessionListByCondition(@RequestBody Request<ProfessionRequest> request , HttpSession session){
        //表单校验
        ValidatorUtils.validate(request);

        //获取当前用户信息
        User user = getUser(session);

        ProfessionListCondition professionListCondition = new ProfessionListCondition();
        // Business-processing records are filtered by the defined rule code as tag and by the
        // user's customer id.
        professionListCondition.setTag(request.getParams().getDefinedRuleCode());
        professionListCondition.setCustId(user.getCustId());
        // The page from the request is changed in place before it is passed on.
        Page page = request.getPage();
        //按照业务办理时间降序排列
        page.setOrder(PageOrder.DESC);
        // The User object handed to the service has its parentId cleared first.
        user.setParentId(null);
        // The service's Result is returned unchanged.
        return professionService.queryProfessionListByCondition(professionListCondition, page, user);

    }
}
