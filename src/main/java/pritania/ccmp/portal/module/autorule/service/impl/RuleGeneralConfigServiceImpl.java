/*
 * Answers general rule template queries from one cached list, read from the cache under the key
 * RULE__RULE on each call. The listing path groups the rules the caller's operator type may use by
 * rule type. The detail path finds one rule by code and converts it, with its actions and the
 * variable choices for each placeholder in its content template, into a response. Both paths
 * return null when the cache holds no rules.
 */
package pritania.ccmp.portal.module.autorule.service.impl;

import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.config.GuavaCacheConfig;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.model.po.RuleGeneral;
import pritania.ccmp.portal.module.autorule.model.vo.ActionResponse;
import pritania.ccmp.portal.module.autorule.model.vo.GeneralRuleInfoResponse;
import pritania.ccmp.portal.module.autorule.model.vo.GeneralRuleResponse;
import pritania.ccmp.portal.module.autorule.model.vo.GeneralRuleSingleResponse;
import pritania.ccmp.portal.module.autorule.model.vo.GeneralTempVariableResponse;
import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralActionVo;
import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralConfigVo;
import pritania.ccmp.portal.module.autorule.service.RuleGeneralConfigService;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RuleGeneralConfigServiceImpl implements RuleGeneralConfigService {
    private static final Logger log = LoggerFactory.getLogger(RuleGeneralConfigServiceImpl.class);

    @Autowired
    private GuavaCacheConfig cacheConfig;

    @Override
    public List<GeneralRuleResponse> queryAllUsingGeneralRules(User user) {
        // The cache entry is cast unchecked to a list of config records; a missing or empty entry
        // yields null instead of an empty list.
        List<RuleGeneralConfigVo> records = (List<RuleGeneralConfigVo>) cacheConfig.getCache("RULE__RULE");
        if (records == null || records.size() == 0) {
            return null;
        }
        List<GeneralRuleResponse> responses = new ArrayList<>();
        // Collects the distinct rule types among rules whose operTypes contain the caller's type;
        // because it is a set, the group order is not fixed.
        Set<String> ruleTypes = records.stream()
                .filter(v -> v.getOperTypes().contains(user.getOperType()))
                .map(RuleGeneral::getRuleType)
                .collect(Collectors.toSet());
        // Example: rules A (type T1, ops 00), B (type T2, ops 00 and 01) and C (type T1, ops 01)
        // with a caller of type 00 give group T1 with A and group T2 with B. C is dropped because
        // its ops lack 00.
        for (String ruleType : ruleTypes) {
            List<GeneralRuleSingleResponse> infos = new ArrayList<>();
            for (RuleGeneralConfigVo vo : records) {
                if (ruleType.equals(vo.getRuleType()) && vo.getOperTypes().contains(user.getOperType())) {
                    infos.add(new GeneralRuleSingleResponse(vo.getGeneralRuleName(), vo.getGeneralRuleCode()));
                }
            }
            responses.add(new GeneralRuleResponse(infos, ruleType));
        }
        return responses;
    }

    @Override
    public GeneralRuleInfoResponse queryGeneralRuleDetail(String generalRuleCode) {
        Assert.isBlank(generalRuleCode, "${autorule.rule.codeNotBlack}");
        RuleGeneralConfigVo vo = queryGeneralDetail(generalRuleCode);
        if (vo == null) {
            return null;
        }
        return transToGeneralRuleInfoResponse(vo);
    }

    @Override
    public RuleGeneralConfigVo queryGeneralDetail(String generalRuleCode) {
        Assert.isBlank(generalRuleCode, "${autorule.rule.codeNotBlack}");
        List<RuleGeneralConfigVo> records = (List<RuleGeneralConfigVo>) cacheConfig.getCache("RULE__RULE");
        if (records == null || records.size() == 0) {
            return null;
        }
        // Keeps only the rules whose code equals the given one; when several share it, the first
        // in cache order is returned.
        records = records.stream().filter(r -> r.getGeneralRuleCode().equals(generalRuleCode)).collect(Collectors.toList());
        if (records == null || records.size() == 0) {
            return null;
        }
        RuleGeneralConfigVo vo = records.get(0);
        if (vo == null) {
            return null;
        }
        return vo;
    }

    /**
     * 将需要的规则模板信息封装返回
     *
     * @param vo
     */
    private GeneralRuleInfoResponse transToGeneralRuleInfoResponse(RuleGeneralConfigVo vo) {
        // A rule with no actions gets null for the action list rather than an empty list.
        if (vo.getActions() == null || vo.getActions().size() == 0) {
            return new GeneralRuleInfoResponse(vo.getId().toString(), vo.getRuleType(), vo.getGeneralRuleName(),
                    vo.getGeneralRuleCode(), vo.getGeneralRuleExplain(), vo.getContentTemp(), null, getTempGeneralValue(vo.getContentTemp()));
        }
        return new GeneralRuleInfoResponse(vo.getId().toString(), vo.getRuleType(), vo.getGeneralRuleName(),
                vo.getGeneralRuleCode(), vo.getGeneralRuleExplain(), vo.getContentTemp(),
                vo.getActions().stream().map(this::transToActionResponse).collect(Collectors.toList()),
                getTempGeneralValue(vo.getContentTemp()));
    }

    private ActionResponse transToActionResponse(RuleGeneralActionVo vo) {
        return new ActionResponse(vo.getActionType(), vo.getActionCode());
    }

    /**
     * 获取策略中模板的属性
     *
     * @param contentTemp
     * @return
     */
    private Map<String, List<GeneralTempVariableResponse>> getTempGeneralValue(String contentTemp) {
        // Each match of the template pattern becomes a placeholder name by dropping its first two
        // characters and its last one, so ${usage} becomes usage. That name is then looked up in
        // TEMP_VARIABLE_MAP.
        Matcher m = AutoRuleConstants.GeneralContentTemp.TEMP_VALUE.matcher(contentTemp);
        Map<String, List<GeneralTempVariableResponse>> tempVariables = new HashMap<>();
        while (m.find()) {
            String param = m.group().substring(2, m.group().length() - 1);
            List<AutoRuleConstants.GeneralTempVariable> list = AutoRuleConstants.GeneralContentTemp.TEMP_VARIABLE_MAP.get(param);
            // Placeholders with no listed variables are left out of the result; a name that
            // appears twice just overwrites its entry with the same list.
            if (list == null || list.size() == 0) {
                continue;
            }
            tempVariables.put(param, list.stream().map(this::transValueToTempVariable).collect(Collectors.toList()));
        }
        return tempVariables;
    }

    private GeneralTempVariableResponse transValueToTempVariable(AutoRuleConstants.GeneralTempVariable record) {
        return new GeneralTempVariableResponse(record.getTempCode(), record.getTempName());
    }

}
