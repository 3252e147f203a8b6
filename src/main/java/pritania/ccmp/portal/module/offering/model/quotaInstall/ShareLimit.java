/*
 * Holds a single limit value as a String, with no cycle type or unit, unlike ShareLimitAdd.
 */
package pritania.ccmp.portal.module.offering.model.quotaInstall;

public class ShareLimit {
    /**
     * Stored as text, with no parsing or range check.
     */
    private String limitValue;

    public ShareLimit() {
        super();
    }

    public ShareLimit(String limitValue) {
        super();
        this.limitValue = limitValue;
    }

    public String getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }

    @Override
    public String toString() {
        return "ShareLimit [limitValue=" + limitValue + "]";
    }

}
