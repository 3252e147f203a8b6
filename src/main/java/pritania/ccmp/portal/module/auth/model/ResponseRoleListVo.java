/*
 * Returns one role to API clients: its id, its name and its ResponseAuthVo entries. The Swagger
 * docs mark each of these optional, so any of them may be null.
 */
package pritania.ccmp.portal.module.auth.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value="ResponseRoleListVo", description="获取角色信息")
public class ResponseRoleListVo {
    @ApiModelProperty(value="角色id", required=false)
    private String roleId;

    @ApiModelProperty(value="角色名称", required=false)
    private String roleName;

    /**
     * The setter stores this list and the getter returns that same object without copying it, so a
     * change made through any reference shows in this value.
     */
    @ApiModelProperty(value="权限列表", required=false)
    private List<ResponseAuthVo> authList;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public List<ResponseAuthVo> getAuthList() {
        return authList;
    }

    public void setAuthList(List<ResponseAuthVo> authList) {
        this.authList = authList;
    }
}
