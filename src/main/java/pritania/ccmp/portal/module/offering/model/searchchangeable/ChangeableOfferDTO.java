/*
 * Carries one page of a changeable-offering search response: a list of OfferingInfoList entries
 * plus the PageQuery paging data. Jackson skips unknown JSON properties when filling it, and both
 * fields move only through the plain accessors.
 */
package pritania.ccmp.portal.module.offering.model.searchchangeable;

import pritania.ccmp.portal.module.offering.model.PageQuery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 商品服务列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangeableOfferDTO implements Serializable {
    /**
     * Stays null until set, and the getter hands back this same list instance, so callers share
     * it.
     */
    private List<OfferingInfoList> offeringInfoList;
    private PageQuery page;

    @Override
    public String toString() {
        return "ChangeableOfferDTO{" +
                "offeringInfoList=" + offeringInfoList +
                ", page=" + page +
                '}';
    }

    public List<OfferingInfoList> getOfferingInfoList() {
        return offeringInfoList;
    }

    public void setOfferingInfoList(List<OfferingInfoList> offeringInfoList) {
        this.offeringInfoList = offeringInfoList;
    }

    public PageQuery getPage() {
        return page;
    }

    public void setPage(PageQuery page) {
        this.page = page;
    }
}
