/*
 * Translates a portal usage rule into CtBoss monitor requests and returns the boolean from the
 * inherited syncRuleToCtBoss. Add and update read a unit and a usage value from the rule's trigger
 * map and look up the offering's type. They convert the pair through the three-argument
 * unitConversion, and its fields are then copied by property name onto the add or modify payload.
 * Pause, resume and delete send only a deactivate payload, and the three differ only by a
 * one-letter code. For rule code flowPoolUsageInMonth, every operation retargets the request from
 * the customer to the group held in the rule's monitor range.
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleGeneralRelationMapper;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.dto.RuleRelOfferDTO;
import pritania.ccmp.portal.module.autorule.model.monitor.MonitorUnit;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.AddMonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.DeactiveMonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.ModifyCtbossRuleRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.ModifyMonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.MonitorCondRequest;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Extends UsageMonitorRuleService and overrides its update, pause, resume and delete hooks, plus
 * addRuleToCtboss, which is inherited from higher up; none of the parent's bodies for these run in
 * this bean.
 */
@Service("realUsageMonitorRuleService")
public class RealUsageMonitorRuleService extends UsageMonitorRuleService {
    private static final Logger LOG = LoggerFactory.getLogger(RealUsageMonitorRuleService.class);
    /**
     * Used here only for queryMonitorTypeCode; the second field, of the same mapper type, serves
     * queryTypeByOffering.
     */
    @Autowired
    private RuleGeneralRelationMapper generalRelationMapper;

    @Autowired
    private RuleGeneralRelationMapper ruleGeneralRelationMapper;

    /**
     * The offering ID becomes the monitor condition as an Integer, so a non-numeric relOfferingId
     * throws NumberFormatException before either mapper query runs.
     */
    @Override
    protected boolean addRuleToCtboss(User user, DefinedRuleDTO req) {
        AddMonitorRequest addMonitorRequest = new AddMonitorRequest();
        String offeringId = req.getRelOfferingId();
        Assert.isBlank(offeringId, "${autorule.defineRule.offeringNotBlack}");
        String unit = req.getTriggerMap().get("unit");
        String value = req.getTriggerMap().get(AutoRuleConstants.GeneralContentTemp.USAGE);
        Assert.isBlank(unit, "${autorule.defineRule.unitNotNull}");
        Assert.isBlank(value, "${autorule.defineRule.usageNotNull}");
        MonitorCondRequest cond = new MonitorCondRequest(Integer.valueOf(offeringId));
        addMonitorRequest.setMonitorCond(Arrays.asList(cond));
        // The offering must map to a monitor template type code; the same message key is reused
        // for the type lookup below, so both misses report as a missing offering.
        String monitorTemplateType = generalRelationMapper.queryMonitorTypeCode(offeringId);
        Assert.isBlank(monitorTemplateType, "${autorule.defineRule.offeringNotExists}");
        addMonitorRequest.setMonitorTemplateType(monitorTemplateType);

        // The returned typeId decides, inside unitConversion, whether a GB value becomes a
        // shared-pool or a plain-pool byte threshold.
        RuleRelOfferDTO dto = ruleGeneralRelationMapper.queryTypeByOffering(offeringId);
        Assert.notNull(dto, "${autorule.defineRule.offeringNotExists}");
        MonitorUnit monitorUnit = unitConversion(unit, value,dto.getTypeId());
        // Spring copies every same-named, type-compatible readable property, nulls included, so
        // fields unitConversion left unset reach the request as null.
        BeanUtils.copyProperties(monitorUnit, addMonitorRequest);

        // The rule ID must be numeric, or Integer.valueOf throws.
        ModifyCtbossRuleRequest ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(req.getId())
                , AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(), AutoRuleConstants.CtBossModifyRule.ADD_MONITOR, Arrays.asList(addMonitorRequest), null, null);

        // A flow-pool monthly rule replaces the customer key and type set in the constructor with
        // the group ID from the monitor range and GROUP_ACCESS_CODE; getMonitor() must be non-null
        // for this rule code.
        if ("flowPoolUsageInMonth".equals(req.getGeneralRuleCode())) {
            String groupId = req.getMonitor().getMonitorRange();
            Assert.isBlank(groupId, "${autorule.defineRule.groupNotExists}");
            ctbossRuleRequest.setSubscriberKey(groupId);
            ctbossRuleRequest.setSubscriberType(AutoRuleConstants.CtBossModifyRule.GROUP_ACCESS_CODE);
        }
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    /**
     * Unlike add, update skips the offering-ID parse and the template lookup but still needs the
     * offering's type for the byte conversion; the modify list goes in the seventh constructor
     * argument, with the add and deactivate slots null.
     */
    @Override
    protected boolean updateRuleToCtboss(User user, DefinedRuleDTO req) {
        ModifyMonitorRequest modifyRequest = new ModifyMonitorRequest();
        String unit = req.getTriggerMap().get("unit");
        String value = req.getTriggerMap().get(AutoRuleConstants.GeneralContentTemp.USAGE);
        Assert.isBlank(unit, "${autorule.defineRule.unitNotNull}");
        Assert.isBlank(value, "${autorule.defineRule.usageNotNull}");

        RuleRelOfferDTO dto = ruleGeneralRelationMapper.queryTypeByOffering(req.getRelOfferingId());
        Assert.notNull(dto, "${autorule.defineRule.offeringNotExists}");
        MonitorUnit monitorUnit = unitConversion(unit, value, dto.getTypeId());
        BeanUtils.copyProperties(monitorUnit, modifyRequest);

        ModifyCtbossRuleRequest ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(req.getId())
                , AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(), AutoRuleConstants.CtBossModifyRule.MODIFY_MONITOR, null, null, Arrays.asList(modifyRequest));

        if ("flowPoolUsageInMonth".equals(req.getGeneralRuleCode())) {
            String groupId = req.getMonitor().getMonitorRange();
            Assert.isBlank(groupId, "${autorule.defineRule.groupNotExists}");
            ctbossRuleRequest.setSubscriberKey(groupId);
            ctbossRuleRequest.setSubscriberType(AutoRuleConstants.CtBossModifyRule.GROUP_ACCESS_CODE);
        }
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    /**
     * Pause, resume and delete build the same DEACTICE_MONITOR request with the payload in the
     * sixth argument, and they differ only in the code: "C" here, "A" for resume, "D" for delete.
     */
    @Override
    protected boolean pauseRuleToCtboss(User user, DefinedRuleDTO dbRecord) {
        DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("C");
        ModifyCtbossRuleRequest ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(dbRecord.getId())
                , AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(), AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR, null,
                Arrays.asList(deactiveMonitorRequest), null);
        if ("flowPoolUsageInMonth".equals(dbRecord.getGeneralRuleCode())) {
            String groupId = dbRecord.getMonitor().getMonitorRange();
            Assert.isBlank(groupId, "${autorule.defineRule.groupNotExists}");
            ctbossRuleRequest.setSubscriberKey(groupId);
            ctbossRuleRequest.setSubscriberType(AutoRuleConstants.CtBossModifyRule.GROUP_ACCESS_CODE);
        }
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    @Override
    protected boolean resumeRuleToCtboss(User user, DefinedRuleDTO dbRecord){
        DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("A");
        ModifyCtbossRuleRequest ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(dbRecord.getId())
                , AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(), AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR, null,
                Arrays.asList(deactiveMonitorRequest), null);
        if ("flowPoolUsageInMonth".equals(dbRecord.getGeneralRuleCode())) {
            String groupId = dbRecord.getMonitor().getMonitorRange();
            Assert.isBlank(groupId, "${autorule.defineRule.groupNotExists}");
            ctbossRuleRequest.setSubscriberKey(groupId);
            ctbossRuleRequest.setSubscriberType(AutoRuleConstants.CtBossModifyRule.GROUP_ACCESS_CODE);
        }
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    /**
     * Collections.singletonList gives the same one-element list that Arrays.asList gives in pause
     * and resume.
     */
    @Override
    protected boolean delRuleToCtboss(User user, DefinedRuleDTO dbRecord){
        DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("D");
        ModifyCtbossRuleRequest ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(dbRecord.getId())
                , AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE, user.getCustId(), AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR, null,
                Collections.singletonList(deactiveMonitorRequest), null);
        if ("flowPoolUsageInMonth".equals(dbRecord.getGeneralRuleCode())) {
            String groupId = dbRecord.getMonitor().getMonitorRange();
            Assert.isBlank(groupId, "${autorule.defineRule.groupNotExists}");
            ctbossRuleRequest.setSubscriberKey(groupId);
            ctbossRuleRequest.setSubscriberType(AutoRuleConstants.CtBossModifyRule.GROUP_ACCESS_CODE);
        }
        return syncRuleToCtBoss(ctbossRuleRequest, user);
    }

    /**
     * An overload, not an override, of the parent's two-argument unitConversion, adding typeId for
     * the GB case. A percent unit becomes a permillage by multiplying by 10 and truncating, so
     * "12.5" gives 125 and "12.34" gives 123.
     */
    protected MonitorUnit unitConversion(String unit,String val,String typeId) {
        MonitorUnit monitorUnit = new MonitorUnit();
        if (AutoRuleConstants.Unit.PER_CENT_UNIT.equals(unit)) {
            monitorUnit.setPermillage((int) (Double.parseDouble(val) * 10));
            monitorUnit.setUnitType(AutoRuleConstants.Unit.UNIT_PERMILLAGE);
        } else {
            // Other units get their measure ID from UNIT_MAP; only the GB measure is rewritten to
            // bytes, and any other measure passes val through unchanged.
            String measureId = AutoRuleConstants.Unit.UNIT_MAP.get(unit);
            if (AutoRuleConstants.MontiorId.GB.equals(measureId)) { // 流量池用量特殊处理
                BigDecimal byteValue = null;
                // For a shared pool, the threshold is the entered gigabytes times
                // MULTIPLE_RATE_GB_TO_B. For a plain pool, it is PRITANIA_ALL_FLOW_POOL_USAGE_B minus
                // that product.
                if (AutoRuleConstants.CtBossModifyRule.FLOW_POOL_SHARE.contains(typeId)) {
                    // The product is a floating value, and new BigDecimal keeps its exact binary
                    // expansion, so the threshold string can carry a fractional part.
                    byteValue = new BigDecimal(Float.parseFloat(val) * AutoRuleConstants.MULTIPLE_RATE_GB_TO_B);
                } else if (AutoRuleConstants.CtBossModifyRule.FLOW_POOL.contains(typeId)) {
                    byteValue = new BigDecimal(AutoRuleConstants.PRITANIA_ALL_FLOW_POOL_USAGE_B
                            - Float.parseFloat(val) * AutoRuleConstants.MULTIPLE_RATE_GB_TO_B);
                }
                // byteValue is assigned only when typeId is in FLOW_POOL_SHARE or FLOW_POOL, so a
                // GB rule needs its offering type in one of those sets; from here the value goes
                // out in the BYTE measure.
                val =byteValue.toString();
                measureId = AutoRuleConstants.MontiorId.BYTE;
            }
            // A value that is not in GB is sent as the exact string entered, tagged UNIT_USAGE.
            monitorUnit.setMonitorValue(val);
            monitorUnit.setUnitType(AutoRuleConstants.Unit.UNIT_USAGE);
            monitorUnit.setMeasureID(measureId);
        }
        return monitorUnit;
    }
}
