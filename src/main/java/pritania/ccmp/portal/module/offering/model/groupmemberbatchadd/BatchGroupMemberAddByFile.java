/*
 * Describes a file-based batch request that adds members to a group. It carries the group and main
 * offering, the offerings each member orders, the member list, the file name and an order
 * identifier. It is plain data with accessors. The no-argument constructor leaves every field null
 * for filling through setters, while the six-argument constructor fills everything except
 * memberInfo.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchadd;

import java.util.List;

public class BatchGroupMemberAddByFile {
	/**
	 * 客户ID
	 */
	private String custId;
	/**
	 * 群组ID
	 */
	private String groupId;
	/**
	 * 主体商品编码
	 */
	private String mainOfferingId;

	/**
	 * 成员订购成员资费列表
	 */
	private List<MemOfferingInfo> memOfferingInfo; 	
	
	/**
	 * 成员订购成员号码
	 */
	private List<MemberInfo> memberInfo;
	/**
	 * 文件名称
	 */
	private String fileName;
	/**
	 * CMP订单ID
	 */
	private String cmpOrderId;
	public BatchGroupMemberAddByFile() {
		super();
	}
	
	/**
	 * memberInfo is not a parameter, so an object built here has a null member list until
	 * setMemberInfo is called.
	 */
	public BatchGroupMemberAddByFile(String custId, String groupId, String mainOfferingId, 
			List<MemOfferingInfo> memOfferingInfo, String fileName, String cmpOrderId ) {
		super();
		this.custId = custId;
		this.groupId = groupId;
		this.mainOfferingId = mainOfferingId;
		this.memOfferingInfo = memOfferingInfo;
		this.fileName = fileName;
		this.cmpOrderId = cmpOrderId;
	}

	public String getCustId() {
		return custId;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getMainOfferingId() {
		return mainOfferingId;
	}
	public void setMainOfferingId(String mainOfferingId) {
		this.mainOfferingId = mainOfferingId;
	}
	public List<MemOfferingInfo> getMemOfferingInfo() {
		return memOfferingInfo;
	}
	public void setMemOfferingInfo(List<MemOfferingInfo> memOfferingInfo) {
		this.memOfferingInfo = memOfferingInfo;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getCmpOrderId() {
		return cmpOrderId;
	}
	public void setCmpOrderId(String cmpOrderId) {
		this.cmpOrderId = cmpOrderId;
	}

	
	public List<MemberInfo> getMemberInfo() {
		return memberInfo;
	}

	public void setMemberInfo(List<MemberInfo> memberInfo) {
		this.memberInfo = memberInfo;
	}

	/**
	 * Unlike JobidList, MemOfferingInfo and ProductInfo, this prints both lists in full rather
	 * than cutting them to ten entries, so a large member list produces a long string.
	 */
	@Override
	public String toString() {
		return "BatchGroupMemberAddByFile [custId=" + custId + ", groupId=" + groupId + ", mainOfferingId="
				+ mainOfferingId + ", memOfferingInfo=" + memOfferingInfo + ", memberInfo=" + memberInfo + ", fileName="
				+ fileName + ", cmpOrderId=" + cmpOrderId + "]";
	}

	
	
}
