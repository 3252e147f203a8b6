/*
 * Filter parameters for the newer NB card query, covering the NbCardDTO fields plus APN type,
 * low-power mode and a product id. Values are kept as the client sent them: the allowableValues
 * lists only document the API, and nothing here checks them. The hidden fields custId, netType and
 * prodId are left out of the generated API docs.
 */
package pritania.ccmp.portal.module.lpwa.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

//新版NB卡信息查询参数
 public class NbCard2DTO implements Serializable {

    @ApiModelProperty("快速查询参数")
    private String search;

    @ApiModelProperty("物联卡卡号")
    private String msisdn;

    @ApiModelProperty("imsi")
    private String imsi;

    @ApiModelProperty("iccid")
    private String iccid;

    /**
     * Documented codes run 0 to 7, but a value such as 9 is still stored as it is.
     */
    @ApiModelProperty(value = "卡状态",allowableValues = "0,1,2,3,4,5,6,7")
    private Integer cardStatus;

    /**
     * 1 selects a public APN and 2 a private one, per the documented label.
     */
    @ApiModelProperty(value = "APN类型(公用:1，专用:2)",allowableValues = "1,2")
    private Integer apnType;

    /**
     * Stored as a raw String; the three documented modes are written PSM, eDRX and NONE.
     */
    @ApiModelProperty(value = "低功耗模式:PSM、eDRX、NONE", allowableValues = "PSM,eDRX,NONE")
    private String lowPowerMode;

    @ApiModelProperty(hidden = true)
    private String custId;

    @ApiModelProperty(hidden = true)
    private String netType;

    @ApiModelProperty(hidden = true)
    private String prodId;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public Integer getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(Integer cardStatus) {
        this.cardStatus = cardStatus;
    }

    public Integer getApnType() {
        return apnType;
    }

    public void setApnType(Integer apnType) {
        this.apnType = apnType;
    }

    public String getLowPowerMode() {
        return lowPowerMode;
    }

    public void setLowPowerMode(String lowPowerMode) {
        this.lowPowerMode = lowPowerMode;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    /**
     * Lists only the client-facing filters and leaves custId, netType and prodId out of the text.
     */
    @Override
    public String toString() {
        return "NbCard2DTO{" +
                ", search='" + search + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", imsi='" + imsi + '\'' +
                ", iccid='" + iccid + '\'' +
                ", cardStatus=" + cardStatus +
                ", apnType=" + apnType +
                ", lowPowerMode='" + lowPowerMode + '\'' +
                '}';
    }
}
