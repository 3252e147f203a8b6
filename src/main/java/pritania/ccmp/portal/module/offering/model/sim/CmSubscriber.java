/*
 * Describes one SIM subscriber: number, ICCID, IMSI, province, subscriber ID and name, status,
 * customer, network type and remark, with plain getters and setters and a toString for logging.
 * Only msisdn carries a constraint, so validating an instance fails when the number is null, empty
 * or only whitespace. Fields marked hidden are left out of the Swagger model, leaving msisdn, beId
 * and custId as the visible inputs.
 */
package pritania.ccmp.portal.module.offering.model.sim;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

public class CmSubscriber  implements Serializable {

    /**
     * NotBlank names no groups, so it runs in the Default group only; a value of three spaces
     * fails it just as null does, because blank text counts as missing.
     */
    @NotBlank(message = "msisdn不能为空")
    private String msisdn;

    /**
     * ICCID
     */
    @ApiModelProperty(hidden = true)
    private String iccid;
    /**
     * IMSI
     */
    @ApiModelProperty(hidden = true)
    private String imsi;
    /**
     * 省份
     */
    private String beId;

    /**
     * subsId and subsName are hidden from the API model and carry no constraint, so they stay null
     * unless a setter fills them.
     */
    @ApiModelProperty(hidden = true)
    private String subsId;

    @ApiModelProperty(hidden = true)
    private String subsName;

    /**
     * 状态
     */
    @ApiModelProperty(hidden = true)
    private String status;
    /**
     * ECID
     */
    private String custId;

    /**
     * 网络类型
     */
    @ApiModelProperty(hidden = true)
    private String netType;

    /**
     * 备注
     */
    @ApiModelProperty(hidden = true)
    private String remark;


    public String getMsisdn() {
        return msisdn;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public String getBeId() {
        return beId;
    }

    public String getSubsId() {
        return subsId;
    }

    public String getSubsName() {
        return subsName;
    }

    public String getStatus() {
        return status;
    }

    public String getCustId() {
        return custId;
    }

    public String getNetType() {
        return netType;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the number as given, with no trimming or check; blank values are caught only when a
     * validator runs on the object.
     */
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Prints every field in declaration order through the getters, with no quoting, so a missing
     * value prints as the bare word null.
     */
    @Override
    public String toString() {
        return "CmSubscriber(msisdn=" + this.getMsisdn() + ", iccid=" + this.getIccid() + ", imsi=" + this.getImsi() + ", beId=" + this.getBeId() + ", subsId=" + this.getSubsId() + ", subsName=" + this.getSubsName() + ", status=" + this.getStatus() + ", custId=" + this.getCustId() + ", netType=" + this.getNetType() + ", remark=" + this.getRemark() + ")";
    }
}
