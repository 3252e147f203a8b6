/*
 * Describes one row of reminder history and merges three kinds of data in one class: SIM usage
 * figures, account money figures and an old and new IMEI pair. Every field is an object type, so
 * the fields a row does not use can stay null. Access is through plain getters and setters with no
 * checks.
 */
package pritania.ccmp.portal.module.securcontrol.model.vo;

import java.util.Date;

public class RemindHistoricalRecordDetailsVO {

    private String remindType;
    private String notifyType;
    private String remindName;
    /**
     * groupId is a Long here, while NotifySimDetailsVO keeps it as a String, so copying between
     * the two needs a conversion.
     */
    private Long groupId;
    private String msisdn;
    private String offeringName;
    /**
     * Usage counts are Long, unlike the text usage and remain in NotifySimDetailsVO; percentage
     * stays a String in both.
     */
    private Long currentltUsage;
    private Long remainingUsage;
    private String percentage;
    private String acctName;
    /**
     * Money values are Double wrappers; reading a null one into a primitive double throws
     * NullPointerException.
     */
    private Double currentRemiaingValue;
    private Double outStandingBalance;
    private Double inStandingValue;
    /**
     * The setter stores the caller's Date object and the getter returns that same object, so
     * changing it outside changes this record.
     */
    private Date occurrenceTime;
    /**
     * bandType, oldImei and newImei are free text, with no format or length checks here.
     */
    private String bandType;
    private String oldImei;
    private String newImei;

    public String getRemindType() {
        return remindType;
    }

    /**
     * The parameter is named notifyType, but this method sets remindType; setNotifyType is the
     * setter for notifyType.
     */
    public void setRemindType(String notifyType) {
        this.remindType = notifyType;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getRemindName() {
        return remindName;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public Long getCurrentltUsage() {
        return currentltUsage;
    }

    public void setCurrentltUsage(Long currentltUsage) {
        this.currentltUsage = currentltUsage;
    }

    public Long getRemainingUsage() {
        return remainingUsage;
    }

    public void setRemainingUsage(Long remainingUsage) {
        this.remainingUsage = remainingUsage;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public Double getCurrentRemiaingValue() {
        return currentRemiaingValue;
    }

    public void setCurrentRemiaingValue(Double currentRemiaingValue) {
        this.currentRemiaingValue = currentRemiaingValue;
    }

    public Double getOutStandingBalance() {
        return outStandingBalance;
    }

    public void setOutStandingBalance(Double outStandingBalance) {
        this.outStandingBalance = outStandingBalance;
    }

    public Double getInStandingValue() {
        return inStandingValue;
    }

    public void setInStandingValue(Double inStandingValue) {
        this.inStandingValue = inStandingValue;
    }

    public Date getOccurrenceTime() {
        return occurrenceTime;
    }

    public void setOccurrenceTime(Date occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public String getBandType() {
        return bandType;
    }

    public void setBandType(String bandType) {
        this.bandType = bandType;
    }

    public String getOldImei() {
        return oldImei;
    }

    public void setOldImei(String oldImei) {
        this.oldImei = oldImei;
    }

    public String getNewImei() {
        return newImei;
    }

    public void setNewImei(String newImei) {
        this.newImei = newImei;
    }
}
