/*
 * Wraps a list of ChildOfferInfo entries for Jackson, ignoring unknown JSON keys;
 * OrderOfferingInfoDTO.changechildOfferInfo reads the list of only the first such wrapper and
 * moves it into its children field.
 */
package pritania.ccmp.portal.module.offering.model.queryoffering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChildOfferInfoList {

    private List<ChildOfferInfo> childOfferInfo;

    @Override
    public String toString() {
        return "ChildOfferInfoList{" +
                "childOfferInfo=" + childOfferInfo +
                '}';
    }

    public List<ChildOfferInfo> getChildOfferInfo() {
        return childOfferInfo;
    }

    public void setChildOfferInfo(List<ChildOfferInfo> childOfferInfo) {
        this.childOfferInfo = childOfferInfo;
    }

}
