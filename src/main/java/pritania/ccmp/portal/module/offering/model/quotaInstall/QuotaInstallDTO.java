/*
 * Flat, mutable carrier for quota-install data with only the implicit no-argument constructor, so
 * every value arrives through setters. It repeats most request fields of QuotaInstallVO and adds
 * rscRelationKey and custIndex. It has no freeUnitType or measureUnit, and it carries no
 * validation annotations, so any value, including null, is accepted.
 */
package pritania.ccmp.portal.module.offering.model.quotaInstall;

public class QuotaInstallDTO {
    /**
     * Unlike the other identifiers, this key does not appear in QuotaInstallVO, so it must be set
     * separately when copying from one to the other.
     */
    private String rscRelationKey;
    private String msisdn;
    private String custId;
    private String beId;
    private String groupId;
    /**
     * custIndex is a primitive int, so it reads 0 when never set, where the String fields read
     * null. A stored 0 therefore cannot be told apart from an unset index.
     */
    private int custIndex;
    private String actionRule;
    private String limitCycleType;
    private String flowType;
    /**
     * The limit is a String here as in QuotaInstallVO, so any format passes through without
     * numeric parsing.
     */
    private String limitValue;
    private String effMode;

    public String getRscRelationKey() {
        return rscRelationKey;
    }

    public void setRscRelationKey(String rscRelationKey) {
        this.rscRelationKey = rscRelationKey;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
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

    public int getCustIndex() {
        return custIndex;
    }

    public void setCustIndex(int custIndex) {
        this.custIndex = custIndex;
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

    /**
     * Prints every field, including msisdn and custId, so anything logged through it carries those
     * identifiers.
     */
    @Override
    public String toString() {
        return "QuotaInstallDTO [rscRelationKey=" + rscRelationKey + ", msisdn=" + msisdn + ", custId=" + custId
                + ", beId=" + beId + ", groupId=" + groupId + ", custIndex=" + custIndex + ", actionRule=" + actionRule
                + ", limitCycleType=" + limitCycleType + ", flowType=" + flowType + ", limitValue=" + limitValue
                + ", effMode=" + effMode + "]";
    }

}
