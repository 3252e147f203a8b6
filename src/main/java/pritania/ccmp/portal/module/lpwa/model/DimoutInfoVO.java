/*
 * Serializable response describing one NB card's power-saving configuration: identifiers, status
 * and network type, plus a list of DimoutParamsVO entries. Each entry pairs a configuration type
 * with its set time. DimoutMapper.getDimoutInfo yields a list of that entry type for a msisdn,
 * which is the shape this class's list field holds.
 */
package pritania.ccmp.portal.module.lpwa.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("NB卡的终端节电配置信息")
public class DimoutInfoVO implements Serializable {

    @ApiModelProperty(value = "物联卡卡号", required = true)
    private String msisdn;

    @ApiModelProperty(value = "imsi", required = true)
    private String imsi;

    @ApiModelProperty(value = "iccid", required = true)
    private String iccid;

    @ApiModelProperty("imei")
    private String imei;

    @ApiModelProperty(value = "卡状态", required = true)
    private Integer cardStatus;

    @ApiModelProperty(value = "网络类型", required = true)
    private String netType;

    /**
     * Stays null until a list is set. toString then prints null; otherwise it prints each element
     * through DimoutParamsVO.toString.
     */
    @ApiModelProperty(value = "终端配置", required = true)
    private List<DimoutParamsVO> dimoutParams;

    @Override
    public String toString() {
        return "DimoutInfoVO{" +
                "msisdn='" + msisdn + '\'' +
                ", imsi='" + imsi + '\'' +
                ", iccid='" + iccid + '\'' +
                ", imei='" + imei + '\'' +
                ", cardStatus=" + cardStatus +
                ", netType='" + netType + '\'' +
                ", dimoutParams=" + dimoutParams +
                '}';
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     */
    public List<DimoutParamsVO> getDimoutParams() {
        return dimoutParams;
    }

    public void setDimoutParams(List<DimoutParamsVO> dimoutParams) {
        this.dimoutParams = dimoutParams;
    }
}
