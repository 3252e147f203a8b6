/*
 * Carries the filters for an IMEI binding search: a card number, a value tied to the control mode
 * and a binding status, plus customer, offer, beId and subsId fields. custId and offerId are
 * hidden from the Swagger model, while beId and subsId carry no annotation. It is a plain bean
 * filled through its setters and makes no checks of its own.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

public class SearchImeiDTO {
    @ApiModelProperty("MSISDN")
    private String msisdn;
    @ApiModelProperty("控制方式对应的属性值")
    private String controVal;
    /**
     * Per the annotation, 1 means bound, 2 means unbound, and any other value asks for all
     * records.
     */
    @ApiModelProperty("IMEI绑定状态,1:已绑定、2:未绑定，其他:全部")
    private Integer status;
    @ApiModelProperty(hidden = true)
    private String custId;
    @ApiModelProperty(hidden = true)
    private String offerId;
    private String beId;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getControVal() {
        return controVal;
    }

    public void setControVal(String controVal) {
        this.controVal = controVal;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getBeId() {
        return beId;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public BigDecimal getSubsId() {
        return subsId;
    }

    public void setSubsId(BigDecimal subsId) {
        this.subsId = subsId;
    }

    /**
     * This field is declared after its accessors, which Java allows because field order has no
     * effect on the methods.
     */
    private BigDecimal subsId;

    /**
     * The text shows only msisdn, controVal and status; custId, offerId, beId and subsId never
     * appear in this string.
     */
    @Override
    public String toString() {
        return "SearchImeiDTO{" +
                "msisdn='" + msisdn + '\'' +
                ", controVal='" + controVal + '\'' +
                ", status=" + status +
                '}';
    }
}
