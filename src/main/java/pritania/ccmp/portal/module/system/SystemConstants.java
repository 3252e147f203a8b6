/*
 * Nested interfaces group the string codes for menu types and authority levels, referenced as
 * SystemConstants.MenuConstants.MENU_TYPE_MENU and so on.
 */
package pritania.ccmp.portal.module.system;

/**
 * 系统公用常量
 *
 */
public interface SystemConstants {

    interface MenuConstants {

        /** 菜单 */
        String MENU_TYPE_MENU = "0";

        /** 按钮/资源 */
        String MENU_TYPE_BUTTON = "1";
    }

    interface AuthConstants {

        /** 基础权限 */
        String AUTH_TYPE_BASE = "0";

        /** 高级权限 */
        String AUTH_TYPE_ADVANCED = "1";
    }
}
