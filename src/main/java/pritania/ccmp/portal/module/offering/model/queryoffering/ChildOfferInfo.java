/*
 * Models one child offering in an offering tree. Jackson reads some values under one set of JSON
 * names and writes them under another: id, name and parent id are read from childOfferId,
 * childOfferName and childMainOfferId, but written as offeringId, offeringName and parentId.
 * Unknown JSON properties are skipped on reading.
 */
package pritania.ccmp.portal.module.offering.model.queryoffering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChildOfferInfo {

    private String childOfferId;

    private String offeringCode;

    private String childOfferName;

    private String offeringName;

    private String shortName;

    private String childOfferStatus;

    private String selectType;

    private String monthlyFee;

    private String priceValue;

    private String relaType;

    private String memberOrder;

    private String childMainOfferId;


    /**
     * The field initialisers give N to isBundled and primaryFlag, so an object created with new,
     * or from JSON that lacks these keys, reports N rather than null; an explicit JSON null still
     * reaches the setter and overwrites the default.
     */
    private String isBundled="N";

    private String primaryFlag="N";

    @Override
    public String toString() {
        // Lists every field except offeringName and primaryFlag, and prints isBundled between
        // priceValue and relaType.
        return "ChildOfferInfo{" +
                "childOfferId='" + childOfferId + '\'' +
                ", offeringCode='" + offeringCode + '\'' +
                ", childOfferName='" + childOfferName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", childOfferStatus='" + childOfferStatus + '\'' +
                ", selectType='" + selectType + '\'' +
                ", monthlyFee='" + monthlyFee + '\'' +
                ", priceValue='" + priceValue + '\'' +
                ", isBundled='" + isBundled + '\'' +
                ", relaType='" + relaType + '\'' +
                ", memberOrder='" + memberOrder + '\'' +
                ", childMainOfferId='" + childMainOfferId + '\'' +
                '}';
    }

    public String getIsBundled() {
        return isBundled;
    }

    public void setIsBundled(String isBundled) {
        this.isBundled = isBundled;
    }

    /**
     * Jackson writes this value under offeringId, while the setter below reads it from
     * childOfferId, so the same object uses different keys on input and output.
     */
    @JsonProperty("offeringId")
    public String getChildOfferId() {
        return childOfferId;
    }

    @JsonProperty("childOfferId")
    public void setChildOfferId(String childOfferId) {
        this.childOfferId = childOfferId;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    /**
     * Written as offeringName but read from childOfferName, the same split as the id above.
     */
    @JsonProperty("offeringName")
    public String getChildOfferName() {
        return childOfferName;
    }

    @JsonProperty("childOfferName")
    public void setChildOfferName(String childOfferName) {
        this.childOfferName = childOfferName;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getChildOfferStatus() {
        return childOfferStatus;
    }

    public void setChildOfferStatus(String childOfferStatus) {
        this.childOfferStatus = childOfferStatus;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getMonthlyFee() {
        return monthlyFee;
    }

    public void setMonthlyFee(String monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(String priceValue) {
        this.priceValue = priceValue;
    }

    public String getRelaType() {
        return relaType;
    }

    public void setRelaType(String relaType) {
        this.relaType = relaType;
    }

    public String getMemberOrder() {
        return memberOrder;
    }

    public void setMemberOrder(String memberOrder) {
        this.memberOrder = memberOrder;
    }

    /**
     * The parent offering id is read from childMainOfferId and written as parentId.
     */
    @JsonProperty("parentId")
    public String getChildMainOfferId() {
        return childMainOfferId;
    }

    @JsonProperty("childMainOfferId")
    public void setChildMainOfferId(String childMainOfferId) {
        this.childMainOfferId = childMainOfferId;
    }

    public String getPrimaryFlag() {
        return primaryFlag;
    }

    public void setPrimaryFlag(String primaryFlag) {
        this.primaryFlag = primaryFlag;
    }
}
