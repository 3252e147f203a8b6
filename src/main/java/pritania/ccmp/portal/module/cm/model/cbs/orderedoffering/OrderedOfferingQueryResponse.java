/*
 * Response body of the ordered-offering query, holding offerings two levels deep. Each
 * OfferingBasicList element wraps its own list of OfferingBasic, so readers iterate both levels
 * and check each list for null. The paging state comes back alongside in pageQuery.
 */
package pritania.ccmp.portal.module.cm.model.cbs.orderedoffering;

import java.util.List;

/**
 * <pre>
 * 订购商品查询接口响应体
 * </pre>
 */
public class OrderedOfferingQueryResponse {

    private List<OfferingBasicList> offeringBasicList;

    private PageQuery pageQuery;

    public List<OfferingBasicList> getOfferingBasicList() {
        return offeringBasicList;
    }

    public void setOfferingBasicList(List<OfferingBasicList> offeringBasicList) {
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
        return "OrderedOfferingQueryResponse{"
                + "offeringBasicList=" + offeringBasicList
                + ", pageQuery=" + pageQuery
                + '}';
    }
}
