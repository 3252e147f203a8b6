/*
 * Holds a card's data usage and SMS usage as two strings.
 */
package pritania.ccmp.portal.module.diag.model;

public class CardUsageInfo {

    /**
     * Both fields start null, unlike the empty-string defaults in CardSessionInfo.
     */
    private String dataUsage;

    private String smsUsage;

    public String getDataUsage() {
        return dataUsage;
    }

    public void setDataUsage(String dataUsage) {
        this.dataUsage = dataUsage;
    }

    public String getSmsUsage() {
        return smsUsage;
    }

    public void setSmsUsage(String smsUsage) {
        this.smsUsage = smsUsage;
    }

	/**
	 * An unset object prints "CardUsageInfo [dataUsage=null, smsUsage=null]".
	 */
	@Override
	public String toString() {
		return "CardUsageInfo [dataUsage=" + dataUsage + ", smsUsage=" + smsUsage + "]";
	}

}
