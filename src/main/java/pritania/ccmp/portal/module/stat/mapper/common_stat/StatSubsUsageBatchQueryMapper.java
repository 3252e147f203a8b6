/*
 * MyBatis mapper for batch subscriber usage: StatSubsUsageBatchQueryVO rows chosen through a
 * parameter map, plus an Integer total that also takes a map.
 */
package pritania.ccmp.portal.module.stat.mapper.common_stat;

import pritania.ccmp.portal.module.stat.model.StatSubsUsageBatchQueryVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 批量用量查询
 *
*/

@Mapper
public interface StatSubsUsageBatchQueryMapper {
    List<StatSubsUsageBatchQueryVO> statSubsUsageBatchByCustId(Map<String,Object> map);
    Integer statSubsUsageBatchTotal(Map<String,Object> map);
}
