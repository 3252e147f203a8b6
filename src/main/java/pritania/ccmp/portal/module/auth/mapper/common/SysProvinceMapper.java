/*
 * MyBatis mapper that returns the full province list with no filter.
 */
package pritania.ccmp.portal.module.auth.mapper.common;

import pritania.ccmp.portal.module.auth.model.Province;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 省市区域数据库接口
 *
 */
@Mapper
public interface SysProvinceMapper {
    List<Province> getAllProvinces();
}
