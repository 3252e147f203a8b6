/*
 * Holds the criteria for searching past reminder records: reminder type, data type, push status,
 * send result, a start and end time, and the customer id. The times are plain strings, so neither
 * their format nor whether the start comes before the end is checked here. Every field is a String
 * or a wrapper type, so a caller may leave any of them null.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

public class SearchRemindHistoricalRecordsDTO {
    /**
     * 提醒类型
     */
    private String remindType;

    /**
     * 数据类型
     */
    private Integer configType;

    /**
     * 提醒推送状态
     */
    private Integer remindStatus;

    /**
     * 查询开始时间
     */
    private String startTime;

    /**
     * 查询结束时间
     */
    private String endTime;

    /**
     * 发送结果
     */
    private Integer sendResult;

    /**
     * CUST_ID
     */
    private String custId;

    /**
     * remindType is a String, while the other type, status and result codes are Integers, so
     * callers pass it as text.
     */
    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public Integer getConfigType() {
        return configType;
    }

    public void setConfigType(Integer configType) {
        this.configType = configType;
    }

    public Integer getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(Integer remindStatus) {
        this.remindStatus = remindStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getSendResult() {
        return sendResult;
    }

    public void setSendResult(Integer sendResult) {
        this.sendResult = sendResult;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
