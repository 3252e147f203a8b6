/*
 * Serializable group with ids, name, type, status and dates, plus product-instance data from the
 * order module. omOfferingInst acts as a query filter and omOfferingInsts holds the group's
 * instances, and both count in Lombok equality. Java serialization of a group with those fields
 * set also needs OmOfferingInst to be serializable.
 */
package pritania.ccmp.portal.module.cm.model;

import pritania.ccmp.portal.module.order.model.OmOfferingInst;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 群组
 */
@Data
public class CmGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal groupId;

    private String custId;

    private String beId;

    private String groupCname;

    private String groupType;

    private String status;

    private Date createDate;

    private Date modifyDate;

    /**
     * 流量池类型(产品属性3500000049的值)
     */
    private String flowPoolType;

    /**
     * 查询条件：产品实例及其属性
     */
    private OmOfferingInst omOfferingInst;

    /**
     * 群组订购的产品实例
     */
    private List<OmOfferingInst> omOfferingInsts;
}
