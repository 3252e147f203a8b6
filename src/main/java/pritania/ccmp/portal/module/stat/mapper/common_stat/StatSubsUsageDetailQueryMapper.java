/*
 * MyBatis mapper that returns subscriber usage detail rows as StatSubsUsageDetailQueryTemp,
 * together with a matching Integer count, both driven by a parameter map.
 */
package pritania.ccmp.portal.module.stat.mapper.common_stat;

import pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery.StatSubsUsageDetailQueryTemp;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 详情查询
 *
 */

@Mapper
public interface StatSubsUsageDetailQueryMapper {
    List<StatSubsUsageDetailQueryTemp> queryUsageByCustId(Map<String,Object> map);
    Integer queryUsageByCustIdCount(Map<String,Object> map);
}
