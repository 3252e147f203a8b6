/*
 * Outgoing batch deletion request. It pairs customer, group and main offering ids with a file
 * name, an order id and a list of member entries.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchdel;

import java.util.List;

public class BatchGroupMemberDelByFileRiReq {

	private String custId;
	private String groupId;
	private String mainOfferingId;
	private String fileName;
	private String cmpOrderId;
	private List<BatchGroupMemberDelByFileRiMemberInfo> memberInfo;

	public String getCustId() {
		return custId;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getMainOfferingId() {
		return mainOfferingId;
	}

	public String getFileName() {
		return fileName;
	}

	public String getCmpOrderId() {
		return cmpOrderId;
	}

	public List<BatchGroupMemberDelByFileRiMemberInfo> getMemberInfo() {
		return memberInfo;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setMainOfferingId(String mainOfferingId) {
		this.mainOfferingId = mainOfferingId;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setCmpOrderId(String cmpOrderId) {
		this.cmpOrderId = cmpOrderId;
	}

	/**
	 * Keeps a reference to the given list itself; changes made to that list later show up in this
	 * request.
	 */
	public void setMemberInfo(List<BatchGroupMemberDelByFileRiMemberInfo> memberInfo) {
		this.memberInfo = memberInfo;
	}

	/**
	 * Prints memberInfo through the list's own toString, which calls each entry's toString. A null
	 * list prints as "null".
	 */
	@Override
	public String toString() {
		return "BatchGroupMemberDelByFileRiReq(custId=" + this.getCustId() + ", groupId=" + this.getGroupId()
				+ ", mainOfferingId=" + this.getMainOfferingId() + ", fileName=" + this.getFileName() + ", cmpOrderId="
				+ this.getCmpOrderId() + ", memberInfo=" + this.getMemberInfo() + ")";
	}

	
}
