/*
 * Wraps the member rows of a group listing in one list named memberInfo, supplied through the
 * constructor or the setter and stored by reference without copying.
 */
package pritania.ccmp.portal.module.offering.model.querysimlistfromgroup;

import java.util.List;

public class SimInfoFromGroupListVO {
	private List<SimInfoFromGroupDTO>  memberInfo;

	public SimInfoFromGroupListVO(List<SimInfoFromGroupDTO> memberInfo) {
		super();
		this.memberInfo = memberInfo;
	}

	public List<SimInfoFromGroupDTO> getMemberInfo() {
		return memberInfo;
	}

	public void setMemberInfo(List<SimInfoFromGroupDTO> memberInfo) {
		this.memberInfo = memberInfo;
	}

	@Override
	public String toString() {
		final int maxLen = 10;
		// At most the first 10 rows are printed: a list of 25 prints 10, a list of 3 prints all 3,
		// and a null list prints null.
		return "SimInfoFromGroupListVO [memberInfo=" + (memberInfo != null ? memberInfo.subList(0, Math.min(memberInfo.size(), maxLen)) : null) + "]";
	}
	
}
