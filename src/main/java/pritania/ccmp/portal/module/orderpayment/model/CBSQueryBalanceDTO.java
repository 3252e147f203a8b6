/*
 * Holds a subscriber key and subscriber type as a plain mutable bean with no defaults, so both
 * fields stay null until set.
 */
package pritania.ccmp.portal.module.orderpayment.model;

public class CBSQueryBalanceDTO {
    private String subscriberKey;
    private String subscriberType;

    public String getSubscriberKey() {
        return this.subscriberKey;
    }

    public void setSubscriberKey(String subscriberKey) {
        this.subscriberKey = subscriberKey;
    }

    public String getSubscriberType() {
        return this.subscriberType;
    }

    public void setSubscriberType(String subscriberType) {
        this.subscriberType = subscriberType;
    }
}
