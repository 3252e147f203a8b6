/*
 * Request bean for a paged CBS call-detail query by enterprise ID, card number and time window.
 * beginRowNum and fetchRowNum select the slice of records, and totalCDRNum carries back the total
 * count from the earlier CbsDetailResp. The fields use boxed types, so an unset value stays null
 * rather than becoming 0.
 */
package pritania.ccmp.portal.module.bill.model.cbs;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * CBS详单请求实体
 */
public class CbsDetailReq {

    /**
     * 企业集团号码
     */
    private String ecid;

    /**
     * 用户卡号码
     */
    private String msisdn;

    /**
     * 话单起始时间
     */
    @JsonFormat(pattern = "yyyyMMddHHmmss")
    private Date startTime;

    /**
     * 话单截止时间
     */
    @JsonFormat(pattern = "yyyyMMddHHmmss")
    private Date endTime;

    /**
     * 上一次返回的CDR总数
     */
    private Long totalCDRNum;

    /**
     * 本次请求返回话单起始记录序号
     */
    private Long beginRowNum;

    /**
     * 本次请求返回话单的条数
     */
    private Integer fetchRowNum;

    public String getEcid() {
        return ecid;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * Fill this from CbsDetailResp.getTotalCDRNum() of the earlier page, since the field names
     * match on both beans.
     */
    public Long getTotalCDRNum() {
        return totalCDRNum;
    }

    public void setTotalCDRNum(Long totalCDRNum) {
        this.totalCDRNum = totalCDRNum;
    }

    public Long getBeginRowNum() {
        return beginRowNum;
    }

    public void setBeginRowNum(Long beginRowNum) {
        this.beginRowNum = beginRowNum;
    }

    /**
     * Integer, while the row offset and total are Long, so a page size must fit in int.
     */
    public Integer getFetchRowNum() {
        return fetchRowNum;
    }

    public void setFetchRowNum(Integer fetchRowNum) {
        this.fetchRowNum = fetchRowNum;
    }
}
