/*
 * Keeps the whole menu tree in memory, loaded once at startup from the mapper's "top" menus, and
 * answers most menu questions by walking it instead of the database. Lookups by parent id and by
 * URL read that shared tree directly. The permission-based methods build pruned copies through
 * getSubMenuTree, and the advanced variant also keeps plain menus, then trims branches that end in
 * no button. addSelectedSign later marks nodes in such a copy.
 */
package pritania.ccmp.portal.module.system.service;

import pritania.ccmp.portal.module.auth.model.Auth;
import pritania.ccmp.portal.module.auth.service.UserOperService;
import pritania.ccmp.portal.module.system.SystemConstants;
import pritania.ccmp.portal.module.system.mapper.common.MenuMapper;
import pritania.ccmp.portal.module.system.model.Menu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 菜单服务相关的服务。
 *
 */
@Service
public class MenuService {

    private static final Logger log = LoggerFactory.getLogger(MenuService.class);

    @Autowired
    private MenuMapper menuMapper;

    @Autowired
    private UserOperService userOperService;

    /**
     * 全局菜单树 ，在初始化时加载
     */
    private List<Menu> menuTree = null;

    /**
     * 初始化方法 ，主要初始化菜单树
     */
    @PostConstruct
    public void initMethod() {
        long begin = System.currentTimeMillis();
        // menuTree is assigned only here, and every other method walks getChildMenus from these
        // entries, so they see only the children the mapper fills in at this point.
        menuTree = menuMapper.getMenuByParentId("top");

        long end = System.currentTimeMillis();
        // A null load becomes an empty list, so the loops over menuTree elsewhere need no null
        // check.
        if (null == menuTree) {
            menuTree = new ArrayList<>();
        }

        if (log.isDebugEnabled())
            log.debug("log the menus cost {} millis", end - begin);
    }

    /**
     * 根据上级菜单ID获取菜单列表。
     *
     * @param menuId 上级菜单ID
     * @return 菜单列表。
     */
    public List<Menu> getMenuByParentId(String menuId) {
        // The top level returns the cached list itself, not a copy, so a caller that changes it
        // changes what every later request sees. Any other id is searched for in the tree, and the
        // search gives null when the id is empty or no menu has it.
        if ("top".equals(menuId)) {
            return menuTree;
        } else {
            return getMenuByParentIdFromMenuTree(menuTree, menuId);
        }
    }

    /**
     * 根据URL获取菜单路径。
     *
     * @param url 网页取资源的URL。
     * @return 菜单关系链。
     */
    public List<Menu> getMenuPathByUri(String url) {
        // The search fills the path in place. It stays empty when no leaf matches; otherwise it
        // holds the tree's own Menu objects, from the top level down to the matching leaf.
        List<Menu> menuPath = new ArrayList<>();
        getOperContentByUrl(menuTree, menuPath, url);

        return menuPath;
    }

    /**
     * 根据用户的ID和集团客户ID来获取用户的菜单树 。
     *
     * @param operId 用户ID。
     * @param custId 集团客户ID。
     * @return 已经进行树操作的菜单列表。 <strong>如果的到的数据为null,表示这个用户没有任何权限。</strong>
     */
    public List<Menu> getUserMenus(String operId, String custId) {
        long begin = System.currentTimeMillis();

        List<Auth> userAuthList = userOperService.listAuth(operId, custId);
        if (CollectionUtils.isEmpty(userAuthList)) {
            log.warn("the user[{}] ec[{}] has no any auth", operId, custId);
            return null;
        }

        // The result is a pruned copy, so filtering for one user leaves the shared menuTree
        // intact.
        List<Menu> list = getSubMenuTree(menuTree, userAuthList);

        long end = System.currentTimeMillis();
        if (log.isDebugEnabled())
            log.debug("get the user menus cost {} millis", end - begin);

        return list;
    }

    /**
     * 根据权限来获取菜单树 。
     *
     * @param roleAuthList 角色权限列表。
     * @return 已经进行树操作的菜单列表。 <strong>如果的到的数据为null,表示这个用户没有任何权限。</strong>
     */
    public List<Menu> getMenusByAuths(List<Auth> roleAuthList) {
        if (CollectionUtils.isEmpty(roleAuthList)) {
            log.warn("the parameter role auth list is empty !");
            return null;
        }
        return getSubMenuTree(menuTree, roleAuthList);
    }

    /**
     * 根据权限获取权限树，主要是用于获取高级权限树。
     *
     * @param authList 权限树。
     * @return 符合要求的权限树。
     */
    public List<Menu> getAdvancedMenuAuth(List<Auth> authList) {
        if (CollectionUtils.isEmpty(authList))  {
            log.warn("the parameter auth list is empty !");
            return null;
        }

        // With filtering off, every MENU_TYPE_MENU node is copied whatever its auths, and only
        // other node types must share an auth with authList. The copy can therefore still hold
        // menus that lead to no permitted button.
        List<Menu> menus = getSubMenuTree(menuTree, authList,false);

        if (StringUtils.isEmpty(menus)) {
            log.warn("there is no auth pattern the menu !");
            return null;
        }

        // A button is kept as is; any other node is kept only if it still has children after its
        // own subtree is pruned. E.g. top menu A with children B (a menu with no children) and C
        // (a button) is kept with [C]; with only B under it, A is dropped.
        List<Menu> destMenus = new ArrayList<>();
        for (Menu menu: menus) {
            if (SystemConstants.MenuConstants.MENU_TYPE_BUTTON.equals(menu.getMenuType()))
                destMenus.add(menu);
            else {
                isMenuContainsAuth(menu);
                if (!CollectionUtils.isEmpty(menu.getChildMenus()))
                    destMenus.add(menu);
            }
        }

        return destMenus;
    }

    /**
     * 在符合高级权限的用户权限列表中，添加选中标志。
     *
     * @param menus 菜单列表。
     * @param authList 权限列表。
     */
    public void addSelectedSign(List<Menu> menus,List<Auth> authList) {
        if (CollectionUtils.isEmpty(menus)) {
            log.error("the target menus is empty !");
            return;
        }
        if (CollectionUtils.isEmpty(authList)) {
            log.warn("the select auth is empty !");
            return;
        }
        // A node is marked when its own auth list shares at least one Auth with authList by
        // equals, so marking a parent says nothing about its children.
        for (Menu menu: menus) {
            List<Auth> menuAuths = new ArrayList<>(menu.getAuthList());

            menuAuths.retainAll(authList);
            if (!CollectionUtils.isEmpty(menuAuths)) {
                menu.setSelected(1);
            }

            addSelectedSign(menu.getChildMenus(), authList);
        }

    }

    /**
     * 判断这个菜单中是否包含权限。<br/>
     *     <strong>如果最终结点有权限，那个这个菜单包含权限，否则，不包含权限</strong>
     * @param menu 目标菜单。
     */
    private void isMenuContainsAuth(Menu menu) {
        if (null == menu) {
            log.error("the parameter menu is null !");
            return;
        }

        List<Menu> childMenus = menu.getChildMenus();
        if (CollectionUtils.isEmpty(childMenus)) {
            if (log.isDebugEnabled()){
                log.debug("the menu[{}] has no childMenus !",menu.getMenuId());
            }
            return;
        }

        // Rebuilds this node's child list in place: buttons stay, and other children are pruned
        // first and kept only if something remains under them. The only caller passes copies from
        // getSubMenuTree, never menuTree.
        List<Menu> menus = new ArrayList<>();
        for (Menu item: childMenus) {
            if (SystemConstants.MenuConstants.MENU_TYPE_BUTTON.equals(item.getMenuType())) {
                menus.add(item);
            } else {
                isMenuContainsAuth(item);
                if (!CollectionUtils.isEmpty(item.getChildMenus()))
                    menus.add(item);
            }
        }

        if (!CollectionUtils.isEmpty(menus)) {
            menu.setChildMenus(menus);
        } else {
            menu.setChildMenus(null);
        }
    }

    /**
     * 根据赋予的权限创建子菜单树。
     *
     * @param menuTree 父菜单树
     * @param userAuthList 用户拥有的权限。
     * @return 已经进行树操作的菜单列表。
     */
    private List<Menu> getSubMenuTree(List<Menu> menuTree, List<Auth> userAuthList) {
        return getSubMenuTree(menuTree, userAuthList, true);
    }

    /**
     * 根据赋予的权限创建子菜单树。
     *
     * 如果不过滤权限，可以使用clone进行拷贝。
     *
     *
     * @param menuTree 父菜单树
     * @param userAuthList 用户拥有的权限。
     * @param filterMenu 是过滤菜单查询。
     * @return 已经进行树操作的菜单列表。
     */
    private List<Menu> getSubMenuTree(List<Menu> menuTree, List<Auth> userAuthList, boolean filterMenu) {
        // Works one level at a time: it first copies the nodes kept at this level, then recurses
        // into each copy's children. A node whose auths miss the list is dropped with its whole
        // subtree, even if a descendant would match.
        List<Menu> subMenuTree = new ArrayList<>();

        for (Menu menu: menuTree) {
            if (!filterMenu && SystemConstants.MenuConstants.MENU_TYPE_MENU.equals(menu.getMenuType())){
                Menu destMenu = (Menu) menu.clone();
                subMenuTree.add(destMenu);
                continue;
            }

            List<Auth> menuAuths = new ArrayList<>(menu.getAuthList());

            menuAuths.retainAll(userAuthList);
            if (!CollectionUtils.isEmpty(menuAuths)) {
                Menu destMenu = (Menu) menu.clone();  // 使用的是浅拷贝 ，全是在这个方法中计算的，无所谓
                // The copy's auth list is narrowed to what it shares with the given auths, e.g. a
                // menu holding [a, b] for a user with [b, c] ends up with [b].
                destMenu.setAuthList(menuAuths);
                subMenuTree.add(destMenu);
            }
        }

        for (Menu menu : subMenuTree) {
            List<Menu> subSubMenuTree = getSubMenuTree(menu.getChildMenus(), userAuthList, filterMenu);
            // Setting a new child list on the copy, rather than editing the list it got from the
            // clone, keeps the cached tree's child lists unchanged.
            menu.setChildMenus(subSubMenuTree);
        }

        return subMenuTree;
    }

    /**
     * 根据URL获取这个操作的操作内容。
     *
     * @param menuList 菜单列表。
     * @param menuPath 菜单路径 。
     * @param url 目的的URL地址。
     * @return 是否查询到这个URL地址的操作。
     */
    private boolean getOperContentByUrl(List<Menu> menuList, List<Menu> menuPath, String url) {
        if (StringUtils.isEmpty(url)) {
            log.error("the parameter url is empty !");
            return false;
        }

        if (CollectionUtils.isEmpty(menuList)) {
            return false;
        }

        // Depth-first search with backtracking. Each menu is pushed before it is examined and
        // popped when its subtree misses. On false, menuPath is back to its state on entry; on
        // true, it ends at the matching leaf.
        for (Menu menu: menuList) {
            menuPath.add(menu);
            // Leaves are menus without children. Only the first auth's URL is compared, and a leaf
            // with no auths is skipped. Both branches return or continue, so the recursion below
            // runs only for menus that have children.
            if (CollectionUtils.isEmpty(menu.getChildMenus())) // 在此层查看是否有节点
                if (!CollectionUtils.isEmpty(menu.getAuthList())) { // 已经是最底层的
                    if (url.equals(menu.getAuthList().get(0).getAuthUrl()))  // 找到目的节点 ，返回true。
                        return true;
                    else {
                        menuPath.remove(menuPath.size() - 1);
                        continue;
                    }
                }else { // 表示是没有权限的菜单 ，移除后继续查找
                    menuPath.remove(menuPath.size() - 1);
                    continue;
                }

            boolean result = getOperContentByUrl(menu.getChildMenus(), menuPath, url);// 查找子层
            if (!result) {
                menuPath.remove(menuPath.size() - 1);
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * 从菜单树中获取菜单。
     *
     * @param menuList 菜单树。
     * @param menuId 目标父菜单ID。
     * @return 目标父菜单的子菜单。
     */
    private List<Menu> getMenuByParentIdFromMenuTree(List<Menu> menuList, String menuId) {
        if (StringUtils.isEmpty(menuId)) {
            log.error("the parameter menuId is empty !");
            return null;
        }

        if (CollectionUtils.isEmpty(menuList))
            return null;

        List<Menu> menus = null;
        // Checks every sibling at this level before descending, so a match nearer the top wins.
        // The result is the match's own child list, shared with the tree.
        for (Menu menu: menuList) {
            if (menuId.equals(menu.getMenuId())) {
                return menu.getChildMenus();
            }
            if(log.isDebugEnabled())
                log.debug("the menu[{}] is not pattern the dest menu[{}],so find the next menu !",menu.getMenuId(),menuId);
        }

        // A null from a branch means no match there, so the search moves on to the next sibling. A
        // match whose child list is null is therefore treated like a miss.
        for (Menu menu: menuList) {
            menus = getMenuByParentIdFromMenuTree(menu.getChildMenus(),menuId);
            if (null != menus)
                return menus;
        }

        return null;
    }

    public List<Menu> queryMenuByRole(Map<String,String> params) {
        return menuMapper.queryMenuByRole(params);
    }
}
