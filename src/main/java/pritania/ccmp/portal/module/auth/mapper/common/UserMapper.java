/*
 * MyBatis mapper for users. It pages and counts users by filter and saves, counts, deletes and
 * reads their role links by operator and role ID.
 */
package pritania.ccmp.portal.module.auth.mapper.common;

import pritania.ccmp.portal.common.BaseMapper;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.auth.model.User;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * user数据库接口层
 *
 */
@Mapper
public interface UserMapper extends BaseMapper<User, String> {
    List<User> conditionQueryUserList(SearchBean<User> searchBean);

    long conditionQueryUserCount(User user);

    int saveUserRole(@Param("operId") String operId, @Param("roleId") String roleId);

    int getUserRole(@Param("roleId") String roleId, @Param("custId") String custId);

    int deteteUserRole(@Param("operId") String operId, @Param("roleId") String roleId);

    /**
     * Mapped to a single String, so MyBatis throws if the query returns more than one row and
     * returns null when none match.
     */
    String queryUserRole(String operId);
}
