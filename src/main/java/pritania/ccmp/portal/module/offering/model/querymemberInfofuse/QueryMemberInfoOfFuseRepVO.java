/*
 * Wraps the list of member rows from the fuse query. The list is null until set, and toString
 * prints each row through its own toString.
 */
package pritania.ccmp.portal.module.offering.model.querymemberInfofuse;

import java.util.List;

public class QueryMemberInfoOfFuseRepVO {
	private List<MemberInfoFuseRepDto> memberInfo;

	public List<MemberInfoFuseRepDto> getMemberInfo() {
		return memberInfo;
	}

	public void setMemberInfo(List<MemberInfoFuseRepDto> memberInfo) {
		this.memberInfo = memberInfo;
	}

	@Override
	public String toString() {
		return "QueryMemberInfoOfFuseRepVO [memberInfo=" + memberInfo + "]";
	}
}
