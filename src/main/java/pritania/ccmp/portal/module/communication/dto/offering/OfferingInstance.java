/*
 * Concrete offering instance that adds its instance id, attribute list, status and validity dates
 * to the inherited offering fields.
 */
package pritania.ccmp.portal.module.communication.dto.offering;

import pritania.ccmp.portal.module.communication.dto.offering.enums.OfferingInstStatus;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 商品（已拥有服务）实例
 */
@Data
public class OfferingInstance extends Offering {
    /**
     * The generated equals and hashCode use only fields declared here, not the inherited offering
     * fields.
     */
    private String offeringInstId;        //产品实例标识
    private List<OfferingInstanceAttribute> instanceAttribute;        //实例属性
    private OfferingInstStatus status;        //产品状态
    private Date statusDate;    //状态时间

    private Date effectDate;    //生效时间
    private Date expiryDate;        //失效时间
}
