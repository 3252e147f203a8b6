/*
 * Describes a role with its names, remark, type, sort order, creator and modifier ids, timestamps,
 * and the permissions and menus attached to it. Lombok @Data generates its accessors, equals,
 * hashCode and toString on top of BaseEntity.
 */
package pritania.ccmp.portal.module.auth.model;

import pritania.ccmp.portal.common.model.BaseEntity;
import pritania.ccmp.portal.module.auth.validate.AuthGroups;
import pritania.ccmp.portal.module.system.model.Menu;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 角色实体
 *
 */

@ApiModel(value="角色对象", description="用户角色对象")
@Data
public class Role extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This id and roleType are checked for null only when validation runs for the
     * AuthGroups.addUser group, so validating the default group lets nulls through.
     */
    @ApiModelProperty(value="角色ID", required=false)
    @NotNull(message = "${auth.UserParameterDTO.idNotNull}", groups = {AuthGroups.addUser.class})
    private String roleId;

    @ApiModelProperty(value="角色中文名", required=false)
    private String roleName;

    @ApiModelProperty(value="角色备注", required=false)
    private String remark;

    @ApiModelProperty(value="角色创建者ID", required=false)
    private String createOperId;

    @ApiModelProperty(value="角色修改者ID", required=false)
    private String modifyOperId;

    @ApiModelProperty(value="角色排序号", required=false)
    private Integer orderNo;

    @ApiModelProperty(value="创建时间", required=false)
    private Date createDate;

    @ApiModelProperty(value="修改时间", required=false)
    private Date modifyDate;

    //角色英文名
    private String roleNameEN;

    //角色类型
    @NotNull(message = "${auth.Role.roleTypeNotNull}", groups = {AuthGroups.addUser.class})
    private String roleType;

    /**
     * The attached permissions have no validation on the list or its entries.
     */
    private List<Auth> authList;

    private List<Menu> menuList;
}
