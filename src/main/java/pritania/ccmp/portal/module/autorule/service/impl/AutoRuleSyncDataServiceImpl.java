/*
 * Turns synchronised events into automatic-rule trigger records: a card status change, a monitor
 * trigger and a terminal SMS fault each come in through their own public method. Each path
 * resolves the card's msisdn or customer id through the subscriber mapper and loads that
 * customer's user-defined rules for one general rule code, or a single rule by id. It then keeps a
 * rule only if its JSON trigger parameters match and its first monitor record's range counts the
 * card. For matching rules whose interval time is "0", a templated message goes to the platform
 * client and an action log is written first, and its id is stored on the entity log. The
 * card-status and SMS-fault paths end in one batch insert of entity logs.
 */
package pritania.ccmp.portal.module.autorule.service.impl;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.pltform.PlatformClientProxy;
import pritania.ccmp.portal.common.client.pltform.model.PltResponse;
import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.utils.MeasureUnitUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleActionLogMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleMonitorSubscriberMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleTriggerEntityLogMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleUserDefinedMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.AutoRuleSubscriberMapper;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.dto.MonitorDTO;
import pritania.ccmp.portal.module.autorule.model.po.RuleActionLog;
import pritania.ccmp.portal.module.autorule.model.po.RuleTriggerEntityLog;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeReq;
import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralActionVo;
import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralConfigVo;
import pritania.ccmp.portal.module.autorule.model.vo.TermSmsFaultRequest;
import pritania.ccmp.portal.module.autorule.model.vo.forwardinterfacemutual.CardStatusTriggerDataRequest;
import pritania.ccmp.portal.module.autorule.model.vo.forwardinterfacemutual.MonitorTriggerDataRequest;
import pritania.ccmp.portal.module.autorule.service.AutoRuleSyncDataService;
import pritania.ccmp.portal.module.autorule.service.RuleGeneralConfigService;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring singleton bean; every field is an injected collaborator, so methods share no per-call
 * state and build their maps and formatters locally.
 */
@Service
public class AutoRuleSyncDataServiceImpl implements AutoRuleSyncDataService {

    private static final Logger log = LoggerFactory.getLogger(AutoRuleSyncDataServiceImpl.class);

    /**
     * Supplies user-defined rules, either filtered by customer id and general rule code or fetched
     * by numeric id.
     */
    @Autowired
    private RuleUserDefinedMapper ruleUserDefinedMapper;

    @Autowired
    private RuleGeneralConfigService ruleGeneralConfigService;

    /**
     * Returns monitor records for a list of defined rule codes; each check method asks for one
     * code and reads only the first record.
     */
    @Autowired
    private RuleMonitorSubscriberMapper monitorSubscriberMapper;

    /**
     * Subscriber lookups: msisdn from a subscriber id, customer id from an msisdn, and the card
     * counts that decide whether a monitor range applies.
     */
    @Autowired
    private AutoRuleSubscriberMapper cmSubscriberMapper;

    /**
     * Hands out the next action log id before insert so the same id can be placed on the entity
     * log as its secondary trigger id.
     */
    @Autowired
    private RuleActionLogMapper ruleActionLogMapper;

    @Autowired
    private RuleTriggerEntityLogMapper entityLogMapper;

    /**
     * Sends the templated message for immediate actions; its response code decides the recorded
     * send status.
     */
    @Autowired
    private PlatformClientProxy platformClientProxy;

    /**
     * Records card status changes: returns early without any query when the old status or
     * subscriber id is blank, then keeps only the "cardStatusChange" rules that checkRuleParams
     * accepts and writes one entity log per kept rule.
     */
    @Override
    public void batchInsertCardTriggerEntityLog(CardStatusTriggerDataRequest request) {
        Assert.notNull(request, "request is not allowed be null");
        if(StringUtils.isBlank(request.getOldStatus())||StringUtils.isBlank(request.getSubsId())){
            return;
        }
        String msisdn = cmSubscriberMapper.queryMsisdn(request.getSubsId());
        Assert.isBlank(msisdn,"msisdn is not exists");
        Map<String, Object> definedRuleDbParam = new HashMap<>(4);
        definedRuleDbParam.put("custId", request.getCustId());
        definedRuleDbParam.put("generalRuleCode", "cardStatusChange");
        // Rules are selected by the request's customer id, not by the customer found for the
        // subscriber, so both must refer to the same customer for a rule to be found.
        List<DefinedRuleDTO> definedRules = ruleUserDefinedMapper.queryByCondition(definedRuleDbParam);
        // The filter runs checkRuleParams per rule, which may issue a monitor query and a card
        // count query for each rule, and a bad trigger JSON throws here and aborts the whole call.
        definedRules = definedRules.stream().filter(r -> checkRuleParams(r, request.getOldStatus(), request.getStatus(),request.getSubsId())).collect(Collectors.toList());
        if(definedRules == null || definedRules.size() == 0){
            return;
        }
        List<RuleTriggerEntityLog> logs = new ArrayList<>();
        // Each copy call may already send a message and insert an action log, so those effects are
        // committed or attempted before the batch insert below runs.
        for (DefinedRuleDTO dto : definedRules) {
            logs.add(copyPropertiesToEntityLog(dto, request,msisdn));
        }
        entityLogMapper.batchInsert(logs);
    }

    /**
     * Looks up the monitor rule by its id and the msisdn of the subscriber, then applies the
     * monitor range check; a non-numeric monitorRuleId makes Long.valueOf throw
     * NumberFormatException.
     */
    @Override
    public void insertMonitorRuleLog(MonitorTriggerDataRequest request) {
        Assert.notNull(request, "request  is not allowed be null");
        Assert.isBlank(request.getMonitorRuleId(), "monitorRuleId  is not allowed be null");
        DefinedRuleDTO definedRule = ruleUserDefinedMapper.getById(Long.valueOf(request.getMonitorRuleId()));
        String msisdn = cmSubscriberMapper.queryMsisdn(request.getSubsId());
        Assert.isBlank(msisdn,"msisdn is not exists");
        if(!checkMonitorRuleParams(definedRule,request.getSubsId())){
            return;
        }
    }

    /**
     * Handles an SMS fault reported by a terminal: only message direction "01" is processed, the
     * customer is found from the msisdn, and the RULE_SMS_ERROR rules whose monitor range counts
     * this msisdn each get an entity log.
     */
    @Override
    public void insertTermFault(TermSmsFaultRequest request) {
        Assert.notNull(request, "request is not allowed be null");
        Assert.isBlank(request.getMsisdn(), "msisdn is not allowed be null");
        if(!"01".equals(request.getMsgDirect())){
            return;
        }
        String msisdn = request.getMsisdn();
        String custId = cmSubscriberMapper.getCustId(msisdn);
        Assert.isBlank(custId,"custId is not exists");
        Map<String, Object> definedRuleDbParam = new HashMap<>(4);
        definedRuleDbParam.put("custId", custId);
        definedRuleDbParam.put("generalRuleCode", AutoRuleConstants.generalRuleCode.RULE_SMS_ERROR);
        List<DefinedRuleDTO> definedRules = ruleUserDefinedMapper.queryByCondition(definedRuleDbParam);
        definedRules = definedRules.stream().filter(r -> checkTermFaultRuleParams(r,msisdn)).collect(Collectors.toList());
        if(definedRules == null || definedRules.size() == 0){
            return;
        }
        List<RuleTriggerEntityLog> logs = new ArrayList<>();
        for (DefinedRuleDTO dto : definedRules) {
            logs.add(copyPropertiesToTermFaultEntityLog(dto, request));
        }
        entityLogMapper.batchInsert(logs);
    }


    /**
     * Decides whether one card-status rule applies. The rule's trigger JSON must hold non-blank
     * oldStatus and newStatus; newStatus must equal the synced new status exactly, while oldStatus
     * must either equal the synced old status or be CARD_RANGE_ALL. Example: trigger {oldStatus:
     * CARD_RANGE_ALL, newStatus: "2"} with a sync of "1" to "2" passes both tests and moves on to
     * the monitor range count; a sync of "1" to "3" is rejected at the newStatus test.
     */
    private boolean checkRuleParams(DefinedRuleDTO record,String syncOldStatus,String syncNewStatus, String subsId){
        Assert.notNull(record,"DefinedRule record  is not allowed be null");
        Assert.isBlank(syncNewStatus, "Card syncNewStatus is not allowed be null");
        Assert.isBlank(syncNewStatus, "subsId is not allowed be null");
        boolean flag = false;
        if(StringUtils.isBlank(syncOldStatus)){
            return flag;
        }
        try {
            // JSON values are cast to String, so a trigger parameter stored as a number would
            // throw ClassCastException here rather than being rejected quietly.
            Map<String, Object> triggerMap = JsonUtils.json2map(record.getTriggerParam());
            // check oldStatus
            String oldStatus =(String) triggerMap.get("oldStatus");
            if(StringUtils.isBlank(oldStatus)){
                return flag;
            }
            // check newStatus
            String newStatus =(String) triggerMap.get("newStatus");
            if(StringUtils.isBlank(newStatus)){
                return flag;
            }
            if(!syncNewStatus.equals(newStatus)){
                return flag;
            }

            // CARD_RANGE_ALL acts as a wildcard for the previous status, so such a rule fires on
            // any change into newStatus.
            if(!AutoRuleConstants.CardRange.CARD_RANGE_ALL.equals(oldStatus) && !syncOldStatus.equals(oldStatus)){
                return flag;
            }
            List<String> definedRuleCodes = new ArrayList<>();
            definedRuleCodes.add(record.getDefinedRuleCode());
            Map<String, Object> dbMonitorParam = new HashMap<>();
            dbMonitorParam.put("definedRuleCodes", definedRuleCodes);
            // Only the first monitor record is used; any further records for the same rule code
            // have no effect on the result.
            List<MonitorDTO> monitorDTOS = monitorSubscriberMapper.queryByCondition(dbMonitorParam);
            if(monitorDTOS==null||monitorDTOS.size()==0){
                return flag;
            }
            MonitorDTO monitorRecord =monitorDTOS.get(0);
            Long count=null;
            CardUnderRangeReq dbParam= new CardUnderRangeReq();
            dbParam.setCustId(record.getCustId());
            dbParam.setRangeId(monitorRecord.getMonitorRange());
            dbParam.setSubsId(subsId);
            // Monitor type chooses the count query: "0" counts by customer and range, "1" also
            // filters by status unless the range is CARD_RANGE_ALL, "6" treats the range as an
            // msisdn, "4" counts by service type and "3" by group. Type "5" and any other value
            // never match.
            if("0".equals(monitorRecord.getMonitorType())){
                count = cmSubscriberMapper.countCardByCustId(dbParam);
            }
            else if("1".equals(monitorRecord.getMonitorType())){
                if (!AutoRuleConstants.CardRange.CARD_RANGE_ALL.equals(monitorRecord.getMonitorRange())) {
                    dbParam.setStatus(monitorRecord.getMonitorRange());
                }
                count = cmSubscriberMapper.countCardByCustId(dbParam);
            }
            else if("6".equals(monitorRecord.getMonitorType())){
                dbParam.setMsisdn(monitorRecord.getMonitorRange());
                count = cmSubscriberMapper.countCardByCustId(dbParam);
            }
            else if("4".equals(monitorRecord.getMonitorType())){
                count = cmSubscriberMapper.countCardByServiceType(dbParam);
            }
            else if("3".equals(monitorRecord.getMonitorType())){
                count = cmSubscriberMapper.countCardByGroup(dbParam);
            }
            else if("5".equals(monitorRecord.getMonitorType())){
                return flag;
            }
            else {
                return flag;
            }
            // A zero count means the card is outside the monitored range, so the rule is dropped;
            // a positive count of any size is a match.
            if(count==0L){
                return flag;
            }
            flag = true;
        } catch (IOException e) {
            log.error("triggerLogParams parse to map is error");
            throw new ServiceException("triggerLogParams parse to map is error");
        }
        return flag;
    }



    /**
     * Builds the entity log for one matched card-status rule and, when the rule's interval time is
     * "0", also performs the action at once. The single requestParam map is reused and grows in
     * steps, so when each JSON is taken matters: the entity log keeps {oldStatus,newStatus}, the
     * action log's trigger params add num, and the message template gets those plus triggerTime,
     * reminderType and msisdn.
     */
    private RuleTriggerEntityLog copyPropertiesToEntityLog(DefinedRuleDTO record, CardStatusTriggerDataRequest request,String msisdn){
        Assert.notNull(record,"DefinedRule record is not allowed be null");
        Assert.notNull(request,"request  is not allowed be null");
        RuleTriggerEntityLog entityLog = new RuleTriggerEntityLog();
        String entityTriggerLogParams = null;
        Long actionId = null;
        Map<String, String> requestParam = new HashMap<>();
        requestParam.put("oldStatus",request.getOldStatus());
        requestParam.put("newStatus",request.getStatus());
        try {
            // Serialised before any other key is added; on a JSON error only a log line is written
            // and the entity log's trigger params stay null.
            entityTriggerLogParams= JsonUtils.obj2json(requestParam);
        } catch (JsonProcessingException e) {
            log.error("requestParam parse to json is error");
        }
        // Interval "0" means the action runs now; for any other value no message is sent, no
        // action log is written and secTriggerId stays null.
        if("0".equals(record.getIntervalTime())){
            Map<String, Object> triggerMap = null;
            try {
                triggerMap = JsonUtils.json2map(record.getTriggerParam());
            } catch (IOException e) {
                log.error("triggerLogParams parse to map is error");
                throw new ServiceException("triggerLogParams parse to map is error");
            }
            // The general rule supplies the list of possible actions and the display name later
            // sent as reminderType; a missing rule or an empty action list stops with an
            // exception.
            RuleGeneralConfigVo generalRule= ruleGeneralConfigService.queryGeneralDetail(record.getGeneralRuleCode());
            Assert.notNull(generalRule, "this generalRule is not exists");
            List<RuleGeneralActionVo> actions = generalRule.getActions();
            if(actions==null||actions.size()==0){
                throw new ServiceException("this action is not exists");
            }
            String actionType = null;
            String subject = null;
            String pltTemplateCode = null;
            // Takes subject, template code and action type from the first action whose code equals
            // the rule's action code; if none matches, actionType stays null, so nothing is sent
            // and the send status becomes "0".
            for(RuleGeneralActionVo ac : actions){
                if(ac.getActionCode().equals(record.getActionCode())){
                    actionType = ac.getActionType();
                    subject= ac.getSubject();
                    pltTemplateCode = ac.getActionContentTemp();
                    break;
                }
            }
            Map<String, Object> actionMap =null;
            try {
                actionMap = JsonUtils.json2map(record.getActionParam());
            } catch (IOException e) {
                log.error("actionParams parse to map is error");
                throw new ServiceException("actionParams parse to map is error");
            }
            // The recipient comes from the "perform" key of the rule's action JSON.
            String sendTo = (String)actionMap.get("perform");
            Assert.isBlank(sendTo, "this sendTo is not exists");
            String requestParams=null;
            String triggerRuleParams = null;
            requestParam.put("num","1");
            try {
                triggerRuleParams= JsonUtils.obj2json(requestParam);
            } catch (JsonProcessingException e) {
                log.error("requestParam parse to json is error");
            }

            // A new SimpleDateFormat per call avoids sharing a non-thread-safe formatter across
            // requests to this singleton bean.
            requestParam.put("triggerTime",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(request.getStatusChangeTime()));
            requestParam.put("reminderType",generalRule.getGeneralRuleName());
            requestParam.put("msisdn",msisdn);
            TaskRequest mesReq= new TaskRequest();
            // Each message gets its own sequence number from SerialNumUtil under the "autoRule"
            // prefix, matching the access system code set next.
            mesReq.setCcmpSeq(SerialNumUtil.getCmpOrderId("autoRule"));
            mesReq.setAccessSysCode("autoRule");
            mesReq.setSendTo(sendTo);
            mesReq.setTemplateFlag(true);
            mesReq.setPriority(1);
            mesReq.setSubject(subject);
            mesReq.setTemplateCodeOrContent(pltTemplateCode);
            // The same map instance goes into the request, so the template sees all six keys
            // gathered so far.
            mesReq.setTemplateParams(requestParam);
            PltResponse response=null;
            // Only action type "3" is sent through apiMsgSend; every other type leaves response
            // null and is logged as a failed send.
            if("3".equals(actionType)){
                response=platformClientProxy.apiMsgSend(mesReq);
            }
            String sendStatus = "1";
            // "000000" is the only response code treated as success; a null response or any other
            // code records send status "0".
            if(response==null||!"000000".equals(response.getRespCode())){
                log.error("send to platform have wrong");
                sendStatus = "0";
            }
            try {
                // The whole task request is kept as JSON in the action log; a serialisation
                // failure leaves that column null without stopping the insert.
                requestParams = JsonUtils.obj2json(mesReq);
            } catch (JsonProcessingException e) {
                log.error("taskRequest parse to json is error");
            }
            // The id is fetched before insert so it can be written both to the action log and,
            // below, to the entity log's secTriggerId.
            actionId = ruleActionLogMapper.getActionLogId();
            RuleActionLog actionLog = new RuleActionLog(actionId, record.getDefinedRuleCode(),request.getStatusChangeTime(),new Date(), requestParams, null, triggerRuleParams, sendStatus, request.getStatusChangeTime(), actionType, null);
            ruleActionLogMapper.insert(actionLog);
        }

        // Entity fields are filled for every rule, whether or not an action was performed; the
        // entity is the card, identified by its msisdn.
        entityLog.setDefinedRuleCode(record.getDefinedRuleCode());
        entityLog.setEntityType(AutoRuleConstants.ENTITY_TYPE_SUBS);
        entityLog.setEntityId(msisdn);
        entityLog.setTriggerRuleParams(entityTriggerLogParams);
        entityLog.setTriggerRuleTime(request.getStatusChangeTime());
        entityLog.setSecControlFlag(record.getSecControlFlag());
        entityLog.setSecTriggerId(actionId);
        return entityLog;
    }

    /**
     * Monitor range check alone, without trigger parameters: same monitor type dispatch and count
     * rules as the range part of checkRuleParams, scoped by the subscriber id.
     */
    private boolean checkMonitorRuleParams(DefinedRuleDTO record, String subsId){
        Assert.notNull(record, "DefinedRule record  is not allowed be null");
        boolean flag = false;
        List<String> definedRuleCodes = new ArrayList<>();
        definedRuleCodes.add(record.getDefinedRuleCode());
        Map<String, Object> dbMonitorParam = new HashMap<>();
        dbMonitorParam.put("definedRuleCodes", definedRuleCodes);
        List<MonitorDTO> monitorDTOS = monitorSubscriberMapper.queryByCondition(dbMonitorParam);
        if(monitorDTOS==null||monitorDTOS.size()==0){
            return flag;
        }
        MonitorDTO monitorRecord =monitorDTOS.get(0);
        Long count=null;
        CardUnderRangeReq dbParam= new CardUnderRangeReq();
        dbParam.setCustId(record.getCustId());
        dbParam.setRangeId(monitorRecord.getMonitorRange());
        dbParam.setSubsId(subsId);
        if("0".equals(monitorRecord.getMonitorType())){
            count = cmSubscriberMapper.countCardByCustId(dbParam);
        }
        else if("1".equals(monitorRecord.getMonitorType())){
            if (!AutoRuleConstants.CardRange.CARD_RANGE_ALL.equals(monitorRecord.getMonitorRange())) {
                dbParam.setStatus(monitorRecord.getMonitorRange());
            }
            count = cmSubscriberMapper.countCardByCustId(dbParam);
        }
        else if("6".equals(monitorRecord.getMonitorType())){
            dbParam.setMsisdn(monitorRecord.getMonitorRange());
            count = cmSubscriberMapper.countCardByCustId(dbParam);
        }
        else if("4".equals(monitorRecord.getMonitorType())){
            count = cmSubscriberMapper.countCardByServiceType(dbParam);
        }
        else if("3".equals(monitorRecord.getMonitorType())){
            count = cmSubscriberMapper.countCardByGroup(dbParam);
        }
        else if("5".equals(monitorRecord.getMonitorType())){
            return flag;
        }
        else {
            return flag;
        }
        if(count==0L){
            return flag;
        }
        flag = true;
        return flag;
    }

    /**
     * Prepares log data for a monitor trigger: reads the rule's configured unit name, maps it to a
     * unit code and converts the reported usage into that unit, then for interval "0" resolves the
     * matching action, recipient and trigger params like the card-status path.
     */
    private RuleTriggerEntityLog copyPropertiesToMonitorEntityLog(DefinedRuleDTO record, MonitorTriggerDataRequest request, String msisdn){
        Assert.notNull(record,"DefinedRule record is not allowed be null");
        Assert.notNull(request,"request  is not allowed be null");
        RuleTriggerEntityLog entityLog = new RuleTriggerEntityLog();
        String entityTriggerLogParams = null;
        Long actionId = null;
        Map<String, Object> triggerMap = null;
        String setUnitCode = null;
        // measureId is the unit code in which usageValue was reported; it is compared with the
        // rule's unit code by getUsage.
        String syncUnitCode = request.getMeasureId();
        try {
            triggerMap = JsonUtils.json2map(record.getTriggerParam());
            String setUnitName = (String)triggerMap.get("unit");
            Assert.isBlank(setUnitName,"unit  is not allowed be null");
            // A unit name missing from UNIT_MAP gives a null setUnitCode, which is then handed to
            // getUsage.
            setUnitCode = AutoRuleConstants.Unit.UNIT_MAP.get(setUnitName);
        } catch (IOException e) {
            log.error("triggerLogParams parse to map is error");
            throw new ServiceException("triggerLogParams parse to map is error");
        }
        Map<String, String> requestParam = new HashMap<>();
        // Usage is expressed in the rule's unit and labelled with the rule's unit name. Example:
        // rule unit maps to the MB code, report in KB with value 2048 gives usage "2".
        requestParam.put("usage",getUsage(setUnitCode,syncUnitCode,request.getUsageValue()));
        requestParam.put("unit",(String)triggerMap.get("unit"));
        try {
            entityTriggerLogParams= JsonUtils.obj2json(requestParam);
        } catch (JsonProcessingException e) {
            log.error("requestParam parse to json is error");
        }
        if("0".equals(record.getIntervalTime())){
            RuleGeneralConfigVo generalRule= ruleGeneralConfigService.queryGeneralDetail(record.getGeneralRuleCode());
            Assert.notNull(generalRule, "this generalRule is not exists");
            List<RuleGeneralActionVo> actions = generalRule.getActions();
            if(actions==null||actions.size()==0){
                throw new ServiceException("this action is not exists");
            }
            String actionType = null;
            String subject = null;
            String pltTemplateCode = null;
            for(RuleGeneralActionVo ac : actions){
                if(ac.getActionCode().equals(record.getActionCode())){
                    actionType = ac.getActionType();
                    subject= ac.getSubject();
                    pltTemplateCode = ac.getActionContentTemp();
                    break;
                }
            }
            Map<String, Object> actionMap =null;
            try {
                actionMap = JsonUtils.json2map(record.getActionParam());
            } catch (IOException e) {
                log.error("actionParams parse to map is error");
                throw new ServiceException("actionParams parse to map is error");
            }
            String sendTo = (String)actionMap.get("perform");
            Assert.isBlank(sendTo, "this sendTo is not exists");
            String requestParams=null;
            String triggerRuleParams = null;
            requestParam.put("num","1");
            try {
                triggerRuleParams= JsonUtils.obj2json(requestParam);
            } catch (JsonProcessingException e) {
                log.error("requestParam parse to json is error");
            }
        }
        return entityLog;
    }

    /**
     * Converts usageValue from the reported unit code into the rule's unit code and returns it as
     * text. Equal codes return the value unchanged. Larger-to-smaller conversions multiply exactly
     * in long; smaller-to-larger ones divide in float and round half up, to 0 decimals when the
     * division is exact and to 2 otherwise. A target code matching none of the four branches
     * returns null.
     */
    private String getUsage(String setUnitCode,String syncUnitCode, Long usageValue ){
        Assert.isBlank(setUnitCode,"setUnitCode is not allowed to be null");
        Assert.isBlank(syncUnitCode,"syncUnitCode is not allowed to be null");
        Assert.notNull(usageValue,"usageValue is not allowed to be null");
        String usage = null;
        if(setUnitCode.equals(syncUnitCode)){
            return String.valueOf(usageValue);
        }

        if(setUnitCode.equals(AutoRuleConstants.MontiorId.MINUTE)){//统一返回分钟
            // Enum valueOf throws IllegalArgumentException for a code that is not a VoiceUnit
            // name, so the default branch only sees valid names not handled above.
            switch (MeasureUnitUtil.VoiceUnit.valueOf(syncUnitCode)) {
                case MINUTE:
                    usage =String.valueOf(usageValue);
                    break;
                case SECOND:
                    if(usageValue % 60 == 0){
                        // Example: 120 seconds divides evenly and gives "2"; 90 seconds gives 1.5
                        // scaled to "1.50"; 100 seconds gives about 1.6667 and rounds to "1.67".
                        usage = new BigDecimal(usageValue/60f).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/60f).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                default:
                    log.error("error type of voiceUnit {}",MeasureUnitUtil.VoiceUnit.valueOf(syncUnitCode));
                    throw new ServiceException("error type of voiceUnit");
            }
        }else if(setUnitCode.equals(AutoRuleConstants.MontiorId.KB)){
            //统一返回KB
            switch (MeasureUnitUtil.DataUnit.valueOf(syncUnitCode)) {
                case BYTES:
                    if(usageValue % 1024 == 0){
                        // Example: 2048 bytes gives "2"; 1536 bytes gives "1.50".
                        usage = new BigDecimal(usageValue/1024f).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/1024f).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                case KB:
                    usage = String.valueOf(usageValue);
                    break;
                case MB:
                    // MB to KB multiplies by 1024, so 3 MB gives "3072"; GB below multiplies by
                    // 1048576, so 2 GB gives "2097152".
                    usage = String.valueOf(usageValue * 1024L);
                    break;
                case GB:
                    usage = String.valueOf(usageValue * 1024L * 1024L);
                    break;
                default:
                    log.error("date unit code error : {}",MeasureUnitUtil.DataUnit.valueOf(syncUnitCode));
                    throw new ServiceException("error type of dataUnit");
            }
        }else if(setUnitCode.equals(AutoRuleConstants.MontiorId.MB)){
            //统一返回MB
            switch (MeasureUnitUtil.DataUnit.valueOf(syncUnitCode)) {
                case BYTES:
                    // 1024 * 1024 is 1048576 and fits in int; 3145728 bytes divides evenly and
                    // gives "3", while 1572864 bytes gives "1.50".
                    if(usageValue % (1024 * 1024) == 0){
                        usage = new BigDecimal(usageValue/(1024 * 1024f)).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/(1024 * 1024f)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                case KB:
                    if(usageValue % 1024 == 0){
                        usage = new BigDecimal(usageValue/1024f).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/1024f).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                case MB:
                    usage = String.valueOf(usageValue);
                    break;
                case GB:
                    usage = String.valueOf(usageValue * 1024L);
                    break;
                default:
                    log.error("data unit code error : {}",MeasureUnitUtil.DataUnit.valueOf(syncUnitCode));
                    throw new ServiceException("error type of dataUnit");
            }
        }else if(setUnitCode.equals(AutoRuleConstants.MontiorId.GB)){
            //统一返回GB
            switch (MeasureUnitUtil.DataUnit.valueOf(syncUnitCode)) {
                case BYTES:
                    // 1024 * 1024 * 1024 is 1073741824, still within int range, so the
                    // exact-division test works for byte counts up to a whole GB multiple.
                    if(usageValue % (1024 * 1024 * 1024) == 0){
                        usage = new BigDecimal(usageValue/(1024f * 1024f * 1024f )).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/(1024f * 1024f * 1024f )).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                case KB:
                    if(usageValue % (1024 * 1024) == 0){
                        usage = new BigDecimal(usageValue/(1024f * 1024f)).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/(1024f * 1024f)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                case MB:
                    // Example: 5120 MB gives "5"; 1536 MB gives "1.50".
                    if(usageValue % 1024 == 0){
                        usage = new BigDecimal(usageValue/1024f).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    }else {
                        usage = new BigDecimal(usageValue/1024f).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    }
                    break;
                case GB:
                    usage = String.valueOf(usageValue);
                    break;
                default:
                    log.error("data unit code error : {}",MeasureUnitUtil.DataUnit.valueOf(syncUnitCode));
                    throw new ServiceException("error type of dataUnit");
            }
        }
        // usage stays null only when setUnitCode matches none of MINUTE, KB, MB or GB.
        return usage;
    }

    /**
     * Range check for an SMS fault, scoped by msisdn instead of subscriber id; the msisdn is put
     * on the count query for every monitor type, and types "5" and unknown types never match.
     */
    private boolean checkTermFaultRuleParams(DefinedRuleDTO record, String msisdn){
        Assert.notNull(record, "DefinedRule record  is not allowed be null");
        boolean flag = false;
        List<String> definedRuleCodes = new ArrayList<>();
        definedRuleCodes.add(record.getDefinedRuleCode());
        Map<String, Object> dbMonitorParam = new HashMap<>();
        dbMonitorParam.put("definedRuleCodes", definedRuleCodes);
        List<MonitorDTO> monitorDTOS = monitorSubscriberMapper.queryByCondition(dbMonitorParam);
        if(monitorDTOS==null||monitorDTOS.size()==0){
            return flag;
        }
        MonitorDTO monitorRecord =monitorDTOS.get(0);
        Long count=null;
        CardUnderRangeReq dbParam= new CardUnderRangeReq();
        dbParam.setCustId(record.getCustId());
        dbParam.setRangeId(monitorRecord.getMonitorRange());
        // Set before the type dispatch so every count query, not only type "6", is narrowed by the
        // faulting card's msisdn.
        dbParam.setMsisdn(msisdn);
        if("0".equals(monitorRecord.getMonitorType())){
            count = cmSubscriberMapper.countCardByCustId(dbParam);
        }
        else if("1".equals(monitorRecord.getMonitorType())){
            if (!AutoRuleConstants.CardRange.CARD_RANGE_ALL.equals(monitorRecord.getMonitorRange())) {
                dbParam.setStatus(monitorRecord.getMonitorRange());
            }
            count = cmSubscriberMapper.countCardByCustId(dbParam);
        }
        else if("6".equals(monitorRecord.getMonitorType())){
            // For type "6" the monitor range is the msisdn filter, so only the faulting card
            // itself can match.
            if(!msisdn.equals(monitorRecord.getMonitorRange())){
                return flag;
            }
            dbParam.setMsisdn(monitorRecord.getMonitorRange());
            count = cmSubscriberMapper.countCardByCustId(dbParam);
        }
        else if("4".equals(monitorRecord.getMonitorType())){
            count = cmSubscriberMapper.countCardByServiceType(dbParam);
        }
        else if("3".equals(monitorRecord.getMonitorType())){
            count = cmSubscriberMapper.countCardByGroup(dbParam);
        }
        else if("5".equals(monitorRecord.getMonitorType())){
            return flag;
        }
        else {
            return flag;
        }
        if(count==0L){
            return flag;
        }
        flag = true;
        return flag;
    }

    /**
     * Builds the entity log for one matched SMS-fault rule, running the immediate action when
     * interval time is "0". Unlike the card-status path, no trigger params are recorded:
     * entityTriggerLogParams stays null and the action log gets null trigger params, while the
     * template receives only triggerTime, reminderType and msisdn.
     */
    private RuleTriggerEntityLog copyPropertiesToTermFaultEntityLog(DefinedRuleDTO record,TermSmsFaultRequest request){
        Assert.notNull(record,"DefinedRule record is not allowed be null");
        Assert.notNull(request,"request  is not allowed be null");
        RuleTriggerEntityLog entityLog = new RuleTriggerEntityLog();
        String entityTriggerLogParams = null;
        Long actionId = null;
        Map<String, String> requestParam = new HashMap<>();
        if("0".equals(record.getIntervalTime())){
            RuleGeneralConfigVo generalRule= ruleGeneralConfigService.queryGeneralDetail(record.getGeneralRuleCode());
            Assert.notNull(generalRule, "this generalRule is not exists");
            List<RuleGeneralActionVo> actions = generalRule.getActions();
            if(actions==null||actions.size()==0){
                throw new ServiceException("this action is not exists");
            }
            String actionType = null;
            String subject = null;
            String pltTemplateCode = null;
            for(RuleGeneralActionVo ac : actions){
                if(ac.getActionCode().equals(record.getActionCode())){
                    actionType = ac.getActionType();
                    subject= ac.getSubject();
                    pltTemplateCode = ac.getActionContentTemp();
                    break;
                }
            }
            Map<String, Object> actionMap =null;
            try {
                actionMap = JsonUtils.json2map(record.getActionParam());
            } catch (IOException e) {
                log.error("actionParams parse to map is error");
                throw new ServiceException("actionParams parse to map is error");
            }
            String sendTo = (String)actionMap.get("perform");
            Assert.isBlank(sendTo, "this sendTo is not exists");
            String requestParams=null;
            // Fault time drives both the template's triggerTime text and the time columns of the
            // action and entity logs.
            requestParam.put("triggerTime",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(request.getFaultTime()));
            requestParam.put("reminderType",generalRule.getGeneralRuleName());
            requestParam.put("msisdn",request.getMsisdn());
            TaskRequest mesReq= new TaskRequest();
            mesReq.setCcmpSeq(SerialNumUtil.getCmpOrderId("autoRule"));
            mesReq.setAccessSysCode("autoRule");
            mesReq.setSendTo(sendTo);
            mesReq.setTemplateFlag(true);
            mesReq.setPriority(1);
            mesReq.setSubject(subject);
            mesReq.setTemplateCodeOrContent(pltTemplateCode);
            mesReq.setTemplateParams(requestParam);
            PltResponse response=null;
            if("3".equals(actionType)){
                response=platformClientProxy.apiMsgSend(mesReq);
            }
            String sendStatus = "1";
            if(response==null||!"000000".equals(response.getRespCode())){
                log.error("send to platform have wrong");
                sendStatus = "0";
            }
            try {
                requestParams = JsonUtils.obj2json(mesReq);
            } catch (JsonProcessingException e) {
                log.error("taskRequest parse to json is error");
            }
            actionId = ruleActionLogMapper.getActionLogId();
            // Fault time fills both time slots that the card-status path fills with the status
            // change time; the trigger params slot is null here.
            RuleActionLog actionLog = new RuleActionLog(actionId, record.getDefinedRuleCode(),request.getFaultTime(),new Date(), requestParams, null, null, sendStatus, request.getFaultTime(), actionType, null);
            ruleActionLogMapper.insert(actionLog);
        }
        entityLog.setDefinedRuleCode(record.getDefinedRuleCode());
        entityLog.setEntityType(AutoRuleConstants.ENTITY_TYPE_SUBS);
        // The entity is the reporting card, keyed by the msisdn from the request rather than one
        // looked up from the database.
        entityLog.setEntityId(request.getMsisdn());
        entityLog.setTriggerRuleParams(entityTriggerLogParams);
        entityLog.setTriggerRuleTime(request.getFaultTime());
        entityLog.setSecControlFlag(record.getSecControlFlag());
        entityLog.setSecTriggerId(actionId);
        return entityLog;
    }


}
