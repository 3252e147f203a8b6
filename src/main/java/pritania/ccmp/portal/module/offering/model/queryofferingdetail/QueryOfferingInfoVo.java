/*
 * Request body for an offering query, carrying a query type, one offering ID and a list of IDs for
 * a combined query. Only offeringId carries a constraint, and the annotations take effect only
 * where Bean Validation is run on this object.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import org.hibernate.validator.constraints.NotEmpty;

public class QueryOfferingInfoVo implements Serializable {
    /**
     * 查询类型
     */
    @ApiModelProperty("查询类型")
    private String queryType;

    /**
     * 资费ID
     */
    @ApiModelProperty("资费ID")
    @NotEmpty(message = "offeringId不能为空")
    private String offeringId;

    /**
     * Unconstrained: this list may be null or empty even when offeringId is set, and no rule here
     * ties it to queryType.
     */
    private List<OfferingIdListEntity> offerIdList; // 组合查询列表


    @Override
    public String toString() {
        return "QueryOfferingInfoVo [queryType=" + queryType + ", offeringId=" + offeringId + ", offerIdList="
                + offerIdList + "]";
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public List<OfferingIdListEntity> getOfferIdList() {
        return offerIdList;
    }

    public void setOfferIdList(List<OfferingIdListEntity> offerIdList) {
        this.offerIdList = offerIdList;
    }
}
