/*
 * Declares lookups of general rule definitions: the rules in use for an admin User, and both the
 * detail and the combined configuration of one rule, each found by ID.
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.model.vo.GeneralRuleInfoResponse;
import pritania.ccmp.portal.module.autorule.model.vo.GeneralRuleResponse;
import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralConfigVo;

import java.util.List;

public interface RuleGeneralConfigService {

    List<GeneralRuleResponse> queryAllUsingGeneralRules(User admin);

    GeneralRuleInfoResponse queryGeneralRuleDetail(String generalRuleId);

    /**
     * 查询触发&监控范围&执行动作
     */
    RuleGeneralConfigVo queryGeneralDetail(String id);
}
