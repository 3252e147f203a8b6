/*
 * Row of the SIM bill list: the cycle, the SIM number, the account code and name, and the
 * subscriber ID. BillManagerMapper.findPageBySimBill and BillCardMapper.findBySimBill return it.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 账单响应数据
 */
public class BillVO implements Serializable {
    @ApiModelProperty("账单周期")
    private String billCycleId;

    @ApiModelProperty("sim卡号")
    private String msisdn;

    @ApiModelProperty("账户标识")
    private String acctCode;

    @ApiModelProperty("账户名称")
    private String acctName;

    /**
     * This is held as a String, while BillDetailsDTO takes subsId as a BigDecimal, so handing a
     * row's value to a detail query needs a conversion.
     */
    @ApiModelProperty("用户标识")
    private String subsId;

    public String getBillCycleId() {
        return billCycleId;
    }

    public void setBillCycleId(String billCycleId) {
        this.billCycleId = billCycleId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getAcctCode() {
        return acctCode;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    @Override
    public String toString() {
        // Lists every field and prints a null value as 'null' inside the quotes.
        return "BillVO{" +
                "billCycleId='" + billCycleId + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", acctCode='" + acctCode + '\'' +
                ", acctName='" + acctName + '\'' +
                ", subsId='" + subsId + '\'' +
                '}';
    }
}
