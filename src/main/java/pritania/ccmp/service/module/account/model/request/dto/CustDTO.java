/*
 * Wraps a single custId; equality, hash and text form depend only on that value, read through its
 * getter.
 */
package pritania.ccmp.service.module.account.model.request.dto;

import io.swagger.annotations.ApiModel;

@ApiModel("集团客户ID")
public class CustDTO {

	private String custId;
	
	/**
	 * @return the custId
	 */
	public String getCustId() {
		return custId;
	}

	/**
	 * @param custId the custId to set
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CustDTO)) return false;
		CustDTO other = (CustDTO) o;
		// The canEqual call on the other side keeps equality symmetric should a subclass narrow
		// it.
		if (!other.canEqual(this)) return false;
		Object this$custId = getCustId(), other$custId = other.getCustId();
		if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof CustDTO;
	}
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $custId = getCustId();
		// A null custId hashes to 1*59+43 = 102; otherwise the hash is 59 plus the string's own
		// hash.
		result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
		return result;
	}
	@Override
	public String toString() {
		return "CustDTO(custId=" + getCustId() + ")";
	}

	
}
