/*
 * Holds the phone number and subscriber ID of one subscriber, the row type of the mapper's
 * getSusInfo and getAddSubsInfo queries, with plain accessors.
 */
package pritania.ccmp.portal.module.stat.model;

public class StatCustSubsInfo {
    private String msisdn;
    private String subsId;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }
}
