/*
 * MyBatis mapper that returns QuerySubPInPRepDto rows for criteria passed in a map; if nothing
 * matches, MyBatis returns an empty list.
 */
package pritania.ccmp.portal.module.stat.mapper.common_stat;

import pritania.ccmp.portal.module.stat.model.QuerySubPInPRepDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface QuerySubPInPMapper {
    List<QuerySubPInPRepDto> querySubPIn(Map<String, Object> map);
}
