/*
 * Carries the query parameters for looking up a group's authority in five string fields with plain
 * accessors, where authId starts as "top" and the others start null. Equality, hashing and the
 * text form are all built from the same five fields through their getters. A new field has to be
 * added to equals, hashCode and toString together, so that equal objects keep hashing alike.
 */
package pritania.ccmp.service.module.account.model.request.dto;

import io.swagger.annotations.ApiModel;

@ApiModel(value = "查询集团权限")
public class AuthForEcDTO {

	/**
	 * 权限编号 默认top
	 */
	private String authId = "top";
	/**
	 * 省编码
	 */
	private String beId;
	/**
	 * 集团ID
	 */
	private String custId;
	/**
	 * 地市编码
	 */
	private String regionId;
	/**
	 * 权限类型
	 */
	private String authType;
	
	/**
	 * @return the authId
	 */
	public String getAuthId() {
		return authId;
	}
	/**
	 * @return the beId
	 */
	public String getBeId() {
		return beId;
	}
	/**
	 * @return the custId
	 */
	public String getCustId() {
		return custId;
	}
	/**
	 * @return the regionId
	 */
	public String getRegionId() {
		return regionId;
	}
	/**
	 * @return the authType
	 */
	public String getAuthType() {
		return authType;
	}
	/**
	 * @param authId the authId to set
	 */
	public void setAuthId(String authId) {
		// Passing null here replaces the "top" default; equals and hashCode then treat authId as
		// null and do not restore the default.
		this.authId = authId;
	}
	/**
	 * @param beId the beId to set
	 */
	public void setBeId(String beId) {
		this.beId = beId;
	}
	/**
	 * @param custId the custId to set
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}
	/**
	 * @param regionId the regionId to set
	 */
	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}
	/**
	 * @param authType the authType to set
	 */
	public void setAuthType(String authType) {
		this.authType = authType;
	}
	/**
	 * Two freshly built instances are equal because both hold authId "top" and null in every other
	 * field. Fields are compared in declaration order and the first mismatch returns false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AuthForEcDTO)) return false;
		AuthForEcDTO other = (AuthForEcDTO) o;
		// Asking the other object's canEqual keeps equality symmetric if a subclass overrides
		// canEqual to reject plain instances.
		if (!other.canEqual(this)) return false;
		Object this$authId = getAuthId(), other$authId = other.getAuthId();
		if (this$authId == null ? other$authId != null : !this$authId.equals(other$authId)) return false;
		Object this$beId = getBeId(), other$beId = other.getBeId();
		if (this$beId == null ? other$beId != null : !this$beId.equals(other$beId)) return false;
		Object this$custId = getCustId(), other$custId = other.getCustId();
		if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
		Object this$regionId = getRegionId(), other$regionId = other.getRegionId();
		if (this$regionId == null ? other$regionId != null : !this$regionId.equals(other$regionId)) return false;
		Object this$authType = getAuthType(), other$authType = other.getAuthType();
		if (this$authType == null ? other$authType != null : !this$authType.equals(other$authType)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof AuthForEcDTO;
	}
	@Override
	public int hashCode() {
		// Each field folds in as result*59 plus its hash, with null counted as 43. The int
		// arithmetic wraps silently on overflow, which only changes the hash value and not its
		// consistency with equals.
		final int PRIME = 59;
		int result = 1;
		Object $authId = getAuthId();
		result = result * PRIME + ($authId == null ? 43 : $authId.hashCode());
		Object $beId = getBeId();
		result = result * PRIME + ($beId == null ? 43 : $beId.hashCode());
		Object $custId = getCustId();
		result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
		Object $regionId = getRegionId();
		result = result * PRIME + ($regionId == null ? 43 : $regionId.hashCode());
		Object $authType = getAuthType();
		result = result * PRIME + ($authType == null ? 43 : $authType.hashCode());
		return result;
	}
	@Override
	public String toString() {
		return "AuthForEcDTO(authId=" + getAuthId() + ", beId=" + getBeId() + ", custId=" + getCustId() + ", regionId=" + getRegionId() + ", authType=" + getAuthType() + ")";
	}
	
	
}
