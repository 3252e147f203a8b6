/*
 * Returns the roles for the logged-in user through one GET endpoint. The role service is called
 * with a fixed first argument "1", the user's beId and null. An empty or null result is answered
 * with zero counts and no data rather than an error.
 */
package pritania.ccmp.portal.module.auth.web;

import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.Role;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.service.RoleService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/auth/role")
public class RoleController extends BaseController {

    private static final Logger log = LoggerFactory
            .getLogger(RoleController.class);

    @Autowired
    private RoleService roleService;

    @ApiOperation(value = "获取所有角色信息", notes = "获取所有角色信息")
    @GetMapping("/getRoleList")
    public Result<Role> getRoleList(HttpSession session) {
        User loginUser = getUser(session);
        List<Role> roleList = roleService.getRoleList("1",loginUser.getBeId(),null);
        if (CollectionUtils.isEmpty(roleList)){
            log.info("the roleList is empty !");
            return  Result.ok(0L,0,null);
        }
        // Both total and size are the list length, since the whole list goes out in one response.
        return  Result.ok(roleList.size(),roleList.size(),roleList);
    }
}
