/*
 * Middle level of the offering query result: OrderOfferingDTO keeps a list of these, and each one
 * holds a list of OrderOfferingInfoDTO entries. Jackson ignores unknown JSON keys when reading it.
 */
package pritania.ccmp.portal.module.offering.model.queryoffering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderOfferingInfoListDTO implements Serializable{

    private List<OrderOfferingInfoDTO> offeringInfo;

    @Override
    public String toString() {
        return "OrderOfferingInfoListDTO{" +
                "offeringInfo=" + offeringInfo +
                '}';
    }

    public List<OrderOfferingInfoDTO> getOfferingInfo() {
        return offeringInfo;
    }

    public void setOfferingInfo(List<OrderOfferingInfoDTO> offeringInfo) {
        this.offeringInfo = offeringInfo;
    }
}
