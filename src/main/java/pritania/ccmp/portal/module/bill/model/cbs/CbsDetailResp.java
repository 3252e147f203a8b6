/*
 * Jackson-mapped response for a CBS call-detail query. It returns the total record count, the row
 * offset and the size of this page, plus summary rows and per-record entries. Unknown JSON fields
 * are ignored. The paging numbers feed the next CbsDetailReq.
 */
package pritania.ccmp.portal.module.bill.model.cbs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * CBS详单
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CbsDetailResp {

    /**
     * 话单记录总数
     */
    private Long totalCDRNum;

    /**
     * 本次请求返回话单的起始记录序号
     */
    private Long beginRowNum;

    /**
     * 本次请求返回话单的条数
     */
    private Integer fetchRowNum;

    /**
     * CDR汇总结果
     */
    private List<CbsCdrSummary> cdrSummary;

    /**
     * Holds per-record entries; like the other list, it is null when absent from the JSON.
     */
    private List<CbsCdrInfo> cdrInfo;

    /**
     * The total count across all pages, not the size of cdrInfo.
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

    public Integer getFetchRowNum() {
        return fetchRowNum;
    }

    public void setFetchRowNum(Integer fetchRowNum) {
        this.fetchRowNum = fetchRowNum;
    }

    /**
     * Returns the stored list reference.
     */
    public List<CbsCdrSummary> getCdrSummary() {
        return cdrSummary;
    }

    public void setCdrSummary(List<CbsCdrSummary> cdrSummary) {
        this.cdrSummary = cdrSummary;
    }

    public List<CbsCdrInfo> getCdrInfo() {
        return cdrInfo;
    }

    public void setCdrInfo(List<CbsCdrInfo> cdrInfo) {
        this.cdrInfo = cdrInfo;
    }

}
