/*
 * Bean for one voice call detail record: start and end time, location, communication way and
 * opposite card number. The class is marked @Dictionary and the location field @DictionaryField
 * with the HOME_NUMBER group, like FlowDetailVO. Its dates carry no @JsonFormat, so their JSON
 * form comes from the mapper configuration. The class has no checks, so endTime is not required to
 * follow startTime.
 */
package pritania.ccmp.portal.module.bill.model;

import pritania.ccmp.portal.common.Dictionary;
import pritania.ccmp.portal.common.DictionaryField;
import pritania.ccmp.portal.common.DictionaryGroupNames;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 语音详单
 */
@Dictionary
public class VoiceDetailVO {

    @ApiModelProperty(value = "起始时间", example = "2018-01-01 00:00:00")
    private Date startTime;

    @ApiModelProperty(value = "结束时间", example = "2018-02-01 00:00:00")
    private Date endTime;

    /**
     * Shares the HOME_NUMBER dictionary group with FlowDetailVO.commLocation.
     */
    @ApiModelProperty("通信地点")
    @DictionaryField(groupName = DictionaryGroupNames.HOME_NUMBER)
    private String commLocation;

    @ApiModelProperty("通信方式")
    private String commWay;

    @ApiModelProperty("对端卡号")
    private String oppositeCard;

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

    public String getCommWay() {
        return commWay;
    }

    public void setCommWay(String commWay) {
        this.commWay = commWay;
    }

    public String getOppositeCard() {
        return oppositeCard;
    }

    public void setOppositeCard(String oppositeCard) {
        this.oppositeCard = oppositeCard;
    }

    @Override
    public String toString() {
        // String fields are single-quoted, and nulls print as null.
        return "VoiceDetailVO{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", commLocation='" + commLocation + '\'' +
                ", commWay='" + commWay + '\'' +
                ", oppositeCard='" + oppositeCard + '\'' +
                '}';
    }
}
