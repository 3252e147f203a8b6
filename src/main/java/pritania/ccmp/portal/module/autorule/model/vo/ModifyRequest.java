/*
 * Carries the data for creating, changing, pausing, resuming or deleting a user-defined auto rule.
 * Its Bean Validation constraints are tagged with groups from AutoRuleValidateGroups, so one class
 * serves every call. The add group checks the name, general code, trigger and action data,
 * interval mode, operation type and monitor range. The modify group also needs the defined rule
 * code. The delete and pause/resume groups check only that code and the operation type. Every
 * constraint names its groups, so validating with only the default group checks none of them.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import pritania.ccmp.portal.module.autorule.validate.AutoRuleValidateGroups;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.Range;

/**
 * The Swagger annotations on the class and fields only describe the model for generated API docs;
 * they neither validate nor change binding.
 */
@ApiModel(value = "新建或修改任务时的请求类", description = "新建或修改任务时的请求类")
public class ModifyRequest implements Serializable {

    /**
     * Fixed so Java serialization of this class stays compatible; changing it makes instances
     * serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -2490696989516134687L;

    /**
     * NotBlank rejects null, empty and whitespace-only text, and applies only under the add and
     * modify groups.
     */
    @ApiModelProperty(value = "自定义规则中文名称")
    @NotBlank(message = "${autorule.defineRule.nameNotBlack}", groups = {AutoRuleValidateGroups.AddAutoRuleGroups.class, AutoRuleValidateGroups.ModifyAutoRuleGroups.class})
    private String definedRuleName;

    /**
     * Same rule and groups as the rule name: required for add and modify, not checked for delete
     * or pause/resume.
     */
    @ApiModelProperty(value = "总规则编码")
    @NotBlank(message = "${autorule.rule.codeNotBlack}", groups = {AutoRuleValidateGroups.AddAutoRuleGroups.class, AutoRuleValidateGroups.ModifyAutoRuleGroups.class})
    private String ruleGeneralCode;

    /**
     * Required under modify, delete and pause/resume but not under add, so a create request passes
     * validation without it.
     */
    @ApiModelProperty(value = "自定义规则编码")
    @NotBlank(message = "${autorule.defineRule.notBlack}", groups = {AutoRuleValidateGroups.ModifyAutoRuleGroups.class, AutoRuleValidateGroups.DelAutoRuleGroups.class,AutoRuleValidateGroups.PauseResumeAutoRuleGroups.class})
    private String definedRuleCode;

    /**
     * NotNull alone lets an empty map pass, and no key or value inside the map is checked here.
     */
    @ApiModelProperty(value = "触发规则业务参数")
    @NotNull(message = "${autorule.defineRule.triggerParamNotBlack}", groups = {AutoRuleValidateGroups.AddAutoRuleGroups.class, AutoRuleValidateGroups.ModifyAutoRuleGroups.class})
    private Map<String, String> triggerParam;

    @ApiModelProperty(value = "动作编码")
    @NotBlank(message = "${autorule.defineRule.actionCodeNotBlack}", groups = {AutoRuleValidateGroups.AddAutoRuleGroups.class, AutoRuleValidateGroups.ModifyAutoRuleGroups.class})
    private String actionCode;

    /**
     * As with the trigger map, only null is rejected, so an empty map is accepted for add and
     * modify.
     */
    @ApiModelProperty(value = "触发动作参数 短信邮件API消息为推送地址，变更卡服务为关停的哪种卡服务")
    @NotNull(message = "${autorule.defineRule.actionParamNotBlack}", groups = {AutoRuleValidateGroups.AddAutoRuleGroups.class, AutoRuleValidateGroups.ModifyAutoRuleGroups.class})
    private Map<String, String> actionParam;

    /**
     * Range treats null as valid, so NotNull is what rejects a missing value; with both, 1 and 2
     * pass while 0 or 3 fail under add and modify.
     */
    @ApiModelProperty(value = "间隔模式 1:日间模式； 2：全日模式")
    @NotNull(message = "${autorule.defineRule.intervalTypeNotBlack}", groups = {AutoRuleValidateGroups.AddAutoRuleGroups.class, AutoRuleValidateGroups.ModifyAutoRuleGroups.class})
    @Range(min = 1, max = 2, message = "${autorule.defineRule.intervalTypeRange}", groups = {AutoRuleValidateGroups.AddAutoRuleGroups.class, AutoRuleValidateGroups.ModifyAutoRuleGroups.class})
    private Integer intervalType;

    /**
     * The default is set when the object is constructed. It stays only if no setter call replaces
     * it, and passing null replaces it. No constraint applies, so text that is not a number passes
     * every group.
     */
    @ApiModelProperty(value = "间隔时间 默认为三小时（10800） 以秒为单位")
    private String intervalTime = "10800";

    /**
     * Defaulted and unvalidated in the same way as the interval time.
     */
    @ApiModelProperty(value = "重试次数 默认3次")
    private String retryTimes = "3";

    /**
     * Checked in all four groups. NotBlank rejects a missing value, and Range checks the numeric
     * value of the text, so "4" passes and "5" fails. The groups do not tie the code to the
     * operation being validated; "0" also passes under the delete group.
     */
    @ApiModelProperty(value = "操作类型 0：新建 1：暂停 2：恢复 3：删除 4：修改")
    @NotBlank(message = "${autorule.defineRule.operTypeNotBlack}", groups = {AutoRuleValidateGroups.AddAutoRuleGroups.class, AutoRuleValidateGroups.ModifyAutoRuleGroups.class, AutoRuleValidateGroups.DelAutoRuleGroups.class, AutoRuleValidateGroups.PauseResumeAutoRuleGroups.class})
    @Range(min = 0, max = 4, message = "${autorule.defineRule.operTypeRange}", groups = {AutoRuleValidateGroups.AddAutoRuleGroups.class, AutoRuleValidateGroups.ModifyAutoRuleGroups.class, AutoRuleValidateGroups.DelAutoRuleGroups.class, AutoRuleValidateGroups.PauseResumeAutoRuleGroups.class})
    private String operType;

    @ApiModelProperty(value = "监控范围请求参数")
    @NotNull(message = "${autorule.defineRule.monitorRangeNotNull}", groups = {AutoRuleValidateGroups.AddAutoRuleGroups.class, AutoRuleValidateGroups.ModifyAutoRuleGroups.class})
    @Valid
    private MonitorRequest monitorRequest;

    /**
     * This field and the four below carry no constraints, so any value, including null, passes
     * every group.
     */
    @ApiModelProperty(value = "关联资费Id")
    private String relOfferingId;

    @ApiModelProperty(value = "安全控制标识 0：开启 1：未开启")
    private Integer securityControlFlag;

    @ApiModelProperty(value = "如果是下月恢复到原来服务，则0 ,反之则为1")
    private Integer recover;

    @ApiModelProperty(value = "删除的文件ID")
    private List<String> deleteFiles;

    @ApiModelProperty(value = "新创建的文件ID")
    private List<String> createFiles;

    public String getDefinedRuleName() {
        return this.definedRuleName;
    }

    public String getRuleGeneralCode() {
        return this.ruleGeneralCode;
    }

    public String getDefinedRuleCode() {
        return this.definedRuleCode;
    }

    /**
     * The map and list getters and setters hand over the same instance without copying. A caller
     * that changes a returned map or list changes this request and its equals and hashCode
     * results.
     */
    public Map<String, String> getTriggerParam() {
        return this.triggerParam;
    }

    public String getActionCode() {
        return this.actionCode;
    }

    public Map<String, String> getActionParam() {
        return this.actionParam;
    }

    public Integer getIntervalType() {
        return this.intervalType;
    }

    public String getIntervalTime() {
        return this.intervalTime;
    }

    public String getRetryTimes() {
        return this.retryTimes;
    }

    public String getOperType() {
        return this.operType;
    }

    public MonitorRequest getMonitorRequest() {
        return this.monitorRequest;
    }

    public String getRelOfferingId() {
        return this.relOfferingId;
    }

    public Integer getSecurityControlFlag() {
        return this.securityControlFlag;
    }

    public Integer getRecover() {
        return this.recover;
    }

    public List<String> getDeleteFiles() {
        return this.deleteFiles;
    }

    public List<String> getCreateFiles() {
        return this.createFiles;
    }

    public void setDefinedRuleName(String definedRuleName) {
        this.definedRuleName = definedRuleName;
    }

    public void setRuleGeneralCode(String ruleGeneralCode) {
        this.ruleGeneralCode = ruleGeneralCode;
    }

    public void setDefinedRuleCode(String definedRuleCode) {
        this.definedRuleCode = definedRuleCode;
    }

    public void setTriggerParam(Map<String, String> triggerParam) {
        this.triggerParam = triggerParam;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setActionParam(Map<String, String> actionParam) {
        this.actionParam = actionParam;
    }

    public void setIntervalType(Integer intervalType) {
        this.intervalType = intervalType;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setRetryTimes(String retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public void setMonitorRequest(MonitorRequest monitorRequest) {
        this.monitorRequest = monitorRequest;
    }

    public void setRelOfferingId(String relOfferingId) {
        this.relOfferingId = relOfferingId;
    }

    public void setSecurityControlFlag(Integer securityControlFlag) {
        this.securityControlFlag = securityControlFlag;
    }

    public void setRecover(Integer recover) {
        this.recover = recover;
    }

    public void setDeleteFiles(List<String> deleteFiles) {
        this.deleteFiles = deleteFiles;
    }

    public void setCreateFiles(List<String> createFiles) {
        this.createFiles = createFiles;
    }

    /**
     * Returns true at once for the same reference, then requires a ModifyRequest whose canEqual
     * accepts this object. It then compares all sixteen fields through their getters and returns
     * false at the first mismatch. Two nulls count as equal; a null and a non-null value do not.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ModifyRequest)) return false;
        final ModifyRequest other = (ModifyRequest) o;
        // Asking the other object keeps equality symmetric. A subclass that overrides canEqual to
        // demand its own type is unequal to a plain ModifyRequest in both directions.
        if (!other.canEqual(this)) return false;
        Object this$definedRuleName = this.getDefinedRuleName();
        Object other$definedRuleName = other.getDefinedRuleName();
        if (this$definedRuleName == null ? other$definedRuleName != null : !this$definedRuleName.equals(other$definedRuleName))
            return false;
        Object this$ruleGeneralCode = this.getRuleGeneralCode();
        Object other$ruleGeneralCode = other.getRuleGeneralCode();
        if (this$ruleGeneralCode == null ? other$ruleGeneralCode != null : !this$ruleGeneralCode.equals(other$ruleGeneralCode))
            return false;
        Object this$definedRuleCode = this.getDefinedRuleCode();
        Object other$definedRuleCode = other.getDefinedRuleCode();
        if (this$definedRuleCode == null ? other$definedRuleCode != null : !this$definedRuleCode.equals(other$definedRuleCode))
            return false;
        Object this$triggerParam = this.getTriggerParam();
        Object other$triggerParam = other.getTriggerParam();
        // Map equality compares entries, not insertion order, so two maps built in different
        // orders with the same pairs are equal.
        if (this$triggerParam == null ? other$triggerParam != null : !this$triggerParam.equals(other$triggerParam))
            return false;
        Object this$actionCode = this.getActionCode();
        Object other$actionCode = other.getActionCode();
        if (this$actionCode == null ? other$actionCode != null : !this$actionCode.equals(other$actionCode))
            return false;
        Object this$actionParam = this.getActionParam();
        Object other$actionParam = other.getActionParam();
        if (this$actionParam == null ? other$actionParam != null : !this$actionParam.equals(other$actionParam))
            return false;
        Object this$intervalType = this.getIntervalType();
        Object other$intervalType = other.getIntervalType();
        if (this$intervalType == null ? other$intervalType != null : !this$intervalType.equals(other$intervalType))
            return false;
        Object this$intervalTime = this.getIntervalTime();
        Object other$intervalTime = other.getIntervalTime();
        if (this$intervalTime == null ? other$intervalTime != null : !this$intervalTime.equals(other$intervalTime))
            return false;
        Object this$retryTimes = this.getRetryTimes();
        Object other$retryTimes = other.getRetryTimes();
        if (this$retryTimes == null ? other$retryTimes != null : !this$retryTimes.equals(other$retryTimes))
            return false;
        Object this$operType = this.getOperType();
        Object other$operType = other.getOperType();
        if (this$operType == null ? other$operType != null : !this$operType.equals(other$operType))
            return false;
        Object this$monitorRequest = this.getMonitorRequest();
        Object other$monitorRequest = other.getMonitorRequest();
        if (this$monitorRequest == null ? other$monitorRequest != null : !this$monitorRequest.equals(other$monitorRequest))
            return false;
        Object this$relOfferingId = this.getRelOfferingId();
        Object other$relOfferingId = other.getRelOfferingId();
        if (this$relOfferingId == null ? other$relOfferingId != null : !this$relOfferingId.equals(other$relOfferingId))
            return false;
        Object this$securityControlFlag = this.getSecurityControlFlag();
        Object other$securityControlFlag = other.getSecurityControlFlag();
        if (this$securityControlFlag == null ? other$securityControlFlag != null : !this$securityControlFlag.equals(other$securityControlFlag))
            return false;
        Object this$recover = this.getRecover();
        Object other$recover = other.getRecover();
        if (this$recover == null ? other$recover != null : !this$recover.equals(other$recover))
            return false;
        Object this$deleteFiles = this.getDeleteFiles();
        Object other$deleteFiles = other.getDeleteFiles();
        // List equality depends on order: ["a","b"] and ["b","a"] differ, and a null list differs
        // from an empty one.
        if (this$deleteFiles == null ? other$deleteFiles != null : !this$deleteFiles.equals(other$deleteFiles))
            return false;
        Object this$createFiles = this.getCreateFiles();
        Object other$createFiles = other.getCreateFiles();
        if (this$createFiles == null ? other$createFiles != null : !this$createFiles.equals(other$createFiles))
            return false;
        return true;
    }

    /**
     * Lets equals reject subclasses that narrow equality by overriding this check.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ModifyRequest;
    }

    /**
     * Folds the same sixteen fields in the same order as equals, so equal requests always share a
     * hash. Each step multiplies by 59 and adds the field's hash, or 43 for null. Starting from 1,
     * a null name gives 1*59+43=102, and a null general code then gives 102*59+43=6061. Later
     * steps overflow int and wrap silently, which is harmless.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $definedRuleName = this.getDefinedRuleName();
        result = result * PRIME + ($definedRuleName == null ? 43 : $definedRuleName.hashCode());
        Object $ruleGeneralCode = this.getRuleGeneralCode();
        result = result * PRIME + ($ruleGeneralCode == null ? 43 : $ruleGeneralCode.hashCode());
        Object $definedRuleCode = this.getDefinedRuleCode();
        result = result * PRIME + ($definedRuleCode == null ? 43 : $definedRuleCode.hashCode());
        Object $triggerParam = this.getTriggerParam();
        result = result * PRIME + ($triggerParam == null ? 43 : $triggerParam.hashCode());
        Object $actionCode = this.getActionCode();
        result = result * PRIME + ($actionCode == null ? 43 : $actionCode.hashCode());
        Object $actionParam = this.getActionParam();
        result = result * PRIME + ($actionParam == null ? 43 : $actionParam.hashCode());
        Object $intervalType = this.getIntervalType();
        result = result * PRIME + ($intervalType == null ? 43 : $intervalType.hashCode());
        Object $intervalTime = this.getIntervalTime();
        result = result * PRIME + ($intervalTime == null ? 43 : $intervalTime.hashCode());
        Object $retryTimes = this.getRetryTimes();
        result = result * PRIME + ($retryTimes == null ? 43 : $retryTimes.hashCode());
        Object $operType = this.getOperType();
        result = result * PRIME + ($operType == null ? 43 : $operType.hashCode());
        Object $monitorRequest = this.getMonitorRequest();
        result = result * PRIME + ($monitorRequest == null ? 43 : $monitorRequest.hashCode());
        Object $relOfferingId = this.getRelOfferingId();
        result = result * PRIME + ($relOfferingId == null ? 43 : $relOfferingId.hashCode());
        Object $securityControlFlag = this.getSecurityControlFlag();
        result = result * PRIME + ($securityControlFlag == null ? 43 : $securityControlFlag.hashCode());
        Object $recover = this.getRecover();
        result = result * PRIME + ($recover == null ? 43 : $recover.hashCode());
        Object $deleteFiles = this.getDeleteFiles();
        result = result * PRIME + ($deleteFiles == null ? 43 : $deleteFiles.hashCode());
        Object $createFiles = this.getCreateFiles();
        result = result * PRIME + ($createFiles == null ? 43 : $createFiles.hashCode());
        return result;
    }

    /**
     * Concatenation prints null fields as "null", and maps, lists and monitorRequest through their
     * own toString, so the whole parameter content appears in the text.
     */
    public String toString() {
        return "ModifyRequest(definedRuleName=" + this.getDefinedRuleName() + ", ruleGeneralCode=" + this.getRuleGeneralCode() + ", definedRuleCode=" + this.getDefinedRuleCode() + ", triggerParam=" + this.getTriggerParam() + ", actionCode=" + this.getActionCode() + ", actionParam=" + this.getActionParam() + ", intervalType=" + this.getIntervalType() + ", intervalTime=" + this.getIntervalTime() + ", retryTimes=" + this.getRetryTimes() + ", operType=" + this.getOperType() + ", monitorRequest=" + this.getMonitorRequest() + ", relOfferingId=" + this.getRelOfferingId() + ", securityControlFlag=" + this.getSecurityControlFlag() + ", recover=" + this.getRecover() + ", deleteFiles=" + this.getDeleteFiles() + ", createFiles=" + this.getCreateFiles() + ")";
    }
}
