/*
 * Request parameters for an IMEI or TAC search: an MSISDN, an IMEI and a control type, with plain
 * accessors and a readable toString.
 */
package pritania.ccmp.portal.module.securcontrol.model.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 搜索imei/tac 的 请求参数
 */
public class SearchImeiVO {
    @ApiModelProperty("MSISDN")
    private String msisdn;

    @ApiModelProperty("IMEI")
    private String imei;

    /**
     * The annotation says 1 means IMEI and 2 means TAC; nothing in this class rejects other values
     * or null.
     */
    @ApiModelProperty("控制方式,1:imei,2:tac")
    private Integer controType;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Integer getControType() {
        return controType;
    }

    public void setControType(Integer controType) {
        this.controType = controType;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so an unset MSISDN shows as msisdn='null'.
        return "SearchImeiVO{" +
                "msisdn='" + msisdn + '\'' +
                ", imei='" + imei + '\'' +
                ", controType=" + controType +
                '}';
    }
}
