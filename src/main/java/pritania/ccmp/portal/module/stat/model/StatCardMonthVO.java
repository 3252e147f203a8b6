/*
 * Holds one row of the monthly card-count statistics that the mapper's getStatCardMonthInfo
 * returns, while getStatCardMonthCount gives the total number of rows for paging. statDate names
 * the period. Each Integer field holds a count for one card category in that period. All counts
 * are boxed, so a count that is never set stays null rather than 0, and code that adds them up
 * must check for null. toString lists every field in declaration order for logging.
 */
package pritania.ccmp.portal.module.stat.model;

public class StatCardMonthVO {
    /**
     * The period is kept as the string it arrives as, with no parsing or format check here.
     */
    private String statDate;
    /**
     * MyBatis can map result columns to these properties by name, so renaming a field can stop it
     * from being filled unless the mapping names that column explicitly.
     */
    private Integer cardamt;
    private Integer newCardamt;
    private Integer testCardamt;
    private Integer inactivatedCardamt;
    private Integer inventoryCardamt;
    private Integer activatedCardamt;
    private Integer downCardamt;
    private Integer cancelCardamt;
    private Integer preCancelCardamt;

    @Override
    public String toString() {
        return "StatCardMonthVO{" +
                "statDate='" + statDate + '\'' +
                ", cardamt=" + cardamt +
                ", newCardamt=" + newCardamt +
                ", testCardamt=" + testCardamt +
                ", inactivatedCardamt=" + inactivatedCardamt +
                ", inventoryCardamt=" + inventoryCardamt +
                ", activatedCardamt=" + activatedCardamt +
                ", downCardamt=" + downCardamt +
                ", cancelCardamt=" + cancelCardamt +
                ", preCancelCardamt=" + preCancelCardamt +
                '}';
    }

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public Integer getCardamt() {
        return cardamt;
    }

    public void setCardamt(Integer cardamt) {
        this.cardamt = cardamt;
    }

    public Integer getNewCardamt() {
        return newCardamt;
    }

    public void setNewCardamt(Integer newCardamt) {
        this.newCardamt = newCardamt;
    }

    public Integer getTestCardamt() {
        return testCardamt;
    }

    public void setTestCardamt(Integer testCardamt) {
        this.testCardamt = testCardamt;
    }

    public Integer getInactivatedCardamt() {
        return inactivatedCardamt;
    }

    public void setInactivatedCardamt(Integer inactivatedCardamt) {
        this.inactivatedCardamt = inactivatedCardamt;
    }

    public Integer getInventoryCardamt() {
        return inventoryCardamt;
    }

    public void setInventoryCardamt(Integer inventoryCardamt) {
        this.inventoryCardamt = inventoryCardamt;
    }

    public Integer getActivatedCardamt() {
        return activatedCardamt;
    }

    public void setActivatedCardamt(Integer activatedCardamt) {
        this.activatedCardamt = activatedCardamt;
    }

    public Integer getDownCardamt() {
        return downCardamt;
    }

    public void setDownCardamt(Integer downCardamt) {
        this.downCardamt = downCardamt;
    }

    public Integer getCancelCardamt() {
        return cancelCardamt;
    }

    public void setCancelCardamt(Integer cancelCardamt) {
        this.cancelCardamt = cancelCardamt;
    }

    public Integer getPreCancelCardamt() {
        return preCancelCardamt;
    }

    public void setPreCancelCardamt(Integer preCancelCardamt) {
        this.preCancelCardamt = preCancelCardamt;
    }
}
