/*
 * MyBatis mapper for per-entity trigger log rows. It offers a detail search driven by a
 * SearchBean, a find and a count driven by parameter maps, and single-row and batch inserts.
 */
package pritania.ccmp.portal.module.autorule.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.autorule.model.po.RuleTriggerEntityLog;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RuleTriggerEntityLogMapper {
    /**
     * Takes a SearchBean, while the matching count takes a plain Map, so callers must supply the
     * same filters in both forms.
     */
    List<RuleTriggerEntityLog> queryTriggerLogDetail(SearchBean searchBean);

    /**
     * 根据触发日志id，获取对应的TRIGGER_TYPE信息
     *
     * @param params 查询参数
     * @return 触发型号以及对应的卡信息
     */
    List<RuleTriggerEntityLog> findTriggerLog(Map<String, Object> params);

    /**
     * 根据筛选条件来获取数量
     *
     * @param map 筛选条件
     * @return 数量
     */
    Long countTriggerLogDetail(Map<String, Object> map);

    /**
     * Inserts one row and returns nothing; use batchInsert for lists.
     */
    void insert(RuleTriggerEntityLog triggerEntityLog);

    /**
     * 批量插入触发日志
     * @param triggerEntityLogs 执行数据
     */
    void batchInsert(List<RuleTriggerEntityLog> triggerEntityLogs);
}
