/*
 * Wraps a list of OfferingInfoList entries so that a JSON object can be mapped onto it. Unknown
 * JSON properties are ignored.
 */
package pritania.ccmp.portal.module.offering.model.querymainoffering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingInfoListDTO implements Serializable {

    private List<OfferingInfoList> offeringInfoList;

    /**
     * Returns the stored list itself, or null if it was never set; toString prints it using the
     * list's own formatting.
     */
    public List<OfferingInfoList> getOfferingInfoList() {
        return offeringInfoList;
    }

    public void setOfferingInfoList(List<OfferingInfoList> offeringInfoList) {
        this.offeringInfoList = offeringInfoList;
    }

    @Override
    public String toString() {
        return "OfferingInfoListDTO" +
                "{" +
                "offeringInfoList=" + offeringInfoList +
                '}';
    }
}
