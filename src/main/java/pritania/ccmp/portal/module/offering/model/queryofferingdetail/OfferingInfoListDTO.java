/*
 * Top-level holder for a query result: offeringList holds OfferingInfoDTO wrappers, each holding
 * OfferingDetailsDTO entries, so a reader walks two list levels to reach one offering, and either
 * level is null when its key is missing.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingInfoListDTO {
    /**
     * 查询出来的商品列表
     */
    private List<OfferingInfoDTO> offeringList;

    public List<OfferingInfoDTO> getOfferingList() {
        return offeringList;
    }

    public void setOfferingList(List<OfferingInfoDTO> offeringList) {
        this.offeringList = offeringList;
    }

    @Override
    public String toString() {
        return "OfferingInfoListDTO{" +
                "offeringList=" + offeringList +
                '}';
    }
}
