/*
 * Holds card-count totals for one billing month: the overall total and one count per card status.
 * Every count is a boxed Integer set and read as given, so an unset count reads null. Only the
 * month value is reworked, by its setter, from a six-digit year-month into a Chinese display form.
 * The getter therefore returns display text, not the key that was passed in.
 */
package pritania.ccmp.portal.module.stat.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StatSimCardInfo {
    /**
     * 账期 月份yyyyMM
     */
    private String statDate;
    /**
     *总卡量
     */
    private Integer cardamt;
    /**
     * 新增卡量
     */
    private Integer newCardamt;
    /**
     * 测试卡量
     */
    private Integer testCardamt;
    /**
     * 未激活卡量
     */
    private Integer inactivatedCardamt;
    /**
     * 库存卡量
     */
    private Integer inventoryCardamt;
    /**
     * 已激活卡量
     */
    private Integer activatedCardamt;
    /**
     * 停机卡量
     */
    private Integer downCardamt;
    /**
     * 销户卡量
     */
    private Integer cancelCardamt;
    /**
     * 预销户卡量
     */
    private Integer preCancelCardamt;


    public String getStatDate() {
        return statDate;
    }

    /**
     * Parses the input as yyyyMM and reformats it as year 年 month 月. On a ParseException the stack
     * trace is printed and the raw input is kept, so a value that already has the display form
     * passes through unchanged. SimpleDateFormat is lenient by default, so month 13 of year Y
     * parses as January of Y+1 instead of failing.
     */
    public void setStatDate(String statDate) {
        //accountMonth
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月");
        String stat_date = "";
        try {
            Date date = formatter.parse(statDate);
            stat_date = formatter1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // stat_date stays empty only when parsing failed, because a successful format of this
        // pattern always yields text.
        if (stat_date.equals("")) {
            this.statDate = statDate;
        } else {
            this.statDate = stat_date;
        }
    }

    public Integer getCardamt() {
        return cardamt;
    }

    public void setCardamt(Integer cardamt) {
        this.cardamt = cardamt;
    }

    public Integer getNewCardamt() {
        return newCardamt;
    }

    public void setNewCardamt(Integer newCardamt) {
        this.newCardamt = newCardamt;
    }

    public Integer getTestCardamt() {
        return testCardamt;
    }

    public void setTestCardamt(Integer testCardamt) {
        this.testCardamt = testCardamt;
    }

    public Integer getInactivatedCardamt() {
        return inactivatedCardamt;
    }

    public void setInactivatedCardamt(Integer inactivatedCardamt) {
        this.inactivatedCardamt = inactivatedCardamt;
    }

    public Integer getInventoryCardamt() {
        return inventoryCardamt;
    }

    public void setInventoryCardamt(Integer inventoryCardamt) {
        this.inventoryCardamt = inventoryCardamt;
    }

    public Integer getActivatedCardamt() {
        return activatedCardamt;
    }

    public void setActivatedCardamt(Integer activatedCardamt) {
        this.activatedCardamt = activatedCardamt;
    }

    public Integer getDownCardamt() {
        return downCardamt;
    }

    public void setDownCardamt(Integer downCardamt) {
        this.downCardamt = downCardamt;
    }

    public Integer getCancelCardamt() {
        return cancelCardamt;
    }

    public void setCancelCardamt(Integer cancelCardamt) {
        this.cancelCardamt = cancelCardamt;
    }

    public Integer getPreCancelCardamt() {
        return preCancelCardamt;
    }

    public void setPreCancelCardamt(Integer preCancelCardamt) {
        this.preCancelCardamt = preCancelCardamt;
    }

    @Override
    public String toString() {
        return "StatSimCardInfo{" +
                "statDate='" + statDate + '\'' +
                ", cardamt=" + cardamt +
                ", newCardamt=" + newCardamt +
                ", testCardamt=" + testCardamt +
                ", inactivatedCardamt=" + inactivatedCardamt +
                ", inventoryCardamt=" + inventoryCardamt +
                ", activatedCardamt=" + activatedCardamt +
                ", downCardamt=" + downCardamt +
                ", cancelCardamt=" + cancelCardamt +
                ", preCancelCardamt=" + preCancelCardamt +
                '}';
    }
}
