/*
 * Holds one row of the machine-card separation user weekly report as a plain mutable bean, with
 * the Swagger ApiModel annotation describing it in generated API docs. Values enter only through
 * the setters, which store whatever they are given without checks, and leave through the getters.
 * equals, canEqual, hashCode and toString read every field back through the getters in one shared
 * declaration order, so they stay consistent only if a new field is added to all of them together.
 * Because equality and hashing cover every mutable field, an instance changed after being put into
 * a HashSet or used as a HashMap key can no longer be found there.
 */
package pritania.ccmp.portal.module.securcontrol.model.vo;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * 机卡分离用户周表对象
 *
 */
@ApiModel(value = "机卡分离用户周报表对象", description = "机卡分离用户周报表对象")
public class UserWeekVO implements Serializable {

    /**
     * 主键ID
     */
    private Long id;

    /**
     * 当前序号
     */
    private Long numb;

    /**
     * 手机号码
     */
    private String msisdn;

    /**
     * 集团客户编码
     */
    private String ecid;

    /**
     * 集团客户名称
     */
    private String ecName;

    /**
     * 业务白名单特征值
     */
    private String whitelistFeature;

    /**
     * 省份公司
     */
    private String provComp;

    /**
     * 用户状态
     */
    private String userState;

    /**
     * 行业累计上行流量
     */
    private Double industryAccuUpFlow;

    /**
     * 行业累计下行流量
     */
    private Double industryAccuDownFlow;

    /**
     * 非行业累计上行流量
     */
    private Double nonIndustryAccuUpFlow;
    /**
     * 非行业累计下行流量
     */
    private Double nonIndustryAccuDownFlow;
    /**
     * 行业流量占比
     */
    private Double flowfreeunitRatio;

    /**
     * 当前套餐
     */
    private String currentPackage;
    /**
     * 终端类型改变时间
     */
    private Long termClassTransTime;

    /**
     * 更换IMEI时间
     */
    private Long IMEITransTime;
    /**
     * 行业累计号码数
     */
    private Long industryAccuNumb;
    /**
     * 非行业累计号码数
     */
    private Long nonIndustryAccuNumb;
    /**
     * 风险等级
     */
    private Long riskGrade;

    /**
     * 地市信息
     */
    private String cityInfo;
    /**
     * 业务开通数
     */
    private String busiOpening;
    /**
     * 使用地区
     */
    private String useRegion;
    /**
     * APN
     */
    private String APN;

    /**
     * 上一次换机前IMEI
     */
    private String lastChangePreIMEI;

    /**
     * 上一次换机后IMEI
     */
    private String lastChangePostIMEI;
    /**
     * 卡类型
     */
    private String cardType;
    /**
     * 数据插入时间
     */
    private String insertTime;
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 周
     */
    private String week;

    /**
     * Each getter returns the stored reference unchanged, or null when its setter was never
     * called. equals, hashCode and toString call these getters rather than reading the fields, so
     * a subclass that overrides a getter changes all three.
     */
    public Long getId() {
        return id;
    }

    /**
     * numb is kept apart from id, and nothing in this class links them or derives one from the
     * other.
     */
    public Long getNumb() {
        return numb;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getEcid() {
        return ecid;
    }

    public String getEcName() {
        return ecName;
    }

    public String getWhitelistFeature() {
        return whitelistFeature;
    }

    public String getProvComp() {
        return provComp;
    }

    public String getUserState() {
        return userState;
    }

    /**
     * The four flow values are boxed Double, so null means no value was set rather than zero.
     * Callers who add or compare them as primitives must check for null first, or auto-unboxing
     * throws NullPointerException.
     */
    public Double getIndustryAccuUpFlow() {
        return industryAccuUpFlow;
    }

    public Double getIndustryAccuDownFlow() {
        return industryAccuDownFlow;
    }

    public Double getNonIndustryAccuUpFlow() {
        return nonIndustryAccuUpFlow;
    }

    public Double getNonIndustryAccuDownFlow() {
        return nonIndustryAccuDownFlow;
    }

    /**
     * The ratio is not computed from the four flow fields here; it returns exactly what
     * setFlowfreeunitRatio stored. It can therefore disagree with them, for example 0.9 while all
     * four flows are null.
     */
    public Double getFlowfreeunitRatio() {
        return flowfreeunitRatio;
    }

    public String getCurrentPackage() {
        return currentPackage;
    }

    /**
     * Both change times are Long with no unit or epoch fixed in this class, unlike insertTime,
     * which is kept as a String. Any conversion happens wherever these values are produced or
     * read.
     */
    public Long getTermClassTransTime() {
        return termClassTransTime;
    }

    /**
     * The name begins with an all-capital run, so JavaBeans introspection names the property
     * IMEITransTime rather than lower-casing it. Renaming this getter or its setter changes the
     * property name that bean-based tools see.
     */
    public Long getIMEITransTime() {
        return IMEITransTime;
    }

    public Long getIndustryAccuNumb() {
        return industryAccuNumb;
    }

    public Long getNonIndustryAccuNumb() {
        return nonIndustryAccuNumb;
    }

    /**
     * riskGrade is a boxed Long; this class puts no range on it, and null is allowed.
     */
    public Long getRiskGrade() {
        return riskGrade;
    }

    public String getCityInfo() {
        return cityInfo;
    }

    public String getBusiOpening() {
        return busiOpening;
    }

    public String getUseRegion() {
        return useRegion;
    }

    /**
     * As with IMEITransTime, the two leading capitals make JavaBeans introspection keep the
     * property name as APN.
     */
    public String getAPN() {
        return APN;
    }

    public String getLastChangePreIMEI() {
        return lastChangePreIMEI;
    }

    public String getLastChangePostIMEI() {
        return lastChangePostIMEI;
    }

    public String getCardType() {
        return cardType;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getWeek() {
        return week;
    }

    /**
     * Setters assign the argument as given, with no null check, trimming or range check. Setting a
     * field after the object is stored in a hash-based collection changes its hashCode and strands
     * it there.
     */
    public void setId(Long id) {
        this.id = id;
    }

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
     * The parameter has the same name as the field, so the this qualifier is what makes this a
     * store into the field. Without it, the line would assign the parameter to itself and leave
     * the field unchanged.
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

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public boolean equals(Object o) {
        // An object compared with itself returns true at once, skipping all the field comparisons
        // below.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. Subclass instances pass this test and go on to the canEqual check.
        if (!(o instanceof UserWeekVO)) return false;
        final UserWeekVO other = (UserWeekVO) o;
        // The call is reversed onto the other object so a subclass that overrides canEqual can
        // refuse to equal a plain UserWeekVO. This keeps a.equals(b) and b.equals(a) giving the
        // same answer.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field uses the same null-safe rule: two nulls count as equal, one null against a
        // value counts as different, and otherwise the value's own equals decides. The method
        // returns false at the first field that differs, so later fields are not read.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$numb = this.getNumb();
        final Object other$numb = other.getNumb();
        if (this$numb == null ? other$numb != null : !this$numb.equals(other$numb)) return false;
        final Object this$msisdn = this.getMsisdn();
        final Object other$msisdn = other.getMsisdn();
        // String fields compare by content and are case-sensitive, so the numbers 13800000000 and
        // " 13800000000" with a leading space are different.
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
        // Double.equals compares bit patterns, not ==. Two NaN values therefore count as equal,
        // while 0.0 and -0.0 count as different even though 0.0 == -0.0 is true.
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
        // Long.equals compares numeric values. This matters because == on boxed Longs compares
        // references, and values outside the small cache, such as 128L, can be distinct objects.
        if (this$termClassTransTime == null ? other$termClassTransTime != null : !this$termClassTransTime.equals(other$termClassTransTime))
            return false;
        final Object this$IMEITransTime = this.getIMEITransTime();
        final Object other$IMEITransTime = other.getIMEITransTime();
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
        final Object this$week = this.getWeek();
        final Object other$week = other.getWeek();
        if (this$week == null ? other$week != null : !this$week.equals(other$week)) return false;
        // Reached only when every field matched under the null-safe rule above.
        return true;
    }

    /**
     * A subclass that adds state would override this to accept only its own type. base.equals(sub)
     * then fails through the reversed call above, which keeps equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof UserWeekVO;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 and, for each field in declaration order, is multiplied by 59
        // before the field's hash is added. A null field adds 43. With every field null, the first
        // step gives 1*59+43 = 102 and the second gives 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // For a non-null id, Long.hashCode folds the high and low 32 bits together, so id = 5
        // contributes 5 and the first step gives 1*59+5 = 64.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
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
        // Double.hashCode is derived from the same bit pattern Double.equals uses. Objects that
        // are equal above (NaN with NaN, for example) therefore hash alike, and 0.0 and -0.0
        // usually do not.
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
        // Field order matters: swapping the values of two Long fields such as industryAccuNumb and
        // nonIndustryAccuNumb changes the result, because each earlier term is multiplied by 59
        // once more.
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
        final Object $week = this.getWeek();
        result = result * PRIME + ($week == null ? 43 : $week.hashCode());
        // int arithmetic wraps silently on overflow, which happens well before the last field is
        // added. The result can be any int, negative included, and only equal objects are
        // guaranteed to give equal results.
        return result;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in declaration order through the getters. A null field
        // prints as null, a Double such as 1.5 prints as 1.5, and an empty object gives
        // UserWeekVO(id=null, numb=null, … , week=null). Strings are printed without quotes, so an
        // empty msisdn shows as msisdn= followed directly by the comma.
        return "UserWeekVO(id=" + this.getId() + ", numb=" + this.getNumb() + ", msisdn=" + this.getMsisdn() + ", ecid=" + this.getEcid() + ", ecName=" + this.getEcName() + ", whitelistFeature=" + this.getWhitelistFeature() + ", provComp=" + this.getProvComp() + ", userState=" + this.getUserState() + ", industryAccuUpFlow=" + this.getIndustryAccuUpFlow() + ", industryAccuDownFlow=" + this.getIndustryAccuDownFlow() + ", nonIndustryAccuUpFlow=" + this.getNonIndustryAccuUpFlow() + ", nonIndustryAccuDownFlow=" + this.getNonIndustryAccuDownFlow() + ", flowfreeunitRatio=" + this.getFlowfreeunitRatio() + ", currentPackage=" + this.getCurrentPackage() + ", termClassTransTime=" + this.getTermClassTransTime() + ", IMEITransTime=" + this.getIMEITransTime() + ", industryAccuNumb=" + this.getIndustryAccuNumb() + ", nonIndustryAccuNumb=" + this.getNonIndustryAccuNumb() + ", riskGrade=" + this.getRiskGrade() + ", cityInfo=" + this.getCityInfo() + ", busiOpening=" + this.getBusiOpening() + ", useRegion=" + this.getUseRegion() + ", APN=" + this.getAPN() + ", lastChangePreIMEI=" + this.getLastChangePreIMEI() + ", lastChangePostIMEI=" + this.getLastChangePostIMEI() + ", cardType=" + this.getCardType() + ", insertTime=" + this.getInsertTime() + ", fileName=" + this.getFileName() + ", week=" + this.getWeek() + ")";
    }
}
