/*
 * Holds eight double totals, a total and an unused total for each of voice, SMS, GPRS and
 * location, behind hand-written getters and setters. Lombok's @Data still adds equals, hashCode
 * and toString over all eight fields, and skips the accessors it finds already written.
 */
package pritania.ccmp.portal.module.cm.model.cbs.freeunit;

import lombok.Data;

@Data
public class FreeUnit {

    /**
     * Totals that are never set stay at the double default of 0.0, so a zero cannot tell an empty
     * quota apart from one never filled in; no range is enforced, and negative values are stored
     * as given.
     */
    private double totalVoiceAmount;
    private double totalSMSAmount;
    private double totalGPRSAmount;
    private double totalLocationAmount;
    /**
     * Each unused total pairs with the total of the same category above, but the two are set
     * independently: an unused value larger than its total is kept without complaint.
     */
    private double totalVoiceUnusedAmount;
    private double totalSMSUnusedAmount;
    private double totalGPRSUnusedAmount;
    private double totalLocationUnusedAmount;

    public double getTotalVoiceAmount() {
        return totalVoiceAmount;
    }

    public double getTotalSMSAmount() {
        return totalSMSAmount;
    }

    public double getTotalGPRSAmount() {
        return totalGPRSAmount;
    }

    public double getTotalLocationAmount() {
        return totalLocationAmount;
    }

    public double getTotalVoiceUnusedAmount() {
        return totalVoiceUnusedAmount;
    }

    public double getTotalSMSUnusedAmount() {
        return totalSMSUnusedAmount;
    }

    public double getTotalGPRSUnusedAmount() {
        return totalGPRSUnusedAmount;
    }

    public double getTotalLocationUnusedAmount() {
        return totalLocationUnusedAmount;
    }

    public void setTotalVoiceAmount(double totalVoiceAmount) {
        this.totalVoiceAmount = totalVoiceAmount;
    }

    public void setTotalSMSAmount(double totalSMSAmount) {
        this.totalSMSAmount = totalSMSAmount;
    }

    public void setTotalGPRSAmount(double totalGPRSAmount) {
        this.totalGPRSAmount = totalGPRSAmount;
    }

    public void setTotalLocationAmount(double totalLocationAmount) {
        this.totalLocationAmount = totalLocationAmount;
    }

    public void setTotalVoiceUnusedAmount(double totalVoiceUnusedAmount) {
        this.totalVoiceUnusedAmount = totalVoiceUnusedAmount;
    }

    public void setTotalSMSUnusedAmount(double totalSMSUnusedAmount) {
        this.totalSMSUnusedAmount = totalSMSUnusedAmount;
    }

    public void setTotalGPRSUnusedAmount(double totalGPRSUnusedAmount) {
        this.totalGPRSUnusedAmount = totalGPRSUnusedAmount;
    }

    public void setTotalLocationUnusedAmount(double totalLocationUnusedAmount) {
        this.totalLocationUnusedAmount = totalLocationUnusedAmount;
    }
}
