/*
 * Holds one primitive long offer id, which reads 0 until setOfferId is called; toString prints it
 * under the label CRM_queryGroupDetailReq.
 */
package pritania.ccmp.portal.module.offering.model.querymemberoffering;

public class offerId {
    private long offerId;

    public offerId() {
    }

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    @Override
    public String toString() {
        return "CRM_queryGroupDetailReq [offerId=" + offerId + "]";
    }
}
