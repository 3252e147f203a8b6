/*
 * Carries one exported row of twenty fields: a subscriber's msisdn, state and region details,
 * accumulated up and down flow split into industry and non-industry parts, matching counts, two
 * transition times, a risk grade, the IMEI values before and after the last change, and a card
 * type. It is a plain mutable bean: callers build it with the implicit no-argument constructor,
 * fill it through the setters and read it through the getters, and no setter checks or converts
 * its argument. equals, hashCode and toString each cover all twenty fields through the getters, so
 * any field added later has to be added to all three to keep them consistent.
 */
package pritania.ccmp.portal.module.securcontrol.model;

public class SswuDtoExport {
    private Long id;
    /**
     * Kept as a Long, so the number holds digits only and any leading zero in the source text is
     * not preserved.
     */
    private Long msisdn;
    private String userState;
    private String provComp;
    private String busiOpening;
    private String useRegion;
    /**
     * Because the field starts with two capitals, the JavaBeans naming rule exposes the accessor
     * pair getAPN and setAPN as the property APN rather than aPN; the same holds for IMEITransTime
     * below.
     */
    private String APN;
    private String whitelistFeature;
    /**
     * The four flow totals are boxed Doubles, so each may be null when no figure was supplied, and
     * a missing value stays distinct from 0.0.
     */
    private Double industryAccuUpFlow;
    private Double industryAccuDownFlow;
    private Double nonIndustryAccuUpFlow;
    private Double nonIndustryAccuDownFlow;
    /**
     * The two transition times are plain Longs; nothing in this class fixes their unit or epoch.
     */
    private Long termClassTransTime;
    private Long IMEITransTime;

    /**
     * Counts are boxed Longs, so a null count and a count of zero are different states to equals
     * and hashCode.
     */
    private Long industryAccuNumb;
    private Long nonIndustryAccuNumb;
    private String riskGrade;
    /**
     * Unlike the IMEI time above, the IMEI values themselves are kept as text.
     */
    private String lastChangePreIMEI;
    private String lastChangePostIMEI;
    private String cardType;

    public Long getId() {
        return id;
    }

    public Long getMsisdn() {
        return msisdn;
    }

    public String getUserState() {
        return userState;
    }

    public String getProvComp() {
        return provComp;
    }

    public String getBusiOpening() {
        return busiOpening;
    }

    public String getUseRegion() {
        return useRegion;
    }

    /**
     * Renaming this getter or its setter changes the bean property name seen by any tool that maps
     * beans by accessor names.
     */
    public String getAPN() {
        return APN;
    }

    public String getWhitelistFeature() {
        return whitelistFeature;
    }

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

    public Long getTermClassTransTime() {
        return termClassTransTime;
    }

    public Long getIMEITransTime() {
        return IMEITransTime;
    }

    public Long getIndustryAccuNumb() {
        return industryAccuNumb;
    }

    public Long getNonIndustryAccuNumb() {
        return nonIndustryAccuNumb;
    }

    public String getRiskGrade() {
        return riskGrade;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsisdn(Long msisdn) {
        this.msisdn = msisdn;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public void setProvComp(String provComp) {
        this.provComp = provComp;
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

    public void setWhitelistFeature(String whitelistFeature) {
        this.whitelistFeature = whitelistFeature;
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

    public void setTermClassTransTime(Long termClassTransTime) {
        this.termClassTransTime = termClassTransTime;
    }

    /**
     * The parameter shares the field's name, so the this qualifier is needed to assign the field
     * instead of the parameter.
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

    public void setRiskGrade(String riskGrade) {
        this.riskGrade = riskGrade;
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

    @Override
    public boolean equals(Object o) {
        // The identity check returns early for the same instance, skipping all twenty field
        // comparisons.
        if (o == this) return true;
        if (!(o instanceof SswuDtoExport)) return false;
        final SswuDtoExport other = (SswuDtoExport) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual to its own type
        // reject a plain instance, which keeps equality symmetric across the hierarchy.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each check returns false on the first mismatch, so fields are compared in declaration
        // order and later ones are read only when all earlier ones match.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$msisdn = this.getMsisdn();
        final Object other$msisdn = other.getMsisdn();
        if (this$msisdn == null ? other$msisdn != null : !this$msisdn.equals(other$msisdn)) return false;
        final Object this$userState = this.getUserState();
        final Object other$userState = other.getUserState();
        if (this$userState == null ? other$userState != null : !this$userState.equals(other$userState)) return false;
        final Object this$provComp = this.getProvComp();
        final Object other$provComp = other.getProvComp();
        if (this$provComp == null ? other$provComp != null : !this$provComp.equals(other$provComp)) return false;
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
        final Object this$whitelistFeature = this.getWhitelistFeature();
        final Object other$whitelistFeature = other.getWhitelistFeature();
        if (this$whitelistFeature == null ? other$whitelistFeature != null : !this$whitelistFeature.equals(other$whitelistFeature))
            return false;
        final Object this$industryAccuUpFlow = this.getIndustryAccuUpFlow();
        final Object other$industryAccuUpFlow = other.getIndustryAccuUpFlow();
        // Double.equals compares bit patterns, so two NaN flows count as equal while 0.0 and -0.0
        // do not.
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
        final Object this$termClassTransTime = this.getTermClassTransTime();
        final Object other$termClassTransTime = other.getTermClassTransTime();
        // Long.equals matches only another Long of the same value, so the same number held in a
        // different numeric type would not match.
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
        // The last field checked; reaching the final return means all twenty values matched or
        // were both null.
        if (this$cardType == null ? other$cardType != null : !this$cardType.equals(other$cardType)) return false;
        return true;
    }

    /**
     * Overriding this in a subclass is the hook for refusing equality with base instances; equals
     * above relies on it being called on the other object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SswuDtoExport;
    }

    public int hashCode() {
        // Folds each field as result*59 plus its hash, with 43 standing for null: starting from 1,
        // a null id gives 102 and a null msisdn then gives 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Since every field feeds the hash, changing any field through a setter while the object
        // sits in a HashSet or serves as a HashMap key leaves it stored under its old hash, where
        // lookups no longer find it.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $msisdn = this.getMsisdn();
        result = result * PRIME + ($msisdn == null ? 43 : $msisdn.hashCode());
        final Object $userState = this.getUserState();
        result = result * PRIME + ($userState == null ? 43 : $userState.hashCode());
        final Object $provComp = this.getProvComp();
        result = result * PRIME + ($provComp == null ? 43 : $provComp.hashCode());
        final Object $busiOpening = this.getBusiOpening();
        result = result * PRIME + ($busiOpening == null ? 43 : $busiOpening.hashCode());
        final Object $useRegion = this.getUseRegion();
        result = result * PRIME + ($useRegion == null ? 43 : $useRegion.hashCode());
        final Object $APN = this.getAPN();
        result = result * PRIME + ($APN == null ? 43 : $APN.hashCode());
        final Object $whitelistFeature = this.getWhitelistFeature();
        result = result * PRIME + ($whitelistFeature == null ? 43 : $whitelistFeature.hashCode());
        final Object $industryAccuUpFlow = this.getIndustryAccuUpFlow();
        result = result * PRIME + ($industryAccuUpFlow == null ? 43 : $industryAccuUpFlow.hashCode());
        final Object $industryAccuDownFlow = this.getIndustryAccuDownFlow();
        result = result * PRIME + ($industryAccuDownFlow == null ? 43 : $industryAccuDownFlow.hashCode());
        final Object $nonIndustryAccuUpFlow = this.getNonIndustryAccuUpFlow();
        result = result * PRIME + ($nonIndustryAccuUpFlow == null ? 43 : $nonIndustryAccuUpFlow.hashCode());
        final Object $nonIndustryAccuDownFlow = this.getNonIndustryAccuDownFlow();
        result = result * PRIME + ($nonIndustryAccuDownFlow == null ? 43 : $nonIndustryAccuDownFlow.hashCode());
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
        final Object $lastChangePreIMEI = this.getLastChangePreIMEI();
        result = result * PRIME + ($lastChangePreIMEI == null ? 43 : $lastChangePreIMEI.hashCode());
        final Object $lastChangePostIMEI = this.getLastChangePostIMEI();
        result = result * PRIME + ($lastChangePostIMEI == null ? 43 : $lastChangePostIMEI.hashCode());
        final Object $cardType = this.getCardType();
        // Across twenty fields the int arithmetic overflows and wraps around silently, which is
        // harmless because only equality of hash values matters.
        result = result * PRIME + ($cardType == null ? 43 : $cardType.hashCode());
        return result;
    }

    /**
     * Lists all twenty fields in declaration order under their field names, printing null for
     * unset ones and the wrapper's own text for the Double and Long values.
     */
    public String toString() {
        return "SswuDtoExport(id=" + this.getId() + ", msisdn=" + this.getMsisdn() + ", userState=" + this.getUserState() + ", provComp=" + this.getProvComp() + ", busiOpening=" + this.getBusiOpening() + ", useRegion=" + this.getUseRegion() + ", APN=" + this.getAPN() + ", whitelistFeature=" + this.getWhitelistFeature() + ", industryAccuUpFlow=" + this.getIndustryAccuUpFlow() + ", industryAccuDownFlow=" + this.getIndustryAccuDownFlow() + ", nonIndustryAccuUpFlow=" + this.getNonIndustryAccuUpFlow() + ", nonIndustryAccuDownFlow=" + this.getNonIndustryAccuDownFlow() + ", termClassTransTime=" + this.getTermClassTransTime() + ", IMEITransTime=" + this.getIMEITransTime() + ", industryAccuNumb=" + this.getIndustryAccuNumb() + ", nonIndustryAccuNumb=" + this.getNonIndustryAccuNumb() + ", riskGrade=" + this.getRiskGrade() + ", lastChangePreIMEI=" + this.getLastChangePreIMEI() + ", lastChangePostIMEI=" + this.getLastChangePostIMEI() + ", cardType=" + this.getCardType() + ")";
    }
}
