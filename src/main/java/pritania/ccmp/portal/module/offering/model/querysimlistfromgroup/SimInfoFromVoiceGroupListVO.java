/*
 * Wraps a list of SimInfoFromVoiceGroupDTO rows as memberInfo, stored by reference; an instance
 * can be built empty and filled later through setMemberInfo, or built with the list directly.
 */
package pritania.ccmp.portal.module.offering.model.querysimlistfromgroup;

import java.util.List;

public class SimInfoFromVoiceGroupListVO {
	private List<SimInfoFromVoiceGroupDTO> memberInfo;

	public SimInfoFromVoiceGroupListVO() {
		super();
	}
	
	public SimInfoFromVoiceGroupListVO(List<SimInfoFromVoiceGroupDTO> memberInfo) {
		super();
		this.memberInfo = memberInfo;
	}

	public List<SimInfoFromVoiceGroupDTO> getMemberInfo() {
		return memberInfo;
	}

	public void setMemberInfo(List<SimInfoFromVoiceGroupDTO> memberInfo) {
		this.memberInfo = memberInfo;
	}

	@Override
	public String toString() {
		final int maxLen = 10;
		// subList caps the printed rows at 10: a 40-item list prints its first 10 and a 3-item
		// list prints all 3, while a null list prints null.
		return "SimInfoFromVoiceGroupListVO [memberInfo="
				+ (memberInfo != null ? memberInfo.subList(0, Math.min(memberInfo.size(), maxLen)) : null) + "]";
	}

}
