/*
 * Describes one entry of a batch card-write request: the target card number, ICCID, operator name
 * and an operation code. All four fields are marked required only in the API documentation, and no
 * validation annotation enforces this. ESimOperates holds a list of these entries.
 */
package pritania.ccmp.portal.module.ota.model;

import io.swagger.annotations.ApiModelProperty;

public class ESimOperateItem {
    @ApiModelProperty(value = "卡号", required = true)
    private String msisdn;

    @ApiModelProperty(value = "ICCID", required = true)
    private String iccid;

    @ApiModelProperty(value = "运营商名称", required = true)
    private String operatorName;

    /**
     * The documented values are 0 (download and activate) and 1 (download only). The boxed type
     * also allows null.
     */
    @ApiModelProperty(value = "操作(0：下载并激活,1：仅下载)", required = true, allowableValues = "0,1")
    private Integer operation;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Integer getOperation() {
        return operation;
    }

    public void setOperation(Integer operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        return "ESimOperateItem{" +
                "msisdn='" + msisdn + '\'' +
                ", iccid='" + iccid + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", operation=" + operation +
                '}';
    }
}
