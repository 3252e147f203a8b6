/*
 * Serializable Lombok @Data bean that pairs an offering instance ID with one property ID and its
 * value.
 */
package pritania.ccmp.portal.module.om.model;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 商品实例属性(查询条件或查询结果)
 */
@Data
public class OmOfferingAttr implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal offeringInstId;

    private String propId;

    private String propValue;
}
