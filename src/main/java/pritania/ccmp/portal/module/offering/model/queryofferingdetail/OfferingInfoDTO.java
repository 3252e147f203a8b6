/*
 * Wraps a list of offering details under the JSON key offeringInfo and serves as the element type
 * of OfferingInfoListDTO, which gives the nesting offeringList, then offeringInfo, then each
 * offering; unknown keys are skipped.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingInfoDTO {
    private List<OfferingDetailsDTO> offeringInfo;

    public List<OfferingDetailsDTO> getOfferingInfo() {
        return offeringInfo;
    }

    public void setOfferingInfo(List<OfferingDetailsDTO> offeringInfo) {
        this.offeringInfo = offeringInfo;
    }

    @Override
    public String toString() {
        return "OfferingInfoDTO{" +
                "offeringInfo=" + offeringInfo +
                '}';
    }
}
