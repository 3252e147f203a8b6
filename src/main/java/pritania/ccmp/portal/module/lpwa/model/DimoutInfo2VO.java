/*
 * Serializable flat row describing one card's power-saving setup: its identifiers, status, network
 * type, APN details, low-power mode and Tau value, all as plain fields.
 * NbCardMapper.findPageDimoutSet returns pages of these. DimoutInfoVO nests its settings in a
 * list, while this class holds them as two text fields.
 */
package pritania.ccmp.portal.module.lpwa.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class DimoutInfo2VO implements Serializable{

    /**
     * The required flags on this and the next four fields only mark them as required in the
     * Swagger docs; they do no validation.
     */
    @ApiModelProperty(value = "物联卡卡号", required = true)
    private String msisdn;

    @ApiModelProperty(value = "imsi", required = true)
    private String imsi;

    @ApiModelProperty(value = "iccid", required = true)
    private String iccid;

    @ApiModelProperty("imei")
    private String imei;

    /**
     * Declared as an Integer, so a status that was never set stays null rather than defaulting to
     * 0.
     */
    @ApiModelProperty(value = "卡状态", required = true)
    private Integer cardStatus;

    @ApiModelProperty(value = "网络类型", required = true)
    private String netType;

    @ApiModelProperty("APN类型")
    private String apnType;

    @ApiModelProperty("APN名称")
    private String apnName;

    /**
     * This value and the Tau value are Strings here, while DimoutParamsVO keeps its time value as
     * an Integer.
     */
    @ApiModelProperty("低功耗模式")
    private String lowPowerMode;

    @ApiModelProperty("Tau参数")
    private String tau;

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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Integer getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(Integer cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getApnType() {
        return apnType;
    }

    public void setApnType(String apnType) {
        this.apnType = apnType;
    }

    public String getApnName() {
        return apnName;
    }

    public void setApnName(String apnName) {
        this.apnName = apnName;
    }

    public String getLowPowerMode() {
        return lowPowerMode;
    }

    public void setLowPowerMode(String lowPowerMode) {
        this.lowPowerMode = lowPowerMode;
    }

    public String getTau() {
        return tau;
    }

    public void setTau(String tau) {
        this.tau = tau;
    }

    /**
     * Builds one line of debug text from all ten fields. A null field prints as null, and quoted
     * fields print it as 'null'.
     */
    @Override
    public String toString() {
        return "DimoutInfo2VO{" +
                "msisdn='" + msisdn + '\'' +
                ", imsi='" + imsi + '\'' +
                ", iccid='" + iccid + '\'' +
                ", imei='" + imei + '\'' +
                ", cardStatus=" + cardStatus +
                ", netType='" + netType + '\'' +
                ", apnType=" + apnType +
                ", apnName='" + apnName + '\'' +
                ", lowPowerMode='" + lowPowerMode + '\'' +
                ", tau=" + tau +
                '}';
    }
}
