/*
 * Mutable bean for one data-usage detail record: start and end time, location, APN and total
 * traffic, each read and written through a plain getter and setter. The class is marked
 * @Dictionary and the location field @DictionaryField, which tags them for the project's
 * dictionary handling. The class itself holds no logic and no validation, so any field may be
 * null.
 */
package pritania.ccmp.portal.module.bill.model;

import pritania.ccmp.portal.common.Dictionary;
import pritania.ccmp.portal.common.DictionaryField;
import pritania.ccmp.portal.common.DictionaryGroupNames;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 上网详单
 */
@Dictionary
public class FlowDetailVO {

    @ApiModelProperty(value = "起始时间", example = "2018-01-01 00:00:00")
    private Date startTime;

    @ApiModelProperty(value = "结束时间", example = "2018-02-01 00:00:00")
    private Date endTime;

    /**
     * Tagged with the HOME_NUMBER dictionary group; what is stored here is whatever the caller
     * sets.
     */
    @ApiModelProperty("通信地点")
    @DictionaryField(groupName = DictionaryGroupNames.HOME_NUMBER)
    private String commLocation;

    @ApiModelProperty("接入APN")
    private String apn;

    /**
     * BigDecimal keeps the exact decimal value; no unit is fixed by this class.
     */
    @ApiModelProperty("总流量")
    private BigDecimal totalTraffic;

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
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

    public String getCommLocation() {
        return commLocation;
    }

    public void setCommLocation(String commLocation) {
        this.commLocation = commLocation;
    }

    public BigDecimal getTotalTraffic() {
        return totalTraffic;
    }

    public void setTotalTraffic(BigDecimal totalTraffic) {
        this.totalTraffic = totalTraffic;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and null values print as the word null.
        return "FlowDetailVO{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", commLocation='" + commLocation + '\'' +
                ", apn='" + apn + '\'' +
                ", totalTraffic=" + totalTraffic +
                '}';
    }
}
