/*
 * Carries a quota query result as four plain string fields (limit value, over-limit flag, limit
 * cycle type and effective mode), each read and written through its own accessor with no
 * conversion or checks.
 */
package pritania.ccmp.portal.module.offering.model.queryquotainfo;

public class QueryQuotaInfoRepDto {
	// 限额值
	private String limitValue;
	// 是否设置超额
	private String overStep;
	// 周期类型
	private String limitCycleType;
	// 生效方式
	private String effMode;

	public String getEffMode() {
		return effMode;
	}

	public void setEffMode(String effMode) {
		this.effMode = effMode;
	}

	public String getLimitValue() {
		return limitValue;
	}

	public void setLimitValue(String limitValue) {
		this.limitValue = limitValue;
	}

	public String getOverStep() {
		return overStep;
	}

	public void setOverStep(String overStep) {
		this.overStep = overStep;
	}

	public String getLimitCycleType() {
		return limitCycleType;
	}

	public void setLimitCycleType(String limitCycleType) {
		this.limitCycleType = limitCycleType;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order, with unset fields shown as null.
		return "QueryQuotaInfoRepDto [limitValue=" + limitValue + ", overStep=" + overStep + ", limitCycleType="
				+ limitCycleType + ", effMode=" + effMode + "]";
	}

}
