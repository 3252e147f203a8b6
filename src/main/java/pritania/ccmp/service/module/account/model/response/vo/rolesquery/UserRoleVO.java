/*
 * Pairs a user account with one role and that role's permissions, which arrive in authList as
 * SubAuthVO trees; Lombok @Data supplies the accessors.
 */
package pritania.ccmp.service.module.account.model.response.vo.rolesquery;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

/**
 * @Description: 查询用户下角色权限
 */
@Data
@ApiModel(value = "用户角色对象")
public class UserRoleVO {
    /**
     * 省编码
     */
    private String beId;

    /**
     * 地市编码
     */
    private String regionId;

    /**
     * 角色ID
     */
    private String roleId;

    /**
     * 角色类型
     */
    private String roleType;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 账号
     */
    private String operId;
    /**
     * 姓名
     */
    private String operName;
    /**
     * 平台类别
     */
    private String platFrom;

    /**
     * Both dates are kept as plain strings, so their format is whatever the producer writes.
     */
    private String createDate;
    private String modifyDate;
    //角色下的权限
    private List<SubAuthVO> authList;
}
