/*
 * Plain carrier for the values a quota change needs: relation key, limit rule, cycle type, flow
 * type, limit value and effective mode, all held as strings. Unlike QuotaModifyVO, it has no
 * validation or Swagger annotations and no customer, group, msisdn or measure-unit fields. Nothing
 * here checks the values it receives.
 */
package pritania.ccmp.portal.module.offering.model.quotamodify;

/**
 * ClassName: QuotaModifyDTO
 */
public class QuotaModifyDTO {
	/**免费代付资源关系ID*/
	private String rscRelationKey;
	/**限额规则*/
	private String actionRule;
	/**限额周期类型*/
	private String limitCycleType;
	/**定向通用流量标识*/
	private String flowType;
	/**限额值*/
	private String limitValue;	
	/**生效模式*/
	private String effMode;	

	public QuotaModifyDTO() {
		super();
	}

	public String getRscRelationKey() {
		return rscRelationKey;
	}

	public void setRscRelationKey(String rscRelationKey) {
		this.rscRelationKey = rscRelationKey;
	}

	public String getActionRule() {
		return actionRule;
	}

	public void setActionRule(String actionRule) {
		this.actionRule = actionRule;
	}

	public String getLimitCycleType() {
		return limitCycleType;
	}

	public void setLimitCycleType(String limitCycleType) {
		this.limitCycleType = limitCycleType;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	/**
	 * limitValue is a string, so whoever fills it must enforce any numeric range or format.
	 */
	public String getLimitValue() {
		return limitValue;
	}

	public void setLimitValue(String limitValue) {
		this.limitValue = limitValue;
	}

	public String getEffMode() {
		return effMode;
	}

	public void setEffMode(String effMode) {
		this.effMode = effMode;
	}

	@Override
	public String toString() {
		return "QuotaModifyDTO [rscRelationKey=" + rscRelationKey + ", actionRule=" + actionRule + ", limitCycleType="
				+ limitCycleType + ", flowType=" + flowType + ", limitValue=" + limitValue + ", effMode=" + effMode
				+ "]";
	}
	
}
