/*
 * Serializable, Jackson-bound wrapper around a list of OfferingBasicDTO entries that ignores
 * unknown JSON properties; OrderedOfferingListDTO holds a list of these wrappers.
 */
package pritania.ccmp.portal.module.offering.model.queryordered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingBasicListDTO implements Serializable {

    private List<OfferingBasicDTO> offeringBasic;

    public List<OfferingBasicDTO> getOfferingBasic() {
        return offeringBasic;
    }

    public void setOfferingBasic(List<OfferingBasicDTO> offeringBasic) {
        this.offeringBasic = offeringBasic;
    }

    @Override
    public String toString() {
        // Prints the list through each element's toString, so every OfferingBasicDTO field appears
        // in the output.
        return "OfferingBasicListDTO{" +
                "offeringBasic=" + offeringBasic +
                '}';
    }
}
