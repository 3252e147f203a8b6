/*
 * Holds the same six member offering fields as OfferGrpmemOfferInfoDTO, and
 * QueryMemberOfferingRepVO keeps a list of these. The accessors read and write the fields
 * directly, with no trimming or conversion.
 */
package pritania.ccmp.portal.module.offering.model.querymemberoffering;

public class OfferGrpmemOfferInfoVo {

    /**
     * An id that was never set reads as 0, because the field is a primitive long.
     */
    private long memberOfferingId;
    private String selectType;
    private String memberOfferingCode;
    private String memberOfferingName;
    /**
     * Price and fee are kept as the raw strings given, and nothing here checks that they are
     * numeric.
     */
    private String priceValue;
    private String monthlyFee;

    public long getMemberOfferingId() {
        return this.memberOfferingId;
    }

    public String getSelectType() {
        return this.selectType;
    }

    public String getMemberOfferingCode() {
        return this.memberOfferingCode;
    }

    public String getMemberOfferingName() {
        return this.memberOfferingName;
    }

    public String getPriceValue() {
        return this.priceValue;
    }

    public String getMonthlyFee() {
        return this.monthlyFee;
    }

    public void setMemberOfferingId(long memberOfferingId) {
        this.memberOfferingId = memberOfferingId;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public void setMemberOfferingCode(String memberOfferingCode) {
        this.memberOfferingCode = memberOfferingCode;
    }

    public void setMemberOfferingName(String memberOfferingName) {
        this.memberOfferingName = memberOfferingName;
    }

    public void setPriceValue(String priceValue) {
        this.priceValue = priceValue;
    }

    public void setMonthlyFee(String monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    /**
     * Lists the fields in declaration order, so priceValue comes before monthlyFee, which is the
     * reverse of the order that OfferGrpmemOfferInfoDTO prints.
     */
    public String toString() {
        return "OfferGrpmemOfferInfoVo(memberOfferingId=" + this.getMemberOfferingId() + ", selectType=" + this.getSelectType() + ", memberOfferingCode=" + this.getMemberOfferingCode() + ", memberOfferingName=" + this.getMemberOfferingName() + ", priceValue=" + this.getPriceValue() + ", monthlyFee=" + this.getMonthlyFee() + ")";
    }
}
