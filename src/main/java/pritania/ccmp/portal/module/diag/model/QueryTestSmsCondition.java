/*
 * Filter for the test SMS history queries in QueryTestSmsHistoryMapper. It is passed bare to the
 * count query and inside a SearchBean to the list query.
 */
package pritania.ccmp.portal.module.diag.model;

import java.io.Serializable;

public class QueryTestSmsCondition implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Number whose test SMS history is searched.
     */
    private String msisdn;

    /**
     * Kept as a String, so no date format is checked here.
     */
    private String queryDate;
    
    /**
     * Template code, the same key SendTestSmsMapper takes with msisdn.
     */
    private String smsTemplateCode;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getSmsTemplateCode() {
        return smsTemplateCode;
    }

    public void setSmsTemplateCode(String smsTemplateCode) {
        this.smsTemplateCode = smsTemplateCode;
    }

}
