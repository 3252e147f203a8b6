/*
 * Carries one reminder configuration for a customer: which reminder it is, its status, how and
 * where it is sent, and a time setting. The accessors are written by hand, so equals, hashCode and
 * toString fall back to Object's.
 */
package pritania.ccmp.portal.module.securcontrol.model.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class RemindConfigVO {
    private String id;

    /**
     * JsonIgnore drops custId from Jackson in both directions, so clients never see it or set it,
     * and server code must fill it through setCustId.
     */
    @JsonIgnore
    private String custId;

    //提醒配置id
    private String remindConfigId;

    //配置类型
    private Integer configType;

    //提醒类型
    private String remindType;
    /**
     * 状态
     */
    private Integer status;

    /**
     * sendWay, status, configType and timeType are Integer wrappers, so an unset value stays null,
     * and unboxing it to int throws NullPointerException.
     */
    private Integer sendWay;

    private String sendAddress;

    private Integer timeType;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemindConfigId() {
        return remindConfigId;
    }

    public void setRemindConfigId(String remindConfigId) {
        this.remindConfigId = remindConfigId;
    }

    public String getRemindType() {
        return remindType;
    }

    public Integer getConfigType() {
        return configType;
    }

    public void setConfigType(Integer configType) {
        this.configType = configType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSendWay() {
        return sendWay;
    }

    public void setSendWay(Integer sendWay) {
        this.sendWay = sendWay;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }
}
