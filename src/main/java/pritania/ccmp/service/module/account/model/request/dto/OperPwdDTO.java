/*
 * Pairs an operId with an operPwd string. equals and hashCode use both values, so two objects with
 * the same operId but different operPwd are unequal.
 */
package pritania.ccmp.service.module.account.model.request.dto;

import io.swagger.annotations.ApiModel;

@ApiModel("账号密码")
public class OperPwdDTO {

	private String operId;
	private String operPwd;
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
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof OperPwdDTO)) return false;
		OperPwdDTO other = (OperPwdDTO) o;
		// canEqual is asked of the other object so that a subclass overriding it keeps equality
		// symmetric.
		if (!other.canEqual(this)) return false;
		Object this$operId = getOperId(), other$operId = other.getOperId();
		if (this$operId == null ? other$operId != null : !this$operId.equals(other$operId)) return false;
		Object this$operPwd = getOperPwd(), other$operPwd = other.getOperPwd();
		if (this$operPwd == null ? other$operPwd != null : !this$operPwd.equals(other$operPwd)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof OperPwdDTO;
	}
	@Override
	public int hashCode() {
		// With both fields null the hash is (1*59+43)*59+43 = 6061. A null and an empty operPwd
		// hash differently, since only null maps to 43 and "" hashes to 0.
		final int PRIME = 59;
		int result = 1;
		Object $operId = getOperId();
		result = result * PRIME + ($operId == null ? 43 : $operId.hashCode());
		Object $operPwd = getOperPwd();
		result = result * PRIME + ($operPwd == null ? 43 : $operPwd.hashCode());
		return result;
	}
	@Override
	public String toString() {
		// The text form lists both fields, operPwd included, in declaration order.
		return "OperPwdDTO(operId=" + getOperId() + ", operPwd=" + getOperPwd() + ")";
	}
	
	
}
