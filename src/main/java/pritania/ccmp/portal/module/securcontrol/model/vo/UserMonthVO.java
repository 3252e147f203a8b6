/*
 * A mutable, serializable value object holding one row of a monthly report on users. The object is
 * filled field by field through its setters and read through its getters. The equals, hashCode and
 * toString methods all read values through the getters rather than the fields, so a subclass that
 * overrides a getter changes all three. Two instances are equal only when every instance field
 * matches under null-aware comparison. That makes the object usable as a map key only while no
 * setter is called on it.
 */
package pritania.ccmp.portal.module.securcontrol.model.vo;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * The annotation only feeds Swagger's generated API description, with the same Chinese title used
 * for both value and description. It has no effect on Java serialization, on equality, or on how
 * the setters accept input.
 */
@ApiModel(value = "机卡分离用户月报表对象", description = "机卡分离用户月报表对象")
public class UserMonthVO  implements Serializable {

    /**
     * Java serialization compares this fixed value when reading a stream. Adding a field without
     * changing it therefore still lets older streams load, with the new field left null. Removing
     * or retyping a field can instead fail at read time while the number stays 1.
     */
    private static final long serialVersionUID = 1L;

    //id
    private Long Id;

    //序号
    private Long numb;

    //簇状用户号码
    private String msisdn;

    //簇状用户所属集团编码
    private String ecid;

    //簇状用户所属集团名称
    private String ecName;

    //绿通功能 0 未开启 1 开启 -1未查询到绿通功能
    private String whitelistFeature;

    //用户省份公司
    private String provComp;

    //运营商自定义的用户状态取值：
    //0 在网 1 沉默期 2 挂失期 3 密码锁定期 4 长话停机期
    //5 来电停 6 代缴停 7 强制停 8 免费停
    //9 BZ分红停 D BZ欠费停 E BZ省际流量封顶停
    //F BZ停机保号 A AZ非稳定状态停机保号及预销户 B BZ非长话停机保号及预销户
    private String userState;

    //行业累计上行流量
    private Double industryAccuUpFlow;

    //行业累计下行流量
    private Double industryAccuDownFlow;

    //非行业累计上行流量
    private Double nonIndustryAccuUpFlow;

    //非行业累计下行流量
    private Double nonIndustryAccuDownFlow;

    //比率
    private Double flowfreeunitRatio;

    //当前资费包
    private String currentPackage;

    //终端类型变更时间
    private Long termClassTransTime;

    //终端更换时间
    private Long IMEITransTime;

    //行业累计时长/次数
    private Long industryAccuNumb;

    //非行业累计时长
    private Long nonIndustryAccuNumb;

    //风险等级
    private Long riskGrade;

    //使用地区
    private String cityInfo;

    //开机联动时间
    private String busiOpening;

    //使用地区类型
    private String useRegion;

    //国内4G APN
    private String APN;

    //上次更换的IMEI
    private String lastChangePreIMEI;

    //上上次更换的IMEI
    private String lastChangePostIMEI;

    //卡类型
    private String cardType;

    //入库时间
    private String insertTime;

    //文件名
    private String fileName;

    //月份
    private String month;

    /**
     * id
     */
    public Long getId() {
        // The backing field is spelled Id with a capital letter, while the getter follows the
        // usual JavaBeans form. Under the JavaBeans naming rule the exposed property is therefore
        // id. The equals, hashCode and toString methods reach the value only through this getter.
        return Id;
    }

    /**
     * 序号
     */
    public Long getNumb() {
        return numb;
    }

    /**
     * 簇状用户号码
     */
    public String getMsisdn() {
        return msisdn;
    }

    /**
     * 簇状用户所属集团编码
     */
    public String getEcid() {
        return ecid;
    }

    /**
     * 簇状用户所属集团名称
     */
    public String getEcName() {
        return ecName;
    }

    /**
     * 绿通功能 0 未开启 1 开启 -1未查询到绿通功能
     */
    public String getWhitelistFeature() {
        // The value is kept as text, so the documented codes must be compared as strings. For
        // example "1" and "01" are different under equals, and "-1" will not match a numeric -1.
        return whitelistFeature;
    }

    /**
     * 用户省份公司
     */
    public String getProvComp() {
        return provComp;
    }

    /**
     * 运营商自定义的用户状态取值：
     * 0 在网 1 沉默期 2 挂失期 3 密码锁定期 4 长话停机期
     * 5 来电停 6 代缴停 7 强制停 8 免费停
     * 9 BZ分红停 D BZ欠费停 E BZ省际流量封顶停
     * F BZ停机保号 A AZ非稳定状态停机保号及预销户 B BZ非长话停机保号及预销户
     */
    public String getUserState() {
        // The documented codes mix digits with the letters D, E, F, A and B, which is why the
        // field is a String. Any check on it has to use string comparison; parsing it as a number
        // would throw for the letter codes.
        return userState;
    }

    /**
     * 行业累计上行流量
     */
    public Double getIndustryAccuUpFlow() {
        // The traffic totals are boxed Double values and may be null. Callers doing arithmetic on
        // them unbox, and unboxing a null throws NullPointerException.
        return industryAccuUpFlow;
    }

    /**
     * 行业累计下行流量
     */
    public Double getIndustryAccuDownFlow() {
        return industryAccuDownFlow;
    }

    /**
     * 非行业累计上行流量
     */
    public Double getNonIndustryAccuUpFlow() {
        return nonIndustryAccuUpFlow;
    }

    /**
     * 非行业累计下行流量
     */
    public Double getNonIndustryAccuDownFlow() {
        return nonIndustryAccuDownFlow;
    }

    /**
     * 比率
     */
    public Double getFlowfreeunitRatio() {
        // The ratio is stored exactly as it was set. Nothing in this class derives it from the
        // four flow totals, so it can disagree with them if they are set separately.
        return flowfreeunitRatio;
    }

    /**
     * 当前资费包
     */
    public String getCurrentPackage() {
        return currentPackage;
    }

    /**
     * 终端类型变更时间
     */
    public Long getTermClassTransTime() {
        // Both change times are held as Long, while insertTime and busiOpening are held as String.
        // The report's time values therefore do not share one type within this object.
        return termClassTransTime;
    }

    /**
     * 终端更换时间
     */
    public Long getIMEITransTime() {
        return IMEITransTime;
    }

    /**
     * 行业累计时长/次数
     */
    public Long getIndustryAccuNumb() {
        // The industry figure and the non-industry figure are independent boxed Long values. Each
        // may be null and neither is checked against the other.
        return industryAccuNumb;
    }

    /**
     * 非行业累计时长
     */
    public Long getNonIndustryAccuNumb() {
        return nonIndustryAccuNumb;
    }

    /**
     * 风险等级
     */
    public Long getRiskGrade() {
        return riskGrade;
    }

    /**
     * 使用地区
     */
    public String getCityInfo() {
        return cityInfo;
    }

    /**
     * 开机联动时间
     */
    public String getBusiOpening() {
        return busiOpening;
    }

    /**
     * 使用地区类型
     */
    public String getUseRegion() {
        return useRegion;
    }

    public String getAPN() {
        // For a getter named getAPN, the JavaBeans rule keeps the property name as APN, because
        // the name starts with two capitals. Tools that rely on that rule will look for a property
        // called APN, not aPN.
        return APN;
    }

    /**
     * 上次更换的IMEI
     */
    public String getLastChangePreIMEI() {
        return lastChangePreIMEI;
    }

    /**
     * 上上次更换的IMEI
     */
    public String getLastChangePostIMEI() {
        // The previous and the one-before-previous IMEI are held as separate strings. Nothing here
        // enforces that they differ or that either is set.
        return lastChangePostIMEI;
    }

    /**
     * 卡类型
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * 入库时间
     */
    public String getInsertTime() {
        return insertTime;
    }

    /**
     * 文件名
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 月份
     */
    public String getMonth() {
        // The month is free text; the class applies no format check. Two rows for the same month
        // written differently compare as unequal.
        return month;
    }

    /**
     * The parameter name differs from the field only by case, which is why the assignment names
     * this.Id explicitly.
     */
    public void setId(Long id) {
        this.Id = id;
    }

    /**
     * Like every setter here, it stores the argument as given, including null, with no validation.
     * Every field takes part in hashCode, so calling a setter on an instance already held in a
     * HashSet or used as a HashMap key changes its hash. That entry then becomes unreachable by
     * lookup.
     */
    public void setNumb(Long numb) {
        this.numb = numb;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public void setWhitelistFeature(String whitelistFeature) {
        this.whitelistFeature = whitelistFeature;
    }

    public void setProvComp(String provComp) {
        this.provComp = provComp;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public void setIndustryAccuUpFlow(Double industryAccuUpFlow) {
        this.industryAccuUpFlow = industryAccuUpFlow;
    }

    public void setIndustryAccuDownFlow(Double industryAccuDownFlow) {
        this.industryAccuDownFlow = industryAccuDownFlow;
    }

    public void setNonIndustryAccuUpFlow(Double nonIndustryAccuUpFlow) {
        this.nonIndustryAccuUpFlow = nonIndustryAccuUpFlow;
    }

    public void setNonIndustryAccuDownFlow(Double nonIndustryAccuDownFlow) {
        this.nonIndustryAccuDownFlow = nonIndustryAccuDownFlow;
    }

    public void setFlowfreeunitRatio(Double flowfreeunitRatio) {
        this.flowfreeunitRatio = flowfreeunitRatio;
    }

    public void setCurrentPackage(String currentPackage) {
        this.currentPackage = currentPackage;
    }

    public void setTermClassTransTime(Long termClassTransTime) {
        this.termClassTransTime = termClassTransTime;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would only write the parameter back to itself.
     */
    public void setIMEITransTime(Long IMEITransTime) {
        this.IMEITransTime = IMEITransTime;
    }

    public void setIndustryAccuNumb(Long industryAccuNumb) {
        this.industryAccuNumb = industryAccuNumb;
    }

    public void setNonIndustryAccuNumb(Long nonIndustryAccuNumb) {
        this.nonIndustryAccuNumb = nonIndustryAccuNumb;
    }

    public void setRiskGrade(Long riskGrade) {
        this.riskGrade = riskGrade;
    }

    public void setCityInfo(String cityInfo) {
        this.cityInfo = cityInfo;
    }

    public void setBusiOpening(String busiOpening) {
        this.busiOpening = busiOpening;
    }

    public void setUseRegion(String useRegion) {
        this.useRegion = useRegion;
    }

    /**
     * Same shadowing as in the other setters: dropping this. would leave the field null.
     */
    public void setAPN(String APN) {
        this.APN = APN;
    }

    public void setLastChangePreIMEI(String lastChangePreIMEI) {
        this.lastChangePreIMEI = lastChangePreIMEI;
    }

    public void setLastChangePostIMEI(String lastChangePostIMEI) {
        this.lastChangePostIMEI = lastChangePostIMEI;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Equality covers every instance field, including Id and bookkeeping fields such as insertTime
     * and fileName. So two rows that carry the same report data but came from different files are
     * not equal.
     */
    @Override
    public boolean equals(final Object o) {
        // The identity shortcut returns true at once and skips all of the field comparisons.
        if (o == this) return true;
        // The instanceof test also returns false for a null argument, so the cast below never sees
        // null.
        if (!(o instanceof UserMonthVO)) return false;
        final UserMonthVO other = (UserMonthVO) o;
        // Asking the other object whether it accepts this one keeps equals symmetric. A subclass
        // that overrides canEqual can refuse a plain UserMonthVO even though that instance passes
        // the instanceof test.
        if (!other.canEqual(this)) return false;
        final Object this$Id = this.getId();
        final Object other$Id = other.getId();
        // Each pair is compared null-aware: both null counts as a match, and exactly one null is a
        // mismatch. For example Id null against Id 5 returns false, while null against null moves
        // on to the next field.
        if (this$Id == null ? other$Id != null : !this$Id.equals(other$Id)) return false;
        final Object this$numb = this.getNumb();
        final Object other$numb = other.getNumb();
        if (this$numb == null ? other$numb != null : !this$numb.equals(other$numb)) return false;
        final Object this$msisdn = this.getMsisdn();
        final Object other$msisdn = other.getMsisdn();
        if (this$msisdn == null ? other$msisdn != null : !this$msisdn.equals(other$msisdn)) return false;
        final Object this$ecid = this.getEcid();
        final Object other$ecid = other.getEcid();
        if (this$ecid == null ? other$ecid != null : !this$ecid.equals(other$ecid)) return false;
        final Object this$ecName = this.getEcName();
        final Object other$ecName = other.getEcName();
        if (this$ecName == null ? other$ecName != null : !this$ecName.equals(other$ecName)) return false;
        final Object this$whitelistFeature = this.getWhitelistFeature();
        final Object other$whitelistFeature = other.getWhitelistFeature();
        if (this$whitelistFeature == null ? other$whitelistFeature != null : !this$whitelistFeature.equals(other$whitelistFeature))
            return false;
        final Object this$provComp = this.getProvComp();
        final Object other$provComp = other.getProvComp();
        if (this$provComp == null ? other$provComp != null : !this$provComp.equals(other$provComp)) return false;
        final Object this$userState = this.getUserState();
        final Object other$userState = other.getUserState();
        if (this$userState == null ? other$userState != null : !this$userState.equals(other$userState)) return false;
        final Object this$industryAccuUpFlow = this.getIndustryAccuUpFlow();
        final Object other$industryAccuUpFlow = other.getIndustryAccuUpFlow();
        // Double.equals compares bit patterns, so NaN equals NaN here, but 0.0 does not equal
        // -0.0. A total stored as -0.0 therefore makes two otherwise identical rows unequal.
        if (this$industryAccuUpFlow == null ? other$industryAccuUpFlow != null : !this$industryAccuUpFlow.equals(other$industryAccuUpFlow))
            return false;
        final Object this$industryAccuDownFlow = this.getIndustryAccuDownFlow();
        final Object other$industryAccuDownFlow = other.getIndustryAccuDownFlow();
        if (this$industryAccuDownFlow == null ? other$industryAccuDownFlow != null : !this$industryAccuDownFlow.equals(other$industryAccuDownFlow))
            return false;
        final Object this$nonIndustryAccuUpFlow = this.getNonIndustryAccuUpFlow();
        final Object other$nonIndustryAccuUpFlow = other.getNonIndustryAccuUpFlow();
        if (this$nonIndustryAccuUpFlow == null ? other$nonIndustryAccuUpFlow != null : !this$nonIndustryAccuUpFlow.equals(other$nonIndustryAccuUpFlow))
            return false;
        final Object this$nonIndustryAccuDownFlow = this.getNonIndustryAccuDownFlow();
        final Object other$nonIndustryAccuDownFlow = other.getNonIndustryAccuDownFlow();
        if (this$nonIndustryAccuDownFlow == null ? other$nonIndustryAccuDownFlow != null : !this$nonIndustryAccuDownFlow.equals(other$nonIndustryAccuDownFlow))
            return false;
        final Object this$flowfreeunitRatio = this.getFlowfreeunitRatio();
        final Object other$flowfreeunitRatio = other.getFlowfreeunitRatio();
        if (this$flowfreeunitRatio == null ? other$flowfreeunitRatio != null : !this$flowfreeunitRatio.equals(other$flowfreeunitRatio))
            return false;
        final Object this$currentPackage = this.getCurrentPackage();
        final Object other$currentPackage = other.getCurrentPackage();
        if (this$currentPackage == null ? other$currentPackage != null : !this$currentPackage.equals(other$currentPackage))
            return false;
        final Object this$termClassTransTime = this.getTermClassTransTime();
        final Object other$termClassTransTime = other.getTermClassTransTime();
        if (this$termClassTransTime == null ? other$termClassTransTime != null : !this$termClassTransTime.equals(other$termClassTransTime))
            return false;
        final Object this$IMEITransTime = this.getIMEITransTime();
        final Object other$IMEITransTime = other.getIMEITransTime();
        // The checks run in declaration order and return at the first mismatch. The order only
        // affects speed, not the result.
        if (this$IMEITransTime == null ? other$IMEITransTime != null : !this$IMEITransTime.equals(other$IMEITransTime))
            return false;
        final Object this$industryAccuNumb = this.getIndustryAccuNumb();
        final Object other$industryAccuNumb = other.getIndustryAccuNumb();
        if (this$industryAccuNumb == null ? other$industryAccuNumb != null : !this$industryAccuNumb.equals(other$industryAccuNumb))
            return false;
        final Object this$nonIndustryAccuNumb = this.getNonIndustryAccuNumb();
        final Object other$nonIndustryAccuNumb = other.getNonIndustryAccuNumb();
        if (this$nonIndustryAccuNumb == null ? other$nonIndustryAccuNumb != null : !this$nonIndustryAccuNumb.equals(other$nonIndustryAccuNumb))
            return false;
        final Object this$riskGrade = this.getRiskGrade();
        final Object other$riskGrade = other.getRiskGrade();
        if (this$riskGrade == null ? other$riskGrade != null : !this$riskGrade.equals(other$riskGrade)) return false;
        final Object this$cityInfo = this.getCityInfo();
        final Object other$cityInfo = other.getCityInfo();
        if (this$cityInfo == null ? other$cityInfo != null : !this$cityInfo.equals(other$cityInfo)) return false;
        final Object this$busiOpening = this.getBusiOpening();
        final Object other$busiOpening = other.getBusiOpening();
        if (this$busiOpening == null ? other$busiOpening != null : !this$busiOpening.equals(other$busiOpening))
            return false;
        final Object this$useRegion = this.getUseRegion();
        final Object other$useRegion = other.getUseRegion();
        if (this$useRegion == null ? other$useRegion != null : !this$useRegion.equals(other$useRegion)) return false;
        final Object this$APN = this.getAPN();
        final Object other$APN = other.getAPN();
        if (this$APN == null ? other$APN != null : !this$APN.equals(other$APN)) return false;
        final Object this$lastChangePreIMEI = this.getLastChangePreIMEI();
        final Object other$lastChangePreIMEI = other.getLastChangePreIMEI();
        if (this$lastChangePreIMEI == null ? other$lastChangePreIMEI != null : !this$lastChangePreIMEI.equals(other$lastChangePreIMEI))
            return false;
        final Object this$lastChangePostIMEI = this.getLastChangePostIMEI();
        final Object other$lastChangePostIMEI = other.getLastChangePostIMEI();
        if (this$lastChangePostIMEI == null ? other$lastChangePostIMEI != null : !this$lastChangePostIMEI.equals(other$lastChangePostIMEI))
            return false;
        final Object this$cardType = this.getCardType();
        final Object other$cardType = other.getCardType();
        if (this$cardType == null ? other$cardType != null : !this$cardType.equals(other$cardType)) return false;
        final Object this$insertTime = this.getInsertTime();
        final Object other$insertTime = other.getInsertTime();
        if (this$insertTime == null ? other$insertTime != null : !this$insertTime.equals(other$insertTime))
            return false;
        final Object this$fileName = this.getFileName();
        final Object other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
        final Object this$month = this.getMonth();
        final Object other$month = other.getMonth();
        if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
        // Reaching this line means all of the field checks passed.
        return true;
    }

    /**
     * A subclass that adds fields overrides this method to accept only its own type. Both
     * directions of equals then agree. The method is protected so that subclasses can override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof UserMonthVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $Id = this.getId();
        // A null field contributes 43 instead of calling hashCode. For example, with Id and numb
        // both null, result goes from 1 to 1*59+43=102, then to 102*59+43=6061.
        result = result * PRIME + ($Id == null ? 43 : $Id.hashCode());
        final Object $numb = this.getNumb();
        result = result * PRIME + ($numb == null ? 43 : $numb.hashCode());
        final Object $msisdn = this.getMsisdn();
        result = result * PRIME + ($msisdn == null ? 43 : $msisdn.hashCode());
        final Object $ecid = this.getEcid();
        result = result * PRIME + ($ecid == null ? 43 : $ecid.hashCode());
        final Object $ecName = this.getEcName();
        result = result * PRIME + ($ecName == null ? 43 : $ecName.hashCode());
        final Object $whitelistFeature = this.getWhitelistFeature();
        result = result * PRIME + ($whitelistFeature == null ? 43 : $whitelistFeature.hashCode());
        final Object $provComp = this.getProvComp();
        result = result * PRIME + ($provComp == null ? 43 : $provComp.hashCode());
        final Object $userState = this.getUserState();
        result = result * PRIME + ($userState == null ? 43 : $userState.hashCode());
        final Object $industryAccuUpFlow = this.getIndustryAccuUpFlow();
        // Double.hashCode is derived from the bit pattern, matching Double.equals. So 0.0 and -0.0
        // hash differently, just as they compare unequal.
        result = result * PRIME + ($industryAccuUpFlow == null ? 43 : $industryAccuUpFlow.hashCode());
        final Object $industryAccuDownFlow = this.getIndustryAccuDownFlow();
        result = result * PRIME + ($industryAccuDownFlow == null ? 43 : $industryAccuDownFlow.hashCode());
        final Object $nonIndustryAccuUpFlow = this.getNonIndustryAccuUpFlow();
        result = result * PRIME + ($nonIndustryAccuUpFlow == null ? 43 : $nonIndustryAccuUpFlow.hashCode());
        final Object $nonIndustryAccuDownFlow = this.getNonIndustryAccuDownFlow();
        result = result * PRIME + ($nonIndustryAccuDownFlow == null ? 43 : $nonIndustryAccuDownFlow.hashCode());
        final Object $flowfreeunitRatio = this.getFlowfreeunitRatio();
        result = result * PRIME + ($flowfreeunitRatio == null ? 43 : $flowfreeunitRatio.hashCode());
        final Object $currentPackage = this.getCurrentPackage();
        result = result * PRIME + ($currentPackage == null ? 43 : $currentPackage.hashCode());
        final Object $termClassTransTime = this.getTermClassTransTime();
        result = result * PRIME + ($termClassTransTime == null ? 43 : $termClassTransTime.hashCode());
        final Object $IMEITransTime = this.getIMEITransTime();
        result = result * PRIME + ($IMEITransTime == null ? 43 : $IMEITransTime.hashCode());
        final Object $industryAccuNumb = this.getIndustryAccuNumb();
        result = result * PRIME + ($industryAccuNumb == null ? 43 : $industryAccuNumb.hashCode());
        final Object $nonIndustryAccuNumb = this.getNonIndustryAccuNumb();
        result = result * PRIME + ($nonIndustryAccuNumb == null ? 43 : $nonIndustryAccuNumb.hashCode());
        final Object $riskGrade = this.getRiskGrade();
        result = result * PRIME + ($riskGrade == null ? 43 : $riskGrade.hashCode());
        final Object $cityInfo = this.getCityInfo();
        result = result * PRIME + ($cityInfo == null ? 43 : $cityInfo.hashCode());
        final Object $busiOpening = this.getBusiOpening();
        result = result * PRIME + ($busiOpening == null ? 43 : $busiOpening.hashCode());
        final Object $useRegion = this.getUseRegion();
        result = result * PRIME + ($useRegion == null ? 43 : $useRegion.hashCode());
        final Object $APN = this.getAPN();
        result = result * PRIME + ($APN == null ? 43 : $APN.hashCode());
        final Object $lastChangePreIMEI = this.getLastChangePreIMEI();
        result = result * PRIME + ($lastChangePreIMEI == null ? 43 : $lastChangePreIMEI.hashCode());
        final Object $lastChangePostIMEI = this.getLastChangePostIMEI();
        result = result * PRIME + ($lastChangePostIMEI == null ? 43 : $lastChangePostIMEI.hashCode());
        final Object $cardType = this.getCardType();
        result = result * PRIME + ($cardType == null ? 43 : $cardType.hashCode());
        final Object $insertTime = this.getInsertTime();
        result = result * PRIME + ($insertTime == null ? 43 : $insertTime.hashCode());
        final Object $fileName = this.getFileName();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $month = this.getMonth();
        // The int arithmetic overflows and wraps silently over many fields, which is expected;
        // only agreement with equals matters.
        result = result * PRIME + ($month == null ? 43 : $month.hashCode());
        // Equal objects always produce the same result, since both methods read the same fields
        // through the same getters in the same order.
        return result;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the text null. Doubles are printed by
        // Double.toString, so a total of ten million appears as 1.0E7. The output includes msisdn
        // and both IMEI values as written.
        return "UserMonthVO(Id=" + this.getId() + ", numb=" + this.getNumb() + ", msisdn=" + this.getMsisdn() + ", ecid=" + this.getEcid() + ", ecName=" + this.getEcName() + ", whitelistFeature=" + this.getWhitelistFeature() + ", provComp=" + this.getProvComp() + ", userState=" + this.getUserState() + ", industryAccuUpFlow=" + this.getIndustryAccuUpFlow() + ", industryAccuDownFlow=" + this.getIndustryAccuDownFlow() + ", nonIndustryAccuUpFlow=" + this.getNonIndustryAccuUpFlow() + ", nonIndustryAccuDownFlow=" + this.getNonIndustryAccuDownFlow() + ", flowfreeunitRatio=" + this.getFlowfreeunitRatio() + ", currentPackage=" + this.getCurrentPackage() + ", termClassTransTime=" + this.getTermClassTransTime() + ", IMEITransTime=" + this.getIMEITransTime() + ", industryAccuNumb=" + this.getIndustryAccuNumb() + ", nonIndustryAccuNumb=" + this.getNonIndustryAccuNumb() + ", riskGrade=" + this.getRiskGrade() + ", cityInfo=" + this.getCityInfo() + ", busiOpening=" + this.getBusiOpening() + ", useRegion=" + this.getUseRegion() + ", APN=" + this.getAPN() + ", lastChangePreIMEI=" + this.getLastChangePreIMEI() + ", lastChangePostIMEI=" + this.getLastChangePostIMEI() + ", cardType=" + this.getCardType() + ", insertTime=" + this.getInsertTime() + ", fileName=" + this.getFileName() + ", month=" + this.getMonth() + ")";
    }
}
