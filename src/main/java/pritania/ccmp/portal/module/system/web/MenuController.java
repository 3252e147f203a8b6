/*
 * Exposes the in-memory menu tree over HTTP, scoping each answer to the logged-in user or to that
 * user's group customer, both taken from the session. The endpoints gather auth lists from
 * UserOperService and roles from RoleService, then hand them to MenuService to build pruned menu
 * copies, and wrap the result in Result. A null menu list in the first two endpoints is reported
 * as an error, while an empty auth list in the later ones yields an empty success.
 */
package pritania.ccmp.portal.module.system.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.Auth;
import pritania.ccmp.portal.module.auth.model.Role;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.service.RoleService;
import pritania.ccmp.portal.module.auth.service.UserOperService;
import pritania.ccmp.portal.module.system.SystemConstants;
import pritania.ccmp.portal.module.system.model.Menu;
import pritania.ccmp.portal.module.system.service.MenuService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 菜单查询相关的控制器。
 *
 */
@RestController
@RequestMapping("/system/menu")
public class MenuController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(MenuController.class);
    @Autowired
    private MenuService menuService;

    @Autowired
    private RoleService roleService;

    @Autowired
    private UserOperService userOperService;

    @GetMapping("/getMenuByParentId")
    public Result<Menu> getMenuByParentId(@Valid @NotNull(message="${system.MenuController.notParameter}") String menuId, HttpSession session) {
        // 参数验证
        ValidatorUtils.validate(menuId);

        // 从会话中获取用户信息
        User loginUser = getUser(session);

        // 根据层级取父菜单数据
        List<Menu> menuList = menuService.getMenuByParentId(menuId);

        // Null means no menu in the tree has this id. "top" never gives null, because the service
        // swaps a null load for an empty list.
        if (null == menuList) {
            log.error("get the menu failed by parent menu id[{}]", menuId);
            return Result.error();
        }

        // 根据用户获取其角色列表，判断元素中是否有管理元素
        if (roleService.isAdmin(loginUser.getOperId())) {
            return Result.ok(menuList.size(), menuList.size(), menuList);
        } else {
            // 是普通角色，就根据用户角色查找可以查看到的菜单
            List<Role> roleList = roleService.getRoleListByOperId(loginUser.getOperId());

            Map<String, String> params = new HashMap<>();
            // Only the first role returned is used, so the operator must have at least one role,
            // and menus granted only through later roles are not returned.
            params.put("roleId",roleList.get(0).getRoleId());
            params.put("menuId", menuId);

            menuList = menuService.queryMenuByRole(params);
            return Result.ok(menuList.size(), menuList.size(), menuList);
        }
    }

    /**
     * 获取当前用户的菜单。
     *
     * @param session HTTP请求会话。
     * @return 菜单列表。
     */
    @GetMapping("/getUserMenus")
    public Result<Menu> getUserMenus(HttpSession session) {
        // 从会话中获取用户信息
        User loginUser = getUser(session);

        List<Menu> menuList = menuService.getUserMenus(loginUser.getOperId(),loginUser.getCustId());
        // Null here means the operator has no auths at all under this customer.
        if (null == menuList) {
            log.error("get the menu failed operId[{}] custId[{}]", loginUser.getOperId(), loginUser.getCustId());
            return Result.error();
        }

        return Result.ok(menuList.size(), menuList.size(), menuList);

    }
    /**
     * 查询角色管理的菜单。
     *
     * @param session HTTP请求会话。
     * @return 权限列表。
     */
    @GetMapping("/getRoleAdminMenus")
    public Result<Menu> getRoleAdminMenus(HttpSession session) {
        User loginUser = getUser(session);

        // The type filter is passed as null here, whereas the two endpoints below pass a type
        // constant.
        List<Auth> ecAuthList = userOperService.getECAuthList(loginUser.getCustId(),null);
        if (CollectionUtils.isEmpty(ecAuthList)) {
            log.error("the EC[{}] has no any auth !",loginUser.getCustId());
            // A customer without auths gets an empty success, not an error.
            return Result.ok();
        }

        Role role = new Role();
        role.setRoleType("1");
        // Only roles of type "1" are listed, and each role's auth list is used below.
        List<Role> roles = roleService.getRoleListContainAuths(role);
        if (CollectionUtils.isEmpty(roles)) {
            return Result.error(ErrorCode.INVALID_DATA);
        }

        for (Role item : roles) {
            // retainAll changes the role's own list in place, so the returned roles carry only the
            // auths the customer also holds. A role left with none gets a null menu list from
            // getMenusByAuths.
            item.getAuthList().retainAll(ecAuthList);  // 对集合进行处理，拿到最后的集合

            List<Menu> menus = menuService.getMenusByAuths(item.getAuthList());

            item.setMenuList(menus);
        }

        return Result.ok(roles.size(), roles.size(), roles);
    }

    /**
     * 查询EC高级管理权限的菜单。
     *
     * @param session HTTP请求会话。
     * @return 权限列表。
     */
    @GetMapping("/getECAdvanceMenus")
    public Result<Menu> getECAdvanceMenus(HttpSession session) {
        User loginUser = getUser(session);

        // 1. 获取高级权限
        Auth param = new Auth();
        param.setAuthType(SystemConstants.AuthConstants.AUTH_TYPE_ADVANCED);
        // This is the full set of advanced auths, not just the customer's, so the tree offers
        // every advanced option.
        List<Auth> advancedAuths = userOperService.getAuthList(param);
        if (CollectionUtils.isEmpty(advancedAuths)) {
            log.error("the advanced auth is empty !");
            return Result.ok();
        }

        // 2. 获取EC的高级权限
        List<Auth> ecAuthList = userOperService.getECAuthList(loginUser.getCustId(), SystemConstants.AuthConstants.AUTH_TYPE_ADVANCED);

        // The tree is built from all advanced auths, then marked with the customer's own, so the
        // client sees every option with the held ones flagged as selected. An empty ecAuthList
        // leaves nothing marked.
        List<Menu> AdvanceMenus = menuService.getAdvancedMenuAuth(advancedAuths);
        if (CollectionUtils.isEmpty(AdvanceMenus)) {
            log.warn("the advanced auth menus is empty !");
            return Result.ok();
        }

        menuService.addSelectedSign(AdvanceMenus, ecAuthList);

        return Result.ok(AdvanceMenus.size(),AdvanceMenus.size(), AdvanceMenus);
    }

    /**
     * 查询EC基础权限的菜单。
     *
     * @param session HTTP请求会话。
     * @return 权限列表。
     */
    @GetMapping("/getECpermissionsMenus")
    public Result<Menu> getECpermissionsMenus(HttpSession session) {
        User loginUser = getUser(session);

        // 1. 获取基础权限
        Auth param = new Auth();
        param.setAuthType(SystemConstants.AuthConstants.AUTH_TYPE_BASE);
        List<Auth> baseAuths = userOperService.getAuthList(param);
        if (CollectionUtils.isEmpty(baseAuths)) {
            log.error("the base auth is empty !");
            return Result.ok();
        }

        // 2. 获取EC的基础权限
        List<Auth> ecBaseAuthList = userOperService.getECAuthList(loginUser.getCustId(), SystemConstants.AuthConstants.AUTH_TYPE_BASE);

        // This is the same flow as the advanced endpoint, but with base auths. getAdvancedMenuAuth
        // is used here too, so menus without button descendants are trimmed the same way.
        List<Menu> BaseMenus = menuService.getAdvancedMenuAuth(baseAuths);
        if (CollectionUtils.isEmpty(BaseMenus)) {
            log.warn("the base auth menus is empty !");
            return Result.ok();
        }

        menuService.addSelectedSign(BaseMenus, ecBaseAuthList);

        return Result.ok(BaseMenus.size(),BaseMenus.size(), BaseMenus);
    }
}
