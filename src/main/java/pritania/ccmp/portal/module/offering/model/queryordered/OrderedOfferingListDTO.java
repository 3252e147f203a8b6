/*
 * Serializable, Jackson-bound result holding a list of OfferingBasicListDTO groups, each wrapping
 * OfferingBasicDTO entries, plus a PageQuery. Unknown JSON properties are ignored.
 */
package pritania.ccmp.portal.module.offering.model.queryordered;

import pritania.ccmp.portal.module.offering.model.PageQuery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderedOfferingListDTO implements Serializable {

    private List<OfferingBasicListDTO> offeringBasicList;

    /**
     * Java serialization of this object also writes pageQuery, so it throws
     * NotSerializableException at runtime if the PageQuery instance is not Serializable.
     */
    private PageQuery pageQuery;

    public List<OfferingBasicListDTO> getOfferingBasicList() {
        return offeringBasicList;
    }

    public void setOfferingBasicList(List<OfferingBasicListDTO> offeringBasicList) {
        this.offeringBasicList = offeringBasicList;
    }

    public PageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

    @Override
    public String toString() {
        // Nested lists print through their elements' toString, so one call can produce a long line
        // covering every offering field.
        return "OrderedOfferingListDTO{" +
                "offeringBasicList=" + offeringBasicList +
                ", pageQuery=" + pageQuery +
                '}';
    }
}
