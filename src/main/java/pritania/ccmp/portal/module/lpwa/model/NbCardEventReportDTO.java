/*
 * Carries the query for a page of terminal event reports: a free-text search, optional card
 * identifiers (msisdn, imsi, iccid), a report date range and an event type. custId, msisdns and
 * netType are hidden from the API docs. MobileEventService copies the matching properties of this
 * object into a card lookup. It then writes the distinct msisdns of the matched cards back into
 * msisdns before running the report query, so the same instance serves as both the card filter and
 * the event filter.
 */
package pritania.ccmp.portal.module.lpwa.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel(value = "终端事件上报的查询参数")
public class NbCardEventReportDTO implements Serializable {
    @ApiModelProperty(value = "快速查询参数")
    private String search;

    @ApiModelProperty(value = "物联卡卡号")
    private String msisdn;

    @ApiModelProperty(value = "imsi")
    private String imsi;

    @ApiModelProperty(value = "iccid")
    private String iccid;

    /**
     * Both date bounds are date-only: a JSON value such as "20150112" in the yyyyMMdd pattern
     * becomes a Date with no time of day.
     */
    @ApiModelProperty(value = "上报开始时间,格式:yyyyMMdd", example = "20150112")
    @JsonFormat(pattern = "yyyyMMdd")
    private Date reportStartTime;

    @ApiModelProperty(value = "上报结束时间,格式:yyyyMMdd", example = "20180408")
    @JsonFormat(pattern = "yyyyMMdd")
    private Date reportEndTime;

    /**
     * allowableValues only documents the accepted codes in the API description; nothing in this
     * class rejects other values.
     */
    @ApiModelProperty(value = "事件类型", allowableValues = "0,1,3,4,5")
    private Integer eventType;

    @ApiModelProperty(hidden = true)
    private String custId;

    /**
     * Filled by MobileEventService.findPageMobEventInfo with the de-duplicated, non-blank msisdns
     * of the cards that match the other filters.
     */
    @ApiModelProperty(hidden = true)
    private List<String> msisdns;

    @ApiModelProperty(hidden = true)
    private String netType;

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    @Override
    public String toString() {
        return "NbCardEventReportDTO{" +
                ", search='" + search + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", imsi='" + imsi + '\'' +
                ", iccid='" + iccid + '\'' +
                ", reportStartTime=" + reportStartTime +
                ", reportEndTime=" + reportEndTime +
                ", eventType=" + eventType +
                '}';
    }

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

    public Date getReportStartTime() {
        return reportStartTime;
    }

    public void setReportStartTime(Date reportStartTime) {
        this.reportStartTime = reportStartTime;
    }

    public Date getReportEndTime() {
        return reportEndTime;
    }

    public void setReportEndTime(Date reportEndTime) {
        this.reportEndTime = reportEndTime;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustId() {
        return custId;
    }

    public List<String> getMsisdns() {
        return msisdns;
    }

    public void setMsisdns(List<String> msisdns) {
        this.msisdns = msisdns;
    }
}
