/*
 * MyBatis mapper for role queries: it fetches component lists from map parameters and pages users
 * matching RolesQueryDTO conditions. The count query takes the bare DTO, while the page query
 * takes the same DTO wrapped in a SearchBean.
 */
package pritania.ccmp.service.module.account.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.service.module.account.model.request.dto.RolesQueryDTO;
import pritania.ccmp.service.module.account.model.response.vo.rolesquery.SubAuthVO;
import pritania.ccmp.service.module.account.model.response.vo.rolesquery.UserRoleVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis supplies the implementation of these methods at runtime.
 */
@Mapper
public interface AuthMapper {
    /*
    获取组件列表
     */
    List<SubAuthVO> getAuthList(Map<String, String> map);

    /*
    获取总数
     */
    Integer queryInConditionUserTotalCount(RolesQueryDTO rolesQueryDTO);

    /*
    分页查询
     */
    List<UserRoleVO> queryInConditionUser(SearchBean<RolesQueryDTO> build);
}
