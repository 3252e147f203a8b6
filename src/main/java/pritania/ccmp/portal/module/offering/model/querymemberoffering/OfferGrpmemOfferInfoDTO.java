/*
 * Carries one member offering record: a numeric id plus string fields for select type, code, name,
 * monthly fee and price value. Its getters and setters store and return values unchanged.
 */
package pritania.ccmp.portal.module.offering.model.querymemberoffering;

public class OfferGrpmemOfferInfoDTO {

    /**
     * A primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long memberOfferingId;
    private String selectType;
    private String memberOfferingCode;
    private String memberOfferingName;
    /**
     * Fee and price stay as the strings given, with no parsing or scaling, unlike the setters of
     * OrderOfferingInfoDTO, which divide by 100.
     */
    private String monthlyFee;
    private String priceValue;

    public long getMemberOfferingId() {
        return memberOfferingId;
    }

    public String getSelectType() {
        return selectType;
    }

    public String getMemberOfferingCode() {
        return memberOfferingCode;
    }

    public String getMemberOfferingName() {
        return memberOfferingName;
    }

    public String getMonthlyFee() {
        return monthlyFee;
    }

    public String getPriceValue() {
        return priceValue;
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

    public void setMonthlyFee(String monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public void setPriceValue(String priceValue) {
        this.priceValue = priceValue;
    }

    public void setMemberOfferingId(long memberOfferingId) {
        this.memberOfferingId = memberOfferingId;
    }

    /**
     * Builds the text through the getters, listing fields in declaration order; a null string
     * field prints as the word null.
     */
    public String toString() {
        return "OfferGrpmemOfferInfoDTO(memberOfferingId=" + this.getMemberOfferingId() + ", selectType=" + this.getSelectType() + ", memberOfferingCode=" + this.getMemberOfferingCode() + ", memberOfferingName=" + this.getMemberOfferingName() + ", monthlyFee=" + this.getMonthlyFee() + ", priceValue=" + this.getPriceValue() + ")";
    }
}
