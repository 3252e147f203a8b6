package pritania.ccmp.portal.module.system.mapper.common;

import pritania.ccmp.portal.module.auth.model.Auth;
import pritania.ccmp.portal.module.system.model.Menu;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 类说明：Menu Dao
 *
 */
public interface MenuMapper {
    /**
     * 通过父级菜单ID获取菜单信息
     *
     * @param parentId
     * @return childs
     */
    List<Menu> getMenuByParentId(
    		@Param("menuId") String parentId);

    /**
     * 通过菜单ID获取授权信息
     * 
     */
    List<Auth> getAuthByMenyId(
    		@Param("menuId") String menuId);

    /**
     * 查询角色菜单列表
     *
     * @param parameters
     *            查询参数
     * @return List<Menu>
     */
    List<Menu> queryMenuByRole(
            Map<String, String> parameters);
}
