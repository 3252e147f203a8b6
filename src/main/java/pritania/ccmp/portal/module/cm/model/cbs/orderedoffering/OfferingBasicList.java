/*
 * Wraps a list of OfferingBasic under the JSON property offeringBasic and ignores unknown
 * properties. The list stays null when absent, and toString labels it offeringBasics.
 */
package pritania.ccmp.portal.module.cm.model.cbs.orderedoffering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingBasicList {

    private List<OfferingBasic> offeringBasic;

    public List<OfferingBasic> getOfferingBasic() {
        return offeringBasic;
    }

    public void setOfferingBasic(List<OfferingBasic> offeringBasic) {
        this.offeringBasic = offeringBasic;
    }

    @Override
    public String toString() {
        return "OfferingBasicList{" +
                "offeringBasics=" + offeringBasic +
                '}';
    }
}
