/*
 * Shapes one mobility event report for API responses. It adds imsi and iccid to the card number
 * and carries the event type as a String, not the Integer used in MobEventReport. Only the Swagger
 * and Jackson annotations affect output, and nothing is validated here.
 */
package pritania.ccmp.portal.module.lpwa.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 移动性事件对外结果封装对象
 */
@ApiModel("移动性事件上报信息的查询结果")
public class MobEventReportVO implements Serializable{

    @ApiModelProperty(value = "物联卡卡号", required = true)
    private String msisdn;

    @ApiModelProperty("imsi")
    private String imsi;

    @ApiModelProperty("iccid")
    private String iccid;

    /**
     * Jackson writes and reads this as yyyy-MM-dd HH:mm:ss with a 24-hour clock; no time zone is
     * given, so the mapper's default zone applies.
     */
    @ApiModelProperty(value = "事件上报时间", required = true)
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private java.util.Date eventReportTime;

    @ApiModelProperty(value = "事件类型", required = true)
    private  String eventType;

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

    public Date getEventReportTime() {
        return eventReportTime;
    }

    public void setEventReportTime(Date eventReportTime) {
        this.eventReportTime = eventReportTime;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        // Quotes the three String fields but prints eventReportTime and eventType bare.
        return "MobEventReportVO{" +
                "msisdn='" + msisdn + '\'' +
                ", imsi='" + imsi + '\'' +
                ", iccid='" + iccid + '\'' +
                ", eventReportTime=" + eventReportTime +
                ", eventType=" + eventType +
                '}';
    }
}
