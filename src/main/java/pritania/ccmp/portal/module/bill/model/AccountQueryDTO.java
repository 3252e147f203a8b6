/*
 * Carries the conditions for listing a customer's accounts and their bills in one billing cycle.
 * BillManagerMapper counts and pages with it, and BillCardMapper looks up accounts with it. acctId
 * and billCycleId come from the request, while acctCodes and custId are hidden from the API docs.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Pattern;

/**
 * 客户下账户查询条件
 *
 */
public class AccountQueryDTO {
    @ApiModelProperty("账户ID")
    private String acctId;

    @ApiModelProperty(value = "账单周期,格式:yyyyMM", required = true, example = "201802")
    @Pattern(regexp = "^[1-2][0-9]{5}$", message = "${bill.info.billCycleNotPattern}")
    private String billCycleId;

    @ApiModelProperty(hidden = true)
    private List<String> acctCodes;

    @ApiModelProperty(hidden = true)
    private String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public List<String> getAcctCodes() {
        return acctCodes;
    }

    public void setAcctCodes(List<String> acctCodes) {
        this.acctCodes = acctCodes;
    }

    public String getAcctId() {
        return acctId;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    public String getBillCycleId() {
        return billCycleId;
    }

    public void setBillCycleId(String billCycleId) {
        this.billCycleId = billCycleId;
    }

    @Override
    public String toString() {
        // Leaves out acctCodes and custId, so the text shows only the two request fields.
        return "AccountQueryDTO{" +
                "acctId='" + acctId + '\'' +
                ", billCycleId='" + billCycleId + '\'' +
                '}';
    }
}
