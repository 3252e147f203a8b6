/*
 * Identifies an offering by ID, name and the purchase sequence of the plan bought on it, and is
 * held in ShareUsage's offeringKey list. Equality and hashing cover all three fields, so two keys
 * with the same ID but a different name or sequence are distinct.
 */
package pritania.ccmp.portal.module.cm.model.cbs.freeunit;

/**
 * 功能：产品标识
 */
public class OfferingKey {
    /**
     * Offering 的 ID(标识或编码)
     */
    private String offeringID;
    /**
     * Offering 的名称
     */
    private String offeringName;
    /**
     * 上层关联在这个产品上的资费计划的购买序列号
     */
    private String purchaseSeq;

    public String getOfferingID() {
        return offeringID;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public String getPurchaseSeq() {
        return purchaseSeq;
    }

    public void setOfferingID(String offeringID) {
        this.offeringID = offeringID;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public void setPurchaseSeq(String purchaseSeq) {
        this.purchaseSeq = purchaseSeq;
    }

    /**
     * A null field matches only a null field. Asking the other object's canEqual keeps the result
     * symmetric if a subclass overrides canEqual.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OfferingKey)) return false;
        final OfferingKey other = (OfferingKey) o;
        if (!other.canEqual(this)) return false;
        final Object this$offeringID = this.getOfferingID();
        final Object other$offeringID = other.getOfferingID();
        if (this$offeringID == null ? other$offeringID != null : !this$offeringID.equals(other$offeringID))
            return false;
        final Object this$offeringName = this.getOfferingName();
        final Object other$offeringName = other.getOfferingName();
        if (this$offeringName == null ? other$offeringName != null : !this$offeringName.equals(other$offeringName))
            return false;
        final Object this$purchaseSeq = this.getPurchaseSeq();
        final Object other$purchaseSeq = other.getPurchaseSeq();
        if (this$purchaseSeq == null ? other$purchaseSeq != null : !this$purchaseSeq.equals(other$purchaseSeq))
            return false;
        return true;
    }

    /**
     * Only objects of this type or a subclass pass.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OfferingKey;
    }

    /**
     * With all three fields null, ((1*59+43)*59+43)*59+43 gives 357642. Changing a field of a key
     * that is already stored in a hashed collection changes this value, and the hash of any
     * ShareUsage holding the key changes with it.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $offeringID = this.getOfferingID();
        result = result * PRIME + ($offeringID == null ? 43 : $offeringID.hashCode());
        final Object $offeringName = this.getOfferingName();
        result = result * PRIME + ($offeringName == null ? 43 : $offeringName.hashCode());
        final Object $purchaseSeq = this.getPurchaseSeq();
        result = result * PRIME + ($purchaseSeq == null ? 43 : $purchaseSeq.hashCode());
        return result;
    }

    /**
     * This string is what a ShareUsage's toString shows for each key in its list.
     */
    @Override
    public String toString() {
        return "OfferingKey(offeringID=" + this.getOfferingID() + ", offeringName=" + this.getOfferingName() + ", purchaseSeq=" + this.getPurchaseSeq() + ")";
    }
}
