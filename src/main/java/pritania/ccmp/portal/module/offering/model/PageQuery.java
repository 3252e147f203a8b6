/*
 * Carries paging values as strings through JSON; @JsonIgnoreProperties lets Jackson skip unknown
 * properties instead of failing on them.
 */
package pritania.ccmp.portal.module.offering.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 展示列表信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageQuery implements Serializable{

    /**
     * All four values are Strings, so parsing them and checking for non-numeric or empty input is
     * left to whoever reads them.
     */
    private String startNum;//开始页数
    private String totalNum ;//总页数
    private String pageStart;//当前页数
    private String pageSize;//每页条数限制

    public String getStartNum() {
        return startNum;
    }

    public void setStartNum(String startNum) {
        this.startNum = startNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getPageStart() {
        return pageStart;
    }

    public void setPageStart(String pageStart) {
        this.pageStart = pageStart;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as '', which keeps the two cases apart; the label reads PageQueryVo.
        return "PageQueryVo{" +
        		"startNum='" + startNum + '\'' +
        		", totalNum='" + totalNum + '\'' +
        		", pageStart='" + pageStart + '\'' +
        		", pageSize='" + pageSize + '\'' +
        		'}';
    }
}
