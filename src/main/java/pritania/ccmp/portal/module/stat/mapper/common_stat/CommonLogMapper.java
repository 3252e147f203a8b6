/*
 * MyBatis mapper that inserts or updates a log record, taking the column values from a map.
 */
package pritania.ccmp.portal.module.stat.mapper.common_stat;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CommonLogMapper {
    void insertLog(Map<String,Object> map);
    void updateLog(Map<String,Object> map);
}
