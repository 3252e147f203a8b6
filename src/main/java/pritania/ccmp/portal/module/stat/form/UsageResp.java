/*
 * Response bean for one usage value in a daily or monthly period, with both fields held as strings
 * and accessed through plain getters and setters.
 */
package pritania.ccmp.portal.module.stat.form;

import io.swagger.annotations.ApiModelProperty;

/**
 * 用量-返回参数
 */
public class UsageResp {

    @ApiModelProperty(value = "统计周期（日/月）", required = true)
    private String statDate;

    @ApiModelProperty(value = "用量值", required = true)
    private String balance;

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
