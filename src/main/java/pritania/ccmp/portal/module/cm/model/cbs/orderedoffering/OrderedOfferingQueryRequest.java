/*
 * Request parameters for an ordered-offering query: an owner id and type, a subsId and optional
 * paging. Every constraint is assigned only to the OrderedOffering.SimCardOrderedOfferingQuery
 * group. They run only when a validator is invoked with that group, and validation under the
 * Default group checks nothing here.
 */
package pritania.ccmp.portal.module.cm.model.cbs.orderedoffering;

import pritania.ccmp.portal.module.cm.validate.OrderedOffering;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

/**
 * <pre>
 * 订购商品查询接口请求参数
 * </pre>
 */
public class OrderedOfferingQueryRequest {

    @NotNull(message = "ownerEntityId can not be null",
            groups = {OrderedOffering.SimCardOrderedOfferingQuery.class})
    private String ownerEntityId;
    @NotNull(message = "ownerEntityType can not be null",
            groups = {OrderedOffering.SimCardOrderedOfferingQuery.class})
    @Pattern(regexp = "[S|C|G]", message = "ownerEntityType not right",
            groups = {OrderedOffering.SimCardOrderedOfferingQuery.class})
    private String ownerEntityType;
    @NotNull(message = "subsId can not be null",
            groups = {OrderedOffering.SimCardOrderedOfferingQuery.class})
    private BigDecimal subsId;
    private PageQuery pageQuery;

    public String getOwnerEntityId() {
        return ownerEntityId;
    }

    public void setOwnerEntityId(String ownerEntityId) {
        this.ownerEntityId = ownerEntityId;
    }

    public String getOwnerEntityType() {
        return ownerEntityType;
    }

    public void setOwnerEntityType(String ownerEntityType) {
        this.ownerEntityType = ownerEntityType;
    }

    public PageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

    public BigDecimal getSubsId() {
        return subsId;
    }

    public void setSubsId(BigDecimal subsId) {
        this.subsId = subsId;
    }

    @Override
    public String toString() {
        return "OrderedOfferingQueryRequest{"
                + "ownerEntityId='" + ownerEntityId + '\''
                + ", ownerEntityType='" + ownerEntityType + '\''
                + ", subsId=" + subsId
                + ", pageQuery=" + pageQuery
                + '}';
    }
}
