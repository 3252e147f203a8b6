/*
 * Result row that pairs an account with one bill: the bill number, the account code, ID and name,
 * the cycle and the bill amount. BillManagerMapper returns it for customer account pages and bill
 * summaries. BillCardMapper returns it for account lookups and for account info in a bill export.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

/**
 * 账户下账单信息
 *
 */
public class AccountQueryVO {
    @ApiModelProperty("账单号")
    private String billId;
    @ApiModelProperty("账户编码")
    private String acctCode;
    @ApiModelProperty("账户ID")
    private String acctId;
    @ApiModelProperty("账户名称")
    private String acctName;
    @ApiModelProperty("统计周期")
    private String billCycleId;
    /**
     * This is a boxed Double, so a row with no amount keeps null here rather than 0.
     */
    @ApiModelProperty("账单金额")
    private Double billAmt;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getAcctCode() {
        return acctCode;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public String getAcctId() {
        return acctId;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public String getBillCycleId() {
        return billCycleId;
    }

    public void setBillCycleId(String billCycleId) {
        this.billCycleId = billCycleId;
    }

    public Double getBillAmt() {
        return billAmt;
    }

    public void setBillAmt(Double billAmt) {
        this.billAmt = billAmt;
    }

    @Override
    public String toString() {
        // Puts quotes around billAmt like the string fields, e.g. billAmt='12.5', and prints
        // billAmt='null' when the amount is missing.
        return "AccountQueryVO{" +
                "billId='" + billId + '\'' +
                ", acctCode='" + acctCode + '\'' +
                ", acctId='" + acctId + '\'' +
                ", acctName='" + acctName + '\'' +
                ", billCycleId='" + billCycleId + '\'' +
                ", billAmt='" + billAmt + '\'' +
                '}';
    }
}
