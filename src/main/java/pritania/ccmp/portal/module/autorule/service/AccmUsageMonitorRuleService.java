/*
 * Turns an accumulated-usage cap rule into a single ctboss add-monitor request. The trigger's
 * flowType is mapped through FlowAccmType to a monitor type id, which selects the monitor template
 * together with the general rule code. The unit and usage threshold are converted by the inherited
 * unitConversion and copied onto the request. Only adding is overridden here; other operations are
 * inherited.
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleGeneralRelationMapper;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.monitor.MonitorUnit;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.AddMonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.ModifyCtbossRuleRequest;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;
import pritania.ccmp.portal.module.autorule.util.FlowAccmType;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 累计产生上限预警
 **/
@Service("accmUsageMonitorRuleService")
public class AccmUsageMonitorRuleService extends UsageMonitorRuleService {
    private static final Logger log = LoggerFactory.getLogger(AccmUsageMonitorRuleService.class);

    @Autowired
    private RuleGeneralRelationMapper generalRelationMapper;

    @Override
    public boolean addRuleToCtboss(User user, DefinedRuleDTO req) {
        AddMonitorRequest addMonitorRequest = new AddMonitorRequest();

        // 流量类型
        String flowType = req.getTriggerMap().get("flowType");
        // An unrecognised or missing flowType gives a null usageType, which is caught by the
        // notNull check.
        FlowAccmType usageType = FlowAccmType.getUsageType(flowType);
        Assert.notNull(usageType, "${autorule.defineRule.apnTypeNotNull}");

        // 代表数据库配置的监控类型
        String typeId = usageType.getTypeId();
        // 根据规则编码和  city_monitor_type 监控类型 在关联表中找出对应监控模版
        String monitorTemplateType =
                generalRelationMapper.getAccmUsageMonitorTypeCode(req.getGeneralRuleCode(), typeId);
        // An empty template code, meaning no relation row for this rule code and type id, is
        // reported under the offering key.
        Assert.isBlank(monitorTemplateType, "${autorule.defineRule.offeringNotExists}");
        addMonitorRequest.setMonitorTemplateType(monitorTemplateType);

        // 流量使用量规则的通用内容模版拿到unit和usage
        String unit = req.getTriggerMap().get("unit");
        String value = req.getTriggerMap().get(AutoRuleConstants.GeneralContentTemp.USAGE);
        Assert.isBlank(unit, "${autorule.defineRule.unitNotNull}");
        Assert.isBlank(value, "${autorule.defineRule.usageNotNull}");
        // 单位转换
        MonitorUnit monitorUnit = unitConversion(unit, value);
        // Only properties whose names match between MonitorUnit and AddMonitorRequest are copied.
        BeanUtils.copyProperties(monitorUnit, addMonitorRequest);

        // 将规则的请求转化成下发ctboss的请求
        ModifyCtbossRuleRequest ctbossRuleRequest =
                new ModifyCtbossRuleRequest(Integer.parseInt(req.getId()), AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(),
                        AutoRuleConstants.CtBossModifyRule.ADD_MONITOR, Collections.singletonList(addMonitorRequest), null, null);
        // Unlike the pool service, there is no group lookup and triggerParam is not rewritten; the
        // request fills only the add slot.
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }
}
