/*
 * Holds one SIM card's identifiers, open and activation dates, network type, status and remark.
 * The status setter turns raw status codes into Chinese display labels, so the getter returns the
 * label rather than the code that was stored.
 */
package pritania.ccmp.portal.module.stat.model;

import java.util.Date;

public class StatSimCardDetail {

    private String msisdn;
    private String iccid;
    private String imsi;
    private Date openDate;
    private Date activeDate;
    private String nettype;
    private String cardStatus;

    private String remark;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Date openDate) {
        this.openDate = openDate;
    }

    public Date getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(Date activeDate) {
        this.activeDate = activeDate;
    }

    public String getNettype() {
        return nettype;
    }

    public void setNettype(String nettype) {
        this.nettype = nettype;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    /**
     * Maps one-character codes to labels: n new, 6 test, 7 in stock, 1 not activated, 2 activated,
     * 4 suspended, 8 pending cancellation, 9 cancelled. Any other value, including an already
     * translated label, is stored unchanged, so setting the result of getCardStatus again keeps
     * the same text. A null argument throws NullPointerException, because a Java switch on a null
     * String does so.
     */
    public void setCardStatus(String cardStatus) {
        switch (cardStatus) {
            case "n":
                this.cardStatus = "新增";
                break;
            case"6":
                this.cardStatus = "测试";
                break;
            case"7":
                this.cardStatus = "库存";
                break;
            case"1":
                this.cardStatus = "未激活";
                break;
            case"2":
                this.cardStatus = "已激活";
                break;
            case"4":
                this.cardStatus = "已停机";
                break;
            case"8":
                this.cardStatus = "预销户";
                break;
            case"9":
                this.cardStatus = "已销户";
                break;
            default:
                this.cardStatus = cardStatus;
                break;
        }
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // The text is labelled StatCardMonthDetail, not with this class's name. The two dates
        // print through Date.toString, so their shape depends on the default time zone.
        return "StatCardMonthDetail{" +
                "msisdn='" + msisdn + '\'' +
                ", iccid='" + iccid + '\'' +
                ", imsi='" + imsi + '\'' +
                ", openDate='" + openDate + '\'' +
                ", activeDate='" + activeDate + '\'' +
                ", nettype='" + nettype + '\'' +
                ", cardStatus='" + cardStatus + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
