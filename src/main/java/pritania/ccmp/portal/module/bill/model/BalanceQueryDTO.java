/*
 * Request conditions for the account balance list: a fuzzy search term over account ID and name,
 * the required account type, and the customer ID, which is hidden from the API docs.
 * BillCardMapper pages with it through a SearchBean and counts with it directly.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

/**
 * 查询余额信息请求参数
 *
 */
public class BalanceQueryDTO {
    @ApiModelProperty("可对账户ID、名称模糊查询")
    private String search;

    @ApiModelProperty(value = "账户类型", required = true)
    private String custType;

    @ApiModelProperty(hidden = true)
    private String custId;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    @Override
    public String toString() {
        // custId is left out of the text.
        return "BalanceQueryDTO{" +
                "search='" + search + '\'' +
                ", custType='" + custType + '\'' +
                '}';
    }
}
