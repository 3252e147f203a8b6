/*
 * Holds a card number, a group id and a month for a lookup, exposed through hand-written
 * accessors.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import io.swagger.annotations.ApiModelProperty;

public class UserMonthDTO {
    @ApiModelProperty(value = "卡号")
    private String msisdn;
    /**
     * Hidden from the Swagger model, so the generated docs show only msisdn and month.
     */
    @ApiModelProperty(hidden = true)
    private String ecid;
    /**
     * The month is a free String, and this class enforces no format on it.
     */
    @ApiModelProperty(value = "月")
    private String month;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getEcid() {
        return ecid;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public String toString() {
        return "searchSsmuDto{" +
                "msisdn='" + msisdn + '\'' +
                ", ecid='" + ecid + '\'' +
                ", month='" + month + '\'' +
                '}';
    }
}
