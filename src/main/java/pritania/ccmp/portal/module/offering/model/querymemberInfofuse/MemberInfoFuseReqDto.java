/*
 * Carries the criteria of a member fuse query: business unit, customer and group ids, the card
 * identifiers msisdn, ICCID and IMSI, an effective-date window and a status. The fields are plain
 * strings. Unlike QueryMemberInfoOfFuseReqVO, they are not trimmed or converted, so whatever a
 * caller copies in is kept unchanged.
 */
package pritania.ccmp.portal.module.offering.model.querymemberInfofuse;

public class MemberInfoFuseReqDto {
	private String  beId;//业务体Id
	private String custId;//客户Id
	private String groupId;//群组Id
	private String msisdn;//msisdn
	private String iccid;//ICCID
	private String imsi;//IMSI
	/**
	 * The window is held as two separate strings. Nothing checks that either is set or that the
	 * start comes before the end.
	 */
	private String effDateStart;//生效时间起始
	private String effDateEnd;//生效时间结束
	private String status;// 状态
	
	public String getBeId() {
		return beId;
	}
	public String getCustId() {
		return custId;
	}
	public String getGroupId() {
		return groupId;
	}
	public String getMsisdn() {
		return msisdn;
	}
	public String getIccid() {
		return iccid;
	}
	public String getImsi() {
		return imsi;
	}
	public String getEffDateStart() {
		return effDateStart;
	}
	public String getEffDateEnd() {
		return effDateEnd;
	}
	public String getStatus() {
		return status;
	}
	public void setBeId(String beId) {
		this.beId = beId;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public void setIccid(String iccid) {
		this.iccid = iccid;
	}
	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
	public void setEffDateStart(String effDateStart) {
		this.effDateStart = effDateStart;
	}
	public void setEffDateEnd(String effDateEnd) {
		this.effDateEnd = effDateEnd;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Prints all nine fields in declaration order.
	 */
	@Override
	public String toString() {
		return "MemberInfoFuseReqDto(beId=" + this.getBeId() + ", custId=" + this.getCustId() + ", groupId=" + this.getGroupId() + ", msisdn=" + this.getMsisdn() + ", iccid=" + this.getIccid() + ", imsi=" + this.getImsi() + ", effDateStart=" + this.getEffDateStart() + ", effDateEnd=" + this.getEffDateEnd() + ", status=" + this.getStatus() + ")";
	}
}
