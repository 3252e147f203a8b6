/*
 * Holds one subscriber's usage-statistics row and also serves as the query object for usage
 * lookups. Identifiers, a type code, a sub-type code and a date type select what is counted,
 * BigDecimal balances carry the counts, and queryStartDate, queryEndDate, sort and queryNum shape
 * a query. Bean Validation groups decide which fields must be present: CycleUsageQuery needs
 * subsId, typeCode and dateType, while CardUsageExport needs subsId, msisdn and both query dates.
 * Static helpers rescale raw balances, changeAccToUsage copies the accumulated amount into the
 * current one, and equals, hashCode and toString all walk the same twenty-three fields in
 * declaration order.
 */
package pritania.ccmp.portal.module.cm.model;

import pritania.ccmp.portal.common.model.BaseEntity;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.cm.validate.StatSubsUsageQuery;
import pritania.ccmp.portal.module.communication.validate.CardStatUsage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * Every NotNull rule on these fields names explicit groups and so is left out of the Default
 * group; a validator run without CycleUsageQuery or CardUsageExport checks none of them.
 */
public class StatSubsUsage extends BaseEntity implements Serializable {
    //客户ID
    private BigDecimal custId;
    //客户编码
    private String custCode;
    //用户分组ID
    private BigDecimal groupId;
    //用户ID
    @NotNull(message = "subsId can not be null",groups = {StatSubsUsageQuery.CycleUsageQuery.class, CardStatUsage.CardUsageExport.class})
    private BigDecimal subsId;
    //用户号码
    @NotNull(message = "subsId can not be null",groups = CardStatUsage.CardUsageExport.class)
    private String msisdn;
    //APNID
    private String apnid;
    //统计日期
    private String statDate;
    //统计类型
    @NotNull(message = "typeCode can not be null",groups = StatSubsUsageQuery.CycleUsageQuery.class)
    private String typeCode;
    /**
     * Allowed typeCode values are the strings "0" to "6". Being strings, they match only an exact
     * string, so an integer 3 or a padded " 3" is not TYPE_CODE_FLOW.
     */
    public static final String TYPE_CODE_MSM = "0";
    public static final String TYPE_CODE_VOICE = "1";
    public static final String TYPE_CODE_NET_VOICE = "2";
    public static final String TYPE_CODE_FLOW = "3";
    public static final String TYPE_CODE_FLOW_POOL = "4";
    public static final String TYPE_CODE_FLOW_POOL_ONLY = "5";
    public static final String TYPE_CODE_FLOW_POOL_SHARE = "6";
    //如果typeCode==3/APN1：
    //使用类型 APN1=公共APN,APN1_SHARE=公共APN流量池共享,APN1_FLOW=公共APN专用流量池
    //使用类型 APN2=专用APN,APN2_SHARE=专用APN流量池共享,APN2_FLOW=专用APN专用流量池
    private String subTypeCode;
    /**
     * Allowed subTypeCode values pair each of APN1 and APN2 with a plain, a _FLOW and a _SHARE
     * form; BOTH is a seventh value outside the pairs listed in the field comment.
     */
    public static final String SUB_TYPE_CODE_APN1 = "APN1";
    public static final String SUB_TYPE_CODE_APN2 = "APN2";
    public static final String SUB_TYPE_CODE_APN1_FLOW = "APN1_FLOW";
    public static final String SUB_TYPE_CODE_APN2_FLOW = "APN2_FLOW";
    public static final String SUB_TYPE_CODE_APN1_SHARE = "APN1_SHARE";
    public static final String SUB_TYPE_CODE_APN2_SHARE = "APN2_SHARE";
    public static final String SUB_TYPE_CODE_BOTH = "BOTH";
    //1=按月,2=按天
    @NotNull(message = "dateType can not be null",groups = StatSubsUsageQuery.CycleUsageQuery.class)
    private String dateType;
    /**
     * These fill dateType, which the CycleUsageQuery group requires to be non-null; nothing in
     * this class limits it to these two strings.
     */
    public static final String DATA_TYPE_MONTH = "1";
    public static final String DATA_TYPE_DAY = "2";


    //当前使用量(单位是:秒,条,KByte)
    private BigDecimal usageBalance;


    //累计使用量(单位是:秒,条,KByte)
    private BigDecimal accmBalance;

    //语音累计使用量
    private BigDecimal voiceBalance;

    //短信累计使用量
    private BigDecimal smsBalance;

    //流量(单位是:KByte)
    private BigDecimal flowBalance;

    //公共APN流量
    private BigDecimal apn1Balance;

    //专用APN流量
    private BigDecimal apn2Balance;

    // 采集时间
    private Date createTime;

    // 排序
    private String sort;

    // 查询条数
    private Integer queryNum;

    // 流量总使用量（KB）
    private Long maxUsage;

    /**
     * 开始时间
     */
    @NotNull(message = "queryStartDate cn not be null",groups = CardStatUsage.CardUsageExport.class)
    private Date queryStartDate;

    /**
     * 结束时间
     */
    @NotNull(message = "queryEndDate cn not be null",groups = CardStatUsage.CardUsageExport.class)
    private Date queryEndDate;

    /**
     * Divides once by the int value of CmConstants.UNIT_MEASUREMENT and keeps two decimal places
     * with HALF_EVEN rounding, so a tie goes to the even neighbour: a raw quotient of 12.345
     * becomes 12.34 and 12.355 becomes 12.36. A null argument throws NullPointerException because
     * divide is called on it.
     */
    public static BigDecimal getAccUsageBalanceByteToKB(BigDecimal accUsageBalance) {
        return accUsageBalance.divide(new BigDecimal(CmConstants.UNIT_MEASUREMENT.intValue()), 2, BigDecimal.ROUND_HALF_EVEN);
    }
    /**
     * Divides by the same unit twice. Only the second division sets a scale of two with HALF_EVEN
     * rounding; the first uses the one-argument divide, which BigDecimal defines as exact and
     * which throws ArithmeticException whenever the quotient has no terminating decimal expansion.
     * A null argument throws NullPointerException.
     */
    public static BigDecimal getAccUsageBalanceByteToMB(BigDecimal accUsageBalance) {
        return accUsageBalance.divide(new BigDecimal(CmConstants.UNIT_MEASUREMENT.intValue())).divide(new BigDecimal(CmConstants.UNIT_MEASUREMENT.intValue()), 2, BigDecimal.ROUND_HALF_EVEN);
    }
    /**
     * Divides seconds by 60 and rounds to a whole number with HALF_EVEN: 90 seconds is 1.5 and
     * becomes 2, 150 seconds is 2.5 and also becomes 2, 30 seconds is 0.5 and becomes 0, and 100
     * seconds is about 1.67 and becomes 2. Negative input rounds symmetrically, so -90 gives -2.
     */
    public static BigDecimal getUsageBalanceSecToMin(BigDecimal usageBalance){
        return usageBalance.divide(new BigDecimal(60),0,BigDecimal.ROUND_HALF_EVEN);
    }
    /**
     * Makes usageBalance refer to the same BigDecimal as accmBalance. BigDecimal is immutable, so
     * the shared object cannot make the two fields drift apart, and a null accmBalance leaves
     * usageBalance null. Both fields feed equals and hashCode, so calling this on an object
     * already held in a hash-based collection changes its hash.
     */
    public void changeAccToUsage(){
        this.setUsageBalance(this.getAccmBalance());
    }
    public BigDecimal getCustId() {
        return this.custId;
    }

    public String getCustCode() {
        return this.custCode;
    }

    public BigDecimal getGroupId() {
        return this.groupId;
    }

    public BigDecimal getSubsId() {
        return this.subsId;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    public String getApnid() {
        return this.apnid;
    }

    public String getStatDate() {
        return this.statDate;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public String getSubTypeCode() {
        return this.subTypeCode;
    }

    public String getDateType() {
        return this.dateType;
    }

    public BigDecimal getUsageBalance() {
        return this.usageBalance;
    }

    public BigDecimal getAccmBalance() {
        return this.accmBalance;
    }

    public BigDecimal getVoiceBalance() {
        return this.voiceBalance;
    }

    public BigDecimal getSmsBalance() {
        return this.smsBalance;
    }

    public BigDecimal getFlowBalance() {
        return this.flowBalance;
    }

    public BigDecimal getApn1Balance() {
        return this.apn1Balance;
    }

    public BigDecimal getApn2Balance() {
        return this.apn2Balance;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getSort() {
        return this.sort;
    }

    public Integer getQueryNum() {
        return this.queryNum;
    }

    /**
     * maxUsage is a boxed Long rather than a BigDecimal like the other amounts, so it can be null
     * and needs an unboxing check before arithmetic.
     */
    public Long getMaxUsage() {
        return this.maxUsage;
    }

    public Date getQueryStartDate() {
        return this.queryStartDate;
    }

    public Date getQueryEndDate() {
        return this.queryEndDate;
    }

    public void setCustId(BigDecimal custId) {
        this.custId = custId;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setGroupId(BigDecimal groupId) {
        this.groupId = groupId;
    }

    /**
     * subsId is the only field that both validation groups require.
     */
    public void setSubsId(BigDecimal subsId) {
        this.subsId = subsId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setApnid(String apnid) {
        this.apnid = apnid;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setSubTypeCode(String subTypeCode) {
        this.subTypeCode = subTypeCode;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setUsageBalance(BigDecimal usageBalance) {
        this.usageBalance = usageBalance;
    }

    public void setAccmBalance(BigDecimal accmBalance) {
        this.accmBalance = accmBalance;
    }

    public void setVoiceBalance(BigDecimal voiceBalance) {
        this.voiceBalance = voiceBalance;
    }

    public void setSmsBalance(BigDecimal smsBalance) {
        this.smsBalance = smsBalance;
    }

    public void setFlowBalance(BigDecimal flowBalance) {
        this.flowBalance = flowBalance;
    }

    public void setApn1Balance(BigDecimal apn1Balance) {
        this.apn1Balance = apn1Balance;
    }

    public void setApn2Balance(BigDecimal apn2Balance) {
        this.apn2Balance = apn2Balance;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setQueryNum(Integer queryNum) {
        this.queryNum = queryNum;
    }

    public void setMaxUsage(Long maxUsage) {
        this.maxUsage = maxUsage;
    }

    /**
     * The Date is stored by reference, so later changes the caller makes to the same Date object
     * show up here and alter equals and hashCode results.
     */
    public void setQueryStartDate(Date queryStartDate) {
        this.queryStartDate = queryStartDate;
    }

    public void setQueryEndDate(Date queryEndDate) {
        this.queryEndDate = queryEndDate;
    }

    /**
     * Compares the twenty-three fields one by one in declaration order, treating two nulls as
     * equal and returning false at the first mismatch. It never calls super.equals, so state held
     * in BaseEntity plays no part. BigDecimal.equals also compares scale, so balances of 1.0 and
     * 1.00 make two objects unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StatSubsUsage)) return false;
        StatSubsUsage other = (StatSubsUsage)o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // to demand its own type then makes equality fail in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        Object this$custId = getCustId(), other$custId = other.getCustId();
        if ((this$custId == null) ? (other$custId != null) : !this$custId.equals(other$custId)) return false;
        Object this$custCode = getCustCode(), other$custCode = other.getCustCode();
        if ((this$custCode == null) ? (other$custCode != null) : !this$custCode.equals(other$custCode)) return false;
        Object this$groupId = getGroupId(), other$groupId = other.getGroupId();
        if ((this$groupId == null) ? (other$groupId != null) : !this$groupId.equals(other$groupId)) return false;
        Object this$subsId = getSubsId(), other$subsId = other.getSubsId();
        if ((this$subsId == null) ? (other$subsId != null) : !this$subsId.equals(other$subsId)) return false;
        Object this$msisdn = getMsisdn(), other$msisdn = other.getMsisdn();
        if ((this$msisdn == null) ? (other$msisdn != null) : !this$msisdn.equals(other$msisdn)) return false;
        Object this$apnid = getApnid(), other$apnid = other.getApnid();
        if ((this$apnid == null) ? (other$apnid != null) : !this$apnid.equals(other$apnid)) return false;
        Object this$statDate = getStatDate(), other$statDate = other.getStatDate();
        if ((this$statDate == null) ? (other$statDate != null) : !this$statDate.equals(other$statDate)) return false;
        Object this$typeCode = getTypeCode(), other$typeCode = other.getTypeCode();
        if ((this$typeCode == null) ? (other$typeCode != null) : !this$typeCode.equals(other$typeCode)) return false;
        Object this$subTypeCode = getSubTypeCode(), other$subTypeCode = other.getSubTypeCode();
        if ((this$subTypeCode == null) ? (other$subTypeCode != null) : !this$subTypeCode.equals(other$subTypeCode))
            return false;
        Object this$dateType = getDateType(), other$dateType = other.getDateType();
        if ((this$dateType == null) ? (other$dateType != null) : !this$dateType.equals(other$dateType)) return false;
        Object this$usageBalance = getUsageBalance(), other$usageBalance = other.getUsageBalance();
        if ((this$usageBalance == null) ? (other$usageBalance != null) : !this$usageBalance.equals(other$usageBalance))
            return false;
        Object this$accmBalance = getAccmBalance(), other$accmBalance = other.getAccmBalance();
        if ((this$accmBalance == null) ? (other$accmBalance != null) : !this$accmBalance.equals(other$accmBalance))
            return false;
        Object this$voiceBalance = getVoiceBalance(), other$voiceBalance = other.getVoiceBalance();
        if ((this$voiceBalance == null) ? (other$voiceBalance != null) : !this$voiceBalance.equals(other$voiceBalance))
            return false;
        Object this$smsBalance = getSmsBalance(), other$smsBalance = other.getSmsBalance();
        if ((this$smsBalance == null) ? (other$smsBalance != null) : !this$smsBalance.equals(other$smsBalance))
            return false;
        Object this$flowBalance = getFlowBalance(), other$flowBalance = other.getFlowBalance();
        if ((this$flowBalance == null) ? (other$flowBalance != null) : !this$flowBalance.equals(other$flowBalance))
            return false;
        Object this$apn1Balance = getApn1Balance(), other$apn1Balance = other.getApn1Balance();
        if ((this$apn1Balance == null) ? (other$apn1Balance != null) : !this$apn1Balance.equals(other$apn1Balance))
            return false;
        Object this$apn2Balance = getApn2Balance(), other$apn2Balance = other.getApn2Balance();
        if ((this$apn2Balance == null) ? (other$apn2Balance != null) : !this$apn2Balance.equals(other$apn2Balance))
            return false;
        Object this$createTime = getCreateTime(), other$createTime = other.getCreateTime();
        if ((this$createTime == null) ? (other$createTime != null) : !this$createTime.equals(other$createTime))
            return false;
        Object this$sort = getSort(), other$sort = other.getSort();
        if ((this$sort == null) ? (other$sort != null) : !this$sort.equals(other$sort)) return false;
        Object this$queryNum = getQueryNum(), other$queryNum = other.getQueryNum();
        if ((this$queryNum == null) ? (other$queryNum != null) : !this$queryNum.equals(other$queryNum)) return false;
        Object this$maxUsage = getMaxUsage(), other$maxUsage = other.getMaxUsage();
        if ((this$maxUsage == null) ? (other$maxUsage != null) : !this$maxUsage.equals(other$maxUsage)) return false;
        Object this$queryStartDate = getQueryStartDate(), other$queryStartDate = other.getQueryStartDate();
        if ((this$queryStartDate == null) ? (other$queryStartDate != null) : !this$queryStartDate.equals(other$queryStartDate))
            return false;
        Object this$queryEndDate = getQueryEndDate(), other$queryEndDate = other.getQueryEndDate();
        // The last field's comparison is returned directly, so it replaces a final test followed
        // by return true.
        return ((this$queryEndDate == null) ? (other$queryEndDate == null) : this$queryEndDate.equals(other$queryEndDate));
    }

    /**
     * Any StatSubsUsage or subclass instance qualifies; equals calls this on the other object, not
     * on this one.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof StatSubsUsage;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 when the
     * field is null. It uses the same field order as equals, so objects that are equal get equal
     * hashes. With every field null the first step gives 1 × 59 + 43 = 102 and the second 102 × 59
     * + 43 = 6061; int overflow then wraps silently as the remaining steps continue.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $custId = getCustId();
        result = result * 59 + (($custId == null) ? 43 : $custId.hashCode());
        Object $custCode = getCustCode();
        result = result * 59 + (($custCode == null) ? 43 : $custCode.hashCode());
        Object $groupId = getGroupId();
        result = result * 59 + (($groupId == null) ? 43 : $groupId.hashCode());
        Object $subsId = getSubsId();
        result = result * 59 + (($subsId == null) ? 43 : $subsId.hashCode());
        Object $msisdn = getMsisdn();
        result = result * 59 + (($msisdn == null) ? 43 : $msisdn.hashCode());
        Object $apnid = getApnid();
        result = result * 59 + (($apnid == null) ? 43 : $apnid.hashCode());
        Object $statDate = getStatDate();
        result = result * 59 + (($statDate == null) ? 43 : $statDate.hashCode());
        Object $typeCode = getTypeCode();
        result = result * 59 + (($typeCode == null) ? 43 : $typeCode.hashCode());
        Object $subTypeCode = getSubTypeCode();
        result = result * 59 + (($subTypeCode == null) ? 43 : $subTypeCode.hashCode());
        Object $dateType = getDateType();
        result = result * 59 + (($dateType == null) ? 43 : $dateType.hashCode());
        // BigDecimal.hashCode depends on scale as well as value, matching its equals, so 1.0 and
        // 1.00 hash differently here too.
        Object $usageBalance = getUsageBalance();
        result = result * 59 + (($usageBalance == null) ? 43 : $usageBalance.hashCode());
        Object $accmBalance = getAccmBalance();
        result = result * 59 + (($accmBalance == null) ? 43 : $accmBalance.hashCode());
        Object $voiceBalance = getVoiceBalance();
        result = result * 59 + (($voiceBalance == null) ? 43 : $voiceBalance.hashCode());
        Object $smsBalance = getSmsBalance();
        result = result * 59 + (($smsBalance == null) ? 43 : $smsBalance.hashCode());
        Object $flowBalance = getFlowBalance();
        result = result * 59 + (($flowBalance == null) ? 43 : $flowBalance.hashCode());
        Object $apn1Balance = getApn1Balance();
        result = result * 59 + (($apn1Balance == null) ? 43 : $apn1Balance.hashCode());
        Object $apn2Balance = getApn2Balance();
        result = result * 59 + (($apn2Balance == null) ? 43 : $apn2Balance.hashCode());
        Object $createTime = getCreateTime();
        result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
        Object $sort = getSort();
        result = result * 59 + (($sort == null) ? 43 : $sort.hashCode());
        Object $queryNum = getQueryNum();
        result = result * 59 + (($queryNum == null) ? 43 : $queryNum.hashCode());
        Object $maxUsage = getMaxUsage();
        result = result * 59 + (($maxUsage == null) ? 43 : $maxUsage.hashCode());
        Object $queryStartDate = getQueryStartDate();
        result = result * 59 + (($queryStartDate == null) ? 43 : $queryStartDate.hashCode());
        Object $queryEndDate = getQueryEndDate();
        return result * 59 + (($queryEndDate == null) ? 43 : $queryEndDate.hashCode());
    }

    /**
     * Builds the text from the getters in field order. Null fields print as "null", Date fields
     * use Date.toString, and BigDecimal values use their toString, which can produce exponent
     * notation such as 1E+3 for a negative scale.
     */
    @Override
    public String toString() {
        return "StatSubsUsage(custId=" + getCustId() + ", custCode=" + getCustCode() + ", groupId=" + getGroupId() + ", subsId=" + getSubsId() + ", msisdn=" + getMsisdn() + ", apnid=" + getApnid() + ", statDate=" + getStatDate() + ", typeCode=" + getTypeCode() + ", subTypeCode=" + getSubTypeCode() + ", dateType=" + getDateType() + ", usageBalance=" + getUsageBalance() + ", accmBalance=" + getAccmBalance() + ", voiceBalance=" + getVoiceBalance() + ", smsBalance=" + getSmsBalance() + ", flowBalance=" + getFlowBalance() + ", apn1Balance=" + getApn1Balance() + ", apn2Balance=" + getApn2Balance() + ", createTime=" + getCreateTime() + ", sort=" + getSort() + ", queryNum=" + getQueryNum() + ", maxUsage=" + getMaxUsage() + ", queryStartDate=" + getQueryStartDate() + ", queryEndDate=" + getQueryEndDate() + ")";
    }
}
