/*
 * Response bean for one user's monthly usage within a user group: three string fields exposed
 * through plain getters and setters, with Swagger annotations marking each as required in the API
 * docs.
 */
package pritania.ccmp.portal.module.stat.form;

import io.swagger.annotations.ApiModelProperty;

/**
 * 用户组用户月用量-返回参数
 */
public class GroupSubsUsageResp {

    @ApiModelProperty(value = "统计月份", required = true)
    private String statdate;

    @ApiModelProperty(value = "用户ID", required = true)
    private String subsid;

    /**
     * Usage is held as a string, not a number.
     */
    @ApiModelProperty(value = "用户月用量", required = true)
    private String balance;

    public String getStatdate() {
        return statdate;
    }

    public void setStatdate(String statdate) {
        this.statdate = statdate;
    }

    public String getSubsid() {
        return subsid;
    }

    public void setSubsid(String subsid) {
        this.subsid = subsid;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
