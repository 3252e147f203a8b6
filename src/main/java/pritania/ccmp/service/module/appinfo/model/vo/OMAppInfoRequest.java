/*
 * Carries one application's configuration for the add, change and stop operations, with Bean
 * Validation constraints that are all assigned to the OMAppInfoGroup groups. The caller picks the
 * group, so which rules run depends on the group it passes to the validator, not on any value in
 * the object. Under that rule appId is required only for update and delete, while serviceType and
 * appType must be present only for add. The @Valid annotation extends validation to each nested
 * time-span entry. equals, hashCode and toString cover the same 25 fields in declaration order, so
 * two equal requests always produce equal hashes.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import pritania.ccmp.service.module.appinfo.validate.OMAppInfoGroup;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

@ApiModel(value = "运管平台操作应用信息请求对象", description = "运管平台操作应用信息请求对象")
public class OMAppInfoRequest implements Serializable {

    /**
     * Fixed so the serialized form stays compatible across rebuilds; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 8237736793385992815L;

    /**
     * Required only in UpdateGroup and DeleteGroup. An add request may leave it null or blank, and
     * validating with AddGroup will not reject that.
     */
    @ApiModelProperty(value = "应用ID")
    @NotBlank(message = "应用ID不能为空", groups = {OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String appId;

    @ApiModelProperty(value = "应用名称")
    @NotBlank(message = "应用名称不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String appName;

    /**
     * 业务属性是自有业务还是第三方业务类型（用于判断是否对该业务消息作白名单的鉴权）1—自有业务；
     * 2—第三方业务。一期只做2
     */
    @ApiModelProperty(value = "服务类型\n" +
            "业务属性是自有业务还是第三方业务类型（用于判断是否对该业务消息作白名单的鉴权）1—自有业务；\n" +
            "2—第三方业务 一期只做2")
    @NotBlank(message = "服务类型不能为空", groups = {OMAppInfoGroup.AddGroup.class})
    @Range(min = 1, max = 2, message = "服务类型错误，只能是 1—自有业务；2—第三方业务", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    @Size(min = 1, max = 1, message = "服务类型长度是1位", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class})
    private String serviceType;

    /**
     * 应用类型 1：集成应用类，采用标准的WMMP协议；
     * 2：企业自建应用，使用WMMP协议；
     * 一期只做2
     */
    @ApiModelProperty(value = "应用类型 " +
            "1：集成应用类，采用标准的WMMP协议；\n" +
            "2：企业自建应用，使用WMMP协议；" +
            "一期只做2")
    @NotBlank(message = "应用类型不能为空", groups = {OMAppInfoGroup.AddGroup.class})
    @Range(min = 1, max = 2, message = "应用类型错误，只能是 1：集成应用类；2：企业自建应用",
            groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    @Size(min = 1, max = 1, message = "应用类型长度是1位", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String appType;

    /**
     * Required non-blank in every group, with no length or format rule.
     */
    @ApiModelProperty(value = "所属客户")
    @NotBlank(message = "所属客户不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String custId;

    /**
     * Required non-blank in every group; any non-whitespace text passes.
     */
    @ApiModelProperty(value = "企业签名")
    @NotBlank(message = "企业签名不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String compSign;

    /**
     * Required non-blank in every group, unlike the region code below.
     */
    @ApiModelProperty(value = "省份编码")
    @NotBlank(message = "省份编码不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String beId;

    /**
     * The only String field with no constraint at all; it may be null or blank in every group.
     */
    @ApiModelProperty(value = "地市编码")
    private String regionId;

    /**
     * Required non-blank in every group.
     */
    @ApiModelProperty(value = "联系人")
    @NotBlank(message = "联系人不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String contacts;

    /**
     * Only non-blank is checked; there is no digit or length rule, so any non-whitespace text
     * passes.
     */
    @ApiModelProperty(value = "联系电话")
    @NotBlank(message = "联系电话不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String contactsPhone;

    @ApiModelProperty(value = "短信接入码")
    @NotBlank(message = "短信接入码不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    @Size(min = 1, max = 20, message = "短信接入码长度最长是20位", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String smsAccessNo;

    @ApiModelProperty(value = "管理平台发送短信和彩信时使用的企业代码。" +
            "如果有短信彩信的接入需求，此项为必填。")
    @NotBlank(message = "企业代码不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    @Size(min = 0, max = 6, message = "企业代码长度是最多6位", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String vaspId;

    @ApiModelProperty(value = "业务代码\t" +
            "对应CMPP中的Service_Id")
    @NotEmpty(message = "业务代码不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    @Size(min = 1, max = 50, message = "业务代码最少1个，最多50个", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private List<String> smsVasId;

    /**
     * Only non-blank is checked, with no address format check.
     */
    @ApiModelProperty(value = "应用平台IP\t" +
            "用于IP鉴权")
    @NotBlank(message = "应用平台IP不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String clientIP;

    @ApiModelProperty(value = "短信流量控制\t" +
            "限制每秒不超过的条数")
    @NotNull(message = "短信流量控制不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private Long smsFlow;

    /**
     * Required non-blank in every group.
     */
    @ApiModelProperty(value = "业务网关登录用户名")
    @NotBlank(message = "业务网关登录用户名不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String userName;

    /**
     * Required non-blank in every group, with no length or strength rule.
     */
    @ApiModelProperty(value = "业务网关登录密码")
    @NotBlank(message = "业务网关登录密码不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String password;

    /**
     * Only null is rejected. Zero is a real value here, meaning no daily limit according to the
     * property description, so it must not be treated as missing.
     */
    @ApiModelProperty(value = "每日下发短信的最大条数\t" +
            "每日下发的最大条数，0表示不限制")
    @NotNull(message = "每日下发短信的最大条数不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private Long maxItemPerDay;

    /**
     * As with the daily cap, null is rejected and 0 means no monthly limit. No upper bound is
     * enforced.
     */
    @ApiModelProperty(value = "每月下发短信的最大条数\t" +
            "每月下发的最大条数，0表示不限制。\n" +
            "如果是预付费业务，每月下发的最大条数通过“EC业务预付费信息”进行变更，此处将不能变更。")
    @NotNull(message = "每月下发短信的最大条数不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private Long maxItemPerMon;

    @ApiModelProperty(value = "短彩不允使用下发时间限制许下发时间段列表\t" +
            "（含多组数据，每组数据的内容：序号、起始时间、截止时间）\n" +
            "如果没有此节点，则时间段不进行限制；如有时间段列表，最多4个时间段，时间段之间不能有交叉和包含。")
    @Valid
    @Size(min = 0, max = 4, message = "短彩不允使用下发时间限制许下发时间段最多是4个", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private List<OMInvalidTimeSpanRequest> invalidTimeSpanList;

    /**
     * Required in every group, with no range rule, so 0 or negative passes.
     */
    @ApiModelProperty(value = "白名单长度限制倍数")
    @NotNull(message = "白名单长度限制倍数不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private Long whiteLimitMultiple;

    /**
     * Required in every group; no bound is enforced on the count.
     */
    @ApiModelProperty(value = "白名单长度限制数量\t" +
            "集团的物联卡数量为0时，直接设置白名单上限")
    @NotNull(message = "白名单长度限制数量不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private Long whiteLimitNum;

    /**
     * A whole-number percentage, so 30 means 30%. Only null is rejected, so a value such as 150
     * still passes validation here.
     */
    @ApiModelProperty(value = "白名单自然月允许删除总量百分比\t" +
            "比如30% 即传30。")
    @NotNull(message = "白名单自然月允许删除总量百分比不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private Long whiteAllowDelPrecent;

    /**
     * Required in every group; 0 and negative values pass.
     */
    @ApiModelProperty(value = "每日白名单例外下发短信最大条数")
    @NotNull(message = "每日白名单例外下发短信最大条数不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private Long whiteExcMaxNumMsg;

    @ApiModelProperty(value = "操作（新增、修改）" +
            "01－新增\n" +
            "02－变更\n" +
            "03－停用")
    @NotBlank(message = "操作类型不能为空", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    @Range(min = 1, max = 3, message = "操作类型错误，只能是 01－新增；02－变更；03－停用", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    @Size(min = 2, max = 2, message = "操作类型长度是2位", groups = {OMAppInfoGroup.AddGroup.class, OMAppInfoGroup.UpdateGroup.class, OMAppInfoGroup.DeleteGroup.class})
    private String operation;

    /**
     * Returns the stored value directly. Like every getter below, it is used by equals, hashCode
     * and toString.
     */
    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getAppType() {
        return appType;
    }

    public String getCustId() {
        return custId;
    }

    public String getCompSign() {
        return compSign;
    }

    public String getBeId() {
        return beId;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getSmsAccessNo() {
        return smsAccessNo;
    }

    public String getVaspId() {
        return vaspId;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes codes changes this
     * request and its hashCode.
     */
    public List<String> getSmsVasId() {
        return smsVasId;
    }

    public String getClientIP() {
        return clientIP;
    }

    public Long getSmsFlow() {
        return smsFlow;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public Long getMaxItemPerDay() {
        return maxItemPerDay;
    }

    public Long getMaxItemPerMon() {
        return maxItemPerMon;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this request's equality and
     * hash.
     */
    public List<OMInvalidTimeSpanRequest> getInvalidTimeSpanList() {
        return invalidTimeSpanList;
    }

    public Long getWhiteLimitMultiple() {
        return whiteLimitMultiple;
    }

    public Long getWhiteLimitNum() {
        return whiteLimitNum;
    }

    public Long getWhiteAllowDelPrecent() {
        return whiteAllowDelPrecent;
    }

    public Long getWhiteExcMaxNumMsg() {
        return whiteExcMaxNumMsg;
    }

    public String getOperation() {
        return operation;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCompSign(String compSign) {
        this.compSign = compSign;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setSmsAccessNo(String smsAccessNo) {
        this.smsAccessNo = smsAccessNo;
    }

    public void setVaspId(String vaspId) {
        this.vaspId = vaspId;
    }

    /**
     * Keeps the caller's list reference without copying. Later changes to that list are seen by
     * this request.
     */
    public void setSmsVasId(List<String> smsVasId) {
        this.smsVasId = smsVasId;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setSmsFlow(Long smsFlow) {
        this.smsFlow = smsFlow;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMaxItemPerDay(Long maxItemPerDay) {
        this.maxItemPerDay = maxItemPerDay;
    }

    public void setMaxItemPerMon(Long maxItemPerMon) {
        this.maxItemPerMon = maxItemPerMon;
    }

    public void setInvalidTimeSpanList(List<OMInvalidTimeSpanRequest> invalidTimeSpanList) {
        this.invalidTimeSpanList = invalidTimeSpanList;
    }

    public void setWhiteLimitMultiple(Long whiteLimitMultiple) {
        this.whiteLimitMultiple = whiteLimitMultiple;
    }

    public void setWhiteLimitNum(Long whiteLimitNum) {
        this.whiteLimitNum = whiteLimitNum;
    }

    public void setWhiteAllowDelPrecent(Long whiteAllowDelPrecent) {
        this.whiteAllowDelPrecent = whiteAllowDelPrecent;
    }

    public void setWhiteExcMaxNumMsg(Long whiteExcMaxNumMsg) {
        this.whiteExcMaxNumMsg = whiteExcMaxNumMsg;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Value equality over all 25 fields, read through their getters. Two requests with the same
     * field values are equal even if they are different instances.
     */
    @Override
    public boolean equals(Object o) {
        // Identity short-circuit; an object is always equal to itself without comparing fields.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here and never reaches a
        // field access.
        if (!(o instanceof OMAppInfoRequest)) return false;
        OMAppInfoRequest other = (OMAppInfoRequest) o;
        // Asks the other object whether it accepts this one. A subclass that narrows canEqual then
        // compares unequal in both directions, which keeps the relation symmetric.
        if (!other.canEqual(this)) return false;
        // Null-safe comparison used for every field: both null counts as equal, one null as
        // unequal, and otherwise the field's own equals decides. Fields are compared in
        // declaration order, returning at the first difference.
        Object this$appId = this.getAppId();
        Object other$appId = other.getAppId();
        if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId)) return false;
        Object this$appName = this.getAppName();
        Object other$appName = other.getAppName();
        if (this$appName == null ? other$appName != null : !this$appName.equals(other$appName)) return false;
        Object this$serviceType = this.getServiceType();
        Object other$serviceType = other.getServiceType();
        if (this$serviceType == null ? other$serviceType != null : !this$serviceType.equals(other$serviceType))
            return false;
        Object this$appType = this.getAppType();
        Object other$appType = other.getAppType();
        if (this$appType == null ? other$appType != null : !this$appType.equals(other$appType)) return false;
        Object this$custId = this.getCustId();
        Object other$custId = other.getCustId();
        if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
        Object this$compSign = this.getCompSign();
        Object other$compSign = other.getCompSign();
        if (this$compSign == null ? other$compSign != null : !this$compSign.equals(other$compSign)) return false;
        Object this$beId = this.getBeId();
        Object other$beId = other.getBeId();
        if (this$beId == null ? other$beId != null : !this$beId.equals(other$beId)) return false;
        Object this$regionId = this.getRegionId();
        Object other$regionId = other.getRegionId();
        if (this$regionId == null ? other$regionId != null : !this$regionId.equals(other$regionId)) return false;
        Object this$contacts = this.getContacts();
        Object other$contacts = other.getContacts();
        if (this$contacts == null ? other$contacts != null : !this$contacts.equals(other$contacts)) return false;
        Object this$contactsPhone = this.getContactsPhone();
        Object other$contactsPhone = other.getContactsPhone();
        if (this$contactsPhone == null ? other$contactsPhone != null : !this$contactsPhone.equals(other$contactsPhone))
            return false;
        Object this$smsAccessNo = this.getSmsAccessNo();
        Object other$smsAccessNo = other.getSmsAccessNo();
        if (this$smsAccessNo == null ? other$smsAccessNo != null : !this$smsAccessNo.equals(other$smsAccessNo))
            return false;
        Object this$vaspId = this.getVaspId();
        Object other$vaspId = other.getVaspId();
        if (this$vaspId == null ? other$vaspId != null : !this$vaspId.equals(other$vaspId)) return false;
        // List.equals compares element by element in order, so ["a","b"] and ["b","a"] make two
        // requests unequal.
        Object this$smsVasId = this.getSmsVasId();
        Object other$smsVasId = other.getSmsVasId();
        if (this$smsVasId == null ? other$smsVasId != null : !this$smsVasId.equals(other$smsVasId)) return false;
        Object this$clientIP = this.getClientIP();
        Object other$clientIP = other.getClientIP();
        if (this$clientIP == null ? other$clientIP != null : !this$clientIP.equals(other$clientIP)) return false;
        Object this$smsFlow = this.getSmsFlow();
        Object other$smsFlow = other.getSmsFlow();
        if (this$smsFlow == null ? other$smsFlow != null : !this$smsFlow.equals(other$smsFlow)) return false;
        Object this$userName = this.getUserName();
        Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) return false;
        Object this$password = this.getPassword();
        Object other$password = other.getPassword();
        if (this$password == null ? other$password != null : !this$password.equals(other$password)) return false;
        Object this$maxItemPerDay = this.getMaxItemPerDay();
        Object other$maxItemPerDay = other.getMaxItemPerDay();
        if (this$maxItemPerDay == null ? other$maxItemPerDay != null : !this$maxItemPerDay.equals(other$maxItemPerDay))
            return false;
        Object this$maxItemPerMon = this.getMaxItemPerMon();
        Object other$maxItemPerMon = other.getMaxItemPerMon();
        if (this$maxItemPerMon == null ? other$maxItemPerMon != null : !this$maxItemPerMon.equals(other$maxItemPerMon))
            return false;
        // Equality of the time-span list rests on the element type's equals as well as on order
        // and length.
        Object this$invalidTimeSpanList = this.getInvalidTimeSpanList();
        Object other$invalidTimeSpanList = other.getInvalidTimeSpanList();
        if (this$invalidTimeSpanList == null ? other$invalidTimeSpanList != null : !this$invalidTimeSpanList.equals(other$invalidTimeSpanList))
            return false;
        Object this$whiteLimitMultiple = this.getWhiteLimitMultiple();
        Object other$whiteLimitMultiple = other.getWhiteLimitMultiple();
        if (this$whiteLimitMultiple == null ? other$whiteLimitMultiple != null : !this$whiteLimitMultiple.equals(other$whiteLimitMultiple))
            return false;
        Object this$whiteLimitNum = this.getWhiteLimitNum();
        Object other$whiteLimitNum = other.getWhiteLimitNum();
        if (this$whiteLimitNum == null ? other$whiteLimitNum != null : !this$whiteLimitNum.equals(other$whiteLimitNum))
            return false;
        Object this$whiteAllowDelPrecent = this.getWhiteAllowDelPrecent();
        Object other$whiteAllowDelPrecent = other.getWhiteAllowDelPrecent();
        if (this$whiteAllowDelPrecent == null ? other$whiteAllowDelPrecent != null : !this$whiteAllowDelPrecent.equals(other$whiteAllowDelPrecent))
            return false;
        Object this$whiteExcMaxNumMsg = this.getWhiteExcMaxNumMsg();
        Object other$whiteExcMaxNumMsg = other.getWhiteExcMaxNumMsg();
        if (this$whiteExcMaxNumMsg == null ? other$whiteExcMaxNumMsg != null : !this$whiteExcMaxNumMsg.equals(other$whiteExcMaxNumMsg))
            return false;
        Object this$operation = this.getOperation();
        Object other$operation = other.getOperation();
        if (this$operation == null ? other$operation != null : !this$operation.equals(other$operation)) return false;
        // Reached only when every one of the 25 fields matched.
        return true;
    }

    /**
     * Part of the symmetric equality check. A subclass that overrides this to require its own type
     * stops base instances from equalling it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OMAppInfoRequest;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in as result = result * 59 + fieldHash, with 43 standing in
        // for a null field. If the first two fields are null, the result goes 1 to 1*59+43 = 102,
        // then 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        Object $appId = this.getAppId();
        // int arithmetic here overflows and wraps silently. That is harmless for a hash, but the
        // result can be negative.
        result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
        Object $appName = this.getAppName();
        result = result * PRIME + ($appName == null ? 43 : $appName.hashCode());
        Object $serviceType = this.getServiceType();
        result = result * PRIME + ($serviceType == null ? 43 : $serviceType.hashCode());
        Object $appType = this.getAppType();
        result = result * PRIME + ($appType == null ? 43 : $appType.hashCode());
        Object $custId = this.getCustId();
        result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
        Object $compSign = this.getCompSign();
        result = result * PRIME + ($compSign == null ? 43 : $compSign.hashCode());
        Object $beId = this.getBeId();
        result = result * PRIME + ($beId == null ? 43 : $beId.hashCode());
        Object $regionId = this.getRegionId();
        result = result * PRIME + ($regionId == null ? 43 : $regionId.hashCode());
        Object $contacts = this.getContacts();
        result = result * PRIME + ($contacts == null ? 43 : $contacts.hashCode());
        Object $contactsPhone = this.getContactsPhone();
        result = result * PRIME + ($contactsPhone == null ? 43 : $contactsPhone.hashCode());
        Object $smsAccessNo = this.getSmsAccessNo();
        result = result * PRIME + ($smsAccessNo == null ? 43 : $smsAccessNo.hashCode());
        Object $vaspId = this.getVaspId();
        result = result * PRIME + ($vaspId == null ? 43 : $vaspId.hashCode());
        Object $smsVasId = this.getSmsVasId();
        result = result * PRIME + ($smsVasId == null ? 43 : $smsVasId.hashCode());
        Object $clientIP = this.getClientIP();
        result = result * PRIME + ($clientIP == null ? 43 : $clientIP.hashCode());
        Object $smsFlow = this.getSmsFlow();
        result = result * PRIME + ($smsFlow == null ? 43 : $smsFlow.hashCode());
        Object $userName = this.getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        Object $password = this.getPassword();
        result = result * PRIME + ($password == null ? 43 : $password.hashCode());
        Object $maxItemPerDay = this.getMaxItemPerDay();
        result = result * PRIME + ($maxItemPerDay == null ? 43 : $maxItemPerDay.hashCode());
        Object $maxItemPerMon = this.getMaxItemPerMon();
        result = result * PRIME + ($maxItemPerMon == null ? 43 : $maxItemPerMon.hashCode());
        Object $invalidTimeSpanList = this.getInvalidTimeSpanList();
        result = result * PRIME + ($invalidTimeSpanList == null ? 43 : $invalidTimeSpanList.hashCode());
        Object $whiteLimitMultiple = this.getWhiteLimitMultiple();
        result = result * PRIME + ($whiteLimitMultiple == null ? 43 : $whiteLimitMultiple.hashCode());
        Object $whiteLimitNum = this.getWhiteLimitNum();
        result = result * PRIME + ($whiteLimitNum == null ? 43 : $whiteLimitNum.hashCode());
        Object $whiteAllowDelPrecent = this.getWhiteAllowDelPrecent();
        result = result * PRIME + ($whiteAllowDelPrecent == null ? 43 : $whiteAllowDelPrecent.hashCode());
        Object $whiteExcMaxNumMsg = this.getWhiteExcMaxNumMsg();
        result = result * PRIME + ($whiteExcMaxNumMsg == null ? 43 : $whiteExcMaxNumMsg.hashCode());
        Object $operation = this.getOperation();
        result = result * PRIME + ($operation == null ? 43 : $operation.hashCode());
        // Built from the same fields as equals, so equal requests hash alike. Any setter call
        // changes the hash, so an instance should not be changed while it is held as a key in a
        // hash-based collection.
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order after the class name. A null field prints as
        // "null", and lists print through their own toString, so each time-span element appears as
        // its type renders it.
        return "OMAppInfoRequest(appId=" + this.getAppId() + ", appName=" + this.getAppName() + ", serviceType=" + this.getServiceType() + ", appType=" + this.getAppType() + ", custId=" + this.getCustId() + ", compSign=" + this.getCompSign() + ", beId=" + this.getBeId() + ", regionId=" + this.getRegionId() + ", contacts=" + this.getContacts() + ", contactsPhone=" + this.getContactsPhone() + ", smsAccessNo=" + this.getSmsAccessNo() + ", vaspId=" + this.getVaspId() + ", smsVasId=" + this.getSmsVasId() + ", clientIP=" + this.getClientIP() + ", smsFlow=" + this.getSmsFlow() + ", userName=" + this.getUserName() + ", password=" + this.getPassword() + ", maxItemPerDay=" + this.getMaxItemPerDay() + ", maxItemPerMon=" + this.getMaxItemPerMon() + ", invalidTimeSpanList=" + this.getInvalidTimeSpanList() + ", whiteLimitMultiple=" + this.getWhiteLimitMultiple() + ", whiteLimitNum=" + this.getWhiteLimitNum() + ", whiteAllowDelPrecent=" + this.getWhiteAllowDelPrecent() + ", whiteExcMaxNumMsg=" + this.getWhiteExcMaxNumMsg() + ", operation=" + this.getOperation() + ")";
    }
}
