/*
 * Answers read-only queries for monitoring rules. It lists the defined rules a user can see,
 * together with their monitoring ranges. It also pages the subscriber cards a rule's range would
 * cover, pages the offerings that can be linked to a rule, and lists flow pools. Each paged query
 * builds a filter from the request params and the logged-in user, wraps it with the page in a
 * SearchBean, and calls one mapper for the rows. When the page carries no total (null or -1), it
 * runs a second count query. findPageCardsUnderRule calls findAllGroups when an account range is
 * "0", and any early check that finds nothing returns a bare Result.ok().
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.config.MonitorRuleFactory;
import pritania.ccmp.portal.module.autorule.mapper.common.FreeOfferingMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleMonitorSubscriberMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleUserDefinedMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.AutoRuleGroupMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.AutoRuleOfferingMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.AutoRuleSubscriberMapper;
import pritania.ccmp.portal.module.autorule.model.MonitorRangeFilter;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.dto.GroupsDTO;
import pritania.ccmp.portal.module.autorule.model.dto.MonitorDTO;
import pritania.ccmp.portal.module.autorule.model.dto.OfferingDTO;
import pritania.ccmp.portal.module.autorule.model.dto.RuleRelOfferDTO;
import pritania.ccmp.portal.module.autorule.model.dto.RulesUnderAuthDTO;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeRequest;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeResponse;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingResponse;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthReq;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthResponse;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;
import pritania.ccmp.portal.module.autorule.util.HandleDataUtil;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MonitorRuleQueryService {

    private static final Logger log = LoggerFactory.getLogger(MonitorRuleQueryService.class);
    /**
     * Reads defined rules for listing, counting and single lookups by defined rule code.
     */
    @Autowired
    private RuleUserDefinedMapper userDefinedMapper;
    /**
     * Reads the monitoring range rows (monitorType and monitorRange) attached to defined rules.
     */
    @Autowired
    private RuleMonitorSubscriberMapper monitorSubscriberMapper;
    @Autowired
    private AutoRuleGroupMapper autoRuleGroupMapper;
    /**
     * Pages and counts the subscriber cards that match a MonitorRangeFilter.
     */
    @Autowired
    private AutoRuleSubscriberMapper cmSubscriberMapper;
    /**
     * Returns every offering related to a rule request, before paging; findPageOffering uses it
     * for type ids and names.
     */
    @Autowired
    private FreeOfferingMapper freeOfferingMapper;
    @Autowired
    private AutoRuleOfferingMapper autoRuleOfferingMapper;

    /**
     * 流量池分享资费
     */
    public static final List<String> FLOW_POOL_SHARE = Arrays.asList(
            "3203",
            "3204",
            "3205",
            "3206"
    );
    /**
     * 流量池资费
     */
    public static final List<String> FLOW_POOL = Arrays.asList(
            "3201",
            "3202"
    );

    /**
     * 范围ALL
     */
    public static final String MONITOR_RANGE_ALL = "0";


    /**
     * 查出已经定义的规则
     *
     * @param req  请求参数
     * @param user 登录用户
     */
    public Result<RulesUnderAuthResponse> findRules(Request<RulesUnderAuthRequest> req, User user) {
        RulesUnderAuthRequest params = req.getParams();
        Page page = req.getPage();

        // The operator id and type are always set. The search fields below depend on searchType.
        RulesUnderAuthReq vo = new RulesUnderAuthReq();
        vo.setOperId(user.getOperId());
        vo.setOperType(user.getOperType());
        // searchType "0" searches by rule name from searchParam, and "1" uses the separate
        // advanced fields. Any other value, including null, treats searchParam as a defined rule
        // code.
        if ("0".equals(params.getSearchType())) {
            vo.setDefinedRuleName(params.getSearchParam());
        } else if ("1".equals(params.getSearchType())) {
            vo.setEndTime(params.getEndTime());
            vo.setOperName(params.getCreateBy());
            vo.setDefinedRuleName(params.getDefinedRuleName());
            vo.setStartTime(params.getStartTime());
            // The request status is shifted by one: "1" becomes "0" and "2" becomes "1". Any other
            // value leaves the status unset, so there is no status filter.
            if ("1".equals(params.getRuleStatus())) {
                vo.setRuleStatus("0");
            } else if ("2".equals(params.getRuleStatus())) {
                vo.setRuleStatus("1");
            }
            // ruleType "0" means any type and leaves the filter unset.
            if (!"0".equals(params.getRuleType())) {
                vo.setRuleType(params.getRuleType());
            }
        } else {
            vo.setDefinedRuleCode(params.getSearchParam());
        }

        SearchBean<RulesUnderAuthReq> searchBean = new SearchBean<>(page, vo);
        List<RulesUnderAuthDTO> rules = userDefinedMapper.getAllRulesUnderAuth(searchBean);
        // An empty page returns Result.ok() with no total and no list.
        if (rules.isEmpty()) {
            return Result.ok();
        }

        // Only the codes on this page are collected, so one monitor query loads the range rows for
        // the current page only.
        List<String> definedRuleCodes = rules.stream()
                .map(RulesUnderAuthDTO::getDefinedRuleCode).collect(Collectors.toList());

        // 监测范围筛选
        Map<String, Object> dbMonitorParam = new HashMap<>();
        dbMonitorParam.put("definedRuleCodes", definedRuleCodes);
        List<MonitorDTO> monitorDTOS = monitorSubscriberMapper.queryByCondition(dbMonitorParam);

        // 如果数据库中的监测范围为3,代表将监测范围为设置为账户，但是数据库中存储的数据是账户的编码，需要转换成中文名称
        Set<String> groupIds = monitorDTOS.stream()
                .filter(e -> StringUtils.equals("3", e.getMonitorType()))
                .map(MonitorDTO::getMonitorRange).collect(Collectors.toSet());
        // Rows of type "3" hold a group id in monitorRange. Their names come from the customer's
        // groups, matched by id; for example, a row with range "G1" takes G1's groupCName. A row
        // whose group is not found keeps its name unset.
        if (!groupIds.isEmpty()) {
            List<GroupsDTO> groups = autoRuleGroupMapper.findGroup(new GroupsDTO(user.getCustId(), groupIds));
            groups.forEach(group -> monitorDTOS.stream()
                    .filter(e -> StringUtils.equals("3", e.getMonitorType())
                            && StringUtils.equals(e.getMonitorRange(), group.getGroupId()))
                    .forEach(e -> e.setMonitorRangeName(group.getGroupCName())));
        }

        List<RulesUnderAuthResponse> list = new LinkedList<>();
        rules.forEach(rule -> {
            RulesUnderAuthResponse response = new RulesUnderAuthResponse();
            // A parse failure on any rule aborts the whole request with a ServiceException instead
            // of skipping that rule.
            try {
                // 进行反序列化的时候纠正类型错误
                response.setDefinedTriggerParams(
                        HandleDataUtil.valueToStringMap(rule.getTriggerParam()));
                Map<String, String> actionMap = HandleDataUtil.valueToStringMap(rule.getActionParam());
                // A null action map leaves perform unset.
                if (actionMap != null) {
                    response.setPerform(actionMap.get("perform"));
                }
            } catch (IOException e) {
                log.error("parse triggerRuleParams is error,{}", e.getMessage());
                throw new ServiceException("${autorule.defineRule.jsonParamParseError}");
            }
            // Only the first monitor row for the rule is used. A rule with no monitor row is left
            // out, so the list can be shorter than the page.
            Optional<MonitorDTO> optional = monitorDTOS.stream()
                    .filter(e -> StringUtils.equals(e.getDefinedRuleCode(), rule.getDefinedRuleCode()))
                    .findFirst();
            optional.ifPresent(it -> {
                response.setCreateBy(rule.getOperName());
                response.setGeneralRuleTemp(rule.getContentTemp());
                response.setGeneralActionCode(rule.getActionCode());
                response.setDefinedActionType(rule.getActionType());
                response.setRecover(rule.getRecoverFlag());
                // Copying the monitor row last means its same-named properties win over the
                // rule's.
                BeanUtils.copyProperties(rule, response);
                BeanUtils.copyProperties(it, response);
                list.add(response);
            });
        });

        // The count query takes the bare filter, not the SearchBean, so it covers all pages. The
        // returned size is the filtered list size, not the fetched row count.
        Long total = page.getTotal();
        if (total == null || total == -1) {
            total = userDefinedMapper.getAllRulesUnderAuthNum(vo);
        }
        return Result.ok(total, list.size(), list);
    }

    /**
     * 获取规则详情
     */
    public DefinedRuleDTO get(String definedRuleCode) {
        return userDefinedMapper.get(definedRuleCode);
    }

    /**
     * Builds a card filter in three stages: rule-specific trigger filters, then offering filters
     * chosen by general rule code, then the monitoring range. Where a range contradicts a filter
     * already set, it returns an empty result.
     */
    public Result<CardUnderRangeResponse> findPageCardsUnderRule(User user, Request<CardUnderRangeRequest> req) {
        CardUnderRangeRequest params = req.getParams();
        // This starts as the request's code. When searchType is "0", it is replaced by the stored
        // rule's general code.
        String generalRuleCode = params.getGeneralRuleCode();
        // Cards are always scoped to the logged-in user's customer id.
        MonitorRangeFilter filter = new MonitorRangeFilter();
        // 设置客户编码
        filter.setCustId(user.getCustId());
        // 设置该条规则对应的总的流量池编码和名称
        GroupsDTO groupsDTO = new GroupsDTO();
        // groupsDTO is only queried when an account range is "0", through findAllGroups.
        groupsDTO.setOfferingId(params.getOfferingId());
        groupsDTO.setGroupId(params.getGroupId());
        groupsDTO.setCustId(user.getCustId());
        // 对监测范围进行筛选
        String monitorType = null;
        String monitorRange = null;
        // 设置资费类型
        Integer apnType = params.getApnType();

        if ("0".equals(params.getSearchType())) {
            Assert.isBlank(params.getDefinedRuleCode(), "${autorule.defineRule.notBlack}");
            DefinedRuleDTO rule = userDefinedMapper.get(params.getDefinedRuleCode());
            // A stored rule is required, and so is its monitor row below; Assert stops the request
            // without them.
            Assert.notNull(rule, "${autorule.defineRule.notExists}");
            generalRuleCode = rule.getGeneralRuleCode();

            // 通过已定义规则获取监测范围
            MonitorDTO monitorDTO = monitorSubscriberMapper.getByDefinedRuleCode(params.getDefinedRuleCode());
            Assert.notNull(monitorDTO, "${autorule.defineRule.monitorRangeNotNull}");
            // The stored range is the default. Request values replace it further down only when
            // both type and range are non-blank.
            monitorType = monitorDTO.getMonitorType();
            monitorRange = monitorDTO.getMonitorRange();

            try {
                Map<String, Object> triggerLogMap = JsonUtils.json2map(rule.getTriggerParam());

                // 如果为套餐使用量的，需要查询套餐使用量下的所有服务类型,通过套餐Id筛选
                // 分为两种情况，如果是流量池使用量则一定要传一个流量池的ID过来
                if ("smsUsageInMonth".equals(generalRuleCode)
                        || "voiceUsageInMonth".equals(generalRuleCode)
                        || "flowUsageInMonth".equals(generalRuleCode)
                ) {
                    // Usage-in-month rules match cards by the rule's related offering as a sub
                    // offering, and the same id sets the total offering for group lookups.
                    filter.setSubOfferingId(rule.getRelOfferingId());
                    //设定总量资费信息
                    groupsDTO.setOfferingId(rule.getRelOfferingId());
                } else if ("flowPoolUsageInMonth".equals(generalRuleCode)) {
                    // 对提交的gropuId存在与否不做判断，只需要保证价格类型在数据库情况下和前端一致即可
                    //设定流量池类型
                    filter.setGroupOfferingId(rule.getRelOfferingId());
                    //设定总量资费信息
                    groupsDTO.setOfferingId(rule.getRelOfferingId());
                } else if ("cardStatusChange".equals(generalRuleCode)) {
                    //如果用户查询的是某个范围内的卡开户，使用该范围进行筛选
                    if (!"0".equals(params.getRuleCardOldStatus())) {
                        // The stored oldStatus survives only when the request's old status is
                        // null. A non-null request value is applied later and replaces it; for
                        // example, request null and stored "2" gives status "2", while request "3"
                        // gives "3".
                        String oldStatus = (String) triggerLogMap.get("oldStatus");
                        if (!"0".equals(oldStatus)) {
                            filter.setStatus(oldStatus);
                        }
                    }
                } else if ("flowPoolCumulant".equals(generalRuleCode)) {
                    // The stored trigger's groupId filters the cards and also limits any later
                    // group lookup.
                    filter.setGroupId((String) triggerLogMap.get("groupId"));
                    groupsDTO.setGroupId((String) triggerLogMap.get("groupId"));
                } else if ("cumulantInMonth".equals(generalRuleCode)) {
                    apnType = Integer.parseInt((String) triggerLogMap.get("flowType"));
                }
            } catch (IOException e) {
                throw new ServiceException("${autorule.defineRule.jsonParamParseError}");
            }
        } else {
            // Without a stored rule, the request's own offering or group ids feed the same
            // filters.
            if ("smsUsageInMonth".equals(generalRuleCode)
                    || "voiceUsageInMonth".equals(generalRuleCode)
                    || "flowUsageInMonth".equals(generalRuleCode)
            ) {
                filter.setSubOfferingId(params.getOfferingId());
            } else if ("flowPoolUsageInMonth".equals(generalRuleCode)) {
                filter.setGroupOfferingId(params.getOfferingId());
            } else if ("flowPoolCumulant".equals(generalRuleCode)) {
                filter.setGroupId(params.getGroupId());
            }
        }

        // 不同的规则类型查询的资费ID不同
        if ("smsUsageYesterday".equals(generalRuleCode)) {
            filter.setSubOfferingId(MonitorRuleFactory.HIS_SMS_OFFERING_ID);
        } else if ("voiceUsageYesterday".equals(generalRuleCode)) {
            filter.setSubOfferingId(MonitorRuleFactory.HIS_VOICE_OFFERING_ID);
        } else if ("cardStatusChange".equals(generalRuleCode)) {
            // 如果状态为空，表示查询所有状态
            if (params.getRuleCardOldStatus() != null) {
                // Old status "0" clears any status filter, including one taken from the stored
                // trigger.
                if ("0".equals(params.getRuleCardOldStatus())) {
                    filter.setStatus(null);
                } else {
                    filter.setStatus(params.getRuleCardOldStatus());
                }
            }
            // 历史规则或者非流量池使用量，流量监控使用该范围查询
        } else {
            filter.setMainOfferingIds(MonitorRuleFactory.getOfferingIdsByRuleCode(generalRuleCode, apnType));
        }

        //如果用户修改对应的范围，使用修改的范围进行检查
        if (StringUtils.isNotBlank(params.getMonitorType()) &&
                StringUtils.isNotBlank(params.getMonitorRange())) {
            monitorType = params.getMonitorType();
            monitorRange = params.getMonitorRange();
        }

        // The SearchBean holds this same filter object, so the range settings made below still
        // reach the page query.
        SearchBean searchBean = new SearchBean<>(req.getPage(), filter);
        // 监测范围为账户，通过groupId进行筛选,资费默认为流量池使用量
        if ("3".equals(monitorType)) {
            if (StringUtils.isNotBlank(monitorRange)) {
                // Range "0" expands to every group the customer has for this rule code and
                // apnType, deduplicated by id. If there are none, the result is empty.
                if ("0".equals(monitorRange)) {
                    // 查询全部的情况下，表示该主账号下的所有流量池，此时需要获取所有流量池的ID
                    groupsDTO.setGeneralRuleCode(generalRuleCode);
                    groupsDTO.setApnType(apnType);
                    List<GroupsDTO> allGroups = findAllGroups(groupsDTO);
                    if (allGroups.isEmpty()) {
                        return Result.ok();
                    }
                    filter.setGroupIds(allGroups.stream()
                            .map(GroupsDTO::getGroupId).distinct().collect(Collectors.toList()));
                } else {
                    // A group already fixed by the rule or request must equal the range. For
                    // example, group "G1" with range "G2" returns an empty result.
                    if (StringUtils.isNotBlank(filter.getGroupId())) {
                        if (!StringUtils.equals(filter.getGroupId(), monitorRange)) {
                            return Result.ok();
                        }
                    }
                    filter.setGroupId(monitorRange);
                }
            }
        }
        // 监测范围为EID，通过服务类型筛选
        else if ("4".equals(monitorType)) {
            // Type "4" filters by service type, "5" always yields nothing, "7" filters by the
            // range as a defined rule code, and "6" filters by MSISDN. Types not listed add no
            // range filter.
            filter.setServiceType(monitorRange);
        }
        // 监测范围为品牌，返回空结果
        else if ("5".equals(monitorType)) {
            return Result.ok();
        }
        // 监测范围为名单，定义规则编码不同
        else if ("7".equals(monitorType)) {
            filter.setDefinedRuleCode(monitorRange);
        }
        // 监测范围为状态，全部时资费类型不管
        else if ("1".equals(monitorType)) {
            // For status ranges, blank or "0" keeps any earlier status. A differing earlier status
            // gives an empty result.
            if (StringUtils.isNotBlank(monitorRange) && !"0".equals(monitorRange)) {
                if (StringUtils.isNotBlank(filter.getStatus())) {
                    if (!StringUtils.equals(filter.getStatus(), monitorRange)) {
                        return Result.ok();
                    }
                }
                filter.setStatus(monitorRange);
            }
        }
        // 监测范围为MSISDN
        else if ("6".equals(monitorType)) {
            filter.setMsisdn(monitorRange);
        }

        List<CardUnderRangeResponse> list = cmSubscriberMapper.findPageCardsUnderRule(searchBean);
        Long total = req.getPage().getTotal();
        if (total == null || total == -1) {
            // Counted with the filter alone, so the total spans every page.
            total = cmSubscriberMapper.countOfCardsUnderRule(filter);
        }
        return Result.ok(total, list.size(), list);
    }

    /**
     * 资费补充
     */
    public Result<RuleRelOfferingResponse> findPageOffering(Request<RuleRelOfferingRequest> req) {

        RuleRelOfferingRequest params = req.getParams();

        // The first query finds every related offering. Its ids restrict the paged query, and its
        // type ids and names enrich the rows.
        List<RuleRelOfferDTO> allOffering = freeOfferingMapper.findAllOffering(params);
        if (allOffering.isEmpty()) {
            return Result.ok();
        }

        // 如果是流量池使用量,则查询共享流量池的流量
        if ("flowPoolUsageInMonth".equals(params.getGeneralRuleCode())) {
            // The type is set after the first query, so it only shapes the paged query.
            params.setType(AutoRuleConstants.OfferingType.DTO_GROUP_OFFERING);
        }
        // 其他都查询主资费流量
        else {
            params.setType(AutoRuleConstants.OfferingType.DTO_CARD_OFFERING);
        }

        // params is the same object as req.getParams(), so the type and ids set here reach both
        // the page and count queries.
        params.setOfferingIds(allOffering.stream().map(RuleRelOfferDTO::getOfferingId)
                .distinct().collect(Collectors.toList()));
        SearchBean<RuleRelOfferingRequest> searchBean = new SearchBean<>(req.getPage(), req.getParams());
        List<OfferingDTO> list = autoRuleOfferingMapper.findPageOffering(searchBean);
        Long total = req.getPage().getTotal();
        if (total == null || total == -1) {
            total = autoRuleOfferingMapper.countOfOffering(req.getParams());
        }

        // Each paged offering is joined to the first related offering with the same id. Rows with
        // no match are dropped, but the total is not adjusted.
        List<RuleRelOfferingResponse> resultList = list.stream().map(e -> {
            Optional<RuleRelOfferDTO> optional = allOffering.stream()
                    .filter(i -> StringUtils.equals(i.getOfferingId(), e.getOfferingId()))
                    .findFirst();
            if (optional.isPresent()) {
                RuleRelOfferDTO offerDTO = optional.get();
                RuleRelOfferingResponse offeringResponse = new RuleRelOfferingResponse();
                BeanUtils.copyProperties(e, offeringResponse);
                offeringResponse.setOfferingTypeId(offerDTO.getTypeId());
                offeringResponse.setOfferingTypeName(offerDTO.getTypeName());
                // 如果资费为流量分享或流量共享，设置成可以为分享的类型
                offeringResponse.setFlowPoolType(FLOW_POOL_SHARE.contains(offerDTO.getTypeId()) ? "1" :
                        (FLOW_POOL.contains(offerDTO.getTypeId()) ? "2" : null)
                );
                return offeringResponse;
            }
            return null;
        })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        return Result.ok(total, resultList.size(), resultList);
    }

    /**
     * 查询所有流量池
     *
     * @param groupsDTO 查询参数
     * @return 流量池列表
     */
    public List<GroupsDTO> findAllGroups(GroupsDTO groupsDTO) {
        // The caller's groupsDTO is changed in place: entityType is always set, and offeringIds is
        // set outside the pool rules.
        String generalRuleCode = groupsDTO.getGeneralRuleCode();
        // 流量池使用量和流量池累计量按流量池类型查询
        if ("flowPoolUsageInMonth".equals(generalRuleCode) || "flowPoolCumulant".equals(generalRuleCode)) {
            groupsDTO.setEntityType(AutoRuleConstants.OfferingType.DTO_GROUP_OFFERING);
        }
        // 新增规则下，只能根据主资费ID查询流量池，不然资费类型无法筛选
        else {
            groupsDTO.setEntityType(AutoRuleConstants.OfferingType.DTO_CARD_OFFERING);
            groupsDTO.setOfferingIds(MonitorRuleFactory
                    .getOfferingIdsByRuleCode(generalRuleCode, groupsDTO.getApnType()));
        }
        return autoRuleGroupMapper.findGroup(groupsDTO);
    }
}
