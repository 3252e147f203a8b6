/*
 * Serves the /autoRule endpoints for flow pools and user-defined monitoring rules, each scoped to
 * the session user. Flow pools are read for the user's customer, limited to offering codes found
 * in the flow-pool config, and each pool takes its pool type from that config. Rule add, modify,
 * pause, resume and delete all go through a MonitorRuleService picked by MonitorRuleFactory from a
 * general rule code. The paged queries fill in a default Page before delegating to
 * MonitorRuleQueryService, and the customer id is set from the session where the request carries
 * one.
 */
package pritania.ccmp.portal.module.autorule.controller;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.config.MonitorRuleFactory;
import pritania.ccmp.portal.module.autorule.mapper.crm.FlowPoolAccmMapper;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.dto.GroupsDTO;
import pritania.ccmp.portal.module.autorule.model.monitor.FlowPool;
import pritania.ccmp.portal.module.autorule.model.monitor.FlowPoolConfig;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeRequest;
import pritania.ccmp.portal.module.autorule.model.vo.CardUnderRangeResponse;
import pritania.ccmp.portal.module.autorule.model.vo.ModifyRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RuleRelOfferingResponse;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthResponse;
import pritania.ccmp.portal.module.autorule.service.FlowPoolConfigService;
import pritania.ccmp.portal.module.autorule.service.MonitorRuleQueryService;
import pritania.ccmp.portal.module.autorule.service.MonitorRuleService;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;
import pritania.ccmp.portal.module.autorule.validate.AutoRuleValidateGroups;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Package pritania.ccmp.portal.module.autorule.controller.MonitorRuleController <br>
 * @Description: 流量管控通用类接口 <br>
 */
@RestController
@RequestMapping("/autoRule")
public class MonitorRuleController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(MonitorRuleController.class);

    @Autowired
    private FlowPoolAccmMapper flowPoolAccmMapper;
    @Autowired
    private FlowPoolConfigService flowPoolConfigService;
    @Autowired
    private MonitorRuleQueryService monitorRuleQueryService;

    /**
     * Loads every flow-pool config and collects their offering codes into a set, so duplicate
     * codes collapse. It then reads this customer's pools for those codes and fills in each pool's
     * type.
     */
    @PostMapping(value = "findAllFlowPool")
    public Result<FlowPool> findAllFlowPool(HttpSession session) {
        User user = getUser(session);
        List<FlowPoolConfig> allConfig = flowPoolConfigService.findAllConfig();
        Set<String> offeringCodes = allConfig.stream().map(FlowPoolConfig::getOfferingCode).collect(Collectors.toSet());
        List<FlowPool> allFlowPool = flowPoolAccmMapper.findFlowPool(user.getCustId(), offeringCodes);
        //按资费编码从流量池配置中取流量池类型赋值，未匹配到配置的保持不变
        allFlowPool.forEach(e -> {
            // Scans the whole config list once per pool, and the first config with an equal
            // offering code wins. For example, with configs A→1 and A→2, a pool with code A gets
            // type 1.
            Optional<Integer> optional = allConfig.stream().filter(it -> StringUtils.equals(it.getOfferingCode(), e.getOfferingCode()))
                    .map(FlowPoolConfig::getFlowPoolType).findFirst();
            optional.ifPresent(e::setFlowPoolType);
        });
        // The list is not paged, so the total and the row count passed to Result.ok are both the
        // list size.
        return Result.ok(allFlowPool.size(), allFlowPool.size(), allFlowPool);
    }

    /**
     * The operation type picks the branch. For adds, the service comes from the general code in
     * the request. For every other operation, it comes from the general code stored on the
     * existing rule.
     */
    @ApiOperation(value = "规则变更操作", notes = "规则变更操作")
    @PostMapping(value = "/modifyAutoRule")
    public Result modifyAutoRule(@RequestBody Request<ModifyRequest> request, HttpSession session) {
        User user = getUser(session);
        ModifyRequest params = request.getParams();
        //新增规则
        if (AutoRuleConstants.ADD_RULE.equals(params.getOperType())) {
            // An added rule has no stored record yet, so its general code can only come from the
            // request. The service is resolved before the add-group validation runs.
            MonitorRuleService ruleService = MonitorRuleFactory.getRuleService(params.getRuleGeneralCode());
            ValidatorUtils.validate(request, AutoRuleValidateGroups.AddAutoRuleGroups.class);
            ruleService.insertRule(user, params);
        } else {
            //操作类型：修改/暂停/继续/删除
            DefinedRuleDTO definedRuleDTO = monitorRuleQueryService.get(params.getDefinedRuleCode());
            MonitorRuleService ruleService = MonitorRuleFactory.getRuleService(definedRuleDTO.getGeneralRuleCode());
            // Each operation validates with its own group before calling the service.
            if (AutoRuleConstants.DEL_RULE.equals(params.getOperType())) {
                ValidatorUtils.validate(request, AutoRuleValidateGroups.DelAutoRuleGroups.class);
                ruleService.delRule(user, params);
            } else if (AutoRuleConstants.MODIFY_RULE.equals(params.getOperType())) {
                ValidatorUtils.validate(request, AutoRuleValidateGroups.ModifyAutoRuleGroups.class);
                ruleService.updateRule(user, params);
            } else if (AutoRuleConstants.PAUSE_RULE.equals(params.getOperType())) {
                ValidatorUtils.validate(request, AutoRuleValidateGroups.PauseResumeAutoRuleGroups.class);
                ruleService.pauseRule(user, params);
            } else {
                // The final else covers every operType other than delete, modify and pause,
                // including unknown values. All of these are handled as resume.
                ValidatorUtils.validate(request, AutoRuleValidateGroups.PauseResumeAutoRuleGroups.class);
                ruleService.resumeRule(user, params);
            }
        }
        // Every branch ends with an empty ok result; nothing from the service call is returned.
        return Result.ok();
    }

    @ApiOperation(value = "查询自定义规则列表", notes = "查询自定义规则列表")
    @PostMapping(value = "/queryAllRulesUnderAuth")
    public Result<RulesUnderAuthResponse> queryAllRulesUnderAuth(@RequestBody Request<RulesUnderAuthRequest> request, HttpSession session) {
        ValidatorUtils.validate(request, AutoRuleValidateGroups.GetRulesUnderAuth.class);
        User user = getUser(session);
        // A request with no page gets a new Page, so findRules always receives a non-null page.
        if (request.getPage() == null) {
            request.setPage(new Page());
        }
        // The service builds the whole Result, including paging, and it is passed back unchanged.
        return monitorRuleQueryService.findRules(request, user);
    }

    @ApiOperation(value = "查询范围内下的卡的接口", notes="查询范围内下的卡的接口")
    @PostMapping(value = "/queryAllCardsUnderRuleMonitor")
    public Result<CardUnderRangeResponse> queryAllCardsUnderRuleMonitor(@RequestBody Request<CardUnderRangeRequest> request, HttpSession session){
        ValidatorUtils.validate(request, AutoRuleValidateGroups.QueryCardRangeGroups.class);
        User user = getUser(session);
        // Same defaulting as above, so findPageCardsUnderRule always gets a page; the user is
        // passed alongside the request.
        if (request.getPage() == null) {
            request.setPage(new Page());
        }
        return monitorRuleQueryService.findPageCardsUnderRule(user, request);

    }

    @ApiOperation(value = "查询总体规则下的资费接口", notes = "查询总体规则下的资费接口")
    @PostMapping(value = "/queryOffering")
    public Result<RuleRelOfferingResponse> queryOffering(@RequestBody Request<RuleRelOfferingRequest> request, HttpSession session) {
        ValidatorUtils.validate(request, AutoRuleValidateGroups.QueryOfferingGroups.class);
        User user = getUser(session);
        if (request.getPage() == null) {
            request.setPage(new Page());
        }
        // The customer id comes from the session and overwrites whatever the client sent, which
        // limits offerings to the user's own customer.
        request.getParams().setCustId(user.getCustId());
        return monitorRuleQueryService.findPageOffering(request);
    }

    @ApiOperation(value = "查询集团下所有的群组", notes = "查询集团下所有的群组")
    @PostMapping(value = "/queryAllSbsGroup")
    public Result<GroupsDTO> queryAllSbsGroup(@RequestBody GroupsDTO groupsDTO, HttpSession session) {
        User user = getUser(session);
        // Any custId in the posted body is replaced with the session user's, so the group list
        // stays within that customer.
        groupsDTO.setCustId(user.getCustId());
        List<GroupsDTO> rows = monitorRuleQueryService.findAllGroups(groupsDTO);
        // Like findAllFlowPool, this is unpaged: total and row count are both the list size.
        return Result.ok(rows.size(), rows.size(), rows);
    }

}
