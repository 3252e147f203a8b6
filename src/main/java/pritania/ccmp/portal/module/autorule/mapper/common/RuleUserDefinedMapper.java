package pritania.ccmp.portal.module.autorule.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.dto.RulesUnderAuthDTO;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthReq;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Package pritania.ccmp.portal.module.autorule.mapper.common
 * @Description:现有已被使用的监控对象规则
 */
@Mapper
@Repository
public interface RuleUserDefinedMapper {
    /**
     * 新建自定义规则
     *
     * @param definedRule 自定义规则
     * @return 操作行的数量
     */
    int addDefinedRule(DefinedRuleDTO definedRule);

    /**
     * 根据商品id获取其下所有的定义的规则，有效的和无效的规则都要获取
     *
     * @param searchBean 包含操作者
     * @return 所有定义的规则
     */
    List<RulesUnderAuthDTO> getAllRulesUnderAuth(SearchBean searchBean);

    /**
     * 查询当前登陆者下所有规则的总数
     *
     * @param definedRule 当前登陆者
     * @return 规则的数量
     */
    long getAllRulesUnderAuthNum(RulesUnderAuthReq definedRule);

    /**
     * 根据自定义规则id获取规则
     *
     * @param definedRuleCode 规则id
     * @return 被筛选的规则
     */
    DefinedRuleDTO get(@Param(value = "definedRuleCode") String definedRuleCode);

    /**
     * 更新主要是：状态和备注
     *
     * @param definedRule 自定义的规则模板
     */
    int update(DefinedRuleDTO definedRule);

    /**
     * 获取自定义规则的id
     *
     * @return id
     */
    String getDefinedRuleId();

    /**
     * 根据条件获取规则
     *
     * @param map 规则关键字
     * @return 规则
     */
    List<DefinedRuleDTO> queryByCondition(Map<String, Object> map);
    /**
     * Looks up a rule by its numeric primary key, while get above looks it up by the defined rule
     * code string; the two keys are different columns and are not interchangeable. Returns null
     * when no row matches.
     */
    DefinedRuleDTO getById(Long id);



    /**
     * 根据logId查询规则
     * @param triggerLogId 触发日志id
     * @return 原规则
     */
    DefinedRuleDTO getRuleByLogId(@Param("triggerLogId") String triggerLogId);
}
