/*
 * Serves the auto-rule trigger log screens: it lists and counts an operator's action logs and
 * expands one log into its per-entity detail rows. The list and count paths both build their
 * filter through handleActionLogsDbParam, so the count uses the same filter as the list, without
 * paging. The detail path first loads the action log and checks that the operator can see its
 * defined rule. It then reads the entity logs and converts them with a converter chosen by the
 * general rule code. Every converter parses the row's triggerRuleParams JSON into a map and turns
 * a parse failure into a ServiceException.
 */
package pritania.ccmp.portal.module.autorule.service.impl;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleActionLogMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleGeneralRelationMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleTriggerEntityLogMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleUserDefinedMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.AutoRuleCmGroupMapper;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.dto.GroupsDTO;
import pritania.ccmp.portal.module.autorule.model.dto.RuleRelOfferDTO;
import pritania.ccmp.portal.module.autorule.model.dto.RuleTriggerLogsDTO;
import pritania.ccmp.portal.module.autorule.model.po.RuleActionLog;
import pritania.ccmp.portal.module.autorule.model.po.RuleTriggerEntityLog;
import pritania.ccmp.portal.module.autorule.model.vo.CardUsageRuleLogResponse;
import pritania.ccmp.portal.module.autorule.model.vo.FlowPoolUsageRuleLogResponse;
import pritania.ccmp.portal.module.autorule.model.vo.LocalRuleLogResponse;
import pritania.ccmp.portal.module.autorule.model.vo.TriggerDetailRequest;
import pritania.ccmp.portal.module.autorule.model.vo.TriggerLogsRequest;
import pritania.ccmp.portal.module.autorule.model.vo.TriggerLogsResponse;
import pritania.ccmp.portal.module.autorule.service.RuleActionLogService;
import pritania.ccmp.portal.module.autorule.util.ApnType;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RuleActionLogServiceImpl implements RuleActionLogService {
    private static final Logger log = LoggerFactory.getLogger(RuleActionLogServiceImpl.class);

    @Autowired
    private RuleActionLogMapper ruleActionLogMapper;
    @Autowired
    private RuleTriggerEntityLogMapper ruleTriggerEntityLogMapper;
    @Autowired
    private AutoRuleCmGroupMapper autoRuleCmGroupMapper;

    @Autowired
    private RuleGeneralRelationMapper ruleGeneralRelationMapper;
    @Autowired
    private RuleUserDefinedMapper userDefinedMapper;


    /**
     * Maps the numeric statusDetail from card status change params to the reason text shown in
     * local rule detail rows; code 3 has no entry, so it yields a null reason.
     */
    public static final Map<Integer, String> REASON_MAP;

    static {
        REASON_MAP = new HashMap<>();
        REASON_MAP.put(0, "欠费停机");
        REASON_MAP.put(1, "强制停机");
        REASON_MAP.put(2, "主动申请停机");
        REASON_MAP.put(4, "信控停机");
        REASON_MAP.put(5, "催缴停机");
        REASON_MAP.put(6, "机卡分离停机");
    }

    @Override
    public List<TriggerLogsResponse> queryTriggerLogs(TriggerLogsRequest request, User user, Page page) {
        Assert.isIn(user.getOperType(), "00", "01");
        //处理数据以及查询参数
        Map<String, Object> dbParam = handleActionLogsDbParam(request, user);
        // Sorting is forced to newest send time first whatever the caller set, and the caller's
        // page object is changed in place.
        page.setSort("RAL.SEND_TIME");
        page.setOrder(PageOrder.DESC);
        SearchBean<Map<String, Object>> searchBean = new SearchBean<>(page, dbParam);
        List<RuleTriggerLogsDTO> dbRecords = ruleActionLogMapper.queryActionLogsByCondition(searchBean);
        // An empty result yields null rather than an empty list, so callers must handle null.
        if (dbRecords == null || dbRecords.size() == 0) {
            return null;
        }
        return dbRecords.stream().map(r -> copyProperTiesToTriggerLogsResponse(r)).collect(Collectors.toList());
    }

    @Override
    public Long countTriggerLogs(TriggerLogsRequest request, User user) {
        Assert.isIn(user.getOperType(), "00", "01");
        //处理数据以及查询参数
        Map<String, Object> dbParam = handleActionLogsDbParam(request, user);
        // The bare parameter map is passed, not a SearchBean, so the count covers every matching
        // row rather than one page.
        return ruleActionLogMapper.countActionLogsByCondition(dbParam);
    }

    @Override
    public List queryTriggerDetailLogs(TriggerDetailRequest request, User user, Page page) {
        RuleActionLog actionLog = ruleActionLogMapper.get(Long.valueOf(request.getTriggerLogId()));
        Assert.notNull(actionLog, "${autorule.defineRule.triggerLogNotExists}");
        Map<String, Object> ownerParam = new HashMap<>(4);
        ownerParam.put("operId", user.getOperId());
        ownerParam.put("operType", user.getOperType());
        ownerParam.put("definedRuleCode", actionLog.getDefinedRuleCode());
        // Counts the action logs this operator may see for the log's defined rule; zero raises the
        // same error as a missing log.
        Long ownedCount = ruleActionLogMapper.countActionLogsByCondition(ownerParam);
        if (ownedCount == null || ownedCount <= 0) {
            throw new ServiceException("${autorule.defineRule.triggerLogNotExists}");
        }
        Map<String, Object> dbParam = new HashMap<>(4);
        dbParam.put("triggerLogId", request.getTriggerLogId());
        page.setSort("RTEL.TRIGGER_RULE_TIME");
        page.setOrder(PageOrder.DESC);
        SearchBean<Map<String, Object>> entityDbParam = new SearchBean<>(page, dbParam);
        List<RuleTriggerEntityLog> entityDbRecords = ruleTriggerEntityLogMapper.queryTriggerLogDetail(entityDbParam);
        // No entity rows gives null, and a general rule code outside the three groups below also
        // leaves the list null.
        if (entityDbRecords.isEmpty()) {
            return null;
        }
        //判断属于机卡分离还是本地规则
        List list = null;
        // The general rule code comes from the request, not from the stored action log, and it
        // picks the converter: card status style rules become local rule rows, and usage and
        // cumulant rules become per-card usage rows. Some codes are compared ignoring case, so
        // SMSUSAGEYESTERDAY matches but CARDSTATUSCHANGE does not.
        if ("cardStatusChange".equals(request.getGeneralRuleCode()) ||
                "compSmsSendError".equals(request.getGeneralRuleCode()) ||
                "downtimeUserNum".equals(request.getGeneralRuleCode())) {
            list = entityDbRecords.stream().map(r -> copyPropertiesToLocalRuleLogResponse(r)).collect(Collectors.toList());
        } else if ("smsUsageInMonth".equals(request.getGeneralRuleCode()) ||
                "voiceUsageInMonth".equals(request.getGeneralRuleCode()) ||
                "flowUsageInMonth".equals(request.getGeneralRuleCode()) ||
                "gprsUsageYesterday".equals(request.getGeneralRuleCode()) ||
                "smsUsageYesterday".equalsIgnoreCase(request.getGeneralRuleCode()) ||
                "voiceUsageYesterday".equalsIgnoreCase(request.getGeneralRuleCode()) ||
                "intelCumulantInMonth".equalsIgnoreCase(request.getGeneralRuleCode()) ||
                "flowPoolCumulant".equalsIgnoreCase(request.getGeneralRuleCode()) ||
                "cumulantInMonth".equalsIgnoreCase(request.getGeneralRuleCode())) {
            list = entityDbRecords.stream().map(r -> copyPropertiesToTriggerDetailResponse(r)).collect(Collectors.toList());
        } else if ("flowPoolUsageInMonth".equals(request.getGeneralRuleCode())) {
            // Flow pool usage yields a single row built only from the first, newest entity record,
            // however many rows the page holds.
            list = Arrays.asList(copyPropertiesToFlowPoolUsageRuleLogResponse(entityDbRecords.get(0)));
        }
        return list;
    }

    @Override
    public Long countTriggerDetailLogs(TriggerDetailRequest request, User user) {
        // Unlike the detail list, the count filters by the log's defined rule code and its start
        // and end time window, not by the trigger log id.
        RuleActionLog actionLog = ruleActionLogMapper.get(Long.valueOf(request.getTriggerLogId()));
        Assert.notNull(actionLog, "${autorule.defineRule.triggerLogNotExists}");
        Map<String, Object> dbParam = new HashMap<>(4);
        dbParam.put("definedRuleCode", actionLog.getDefinedRuleCode());
        dbParam.put("startTime", actionLog.getStartTime());
        dbParam.put("endTime", actionLog.getEndTime());
        return ruleTriggerEntityLogMapper.countTriggerLogDetail(dbParam);
    }


    /**
     * 动作结果日志列表
     *
     * @param dbRecord
     * @return
     */
    private TriggerLogsResponse copyProperTiesToTriggerLogsResponse(RuleTriggerLogsDTO dbRecord) {
        Assert.notNull(dbRecord, "dbRecord  is not allowed be null");
        dbRecord.getGeneralRuleTriggerLogTemp();
        //处理参数,执行sql中转成String,需要转成map便于替换
        Map<String, Object> triggerParams = null;
        try {
            // Turns one action log into a list row whose content is the general rule's log
            // template with each ${key} replaced by the matching param value.
            triggerParams = JsonUtils.json2map(dbRecord.getTriggerRuleParams());
        } catch (IOException e) {
            log.error("parse triggerRuleParams is error,{}", e.getMessage());
            throw new ServiceException("${autorule.defineRule.jsonParamParseError}");
        }

        String content = dbRecord.getGeneralRuleTriggerLogTemp();
        //替换参数值
        for (Map.Entry<String, Object> entry : triggerParams.entrySet()) {
            // Example: the template "from ${oldStatus} to ${newStatus}" with params {oldStatus:"",
            // newStatus:"2"} gives "from ", then the all-card-range label, then " to 2". A
            // placeholder with no matching key stays in the text as written.
            String sKey = "${" + entry.getKey() + "}";
            // A blank oldStatus is shown as the all-card-range label instead of an empty string.
            if ("oldStatus".equals(entry.getKey()) && StringUtils.isBlank((String) entry.getValue())) {
                content = content.replace(sKey, AutoRuleConstants.CardRange.cardInfo.get(AutoRuleConstants.CardRange.CARD_RANGE_ALL));
                continue;
            }
            content = content.replace(sKey, entry.getValue().toString());
        }
        return new TriggerLogsResponse(dbRecord.getTriggerLogId(), dbRecord.getDefinedRuleName(),
                dbRecord.getRuleType(), dbRecord.getGeneralRuleCode(), dbRecord.getGeneralRuleName(),
                dbRecord.getSendTime(), dbRecord.getTriggerActionType(), content, dbRecord.getDefinedRuleCode());
    }

    /**
     * 处理sql要传入数据
     *
     * @param request
     * @param user
     * @return
     */
    private Map<String, Object> handleActionLogsDbParam(TriggerLogsRequest request, User user) {
        Assert.notNull(request, "RulesUnderAuthRequest  is not allowed be null");
        Assert.notNull(user, "User  is not allowed be null");
        Assert.isIn(user.getOperType(), "00", "01");

        // Operator id and type are always included in the filter, whatever the search type.
        Map<String, Object> dbParam = new HashMap<>(12);
        dbParam.put("operId", user.getOperId());
        dbParam.put("operType", user.getOperType());
        dbParam.put("startTime", request.getStartTime());
        // searchType 0 filters only by rule name, taken from searchParam. Type 1 is the full
        // search by code, name, time range, rule type and action type. Any other value leaves just
        // the operator and startTime.
        if ("0".equals(request.getSearchType())) {
            dbParam.put("definedRuleName", request.getSearchParam());
        } else if ("1".equals(request.getSearchType())) {
            dbParam.put("definedRuleCode", request.getDefinedRuleCode());
            dbParam.put("definedRuleName", request.getDefinedRuleName());
            dbParam.put("startTime", request.getStartTime());
            dbParam.put("endTime", request.getEndTime());
            // A value of 0 stands for all, so the key is left out; the request's rule type is sent
            // under the generalRuleCode key.
            if (!"0".equals(request.getRuleType())) {
                dbParam.put("generalRuleCode", request.getRuleType());
            }
            if (!"0".equals(request.getActionType())) {
                dbParam.put("actionType", request.getActionType());
            }
        }
        return dbParam;
    }


    /**
     * Builds a per-card usage detail row: msisdn from the entity id, status from secControlStatus,
     * and surplus, unit and APN type name from the params. A usage or unit key holding null
     * becomes the text "null", and a missing key leaves the field unset.
     */
    private CardUsageRuleLogResponse copyPropertiesToTriggerDetailResponse(RuleTriggerEntityLog record) {
        Assert.notNull(record, "RuleTriggerEntityLog  is not allowed be null");
        Map<String, Object> triggerLogParams = null;
        try {
            triggerLogParams = JsonUtils.json2map(record.getTriggerRuleParams());
        } catch (IOException e) {
            log.error("triggerLogParams parse to map is error");
            throw new ServiceException("${autorule.defineRule.jsonParamParseError}");
        }
        CardUsageRuleLogResponse rep = new CardUsageRuleLogResponse();
        rep.setTriggerTime(record.getTriggerRuleTime());
        rep.setStatus(String.valueOf(record.getSecControlStatus()));
        rep.setMsisdn(record.getEntityId());
        for (Map.Entry<String, Object> entry : triggerLogParams.entrySet()) {
            if ("usage".equals(entry.getKey())) {
                rep.setSurplus(String.valueOf(entry.getValue()));
            } else if ("unit".equals(entry.getKey())) {
                rep.setUnit(String.valueOf(entry.getValue()));
            }
        }
        // flowType is cast to String, so in the params it must be a JSON string or absent.
        rep.setApnType(ApnType.getNameByCode((String) triggerLogParams.get("flowType")));
        return rep;
    }

    /**
     * Builds a card status detail row, with reason text looked up in REASON_MAP by statusDetail
     * and msisdn from the entity id.
     */
    private LocalRuleLogResponse copyPropertiesToLocalRuleLogResponse(RuleTriggerEntityLog record) {
        Assert.notNull(record, "RuleTriggerEntityLog  is not allowed be null");
        LocalRuleLogResponse rep = new LocalRuleLogResponse();
        rep.setTriggerTime(record.getTriggerRuleTime());
        try {
            Map<String, Object> triggerLogParams = JsonUtils.json2map(record.getTriggerRuleParams());
            // The lookup only finds an entry when the parsed statusDetail is an Integer equal to a
            // key; any other type or code leaves the reason null.
            rep.setReason(REASON_MAP.get(triggerLogParams.get("statusDetail")));
            rep.setMsisdn(record.getEntityId());
            String statusTime = (String) triggerLogParams.get("changeTime");
            // When the params carry a changeTime, the trigger time switches from the trigger rule
            // time to the record's end time, and changeTime is parsed as yyyy-MM-dd HH:mm:ss into
            // the card status time.
            if (statusTime != null) {
                rep.setTriggerTime(record.getEndTime());
                rep.setCardStatusTime(DateUtil.getDateFromStr(statusTime, "yyyy-MM-dd HH:mm:ss"));
            }
            return rep;
        } catch (IOException e) {
            throw new ServiceException("triggerLogParams parse to map is error");
        }
    }

    /**
     * Builds the single flow pool detail row. Group id and name come from the entity id, and
     * surplus and unit come from the params. The flow pool type comes from the free unit type of
     * the offering linked to the defined rule. Each lookup guards its result with Assert.
     */
    private FlowPoolUsageRuleLogResponse copyPropertiesToFlowPoolUsageRuleLogResponse(RuleTriggerEntityLog record) {
        Assert.notNull(record, "RuleTriggerEntityLog  is not allowed be null");
        //处理参数,执行sql中转成String,需要转成map
        Map<String, Object> triggerLogParams = null;
        try {
            triggerLogParams = JsonUtils.json2map(record.getTriggerRuleParams());
        } catch (IOException e) {
            log.error("triggerLogParams parse to map is error");
            throw new ServiceException("triggerLogParams parse to map is error");
        }
        FlowPoolUsageRuleLogResponse rep = new FlowPoolUsageRuleLogResponse();
        rep.setGroupId(record.getEntityId());
        //entityId is not null
        Assert.isBlank(record.getEntityId(), "entityId is not allowed to be null");
        GroupsDTO groupRecord = autoRuleCmGroupMapper.get(record.getEntityId());
        Assert.notNull(groupRecord, "group is not exists");
        rep.setGroupName(groupRecord.getGroupCName());

        DefinedRuleDTO dbRecord = userDefinedMapper.get(record.getDefinedRuleCode());
        //ruleRecord is exists
        Assert.notNull(dbRecord, "definedRule is not exists");
        //offerId not null
        String offeringId = dbRecord.getRelOfferingId();

        // Grouping is off, so 1234567.5 prints as 1234567.5 rather than 1,234,567.5. The default
        // format still keeps at most three fraction digits, so 0.12345 shows as 0.123. format
        // needs a Number, so usage must parse as a JSON number.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        for (Map.Entry<String, Object> entry : triggerLogParams.entrySet()) {
            if ("usage".equals(entry.getKey())) {
                rep.setSurplus(nf.format(entry.getValue()));
            } else if ("unit".equals(entry.getKey())) {
                rep.setUnit(String.valueOf(entry.getValue()));
            }
        }
        Assert.isBlank(offeringId, "offerId is not exists");
        RuleRelOfferDTO dto = ruleGeneralRelationMapper.queryTypeByOffering(offeringId);
        Assert.notNull(dto, "offerId is not exists");
        // FLOW_POOL is checked first, so a type id found in both sets gets 2; a type in neither
        // set fails the whole detail query.
        if (AutoRuleConstants.CtBossModifyRule.FLOW_POOL.contains(dto.getTypeId())) {
            rep.setFlowPoolType("2");
        } else if (AutoRuleConstants.CtBossModifyRule.FLOW_POOL_SHARE.contains(dto.getTypeId())) {
            rep.setFlowPoolType("1");
        } else {
            throw new ServiceException("free unit type is not exists");
        }

        return rep;
    }
}
