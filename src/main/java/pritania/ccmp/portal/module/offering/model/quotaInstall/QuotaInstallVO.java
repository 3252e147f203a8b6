/*
 * Defines the request body for installing a quota, with Bean Validation constraints and Swagger
 * documentation on each field. Fields marked @NotNull with @Size(min = 1) reject null and empty
 * strings once the object is validated. custId, beId and measureUnit carry no constraints and may
 * be absent. Validation only runs where a caller triggers it; the getters and setters themselves
 * check nothing.
 */
package pritania.ccmp.portal.module.offering.model.quotaInstall;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class QuotaInstallVO {

    /**
     * required = false only affects the generated API docs, and no constraint applies. The example
     * values are also for documentation only.
     */
    @ApiModelProperty(value = "客户ID", required = false, example = "4001")
    private String custId;
    @ApiModelProperty(value = "省代码", required = false, example = "100")
    private String beId;
    @NotNull(message = "groupId不能为空")
    @Size(min = 1)
    @ApiModelProperty(value = "群组ID", required = true, example = "5010")
    private String groupId;
    @NotNull(message = "msisdn不能为空")
    @Size(min = 1)
    @ApiModelProperty(value = "MSISDN", required = true, example = "900001")
    private String msisdn;
    @NotNull(message = "limitCycleType不能为空")
    @Size(min = 1)
    @ApiModelProperty(value = "限额周期类型", required = true, example = "B")
    private String limitCycleType;
    /**
     * The maximum counts characters, not magnitude. "1234567890" has ten characters and passes,
     * while "12345678901" has eleven and fails. The content is never checked to be numeric.
     */
    @NotNull(message = "limitValue不能为空")
    @Size(min = 1, max = 10)
    @ApiModelProperty(value = "限额值", required = true, example = "7")
    private String limitValue;
    @NotNull(message = "flowType不能为空")
    @Size(min = 1)
    @ApiModelProperty(value = "定向通用流量标识", required = true, example = "1")
    private String flowType;
    @NotNull(message = "freeUnitType不能为空")
    @Size(min = 1)
    @ApiModelProperty(value = "免费资源类型", required = true, example = "C_IOT_N_APN2_GPRS_FLUX")
    private String freeUnitType;
    /**
     * The field initializer gives "1108" when the request omits the field. A setter call with null
     * replaces it with null, because the field has no constraint.
     */
    @ApiModelProperty(value = "用量类的单位标识", required = false, example = "1108")
    private String measureUnit = "1108";
    @NotNull(message = "effMode不能为空")
    @Size(min = 1)
    @ApiModelProperty(value = "生效模式", required = true, example = "10")
    private String effMode;
    @NotNull(message = "actionRule不能为空")
    @Size(min = 1)
    @ApiModelProperty(value = "限额规则", required = true, example = "10002")
    private String actionRule;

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

    public String getFreeUnitType() {
        return freeUnitType;
    }

    public void setFreeUnitType(String freeUnitType) {
        this.freeUnitType = freeUnitType;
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

    /**
     * Prints every field, including msisdn, so logging this object exposes the subscriber
     * identifiers it holds.
     */
    @Override
    public String toString() {
        return "QuotaInstallVO [custId=" + custId + ", beId=" + beId + ", groupId=" + groupId + ", msisdn=" + msisdn
                + ", limitCycleType=" + limitCycleType + ", limitValue=" + limitValue + ", flowType=" + flowType
                + ", freeUnitType=" + freeUnitType + ", measureUnit=" + measureUnit + ", effMode=" + effMode
                + ", actionRule=" + actionRule + "]";
    }

}
