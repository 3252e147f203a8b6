/*
 * Top of the offering query result: a list of OrderOfferingInfoListDTO wrappers, each holding
 * OrderOfferingInfoDTO entries, plus a PageQuery for paging. Jackson skips unknown JSON keys when
 * reading it.
 */
package pritania.ccmp.portal.module.offering.model.queryoffering;

import pritania.ccmp.portal.module.offering.model.PageQuery;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderOfferingDTO implements Serializable {
    private List<OrderOfferingInfoListDTO> offeringInfoList;
    private PageQuery page;

    @Override
    public String toString() {
        return "OrderOfferingDTO{" +
                "offeringInfoList=" + offeringInfoList +
                ", page=" + page +
                '}';
    }

    public List<OrderOfferingInfoListDTO> getOfferingInfoList() {
        return offeringInfoList;
    }

    public void setOfferingInfoList(List<OrderOfferingInfoListDTO> offeringInfoList) {
        this.offeringInfoList = offeringInfoList;
    }

    public PageQuery getPage() {
        return page;
    }

    public void setPage(PageQuery page) {
        this.page = page;
    }
}
