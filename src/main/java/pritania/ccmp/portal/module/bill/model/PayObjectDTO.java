/*
 * Request body for choosing payment objects, holding a required account ID and an optional search
 * text that the API describes as a fuzzy match on MSISDN, ICCID or IMSI.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 缴费对象请求体
 *
 */
public class PayObjectDTO {
    @ApiModelProperty(value = "账户ID", required = true)
    @NotBlank(message = "${bill.account.notExists}")
    private String acctId;

    /**
     * No constraint applies, so null or empty is accepted.
     */
    @ApiModelProperty("查询条件,可对MSISDN、ICCID、IMSI模糊查询")
    private String search;

    public String getAcctId() {
        return acctId;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public String toString() {
        return "PayObjectDTO{" +
                "acctId='" + acctId + '\'' +
                ", search='" + search + '\'' +
                '}';
    }
}
