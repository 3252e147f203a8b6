/*
 * MyBatis mapper for rule action logs. It reads the last execution time of a defined rule,
 * searches logs with a SearchBean and counts them with a map, fetches a log or a trigger range,
 * and inserts logs. Insert is void, so ids come from a separate getActionLogId call.
 */
package pritania.ccmp.portal.module.autorule.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.autorule.model.dto.RuleTriggerLogsDTO;
import pritania.ccmp.portal.module.autorule.model.dto.TriggerDetailRangeDTO;
import pritania.ccmp.portal.module.autorule.model.po.RuleActionLog;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Package pritania.ccmp.portal.module.autorule.mapper.common
 * @Description:规则动作执行日志
 */
@Mapper
public interface RuleActionLogMapper {

    /**
     * 获取当前动作之前的上一次动作的执行时间
     *
     * @param definedRuleCode 自定义规则id
     * @return 上一次执行时间
     */
    Date getStartTime(@Param("definedRuleCode") String definedRuleCode);

    /**
     * 查询自定义规则执行成功后所有日志
     *
     * @return 日志
     */
    List<RuleTriggerLogsDTO> queryActionLogsByCondition(SearchBean searchBean);

    /**
     * 查询所有日志数量
     *
     * @return 日志数量
     */
    Long countActionLogsByCondition(Map<String, Object> map);
    /**
     * Fetches one log by numeric id; the single unannotated parameter is bound by MyBatis's
     * default rules.
     */
    RuleActionLog get(Long id);

    /**
     * Returns one range DTO for the filters in the map, whose keys must match the names used by
     * the SQL mapping.
     */
    TriggerDetailRangeDTO queryTriggerRange(Map<String, Object> map);

    /**
     * 保存日志
     *
     * @param ruleActionLog 日志
     */
    void insert(RuleActionLog ruleActionLog);

    /**
     * 获取触发日志id
     *
     * @return 主键id
     */
    Long getActionLogId();
}
