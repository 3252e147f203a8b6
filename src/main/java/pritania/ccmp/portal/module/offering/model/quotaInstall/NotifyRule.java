/*
 * Describes one notification rule as strings: an action rule, a quota, a measure unit, a notify
 * type and an optional start time. A list of these hangs off each AddRelation.
 */
package pritania.ccmp.portal.module.offering.model.quotaInstall;

public class NotifyRule {
    private String actionRule;
    /**
     * The quota is kept as a String and is never parsed here, so a non-numeric value is held as
     * given.
     */
    private String quota;
    private String measureUnit;
    private String notifyType;

    /**
     * The four-argument constructor does not set startTime, so it stays null unless setStartTime
     * is called.
     */
    private String startTime;

    public NotifyRule() {
        super();
    }

    public NotifyRule(String actionRule, String quota, String measureUnit, String notifyType) {
        super();
        this.actionRule = actionRule;
        this.quota = quota;
        this.measureUnit = measureUnit;
        this.notifyType = notifyType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getActionRule() {
        return actionRule;
    }

    public void setActionRule(String actionRule) {
        this.actionRule = actionRule;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    /**
     * Includes startTime even when it was never set, printing startTime=null in that case.
     */
    @Override
    public String toString() {
        return "NotifyRule [actionRule=" + actionRule + ", quota=" + quota + ", measureUnit=" + measureUnit
                + ", notifyType=" + notifyType + ", startTime=" + startTime + "]";
    }

}
