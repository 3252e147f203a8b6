/*
 * Carries the filter for a user search: beId is required under Bean Validation, and custId,
 * custName, regionId, operId, phone, operName and status are optional. Only beId carries a
 * constraint, and it is checked only when a validator runs; the setters store whatever they get,
 * including null. equals, hashCode and toString are all built from the eight fields in the same
 * declaration order.
 */
package pritania.ccmp.service.module.account.model.request.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@ApiModel("查询用户")
public class UserQueryDTO {

	@NotNull(message = "beId不能为空")
	@ApiModelProperty(value = "省编码",required = true)
	@Valid
	private String beId;
	
	/**
	 * The remaining fields carry descriptions only and no constraints, so any of them may be null
	 * in a request that passes validation.
	 */
	@ApiModelProperty(value = "所属集团")
	private String custId;
	
	@ApiModelProperty(value = "所属集团名称")
	private String custName;
	
	@ApiModelProperty(value = "地市ID")
	private String regionId;
	
	@ApiModelProperty(value = "账号")
	private String operId;
	
	@ApiModelProperty(value = "手机号")
	private String phone;
	
	@ApiModelProperty(value = "账户名")
	private String operName;
	
	/**
	 * status is held as a free string, and nothing in this class limits it to a set of values.
	 */
	@ApiModelProperty(value = "状态")
	private String status;

	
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
	 * @return the custName
	 */
	public String getCustName() {
		return custName;
	}




	/**
	 * @return the regionId
	 */
	public String getRegionId() {
		return regionId;
	}




	/**
	 * @return the operId
	 */
	public String getOperId() {
		return operId;
	}




	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}




	/**
	 * @return the operName
	 */
	public String getOperName() {
		return operName;
	}




	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}




	/**
	 * @param beId the beId to set
	 */
	public void setBeId(String beId) {
		// No check is made here; a null beId is caught only by validation, not by the setter.
		this.beId = beId;
	}




	/**
	 * @param custId the custId to set
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}




	/**
	 * @param custName the custName to set
	 */
	public void setCustName(String custName) {
		this.custName = custName;
	}




	/**
	 * @param regionId the regionId to set
	 */
	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}




	/**
	 * @param operId the operId to set
	 */
	public void setOperId(String operId) {
		this.operId = operId;
	}




	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}




	/**
	 * @param operName the operName to set
	 */
	public void setOperName(String operName) {
		this.operName = operName;
	}




	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}




	/**
	 * Two objects are equal only when all eight fields match pairwise, with null matching only
	 * null; the comparison stops at the first differing field.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof UserQueryDTO)) return false;
		UserQueryDTO other = (UserQueryDTO) o;
		// canEqual is asked of the other object so that equality stays symmetric if a subclass
		// overrides it.
		if (!other.canEqual(this)) return false;
		Object this$beId = getBeId(), other$beId = other.getBeId();
		if (this$beId == null ? other$beId != null : !this$beId.equals(other$beId)) return false;
		Object this$custId = getCustId(), other$custId = other.getCustId();
		if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
		Object this$custName = getCustName(), other$custName = other.getCustName();
		if (this$custName == null ? other$custName != null : !this$custName.equals(other$custName)) return false;
		Object this$regionId = getRegionId(), other$regionId = other.getRegionId();
		if (this$regionId == null ? other$regionId != null : !this$regionId.equals(other$regionId)) return false;
		Object this$operId = getOperId(), other$operId = other.getOperId();
		if (this$operId == null ? other$operId != null : !this$operId.equals(other$operId)) return false;
		Object this$phone = getPhone(), other$phone = other.getPhone();
		if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
		Object this$operName = getOperName(), other$operName = other.getOperName();
		if (this$operName == null ? other$operName != null : !this$operName.equals(other$operName)) return false;
		Object this$status = getStatus(), other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof UserQueryDTO;
	}
	@Override
	public int hashCode() {
		// Folds the eight fields in order as result*59 plus each hash, with 43 for null. With
		// every field null the first two steps give 102 and then 102*59+43 = 6061, and the int
		// product wraps on overflow in later steps.
		final int PRIME = 59;
		int result = 1;
		Object $beId = getBeId();
		result = result * PRIME + ($beId == null ? 43 : $beId.hashCode());
		Object $custId = getCustId();
		result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
		Object $custName = getCustName();
		result = result * PRIME + ($custName == null ? 43 : $custName.hashCode());
		Object $regionId = getRegionId();
		result = result * PRIME + ($regionId == null ? 43 : $regionId.hashCode());
		Object $operId = getOperId();
		result = result * PRIME + ($operId == null ? 43 : $operId.hashCode());
		Object $phone = getPhone();
		result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
		Object $operName = getOperName();
		result = result * PRIME + ($operName == null ? 43 : $operName.hashCode());
		Object $status = getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		return result;
	}
	@Override
	public String toString() {
		// The text form follows the same field order as equals and hashCode, printing null for
		// unset fields.
		return "UserQueryDTO(beId=" + getBeId() + ", custId=" + getCustId() + ", custName=" + getCustName() + ", regionId=" + getRegionId() + ", operId=" + getOperId() + ", phone=" + getPhone() + ", operName=" + getOperName() + ", status=" + getStatus() + ")";
	}

	
	
	
	
}
