/*
 * Bean for one SMS detail record: send time, communication way and opposite card number. Unlike
 * the voice and flow records, it fixes the JSON date format of its time field and carries no
 * dictionary tags, so its location-free values pass through as set.
 */
package pritania.ccmp.portal.module.bill.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 短信详单
 */
public class SmsDetailVO {

    /**
     * Jackson writes and reads this Date as text such as "2018-01-01 00:00:00". No timezone is
     * given, so the mapper's configured time zone applies.
     */
    @ApiModelProperty(value = "起始时间", example = "2018-01-01 00:00:00")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    /**
     * Free text; no fixed set of values is checked here.
     */
    @ApiModelProperty(value = "通信方式")
    private String commWay;

    @ApiModelProperty(value = "对端卡号")
    private String oppositeCard;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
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
        // Quotes the string fields; null values print as null.
        return "SmsDetailVO{" +
                "startTime=" + startTime +
                ", commWay='" + commWay + '\'' +
                ", oppositeCard='" + oppositeCard + '\'' +
                '}';
    }
}
