/*
 * Holds the total bill amount for one period. billAmt is a boxed Integer, so it stays null until
 * set, and toString prints both fields.
 */
package pritania.ccmp.portal.module.stat.model;

public class StatBillSumDto {
    private String statDate;
    private Integer billAmt;

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public Integer getBillAmt() {
        return billAmt;
    }

    public void setBillAmt(Integer billAmt) {
        this.billAmt = billAmt;
    }

    @Override
    public String toString() {
        return "StatBillSumDto{" +
                "statDate='" + statDate + '\'' +
                ", billAmt=" + billAmt +
                '}';
    }
}
