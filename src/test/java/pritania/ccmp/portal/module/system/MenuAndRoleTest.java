/*
 * Checks, after an admin login, the menu tree and menu lookups under /system/menu and the
 * assignable role list under /auth/role, reading each reply as JSON with rows, total and code
 * fields.
 */
package pritania.ccmp.portal.module.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class MenuAndRoleTest extends PortalTest {

    @Test
    void menusFollowTheUsersAuths() throws Exception {
        loginAdmin();
        JsonNode tree = get("/system/menu/getUserMenus");
        // The first root of the user's menu tree hangs under the parent id "top" and must carry at
        // least one child menu.
        assertEquals("top", tree.get("rows").get(0).get("parentId").asText());
        assertTrue(tree.get("rows").get(0).get("childMenus").size() > 0);

        assertEquals("M01", get("/system/menu/getMenuByParentId?menuId=M01").get("rows").get(0).get("parentId").asText());
        // An unknown parent id answers code 5004 instead of an empty row list.
        assertEquals("5004", get("/system/menu/getMenuByParentId?menuId=NONE").get("code").asText());

        // The three admin and permission menu endpoints are checked only for code 2001, not for
        // their contents.
        assertEquals("2001", get("/system/menu/getRoleAdminMenus").get("code").asText());
        assertEquals("2001", get("/system/menu/getECAdvanceMenus").get("code").asText());
        assertEquals("2001", get("/system/menu/getECpermissionsMenus").get("code").asText());
    }

    @Test
    void roleListHoldsTheAssignableRoles() throws Exception {
        loginAdmin();
        JsonNode roles = get("/auth/role/getRoleList");
        assertTrue(roles.get("total").asInt() > 0);
        // forEach over an empty rows array would assert nothing, which is why total is checked
        // first.
        roles.get("rows").forEach(role -> assertEquals("1", role.get("roleType").asText()));
    }
}
