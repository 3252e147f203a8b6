/*
 * Holds two lists of string ids, one of customer ids and one of authority ids, for an authority
 * change. equals, hashCode and toString are derived from both lists through their getters.
 */
package pritania.ccmp.service.module.account.model.request.dto;

import io.swagger.annotations.ApiModel;

import java.util.List;

@ApiModel("修改权限列表")
public class AuthUpdateDTO {

	private List<String> custIdList;
	private List<String> authIdList;
	/**
	 * @return the custIdList
	 */
	public List<String> getCustIdList() {
		// Returns the stored list itself, so a caller's edits change this object's equality and
		// hash.
		return custIdList;
	}
	/**
	 * @return the authIdList
	 */
	public List<String> getAuthIdList() {
		return authIdList;
	}
	/**
	 * @param custIdList the custIdList to set
	 */
	public void setCustIdList(List<String> custIdList) {
		this.custIdList = custIdList;
	}
	/**
	 * @param authIdList the authIdList to set
	 */
	public void setAuthIdList(List<String> authIdList) {
		this.authIdList = authIdList;
	}
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AuthUpdateDTO)) return false;
		AuthUpdateDTO other = (AuthUpdateDTO) o;
		if (!other.canEqual(this)) return false;
		Object this$custIdList = getCustIdList(), other$custIdList = other.getCustIdList();
		// List equality depends on element order and content, so ["a","b"] and ["b","a"] make the
		// objects unequal.
		if (this$custIdList == null ? other$custIdList != null : !this$custIdList.equals(other$custIdList)) return false;
		Object this$authIdList = getAuthIdList(), other$authIdList = other.getAuthIdList();
		if (this$authIdList == null ? other$authIdList != null : !this$authIdList.equals(other$authIdList)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof AuthUpdateDTO;
	}
	@Override
	public int hashCode() {
		// With both lists null the hash is (1*59+43)*59+43 = 6061.
		final int PRIME = 59;
		int result = 1;
		Object $custIdList = getCustIdList();
		result = result * PRIME + ($custIdList == null ? 43 : $custIdList.hashCode());
		Object $authIdList = getAuthIdList();
		result = result * PRIME + ($authIdList == null ? 43 : $authIdList.hashCode());
		return result;
	}
	@Override
	public String toString() {
		return "AuthUpdateDTO(custIdList=" + getCustIdList() + ", authIdList=" + getAuthIdList() + ")";
	}
	
}
