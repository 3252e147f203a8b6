/*
 * MyBatis mapper that returns the time-precision rows stored for one configuration type string.
 */
package pritania.ccmp.portal.module.lpwa.mapper.common;

import pritania.ccmp.portal.module.lpwa.model.TimePrecision;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TimePrecisionMapper {

    List<TimePrecision> getPrecisionByType(String type);
}
