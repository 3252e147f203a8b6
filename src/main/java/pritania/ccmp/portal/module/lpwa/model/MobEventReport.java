/*
 * Holds one reported mobility event as plain mutable data: card number, report time and numeric
 * event type, with no validation or API annotations.
 */
package pritania.ccmp.portal.module.lpwa.model;

import java.util.Date;

public class MobEventReport {
    private String msisdn;
    private Date eventReportTime;
    private Integer eventType;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Returns the stored Date itself, so a caller who changes it alters this report.
     */
    public Date getEventReportTime() {
        return eventReportTime;
    }

    public void setEventReportTime(Date eventReportTime) {
        this.eventReportTime = eventReportTime;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }
}
