/*
 * MyBatis mapper for permissions, listed by customer ID, a parameter map for mobile users, or an
 * Auth filter. It also links a customer to a permission template.
 */
package pritania.ccmp.portal.module.auth.mapper.common;

import pritania.ccmp.portal.common.BaseMapper;
import pritania.ccmp.portal.module.auth.model.Auth;
import pritania.ccmp.portal.module.auth.model.UserProfile;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户权限模块数据库接口层
 *
 */
@Mapper
public interface UserAuthMapper  extends BaseMapper<UserProfile, Long> {

    List<Auth> listClientAuth(String custId);

    List<Auth> listMobileAuth(Map<String, Object> param);

    List<Auth> listAuth(Auth auth);

    int addCustAuth(@Param("custId") String custId,@Param("tempId") String tempId,@Param("tempType")String tempType);
}
