/*
 * Manages user-defined monitoring rules through their life cycle: create, edit, pause, resume and
 * delete. Each public method builds or loads a DefinedRuleDTO and checks its status. It then syncs
 * the rule through an overridable CTBoss hook, updates the scheduler, and only then writes through
 * the two mappers, so a failed external step throws before any row is written. A rule starts
 * running ("0"); pause needs a running rule, while edit, resume and delete need a paused one
 * ("1").
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.client.scheduler.ScheduleClient;
import pritania.ccmp.portal.common.client.scheduler.model.ScheduleEntity;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleMonitorSubscriberMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleUserDefinedMapper;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.dto.MonitorDTO;
import pritania.ccmp.portal.module.autorule.model.vo.ModifyRequest;
import pritania.ccmp.portal.module.autorule.model.vo.MonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralActionVo;
import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralConfigVo;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.ModifyCtbossRuleRequest;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;
import pritania.ccmp.portal.module.autorule.util.CronUtil;
import pritania.ccmp.portal.module.autorule.util.HandleDataUtil;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 用户-订阅-自定义规则服务
 */
@Service(value = "baseMonitorRuleService")
public class MonitorRuleService {

    private static final Logger log = LoggerFactory.getLogger(MonitorRuleService.class);

    /**
     * Status of a paused rule; updateRule, resumeRule and delRule accept only records in this
     * status.
     */
    private static final String PAUSE_RULE_STATUS = "1";

    /**
     * Status of a running rule; insertRule sets it and pauseRule requires it.
     */
    private static final String RUNNING_RULE_STATUS = "0";

    @Autowired
    private RuleUserDefinedMapper userDefinedMapper;

    /**
     * Protected, so subclasses can reach the subscriber table directly.
     */
    @Autowired
    protected RuleMonitorSubscriberMapper monitorSubscriberMapper;

    @Autowired
    private RuleGeneralConfigService ruleGeneralConfigService;

    @Autowired
    private CTBossClient ctBossClient;

    @Autowired
    private ScheduleClient scheduleClient;

    @Autowired
    private TaskService taskService;

    /**
     * Creates a rule in running status with a freshly generated id and rule code, then stores both
     * the rule row and its monitor row.
     */
    public void insertRule(User user, ModifyRequest req) {

        DefinedRuleDTO definedRuleDTO = commonParamsTransformCheck(user, req);
        definedRuleDTO.setRuleStatus(RUNNING_RULE_STATUS);

        // The id is fetched from the mapper first because the rule code below must exist before
        // the monitor row can refer to it.
        final String ruleId = userDefinedMapper.getDefinedRuleId();
        definedRuleDTO.setId(ruleId);

        // Built from the general rule code and the start time set to now in
        // commonParamsTransformCheck.
        String definedRuleCode = HandleDataUtil.generateDefinedRuleCode(req.getRuleGeneralCode(), definedRuleDTO.getStartTime());
        definedRuleDTO.setDefinedRuleCode(definedRuleCode);
        log.info("generate define rule code:{}", definedRuleCode);

        MonitorRequest monitorRequest = req.getMonitorRequest();
        MonitorDTO dbParam = new MonitorDTO();

        dbParam.setFilterType(monitorRequest.getFilterType());
        dbParam.setDelFlag("0");
        dbParam.setDefinedRuleCode(definedRuleCode);
        // copyProperties runs after the setters above, so any readable property of monitorRequest
        // with the same name, null included, replaces the value set there.
        BeanUtils.copyProperties(monitorRequest, dbParam);

        // For monitor type "7" the monitor range becomes the rule code itself, and any uploaded
        // files are queued for parsing under that code.
        if (StringUtils.equals("7", monitorRequest.getMonitorType())) {
            dbParam.setMonitorRange(definedRuleCode);
            addFileParseTask(user, req.getCreateFiles(), definedRuleCode);
        }

        definedRuleDTO.setMonitor(dbParam);

        // The hook must return true or Assert throws, and nothing has been stored yet at this
        // point.
        Assert.isTrue(addRuleToCtboss(user, definedRuleDTO), "${autorule.defineRule.syncRuleToCtBossFailed}");

        // Runs before the inserts, so a scheduler failure throws and leaves no rule or monitor row
        // behind.
        modifyRuleToSchedule(definedRuleDTO);

        userDefinedMapper.addDefinedRule(definedRuleDTO);
        monitorSubscriberMapper.insert(dbParam);
    }

    /**
     * Rewrites an existing paused rule and its monitor row, resyncing CTBoss and the scheduler
     * first.
     */
    public void updateRule(User user, ModifyRequest req) {
        DefinedRuleDTO definedRuleDTO = commonParamsTransformCheck(user, req);

        DefinedRuleDTO dbRecord = userDefinedMapper.get(req.getDefinedRuleCode());
        Assert.notNull(dbRecord, "${autorule.defineRule.notExists}");
        // Only paused rules may be edited; a running rule must be paused first.
        Assert.isTrue(PAUSE_RULE_STATUS.equals(dbRecord.getRuleStatus()), "${autorule.defineRule.ruleStatusNotPause}");

        // The stored id is reused so that mapper.update targets the existing row.
        definedRuleDTO.setId(dbRecord.getId());

        MonitorDTO dbParam = new MonitorDTO();
        MonitorRequest monitorRequest = req.getMonitorRequest();
        // Uses the rule code that commonParamsTransformCheck copied from req onto the DTO.
        dbParam.setDefinedRuleCode(definedRuleDTO.getDefinedRuleCode());
        dbParam.setDelFlag("0");

        BeanUtils.copyProperties(monitorRequest, dbParam);

        if (StringUtils.equals("7", monitorRequest.getMonitorType())) {
            dbParam.setMonitorRange(req.getDefinedRuleCode());
            addFileParseTask(user, req.getCreateFiles(), req.getDefinedRuleCode());
        }

        definedRuleDTO.setMonitor(dbParam);

        Assert.isTrue(updateRuleToCtboss(user, definedRuleDTO), "${autorule.defineRule.syncRuleToCtBossFailed}");

        // Replaces the scheduled job with one built from the new interval and cron; an interval of
        // 0 skips this.
        modifyRuleToSchedule(definedRuleDTO);
        userDefinedMapper.update(definedRuleDTO);
        monitorSubscriberMapper.update(dbParam);
    }

    /**
     * 暂停规则
     *
     * @param user
     * @param req
     */
    public void pauseRule(User user, ModifyRequest req) {

        // Pausing needs the rule to exist and be running; CTBoss and the scheduler are told before
        // the status changes.
        DefinedRuleDTO dbRecord = userDefinedMapper.get(req.getDefinedRuleCode());
        Assert.notNull(dbRecord, "${autorule.defineRule.notExists}");
        Assert.isTrue(RUNNING_RULE_STATUS.equals(dbRecord.getRuleStatus()), "${autorule.defineRule.ruleStatusNotRunning}");

        Assert.isTrue(pauseRuleToCtboss(user, dbRecord), "${autorule.defineRule.syncRuleToCtBossFailed}");

        // Posts the rule to the scheduler's handle endpoint; a failure throws, so the stored
        // status stays running.
        doRuleToSchedule(dbRecord);

        dbRecord.setRuleStatus(PAUSE_RULE_STATUS);
        userDefinedMapper.update(dbRecord);
    }

    /**
     * 恢复暂停的规则
     *
     * @param user
     * @param req
     */
    public void resumeRule(User user, ModifyRequest req) {

        DefinedRuleDTO dbRecord = userDefinedMapper.get(req.getDefinedRuleCode());
        Assert.notNull(dbRecord, "${autorule.defineRule.notExists}");
        Assert.isTrue(PAUSE_RULE_STATUS.equals(dbRecord.getRuleStatus()), "${autorule.defineRule.ruleStatusNotPause}");

        try {
            // The stored JSON strings are turned back into maps and written onto req, so the
            // perform check below reads the saved action parameters.
            req.setActionParam(JsonUtils.json2mapString(dbRecord.getActionParam()));
            req.setTriggerParam(JsonUtils.json2mapString(dbRecord.getTriggerParam()));
        } catch (IOException e) {
            throw new ServiceException("${autorule.defineRule.jsonParamParseError}");
        }

        String sendTo = req.getActionParam().get("perform");
        // The saved action parameters must still carry a "perform" entry.
        Assert.isBlank(sendTo, "${autorule.defineRule.sendAddressNotExists}");

        RuleGeneralConfigVo generalRule = ruleGeneralConfigService.queryGeneralDetail(dbRecord.getGeneralRuleCode());
        Assert.notNull(generalRule, "${autorule.rule.notExists}");
        dbRecord.setRuleConfigVo(generalRule);

        // The first action of the general rule whose code matches the stored action code is used;
        // with no match the resume is refused.
        Optional<RuleGeneralActionVo> actionVoOptional = generalRule.getActions().stream()
                .filter(e -> StringUtils.equals(e.getActionCode(), dbRecord.getActionCode())).findFirst();
        Assert.isTrue(actionVoOptional.isPresent(), "${autorule.rule.actionConfigError}");
        RuleGeneralActionVo actionVo = actionVoOptional.get();
        dbRecord.setActionVo(actionVo);

        Assert.isTrue(resumeRuleToCtboss(user, dbRecord), "${autorule.defineRule.syncRuleToCtBossFailed}");

        // Re-registers the job from the stored interval and cron, so resuming restores the
        // schedule that pausing had stopped.
        modifyRuleToSchedule(dbRecord);

        dbRecord.setRuleStatus(RUNNING_RULE_STATUS);
        // Resuming resets the start time to now.
        dbRecord.setStartTime(new Date());
        userDefinedMapper.update(dbRecord);
    }

    /**
     * Deletion needs a paused rule; the job is removed from the scheduler and the row is kept but
     * marked with the deleted status.
     */
    public void delRule(User user, ModifyRequest req) {
        DefinedRuleDTO dbRecord = userDefinedMapper.get(req.getDefinedRuleCode());
        Assert.notNull(dbRecord, "${autorule.defineRule.notExists}");
        Assert.isTrue(PAUSE_RULE_STATUS.equals(dbRecord.getRuleStatus()), "${autorule.defineRule.ruleStatusNotPause}");

        Assert.isTrue(delRuleToCtboss(user, dbRecord), "${autorule.defineRule.syncRuleToCtBossFailed}");

        delRuleToSchedule(req.getDefinedRuleCode());
        dbRecord.setRuleStatus(AutoRuleConstants.RULE_DEFINED_DELETED);
        userDefinedMapper.update(dbRecord);
    }


    /**
     * Returns true in this class, so the Assert in insertRule passes; it is protected so a
     * subclass can replace it with a real sync.
     */
    protected boolean addRuleToCtboss(User user, DefinedRuleDTO req) {
        return true;
    }

    ;

    protected boolean updateRuleToCtboss(User user, DefinedRuleDTO req) {
        return true;
    }

    ;

    protected boolean pauseRuleToCtboss(User user, DefinedRuleDTO dbRecord) {
        return true;
    }

    ;

    protected boolean resumeRuleToCtboss(User user, DefinedRuleDTO dbRecord) {
        return true;
    }

    ;

    protected boolean delRuleToCtboss(User user, DefinedRuleDTO dbRecord) {
        return true;
    }

    ;


    /**
     * 间隔时间为零，无需同步定时任务系统
     *
     * @param definedRuleDTO
     */
    protected void modifyRuleToSchedule(DefinedRuleDTO definedRuleDTO) {

        // A zero interval means no job to register, e.g. "0" returns here while "15" goes on; a
        // null or non-numeric value makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(definedRuleDTO.getIntervalTime()) == 0)
            return;

        Map<String, Object> params = new HashMap<>();
        params.put("definedRuleCode", definedRuleDTO.getDefinedRuleCode());
        params.put("generalRuleCode", definedRuleDTO.getGeneralRuleCode());

        ScheduleEntity entity = new ScheduleEntity();
        // The job is keyed by group "autoRuleJobDetail" and name equal to the rule code, the same
        // pair that delRuleToSchedule removes.
        entity.setClassName("autoRuleJobDetail");
        entity.setMethodName("handleJob");
        entity.setCronExpression(definedRuleDTO.getCronExpression());
        entity.setJobGroup("autoRuleJobDetail");
        entity.setJobName(definedRuleDTO.getDefinedRuleCode());
        entity.setParams(params);

        // Success needs a non-null result with code "0"; anything else becomes a ServiceException.
        final Result result = scheduleClient.postMethod("/schedule/modifyJob", entity, 1, null);

        if (result == null || !"0".equals(result.getCode()))
            throw new ServiceException("${autorule.defineRule.syncRuleToSchedulerFailed}");
    }

    /**
     * Sends a GET with the job's group and name; a missing result or any code other than "0"
     * throws.
     */
    protected void delRuleToSchedule(String definedRuleCode) {
        Map<String, String> requestParam = new HashMap<>(2);
        requestParam.put("group", "autoRuleJobDetail");
        requestParam.put("name", definedRuleCode);
        final Result result = scheduleClient.getMethod("/schedule/delJob", requestParam, 1, null);
        if (result != null && "0".equals(result.getCode()))
            return;

        throw new ServiceException("${autorule.defineRule.syncRuleToSchedulerFailed}");

    }

    /**
     * Unlike modifyRuleToSchedule, it sets no cron or method name and posts to a different
     * endpoint, regardless of the interval.
     */
    protected void doRuleToSchedule(DefinedRuleDTO definedRuleDTO) {

        Map<String, Object> params = new HashMap<>();
        params.put("definedRuleCode", definedRuleDTO.getDefinedRuleCode());
        params.put("generalRuleCode", definedRuleDTO.getGeneralRuleCode());

        ScheduleEntity entity = new ScheduleEntity();
        entity.setClassName("autoRuleJobDetail");
        entity.setJobGroup("autoRuleJobDetail");
        entity.setJobName(definedRuleDTO.getDefinedRuleCode());
        entity.setParams(params);

        final Result result = scheduleClient.postMethod("/autorule/handle", entity, 1, null);
        if (result == null || !"0".equals(result.getCode()))
            throw new ServiceException("${autorule.defineRule.syncRuleToSchedulerFailed}");

    }

    /**
     * A null or empty file list launches no task.
     */
    private void addFileParseTask(User user, List<String> fileIds, String definedRuleCode) {
        if (fileIds == null || fileIds.isEmpty()) {
            return;
        }

        Map<String, Object> taskParameters = new HashMap<>(4);
        taskParameters.put("fileProcessIds", fileIds);
        taskParameters.put("definedRuleCode", definedRuleCode);
        // The task receives the file ids and the rule code so its results can be tied to this
        // rule.
        taskService.launch(user, "batchAutoRule", taskParameters, BatchTaskType.IMPORT_TASK);
    }


    /**
     * Wraps the request with the change-monitor-rule serial description and the user's beId. It
     * returns true only for response code "0" and otherwise logs and returns false rather than
     * throwing, leaving callers to assert.
     */
    protected boolean syncRuleToCtBoss(ModifyCtbossRuleRequest request, User user) throws ServiceException {
        final CTBossRequest<ModifyCtbossRuleRequest> ctBossRequest = new CTBossRequest<>(SerialEnum.CHANGE_MONITOR_RULE.description(), user.getBeId(), request);
        final CTBossResponse response = ctBossClient.postMethod("CBS_changeMonitorRule", ctBossRequest, 1, ModifyCtbossRuleRequest.class);
        if (response != null && "0".equals(response.getRespCode())) {
            return true;
        }
        log.error("rule failed to synchronous to ctBoss");
        return false;
    }

    /**
     * 公共的参数校检，封装
     *
     * @param user
     * @param req
     * @return
     */
    protected DefinedRuleDTO commonParamsTransformCheck(User user, ModifyRequest req) {
        // Builds the DTO shared by insertRule and updateRule from the user and request, validates
        // it, and loads the general rule and action it refers to.
        DefinedRuleDTO definedRuleDTO = new DefinedRuleDTO();
        definedRuleDTO.setGeneralRuleCode(req.getRuleGeneralCode());
        definedRuleDTO.setCustId(user.getCustId());
        definedRuleDTO.setOperId(user.getOperId());
        definedRuleDTO.setStartTime(new Date());
        // Null flags default to 1.
        definedRuleDTO.setSecControlFlag(req.getSecurityControlFlag() != null ? req.getSecurityControlFlag() : 1);
        definedRuleDTO.setRecoverFlag(req.getRecover() != null ? req.getRecover() : 1);

        // Copied after the setters above, so same-named request properties overwrite those values.
        BeanUtils.copyProperties(req, definedRuleDTO);

        Map<String, String> triggerParam = req.getTriggerParam();
        Map<String, String> actionParam = req.getActionParam();

        // The action map is required, and its "perform" entry must pass the check before it
        // becomes the DTO's sendTo.
        Assert.notNull(actionParam, "${autorule.defineRule.actionParamNotBlack}");
        String sendTo = actionParam.get("perform");
        Assert.isBlank(sendTo, "${autorule.defineRule.sendAddressNotExists}");
        definedRuleDTO.setSendTo(sendTo);

        definedRuleDTO.setTriggerMap(triggerParam);
        definedRuleDTO.setActionMap(actionParam);

        try {
            // Both maps are kept as objects and as JSON strings; resumeRule later parses these
            // strings back.
            definedRuleDTO.setTriggerParam(JsonUtils.obj2json(triggerParam));
            definedRuleDTO.setActionParam(JsonUtils.obj2json(actionParam));
        } catch (JsonProcessingException e) {
            throw new ServiceException(ErrorCode.ERROR_PARAMS, "${autorule.defineRule.jsonParamParseError}");
        }

        // A nonzero interval yields a cron expression from the interval and its type; for "0" the
        // cron stays unset, which is fine because modifyRuleToSchedule returns early then.
        if (Integer.parseInt(req.getIntervalTime()) != 0) {
            String cron = CronUtil.createCornUnderHour(req.getIntervalTime(), String.valueOf(req.getIntervalType()));
            definedRuleDTO.setCronExpression(cron);
            log.info("generate cron expression:{}", cron);
        }

        // The general rule must exist.
        RuleGeneralConfigVo generalRule = ruleGeneralConfigService.queryGeneralDetail(req.getRuleGeneralCode());
        Assert.notNull(generalRule, "${autorule.rule.notExists}");
        definedRuleDTO.setRuleConfigVo(generalRule);

        // Of its actions, the first whose code equals the request's action code is chosen, and
        // none matching fails the request.
        Optional<RuleGeneralActionVo> actionVoOptional = generalRule.getActions().stream()
                .filter(e -> StringUtils.equals(e.getActionCode(), req.getActionCode())).findFirst();
        Assert.isTrue(actionVoOptional.isPresent(), "${autorule.rule.actionConfigError}");
        RuleGeneralActionVo actionVo = actionVoOptional.get();
        definedRuleDTO.setActionVo(actionVo);
        return definedRuleDTO;
    }

}
