/*
 * Looks up roles through RoleMapper and decides whether an operator is an administrator. Empty
 * input is logged and answered with null, or with false in isAdmin, instead of throwing. isAdmin
 * reuses the per-operator lookup and compares each role's type with ROLE_TYPE_ADMIN.
 */
package pritania.ccmp.portal.module.auth.service;

import pritania.ccmp.portal.module.auth.mapper.common.RoleMapper;
import pritania.ccmp.portal.module.auth.model.Role;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class RoleService {

    private static final Logger log = LoggerFactory.getLogger(RoleService.class);

    @Autowired
    private RoleMapper roleMapper;

    /**
     * Role type value that isAdmin treats as an administrator role.
     */
    public static final String ROLE_TYPE_ADMIN = "0";

    public List<Role> getRoleList(String roleType, String beId, String roleId) {
        if (StringUtils.isEmpty(roleType)) {
            log.error("the parameter roleType is empty !");
            return null;
        }
        // beId is only checked for presence; the query itself filters on roleType and roleId.
        if (StringUtils.isEmpty(beId)) {
            log.error("the parameter beId is empty !");
            return null;
        }
        Role param  = new Role();
        param.setRoleType(roleType);
        // roleId may be null or empty and is passed through as given.
        param.setRoleId(roleId);
        List<Role> roles = roleMapper.getRoleList(param);
        // An empty result is turned into null, so callers must handle null rather than an empty
        // list.
        if (CollectionUtils.isEmpty(roles)) {
            log.warn("the roles is empty !");
            return null;
        }

        return roles;
    }

    public List<Role> getRoleListByOperId(String operId) {
        if (StringUtils.isEmpty(operId)) {
            log.error("the parameter operId is empty !");
            return null;
        }
        return roleMapper.getRoleListByOperId(operId);
    }

    public List<Role> getRoleListContainAuths(Role role) {
        // A null filter is replaced by a blank Role, so the mapper receives an empty filter.
        if (null == role) {
            role = new Role();
            log.warn("the parameter is null !");
        }
        return roleMapper.getRoleListContainAuths(role);
    }

    public boolean isAdmin(String operId){
        if(StringUtils.isEmpty(operId)){
            log.error("the parameter operId is empty !");
            return false;
        }
        List<Role> roles = roleMapper.getRoleListByOperId(operId);
        if(CollectionUtils.isEmpty(roles)){
            return false;
        }
        // Returns true at the first role of type "0"; for example, roles typed "1" then "0" return
        // true on the second.
        for(Role role : roles) {
            if(ROLE_TYPE_ADMIN.equals(role.getRoleType())){
                return true;
            }
        }

        return false;

    }

}
