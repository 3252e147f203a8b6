/*
 * Holds one member row of a fuse query result: the number, a status string, and current and direct
 * pairs of cap value, over-limit flag, relation key and relation status, plus effective and expiry
 * dates. All twelve fields are strings with no conversion, so values pass through exactly as set.
 * toString prints every field for logging.
 */
package pritania.ccmp.portal.module.offering.model.querymemberInfofuse;

public class MemberInfoFuseRepDto {
	private String msisdn;//归属号码
	/**
	 * Holds the invalid-reason text. It is separate from currentStatus and directStatus, which
	 * describe the relations.
	 */
	private String status;//无效原因
	private String currentLimitVal;//当前封顶值
	private String currentOverStep;//当前封顶后超套后是否断网
	/**
	 * The direct fields mirror the current ones one to one: currentLimitVal pairs with
	 * directLimitVal, and currentOverStep pairs with directOverStep.
	 */
	private String directLimitVal;//封顶值
	private String directOverStep;//封顶后超套后是否断网
	private String effDate;//生效时间
	private String expDate;//失效时间
	/**
	 * Each relation key goes with its status: currentRelationkey with currentStatus, and
	 * directRscrelationkey with directStatus. Nothing here checks that both members of a pair are
	 * set.
	 */
	private String currentRelationkey;//当前产品对象关系ID
	private String directRscrelationkey;//下月产品对象关系ID
	private String currentStatus;//当前产品对象关系状态
	private String directStatus;//下月产品对象关系状态

	public String getMsisdn() {
		return msisdn;
	}
	public String getStatus() {
		return status;
	}
	public String getCurrentLimitVal() {
		return currentLimitVal;
	}
	public String getCurrentOverStep() {
		return currentOverStep;
	}
	public String getDirectLimitVal() {
		return directLimitVal;
	}
	public String getDirectOverStep() {
		return directOverStep;
	}
	public String getEffDate() {
		return effDate;
	}
	public String getExpDate() {
		return expDate;
	}
	public String getCurrentRelationkey() {
		return currentRelationkey;
	}
	public String getDirectRscrelationkey() {
		return directRscrelationkey;
	}
	public String getCurrentStatus() {
		return currentStatus;
	}
	public String getDirectStatus() {
		return directStatus;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setCurrentLimitVal(String currentLimitVal) {
		this.currentLimitVal = currentLimitVal;
	}
	public void setCurrentOverStep(String currentOverStep) {
		this.currentOverStep = currentOverStep;
	}
	public void setDirectLimitVal(String directLimitVal) {
		this.directLimitVal = directLimitVal;
	}
	public void setDirectOverStep(String directOverStep) {
		this.directOverStep = directOverStep;
	}
	public void setEffDate(String effDate) {
		this.effDate = effDate;
	}
	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}
	public void setCurrentRelationkey(String currentRelationkey) {
		this.currentRelationkey = currentRelationkey;
	}
	public void setDirectRscrelationkey(String directRscrelationkey) {
		this.directRscrelationkey = directRscrelationkey;
	}
	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}
	public void setDirectStatus(String directStatus) {
		this.directStatus = directStatus;
	}
	/**
	 * Prints all twelve fields in declaration order.
	 */
	@Override
	public String toString() {
		return "MemberInfoFuseRepDto(msisdn=" + this.getMsisdn() + ", status=" + this.getStatus() + ", currentLimitVal=" + this.getCurrentLimitVal() + ", currentOverStep=" + this.getCurrentOverStep() + ", directLimitVal=" + this.getDirectLimitVal() + ", directOverStep=" + this.getDirectOverStep() + ", effDate=" + this.getEffDate() + ", expDate=" + this.getExpDate() + ", currentRelationkey=" + this.getCurrentRelationkey() + ", directRscrelationkey=" + this.getDirectRscrelationkey() + ", currentStatus=" + this.getCurrentStatus() + ", directStatus=" + this.getDirectStatus() + ")";
	}
}
