/*
 * Carries one request to add members to a group. It holds the customer, province, account,
 * payment, group, main offering and order identifiers, plus a list of MemberinfoDto entries. Bean
 * Validation makes only groupId and mainOfferingId required, and every other field may be null.
 * The Swagger annotations only document the fields for the API description and do not affect
 * binding.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberadd;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * @description  加入集团
 *
 */
public class GroupMemberAddDto {
    @ApiModelProperty(value = "客户ID",required = false,example = "4001")
	private String custId;
    @ApiModelProperty(value = "省代码",required = false,example = "100")
	private String beId;
    private String accountId;
    private String paymentType;
	/**
	 * Rejected when null and, through Size(min = 1), when empty. A string of spaces has a length
	 * of one or more and passes.
	 */
	@ApiModelProperty(value = "群组ID",required = true,example = "5010")
	@NotNull(message = "groupId不能为空")
    @Size(min = 1)
	private String groupId;
	@ApiModelProperty(value = "主体商品编码",required = true,example = "1234")
	@NotNull(message = "mainOfferingId不能为空")
	@Size(min = 1)
	private String mainOfferingId;
    private String cmpOrderId;
    /**
     * Valid makes validation cascade into each list element. A null list is not cascaded into and
     * passes.
     */
    @ApiModelProperty(value = "成员信息",required = false)
    @Valid
	private List<MemberinfoDto> memberInfo;
	public String getCustId() {
		return custId;
	}
	public String getBeId() {
		return beId;
	}
	public String getAccountId() {
		return accountId;
	}
	public String getPaymentType() {
		return paymentType;
	}
	public String getGroupId() {
		return groupId;
	}
	public String getMainOfferingId() {
		return mainOfferingId;
	}
	public String getCmpOrderId() {
		return cmpOrderId;
	}
	public List<MemberinfoDto> getMemberInfo() {
		return memberInfo;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setBeId(String beId) {
		this.beId = beId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public void setMainOfferingId(String mainOfferingId) {
		this.mainOfferingId = mainOfferingId;
	}
	public void setCmpOrderId(String cmpOrderId) {
		this.cmpOrderId = cmpOrderId;
	}
	public void setMemberInfo(List<MemberinfoDto> memberInfo) {
		this.memberInfo = memberInfo;
	}
	/**
	 * Builds the text through the getters, so the member list shows each MemberinfoDto's own
	 * toString with no length limit.
	 */
	@Override
	public String toString() {
		return "GroupMemberAddDto(custId=" + this.getCustId() + ", beId=" + this.getBeId() + ", accountId=" + this.getAccountId() + ", paymentType=" + this.getPaymentType() + ", groupId=" + this.getGroupId() + ", mainOfferingId=" + this.getMainOfferingId() + ", cmpOrderId=" + this.getCmpOrderId() + ", memberInfo=" + this.getMemberInfo() + ")";
	}
	
}
