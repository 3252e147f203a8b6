/*
 * Request object for deleting a quota, carrying customer, province, group, subscriber and
 * relation-key fields as strings. Swagger annotations describe each field for the API
 * documentation. Bean Validation constraints reject a null or empty groupId, msisdn, flowType,
 * expMode or rscRelationKey when the object is validated. custId and beId have no constraints and
 * may be null.
 */
package pritania.ccmp.portal.module.offering.model.quotadelete;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * ClassName: QuotaDeleteVO
 */
public class QuotaDeleteVO {
	/**
	 * custId and beId are optional and not validated, so code that reads them must allow null.
	 */
	@ApiModelProperty(value = "客户ID", required = false, example = "4001")
	private String custId;
	@ApiModelProperty(value = "省代码", required = false, example = "100")
	private String beId;
	@ApiModelProperty(value = "群组ID", required = true, example = "5010")
	@NotNull(message = "groupId不能为空")
	@Size(min = 1)
	private String groupId;
	@ApiModelProperty(value = "MSISDN", required = true, example = "900001")
	@NotNull(message = "msisdn不能为空")
	@Size(min = 1)
	private String msisdn;
	@ApiModelProperty(value = "定向通用流量标识", required = true, example = "1")
	@NotNull(message = "flowType不能为空")
	@Size(min = 1)
	private String flowType;
	@ApiModelProperty(value = "失效模式", required = false, example = "1")
	@NotNull(message = "expMode不能为空")
	@Size(min = 1)
	private String expMode;
	@ApiModelProperty(value = "免费资源代付关系键值", required = true, example = "60")
	@NotNull(message = "rscRelationKey不能为空")
	@Size(min = 1)
	private String rscRelationKey;	

	public QuotaDeleteVO() {
		super();
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getBeId() {
		return beId;
	}

	public void setBeId(String beId) {
		this.beId = beId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public String getExpMode() {
		return expMode;
	}

	public void setExpMode(String expMode) {
		this.expMode = expMode;
	}

	public String getRscRelationKey() {
		return rscRelationKey;
	}

	public void setRscRelationKey(String rscRelationKey) {
		this.rscRelationKey = rscRelationKey;
	}

	@Override
	public String toString() {
		// Prints every field, including custId and msisdn, so any log of this object writes those
		// values out.
		return "QuotaDeleteVO [custId=" + custId + ", beId=" + beId + ", groupId=" + groupId +
				", msisdn=" + msisdn + ", flowType=" + flowType + ", expMode=" + expMode +
				", rscRelationKey=" + rscRelationKey + "]";
	}

}
