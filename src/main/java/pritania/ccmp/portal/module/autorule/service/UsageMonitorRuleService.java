/*
 * Base service for usage-monitor rules, turning portal updates, pauses, resumes and deletions into
 * ModifyCtbossRuleRequest objects and returning the inherited syncRuleToCtBoss result. Every
 * request targets the customer through CUST_ACCESS_CODE and the user's customer ID, with the rule
 * ID parsed as an Integer. Update converts the trigger map's unit and usage through unitConversion
 * and copies the result onto a modify payload. The other three send a deactivate payload carrying
 * a one-letter code.
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.monitor.MonitorUnit;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.DeactiveMonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.ModifyCtbossRuleRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.ModifyMonitorRequest;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;

import java.util.Arrays;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * RealUsageMonitorRuleService extends this class and overrides all four hooks below, so none of
 * these bodies run in that bean.
 */
public class UsageMonitorRuleService extends MonitorRuleService {

    private static final Logger LOG = LoggerFactory.getLogger(UsageMonitorRuleService.class);

    /**
     * Reads unit and usage from the trigger map and checks both through Assert; unlike the
     * subclass, it needs no offering lookup, because the plain conversion never rewrites GB to
     * bytes.
     */
    @Override
    protected boolean updateRuleToCtboss(User user, DefinedRuleDTO req) {
        ModifyMonitorRequest modifyRequest = new ModifyMonitorRequest();
        String unit = req.getTriggerMap().get("unit");
        String value = req.getTriggerMap().get(AutoRuleConstants.GeneralContentTemp.USAGE);
        Assert.isBlank(unit, "${autorule.defineRule.unitNotNull}");
        Assert.isBlank(value, "${autorule.defineRule.usageNotNull}");
        MonitorUnit monitorUnit = unitConversion(unit, value);
        BeanUtils.copyProperties(monitorUnit, modifyRequest);

        // The modify list goes in the seventh constructor argument, with the add and deactivate
        // slots null; a non-numeric rule ID throws NumberFormatException here.
        ModifyCtbossRuleRequest ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(req.getId())
                , AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(), AutoRuleConstants.CtBossModifyRule.MODIFY_MONITOR, null, null, Arrays.asList(modifyRequest));

        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    @Override
    protected boolean pauseRuleToCtboss(User user, DefinedRuleDTO dbRecord) {
        // Pause, resume and delete build the same DEACTICE_MONITOR request and differ only in this
        // code: "C" for pause, "A" for resume, "D" for delete.
        DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("C");
        ModifyCtbossRuleRequest ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(dbRecord.getId())
                , AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(), AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR, null,
                Arrays.asList(deactiveMonitorRequest), null);
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    @Override
    protected boolean resumeRuleToCtboss(User user, DefinedRuleDTO dbRecord){
        DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("A");
        ModifyCtbossRuleRequest ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(dbRecord.getId())
                , AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(), AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR, null,
                Arrays.asList(deactiveMonitorRequest), null);
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    @Override
    protected boolean delRuleToCtboss(User user, DefinedRuleDTO dbRecord){
        DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("D");
        ModifyCtbossRuleRequest ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(dbRecord.getId())
                , AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(), AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR, null,
                Collections.singletonList(deactiveMonitorRequest), null);
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }


    /**
     * Public, unlike the subclass's protected three-argument overload. A percent unit becomes a
     * permillage by multiplying by 10 and truncating, so "7.5" gives 75 and "7.55" also gives 75;
     * a non-numeric value throws NumberFormatException.
     */
    public MonitorUnit unitConversion(String unit,String val) {
        MonitorUnit monitorUnit = new MonitorUnit();
        if (AutoRuleConstants.Unit.PER_CENT_UNIT.equals(unit)) {
            monitorUnit.setPermillage((int) (Double.parseDouble(val) * 10));
            monitorUnit.setUnitType(AutoRuleConstants.Unit.UNIT_PERMILLAGE);
        } else {
            // Any other unit takes its measure ID from UNIT_MAP, and val is sent exactly as
            // entered, with no GB-to-byte conversion.
            String measureId = AutoRuleConstants.Unit.UNIT_MAP.get(unit);
            monitorUnit.setMonitorValue(val);
            monitorUnit.setUnitType(AutoRuleConstants.Unit.UNIT_USAGE);
            monitorUnit.setMeasureID(measureId);
        }
        return monitorUnit;
    }
}
