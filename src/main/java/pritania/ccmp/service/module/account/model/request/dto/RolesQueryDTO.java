/*
 * Carries the filter for a user-role query: beId, custId and roleType are marked required through
 * Bean Validation, while regionId, roleId and roleName are optional. The annotations take effect
 * only when a validator or API documentation tool reads them, and the setters accept null freely.
 * Equality, hashing and the text form are built from all six fields in declaration order.
 */
package pritania.ccmp.service.module.account.model.request.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@ApiModel(value = "查询用户角色参数对象",description = "查询用户角色参数对象")
public class RolesQueryDTO {

	@NotNull(message = "beId不能为空")
	@ApiModelProperty(value = "省编码",required = true)
	@Valid
    private String beId;
    
    @NotNull(message = "custId不能为空")
    @ApiModelProperty(value = "集团ID",required = true)
    @Valid
    private String custId;

    /**
     * Optional filters carry no constraint, so null here is the normal case.
     */
    @ApiModelProperty(value = "地市编码")
    private String regionId;
    
    @ApiModelProperty(value = "角色编号")
    private String roleId;
    
    /**
     * roleType is required like beId and custId, so a validated request without it is rejected
     * with this field's message.
     */
    @NotNull(message = "roleType不能为空")
    @ApiModelProperty(value = "角色类型",required = true)
    @Valid
    private String roleType;

    @ApiModelProperty(value = "角色名称")
    private String roleName;

    public String getBeId() {
        return beId;
    }

    public String getCustId() {
        return custId;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

	/**
	 * Compares all six fields through the getters in declaration order and returns false at the
	 * first mismatch; two nulls count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RolesQueryDTO)) return false;
		RolesQueryDTO other = (RolesQueryDTO) o;
		// The reverse canEqual check keeps equality symmetric if a subclass overrides canEqual.
		if (!other.canEqual(this)) return false;
		Object this$beId = getBeId(), other$beId = other.getBeId();
		if (this$beId == null ? other$beId != null : !this$beId.equals(other$beId)) return false;
		Object this$custId = getCustId(), other$custId = other.getCustId();
		if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
		Object this$regionId = getRegionId(), other$regionId = other.getRegionId();
		if (this$regionId == null ? other$regionId != null : !this$regionId.equals(other$regionId)) return false;
		Object this$roleId = getRoleId(), other$roleId = other.getRoleId();
		if (this$roleId == null ? other$roleId != null : !this$roleId.equals(other$roleId)) return false;
		Object this$roleType = getRoleType(), other$roleType = other.getRoleType();
		if (this$roleType == null ? other$roleType != null : !this$roleType.equals(other$roleType)) return false;
		Object this$roleName = getRoleName(), other$roleName = other.getRoleName();
		if (this$roleName == null ? other$roleName != null : !this$roleName.equals(other$roleName)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof RolesQueryDTO;
	}
	@Override
	public int hashCode() {
		// Each field folds in as result*59 plus its hash, with 43 for null, so field order
		// matters. With beId null the first step gives 1*59+43 = 102.
		final int PRIME = 59;
		int result = 1;
		Object $beId = getBeId();
		result = result * PRIME + ($beId == null ? 43 : $beId.hashCode());
		Object $custId = getCustId();
		result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
		Object $regionId = getRegionId();
		result = result * PRIME + ($regionId == null ? 43 : $regionId.hashCode());
		Object $roleId = getRoleId();
		result = result * PRIME + ($roleId == null ? 43 : $roleId.hashCode());
		Object $roleType = getRoleType();
		result = result * PRIME + ($roleType == null ? 43 : $roleType.hashCode());
		Object $roleName = getRoleName();
		result = result * PRIME + ($roleName == null ? 43 : $roleName.hashCode());
		return result;
	}
	@Override
	public String toString() {
		// The text form lists the fields in the same order as equals and hashCode.
		return "RolesQueryDTO(beId=" + getBeId() + ", custId=" + getCustId() + ", regionId=" + getRegionId() + ", roleId=" + getRoleId() + ", roleType=" + getRoleType() + ", roleName=" + getRoleName() + ")";
	}
    
    
}
