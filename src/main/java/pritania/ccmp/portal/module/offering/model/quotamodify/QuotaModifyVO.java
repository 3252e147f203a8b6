/*
 * Request object for changing a quota limit, holding subscriber, group, limit, flow and relation
 * fields as strings. Swagger annotations describe each field for the API documentation. Bean
 * Validation constraints reject null or empty values for every field except custId, beId and
 * measureUnit when the object is validated. measureUnit starts with a default, so a request that
 * omits it still carries a value.
 */
package pritania.ccmp.portal.module.offering.model.quotamodify;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * ClassName: QuotaModifyVO
 */
public class QuotaModifyVO {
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
	@ApiModelProperty(value = "限额周期类型", required = true, example = "B")
	@NotNull(message = "limitCycleType不能为空")
	@Size(min = 1)
	private String limitCycleType;
	@ApiModelProperty(value = "限额值", required = true, example = "6")
	@NotNull(message = "limitValue不能为空")
	@Size(min = 1, max = 10)
	private String limitValue;
	@ApiModelProperty(value = "定向通用流量标识", required = true, example = "1")
	@NotNull(message = "flowType不能为空")
	@Size(min = 1)
	private String flowType;
	/**
	 * measureUnit has no constraint and defaults to "1108" at construction. Calling
	 * setMeasureUnit(null) replaces that default with null, and validation does not catch it.
	 */
	@ApiModelProperty(value = "用量类的单位标识", required = false, example = "1108")
	private String measureUnit = "1108";
	@ApiModelProperty(value = "生效模式", required = false, example = "10")
	@NotNull(message = "effMode不能为空")
	@Size(min = 1)
	private String effMode;
	@ApiModelProperty(value = "限额规则", required = true, example = "10003")
	@NotNull(message = "actionRule不能为空")
	@Size(min = 1)
	private String actionRule;
	@ApiModelProperty(value = "免费资源代付关系键值", required = true, example = "60")
	@NotNull(message = "rscRelationKey不能为空")
	@Size(min = 1)
	private String rscRelationKey;
	
	public QuotaModifyVO() {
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

	public String getLimitCycleType() {
		return limitCycleType;
	}

	public void setLimitCycleType(String limitCycleType) {
		this.limitCycleType = limitCycleType;
	}

	public String getLimitValue() {
		return limitValue;
	}

	public void setLimitValue(String limitValue) {
		this.limitValue = limitValue;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public String getMeasureUnit() {
		return measureUnit;
	}

	public void setMeasureUnit(String measureUnit) {
		this.measureUnit = measureUnit;
	}

	public String getEffMode() {
		return effMode;
	}

	public void setEffMode(String effMode) {
		this.effMode = effMode;
	}

	public String getActionRule() {
		return actionRule;
	}

	public void setActionRule(String actionRule) {
		this.actionRule = actionRule;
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
		return "QuotaModifyVO [custId=" + custId + ", beId=" + beId + ", groupId=" + groupId + ", msisdn=" + msisdn
				+ ", limitCycleType=" + limitCycleType + ", limitValue=" + limitValue + ", flowType=" + flowType
				+ ", measureUnit=" + measureUnit + ", effMode=" + effMode + ", actionRule=" + actionRule
				+ ", rscRelationKey=" + rscRelationKey + "]";
	}

}
