/*
 * MyBatis mapper for roles, queried by a Role filter or by operator ID. The @Param name operId is
 * the name the mapped SQL must use.
 */
package pritania.ccmp.portal.module.auth.mapper.common;

import pritania.ccmp.portal.common.BaseMapper;
import pritania.ccmp.portal.module.auth.model.Role;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * role数据库接口层
 *
 */
@Mapper
public interface RoleMapper extends BaseMapper<Role, Role> {
    List<Role> getRoleList(Role role);

    List<Role> getRoleListByOperId(@Param("operId") String operId);

    List<Role> getRoleListContainAuths(Role role);
}
