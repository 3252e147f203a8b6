/*
 * Serializable Lombok bean for an ordered offering instance, used both as a query result and as
 * query criteria. prodPropId and omOfferingAttrs narrow searches, while the other fields carry
 * instance data.
 */
package pritania.ccmp.portal.module.order.model;

import pritania.ccmp.portal.module.communication.validate.CommunicateGroups;
import pritania.ccmp.portal.module.om.model.OmOfferingAttr;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 商品订购实例，群组(GROUP_ID)或卡(SUBS_ID)订购
 */
@Data
public class OmOfferingInst implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal offeringInstId;

    private BigDecimal offeringId;

    private String offeringName;

    private BigDecimal subsId;

    /**
     * Checked only when validation runs with the CommunicateGroups.OmProductInstAttr group;
     * validation with the default group lets a null groupId through.
     */
    @NotNull(message = "groupId can not be null", groups = CommunicateGroups.OmProductInstAttr.class)
    private BigDecimal groupId;

    /**
     * custId is a Long here, while the attribute models and DTOs hold custId as a String.
     */
    private Long custId;

    private String beId;

    private String status;

    private Date effDate;

    private Date expDate;

    /**
     * 查询条件：产品属性ID
     */
    private String prodPropId;

    /**
     * 实例属性(查询条件或查询结果)
     */
    private List<OmOfferingAttr> omOfferingAttrs;
}
