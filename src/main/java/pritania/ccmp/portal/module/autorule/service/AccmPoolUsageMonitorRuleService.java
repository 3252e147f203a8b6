/*
 * Translates usage-monitor rules on a customer's flow pool group into ctboss monitor requests for
 * add, update, pause, resume and delete. Adding looks up the pool config by offering code and
 * optional apnType through FlowPoolConfigService. It maps the general rule code plus the config's
 * monitor type to a template, and confirms the group exists for this customer before rewriting the
 * rule's trigger JSON. Every operation wraps one sub-request in a ModifyCtbossRuleRequest keyed by
 * the rule id and the user's customer id, and returns what the inherited syncRuleToCtBoss reports.
 * Pause, resume and delete read groupId back from the stored triggerParam JSON, the same field
 * that add writes.
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleGeneralRelationMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.FlowPoolAccmMapper;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.monitor.FlowPool;
import pritania.ccmp.portal.module.autorule.model.monitor.FlowPoolConfig;
import pritania.ccmp.portal.module.autorule.model.monitor.MonitorUnit;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.AddMonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.DeactiveMonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.ModifyCtbossRuleRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.ModifyMonitorRequest;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流量池使用量监控
 **/
@Service
public class AccmPoolUsageMonitorRuleService extends UsageMonitorRuleService {

    private static final Logger log = LoggerFactory.getLogger(AccmPoolUsageMonitorRuleService.class);
    /**
     * Resolves the ctboss monitor template code from the general rule code and a monitor type id.
     */
    @Autowired
    private RuleGeneralRelationMapper generalRelationMapper;

    /**
     * Source of the cached flow pool configs, searched by offering code and apnType.
     */
    @Autowired
    private FlowPoolConfigService flowPoolConfigService;

    /**
     * Looks up the customer's flow pool group so add can confirm it exists and take its name.
     */
    @Autowired
    private FlowPoolAccmMapper flowPoolAccmMapper;

    /**
     * 根据规则的实例入参进行解析
     */
    @Override
    public boolean addRuleToCtboss(User user, DefinedRuleDTO req) {
        AddMonitorRequest addMonitorRequest = new AddMonitorRequest();

        // 流量池群组id
        String groupId = req.getTriggerMap().get("groupId");
        // groupId, offeringCode, unit and usage are each passed to an Assert check with a message
        // key before use; apnType alone is optional.
        Assert.isBlank(groupId, "${autorule.defineRule.groupNotExists}");

        // 根据offeringCode找出配置
        String offeringCode = req.getTriggerMap().get("offeringCode");
        Assert.isBlank(offeringCode, "${autorule.defineRule.offeringNotBlack}");
        String apnTypeStr = req.getTriggerMap().get("apnType");
        Integer apnType = null;
        // A non-numeric apnType makes Integer.valueOf throw NumberFormatException before any
        // lookup.
        if (StringUtils.isNotBlank(apnTypeStr)) {
            apnType = Integer.valueOf(apnTypeStr);
        }

        // With apnType null the match is on offering code alone, so an offering with several
        // configs yields the first one in cache order.
        FlowPoolConfig flowPoolConfig = flowPoolConfigService.getConfigByOfferingCode(offeringCode, apnType);
        Assert.notNull(flowPoolConfig, "${autorule.defineRule.offeringNotExists}");

        Integer flowPoolType = flowPoolConfig.getFlowPoolType();
        // Pool types 5 and 6 need apnType, because a null apnType would pick a config by offering
        // code alone and could return one for the wrong apnType.
        if (flowPoolType == 5 || flowPoolType == 6) {
            Assert.notNull(apnType, "${autorule.defineRule.apnTypeNotNullInFuseFlowPool}");
        }
        // 代表数据库配置的监控类型
        String typeId = flowPoolConfig.getMonitorTypeId();
        // 根据规则编码和  该city_monitor_type 监控类型 在关联表中找出对应监控模版
        String monitorTemplateType =
                generalRelationMapper.getAccmUsageMonitorTypeCode(req.getGeneralRuleCode(), typeId);
        // No relation row for this rule code and monitor type leaves the template empty, and the
        // check reports it under the offering key.
        Assert.isBlank(monitorTemplateType, "${autorule.defineRule.offeringNotExists}");
        addMonitorRequest.setMonitorTemplateType(monitorTemplateType);


        // 根据groupId从流量池中找出groupName
        FlowPool flowPool = flowPoolAccmMapper.getFlowPool(user.getCustId(), groupId, offeringCode);
        // The pool lookup is scoped to the user's customer id, so a groupId belonging to another
        // customer finds nothing.
        Assert.notNull(flowPool, "${autorule.defineRule.groupNotExists}");

        // 更新规则的入参triggerParam
        req.getTriggerMap().put("groupName", flowPool.getGroupName());
        // groupName and groupId are replaced with the stored pool's values, and the whole map is
        // then serialized into triggerParam. This changes the caller's DTO, and the JSON written
        // here is what pause, resume and delete later parse for groupId.
        req.getTriggerMap().put("groupId", flowPool.getGroupId());
        // A serialization failure is logged and rethrown as ServiceException, so nothing is sent
        // to ctboss.
        try {
            req.setTriggerParam(JsonUtils.obj2json(req.getTriggerMap()));
        } catch (JsonProcessingException e) {
            log.error("解析json出错", e);
            throw new ServiceException("${autorule.defineRule.jsonParamParseError}");
        }

        // 流量使用量规则的通用内容模版拿到unit和usage
        String unit = req.getTriggerMap().get("unit");
        String value = req.getTriggerMap().get(AutoRuleConstants.GeneralContentTemp.USAGE);
        Assert.isBlank(unit, "${autorule.defineRule.unitNotNull}");
        Assert.isBlank(value, "${autorule.defineRule.usageNotNull}");

        // 单位转换
        MonitorUnit monitorUnit = unitConversion(unit, value);
        // copyProperties copies properties with matching names only, so MonitorUnit's converted
        // fields must share names with the request to reach it.
        BeanUtils.copyProperties(monitorUnit, addMonitorRequest);

        // 将规则的请求转化成下发ctboss的请求
        ModifyCtbossRuleRequest ctbossRuleRequest =
                new ModifyCtbossRuleRequest(Integer.parseInt(req.getId()), AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(),
                        AutoRuleConstants.CtBossModifyRule.ADD_MONITOR, Arrays.asList(addMonitorRequest), null, null);
        // The last three constructor arguments are the add, deactivate and modify lists, and each
        // operation fills only the slot that matches its action code; here that is the add list.
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    /**
     * 更新群组的规则
     *
     * @param user 用户的信息
     * @param req  请求的实例的规则
     */
    @Override
    protected boolean updateRuleToCtboss(User user, DefinedRuleDTO req) {
        // Update sends only the new threshold: it skips the config, template and group lookups,
        // does not rewrite triggerParam, and checks groupId only for presence.
        ModifyMonitorRequest modifyRequest = new ModifyMonitorRequest();

        // 流量池的群组id

        String groupId = req.getTriggerMap().get("groupId");
        Assert.isBlank(groupId, "${autorule.defineRule.flowPoolNotExists}");

        // 预警用量和单位
        String unit = req.getTriggerMap().get("unit");
        String value = req.getTriggerMap().get(AutoRuleConstants.GeneralContentTemp.USAGE);
        Assert.isBlank(unit, "${autorule.defineRule.unitNotNull}");
        Assert.isBlank(value, "${autorule.defineRule.usageNotNull}");

        // 单位转换
        MonitorUnit monitorUnit = unitConversion(unit, value);
        // The same unit conversion and copy as in add, but onto a ModifyMonitorRequest.
        BeanUtils.copyProperties(monitorUnit, modifyRequest);

        //  将规则的请求转化成下发ctboss的请求
        ModifyCtbossRuleRequest ctbossRuleRequest =
                new ModifyCtbossRuleRequest(Integer.parseInt(req.getId()), AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(),
                        AutoRuleConstants.CtBossModifyRule.MODIFY_MONITOR, null, null, Arrays.asList(modifyRequest));
        // The request goes in the third list slot, the one used for modify, together with the
        // MODIFY_MONITOR action.
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    /**
     * 停用流量池使用量监控
     */
    @Override
    protected boolean pauseRuleToCtboss(User user, DefinedRuleDTO dbRecord) {
        // groupId comes from the persisted triggerParam JSON rather than from triggerMap.
        // Malformed JSON becomes a ServiceException with ERROR_PARAMS.
        String groupId;
        try {
            groupId = (String) JsonUtils.json2map(dbRecord.getTriggerParam()).get("groupId");
        } catch (IOException e) {
            throw new ServiceException(ErrorCode.ERROR_PARAMS, "${autorule.defineRule.jsonParamParseError}");
        }
        Assert.isBlank(groupId, "${autorule.defineRule.flowPoolNotExists}");

        // Pause, resume and delete all send DEACTICE_MONITOR in the deactivate slot and differ
        // only in this status letter; groupId is checked but not put into the request.
        DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("C");
        ModifyCtbossRuleRequest ctbossRuleRequest =
                new ModifyCtbossRuleRequest(Integer.parseInt(dbRecord.getId()), AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(),
                        AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR, null, Arrays.asList(deactiveMonitorRequest), null);
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    /**
     * Same steps as pause, but with status letter A.
     */
    @Override
    protected boolean resumeRuleToCtboss(User user, DefinedRuleDTO dbRecord) {
        String groupId;
        try {
            groupId = (String) JsonUtils.json2map(dbRecord.getTriggerParam()).get("groupId");
        } catch (IOException e) {
            throw new ServiceException(ErrorCode.ERROR_PARAMS, "${autorule.defineRule.jsonParamParseError}");
        }
        Assert.isBlank(groupId, "${autorule.defineRule.flowPoolNotExists}");

        DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("A");
        ModifyCtbossRuleRequest ctbossRuleRequest =
                new ModifyCtbossRuleRequest(Integer.parseInt(dbRecord.getId()), AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(),
                        AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR, null, Arrays.asList(deactiveMonitorRequest), null);
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    /**
     * Same steps as pause, but with status letter D; the singleton list holds the same single
     * element that Arrays.asList would.
     */
    @Override
    protected boolean delRuleToCtboss(User user, DefinedRuleDTO dbRecord) {
        String groupId;
        try {
            groupId = (String) JsonUtils.json2map(dbRecord.getTriggerParam()).get("groupId");
        } catch (IOException e) {
            throw new ServiceException(ErrorCode.ERROR_PARAMS, "${autorule.defineRule.jsonParamParseError}");
        }
        Assert.isBlank(groupId, "${autorule.defineRule.flowPoolNotExists}");

        DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("D");
        ModifyCtbossRuleRequest ctbossRuleRequest =
                new ModifyCtbossRuleRequest(Integer.parseInt(dbRecord.getId()), AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(),
                        AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR, null, Collections.singletonList(deactiveMonitorRequest), null);
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }
}
