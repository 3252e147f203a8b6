/*
 * Request holder carrying a month and an ecid. The ecid is hidden from the generated Swagger
 * model, so API docs show only the month.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import io.swagger.annotations.ApiModelProperty;

public class EcMonthDto {

    @ApiModelProperty(hidden = true)
    private String ecid;    //ec_id

    @ApiModelProperty("月")
    private String month;   //月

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

    /**
     * The printed label is searchSsmDto rather than this class's name, so log output from this
     * type appears under that name.
     */
    @Override
    public String toString() {
        return "searchSsmDto{" +
                "ecid='" + ecid + '\'' +
                ", month='" + month + '\'' +
                '}';
    }
}
