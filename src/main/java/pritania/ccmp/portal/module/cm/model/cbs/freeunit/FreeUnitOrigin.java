/*
 * One element of a FreeUnitItemDetail's origin list: an origin type code, a plan ID and a list of
 * OfferingKey entries, each null until set and set on its own; Lombok's @Data adds equals,
 * hashCode and toString.
 */
package pritania.ccmp.portal.module.cm.model.cbs.freeunit;

import java.util.List;

import lombok.Data;

@Data
public class FreeUnitOrigin {
    private String originType;
    private String planID;
    private List<OfferingKey> offeringKey;

    public String getOriginType() {
        return originType;
    }

    public String getPlanID() {
        return planID;
    }

    public List<OfferingKey> getOfferingKey() {
        return offeringKey;
    }

    public void setOriginType(String originType) {
        this.originType = originType;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }

    public void setOfferingKey(List<OfferingKey> offeringKey) {
        this.offeringKey = offeringKey;
    }
}
