/*
 * Carries the data for creating an enterprise account: beId, custId, operId, operPwd, operName,
 * phone, email, an array of role strings and a UserProfile. Beyond the accessors it supplies
 * equals, hashCode and toString over all nine fields. The roles array goes through
 * java.util.Arrays helpers, so its contents decide the result and its identity does not.
 * userProfile defers to UserProfile's own equals and hashCode.
 */
package pritania.ccmp.service.module.account.model.request.dto;

import pritania.ccmp.service.module.account.model.entity.UserProfile;

import io.swagger.annotations.ApiModel;

import java.util.Arrays;

@ApiModel("新增企业级账号")
public class UserAddDTO {

	private String beId;
	
	/**
	 * 所属集团
	 */
	private String custId;
	
	/**
	 * 登录账号
	 */
	private String operId;
	
	/**
	 * 操作人密码
	 */
	private String operPwd;
	
	/**
	 * 用户名字
	 */
	private String operName;
	
	/**
	 * 手机
	 */
	private String phone;
	
	/**
	 * 邮箱
	 */
	private String email;
	
	/**
	 * 角色列表
	 */
	private String[] roles;
	
	/**
	 * 用户画像
	 */
	private UserProfile userProfile;
	
	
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
	 * @return the operId
	 */
	public String getOperId() {
		return operId;
	}
	/**
	 * @return the operPwd
	 */
	public String getOperPwd() {
		return operPwd;
	}
	/**
	 * @return the operName
	 */
	public String getOperName() {
		return operName;
	}
	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}
	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}
	/**
	 * @return the roles
	 */
	public String[] getRoles() {
		// Returns the stored array itself, not a copy, so writing into it changes this object's
		// equals and hashCode results.
		return roles;
	}
	/**
	 * @return the userProfile
	 */
	public UserProfile getUserProfile() {
		return userProfile;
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
	 * @param operId the operId to set
	 */
	public void setOperId(String operId) {
		this.operId = operId;
	}
	/**
	 * @param operPwd the operPwd to set
	 */
	public void setOperPwd(String operPwd) {
		this.operPwd = operPwd;
	}
	/**
	 * @param operName the operName to set
	 */
	public void setOperName(String operName) {
		this.operName = operName;
	}
	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}
	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * @param roles the roles to set
	 */
	public void setRoles(String[] roles) {
		// Keeps the caller's array reference, so later changes to that array show through this
		// object.
		this.roles = roles;
	}
	/**
	 * @param userProfile the userProfile to set
	 */
	public void setUserProfile(UserProfile userProfile) {
		this.userProfile = userProfile;
	}
	/**
	 * Compares all nine fields in declaration order and returns false at the first mismatch; the
	 * userProfile comparison relies on UserProfile.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof UserAddDTO)) return false;
		UserAddDTO other = (UserAddDTO) o;
		if (!other.canEqual(this)) return false;
		Object this$beId = getBeId(), other$beId = other.getBeId();
		if (this$beId == null ? other$beId != null : !this$beId.equals(other$beId)) return false;
		Object this$custId = getCustId(), other$custId = other.getCustId();
		if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
		Object this$operId = getOperId(), other$operId = other.getOperId();
		if (this$operId == null ? other$operId != null : !this$operId.equals(other$operId)) return false;
		Object this$operPwd = getOperPwd(), other$operPwd = other.getOperPwd();
		if (this$operPwd == null ? other$operPwd != null : !this$operPwd.equals(other$operPwd)) return false;
		Object this$operName = getOperName(), other$operName = other.getOperName();
		if (this$operName == null ? other$operName != null : !this$operName.equals(other$operName)) return false;
		Object this$phone = getPhone(), other$phone = other.getPhone();
		if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
		Object this$email = getEmail(), other$email = other.getEmail();
		if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
		// Arrays.deepEquals compares roles element by element, so {"a","b"} equals a separate
		// {"a","b"} and order matters. Two null arrays are equal, while a null array and an empty
		// one are not.
		if (!Arrays.deepEquals(getRoles(), other.getRoles())) return false;
		Object this$userProfile = getUserProfile(), other$userProfile = other.getUserProfile();
		if (this$userProfile == null ? other$userProfile != null : !this$userProfile.equals(other$userProfile)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof UserAddDTO;
	}
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $beId = getBeId();
		result = result * PRIME + ($beId == null ? 43 : $beId.hashCode());
		Object $custId = getCustId();
		result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
		Object $operId = getOperId();
		result = result * PRIME + ($operId == null ? 43 : $operId.hashCode());
		Object $operPwd = getOperPwd();
		result = result * PRIME + ($operPwd == null ? 43 : $operPwd.hashCode());
		Object $operName = getOperName();
		result = result * PRIME + ($operName == null ? 43 : $operName.hashCode());
		Object $phone = getPhone();
		result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
		Object $email = getEmail();
		result = result * PRIME + ($email == null ? 43 : $email.hashCode());
		// Unlike the other fields, a null roles array adds 0 here instead of 43, since
		// Arrays.deepHashCode returns 0 for null. An empty array gives 1, so null and empty still
		// hash apart.
		result = result * PRIME + Arrays.deepHashCode(getRoles());
		Object $userProfile = getUserProfile();
		// userProfile's contribution comes from UserProfile.hashCode, which must agree with its
		// equals for this object's hashing to stay consistent.
		result = result * PRIME + ($userProfile == null ? 43 : $userProfile.hashCode());
		return result;
	}
	@Override
	public String toString() {
		// Arrays.deepToString prints roles as [a, b], or null when the array is null, instead of
		// the array's identity hash.
		return "UserAddDTO(beId=" + getBeId() + ", custId=" + getCustId() + ", operId=" + getOperId() + ", operPwd=" + getOperPwd() + ", operName=" + getOperName() + ", phone=" + getPhone() + ", email=" + getEmail() + ", roles=" + Arrays.deepToString(getRoles()) + ", userProfile=" + getUserProfile() + ")";
	}
	
	
	
}
