/*
 * MyBatis mapper that looks up one customer code string from a map of string parameters.
 */
package pritania.ccmp.portal.module.stat.mapper.common;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 公共抽离
 */
@Mapper
public interface StatCommonMapper {
    String getCustCode(Map<String,String> map);
}
