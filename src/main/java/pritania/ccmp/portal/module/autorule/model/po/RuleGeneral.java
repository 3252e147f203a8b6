/*
 * Holds one general rule record: id, rule type, name, code, explanation, dependent operation
 * types, content and deletion flag, all as mutable fields. It implements Serializable, so
 * instances can pass through Java serialization, and serialVersionUID pins the stream identity.
 * equals and hashCode include every field, the id and deletion flag among them, so two objects
 * match only when all eight values match.
 */
package pritania.ccmp.portal.module.autorule.model.po;

import java.io.Serializable;

public class RuleGeneral implements Serializable {
    /**
     * Java serialization checks this value on read. Changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException, even if the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 2445996639297734875L;
    /**
     * id
     */
    private Long id;

    /**
     * 类型
     */
    private String ruleType;

    /**
     * 通用规则名称
     */
    private String generalRuleName;

    /**
     * 通用规则编码
     */
    private String generalRuleCode;

    /**
     * 泛化规则说明
     */
    private String generalRuleExplain;

    /**
     * 泛化规则依赖的操作列表
     */
    private String operTypes;

    /**
     * 规则内容
     */
    private String contentTemp;

    /**
     * 删除标志
     */
    private String delFlag;

    public Long getId() {
        return id;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getGeneralRuleName() {
        return generalRuleName;
    }

    public String getGeneralRuleCode() {
        return generalRuleCode;
    }

    public String getGeneralRuleExplain() {
        return generalRuleExplain;
    }

    public String getOperTypes() {
        return operTypes;
    }

    public String getContentTemp() {
        return contentTemp;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * id takes part in equals and hashCode, so setting it on an instance already in a HashSet or
     * used as a HashMap key leaves it filed under the wrong hash.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public void setGeneralRuleName(String generalRuleName) {
        this.generalRuleName = generalRuleName;
    }

    public void setGeneralRuleCode(String generalRuleCode) {
        this.generalRuleCode = generalRuleCode;
    }

    public void setGeneralRuleExplain(String generalRuleExplain) {
        this.generalRuleExplain = generalRuleExplain;
    }

    public void setOperTypes(String operTypes) {
        this.operTypes = operTypes;
    }

    public void setContentTemp(String contentTemp) {
        this.contentTemp = contentTemp;
    }

    /**
     * delFlag is part of equality, so flipping it makes the record unequal to a copy taken before
     * the change.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Same shape as the other model classes: identity shortcut, type check, reverse canEqual for
     * subclass symmetry, then each field in declaration order with an early false. Because id is
     * compared, an unsaved copy with a null id never equals the stored row with the same content.
     * delFlag is also compared, so a deleted and a live version of one rule differ.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RuleGeneral)) return false;
        final RuleGeneral other = (RuleGeneral) o;
        // A subclass that narrows canEqual stops base instances from equaling it, keeping equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$ruleType = this.getRuleType();
        final Object other$ruleType = other.getRuleType();
        if (this$ruleType == null ? other$ruleType != null : !this$ruleType.equals(other$ruleType)) return false;
        final Object this$generalRuleName = this.getGeneralRuleName();
        final Object other$generalRuleName = other.getGeneralRuleName();
        if (this$generalRuleName == null ? other$generalRuleName != null : !this$generalRuleName.equals(other$generalRuleName))
            return false;
        final Object this$generalRuleCode = this.getGeneralRuleCode();
        final Object other$generalRuleCode = other.getGeneralRuleCode();
        if (this$generalRuleCode == null ? other$generalRuleCode != null : !this$generalRuleCode.equals(other$generalRuleCode))
            return false;
        final Object this$generalRuleExplain = this.getGeneralRuleExplain();
        final Object other$generalRuleExplain = other.getGeneralRuleExplain();
        if (this$generalRuleExplain == null ? other$generalRuleExplain != null : !this$generalRuleExplain.equals(other$generalRuleExplain))
            return false;
        final Object this$operTypes = this.getOperTypes();
        final Object other$operTypes = other.getOperTypes();
        if (this$operTypes == null ? other$operTypes != null : !this$operTypes.equals(other$operTypes)) return false;
        final Object this$contentTemp = this.getContentTemp();
        final Object other$contentTemp = other.getContentTemp();
        if (this$contentTemp == null ? other$contentTemp != null : !this$contentTemp.equals(other$contentTemp))
            return false;
        final Object this$delFlag = this.getDelFlag();
        final Object other$delFlag = other.getDelFlag();
        if (this$delFlag == null ? other$delFlag != null : !this$delFlag.equals(other$delFlag)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RuleGeneral;
    }

    /**
     * Each of the eight fields, in equals' order, updates result = result*59 + (field hash, or 43
     * for null), starting at 1. The int product overflows and wraps silently, which is allowed for
     * a hash. With all fields null the value reaches 1244954382 after five fields, then wraps to
     * 437864549 and 64204658, and ends at -506892431, so negative hashes are normal here.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $ruleType = this.getRuleType();
        result = result * PRIME + ($ruleType == null ? 43 : $ruleType.hashCode());
        final Object $generalRuleName = this.getGeneralRuleName();
        result = result * PRIME + ($generalRuleName == null ? 43 : $generalRuleName.hashCode());
        final Object $generalRuleCode = this.getGeneralRuleCode();
        result = result * PRIME + ($generalRuleCode == null ? 43 : $generalRuleCode.hashCode());
        final Object $generalRuleExplain = this.getGeneralRuleExplain();
        result = result * PRIME + ($generalRuleExplain == null ? 43 : $generalRuleExplain.hashCode());
        final Object $operTypes = this.getOperTypes();
        result = result * PRIME + ($operTypes == null ? 43 : $operTypes.hashCode());
        final Object $contentTemp = this.getContentTemp();
        result = result * PRIME + ($contentTemp == null ? 43 : $contentTemp.hashCode());
        final Object $delFlag = this.getDelFlag();
        result = result * PRIME + ($delFlag == null ? 43 : $delFlag.hashCode());
        return result;
    }

    /**
     * Prints every field in full, contentTemp and generalRuleExplain included, so a long rule body
     * gives a long string.
     */
    @Override
    public String toString() {
        return "RuleGeneral(id=" + this.getId() + ", ruleType=" + this.getRuleType() + ", generalRuleName=" + this.getGeneralRuleName() + ", generalRuleCode=" + this.getGeneralRuleCode() + ", generalRuleExplain=" + this.getGeneralRuleExplain() + ", operTypes=" + this.getOperTypes() + ", contentTemp=" + this.getContentTemp() + ", delFlag=" + this.getDelFlag() + ")";
    }
}
