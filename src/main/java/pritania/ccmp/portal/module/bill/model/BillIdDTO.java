/*
 * Names one bill by its ID, with an account code that is hidden from the API docs.
 * BillManagerMapper.findBillCostDetail reads cost lines with it, and BatchBillExport holds a list
 * of them.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 账单详情中账单ID
 *
 */
public class BillIdDTO {
    /**
     * Validation rejects null, empty and whitespace-only IDs.
     */
    @ApiModelProperty(value = "账单ID", required = true)
    @NotBlank(message = "${bill.info.billNotExists}")
    private String billId;

    @ApiModelProperty(value = "账户编码",hidden = true)
    private String acctCode;

    public String getAcctCode() {
        return acctCode;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    @Override
    public String toString() {
        return "BillIdDTO{" +
                "billId='" + billId + '\'' +
                ", acctCode='" + acctCode + '\'' +
                '}';
    }
}
