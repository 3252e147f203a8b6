/*
 * MyBatis mapper for the user list. It returns a total count and a page of UserListVO for the same
 * UserQueryDTO filter, with the page query receiving the filter inside a SearchBean. It also looks
 * up an operator's roles by operId.
 */
package pritania.ccmp.service.module.account.mapper.common;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.service.module.account.model.entity.OperRole;
import pritania.ccmp.service.module.account.model.request.dto.UserQueryDTO;
import pritania.ccmp.service.module.account.model.response.vo.userquery.UserListVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserListMapper {
    /*
    获取总数
     */
    Integer getUserListTotalCount(UserQueryDTO userQueryDTO);

    /*
     分页查询
    */
    List<UserListVO> getUserList(SearchBean<UserQueryDTO> userQueryDTOSearchBean);

    /*
    根据operId获取对应的角色
     */
    List<OperRole> queryOperRoles(String operId);

}
