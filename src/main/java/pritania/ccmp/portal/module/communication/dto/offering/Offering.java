/*
 * Abstract base for offering records, holding the owner and identifying fields; Lombok @Data
 * generates its accessors, equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.communication.dto.offering;

import pritania.ccmp.portal.module.communication.dto.offering.enums.PrimaryFlag;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 商品（已拥有服务）相关信息
 */
@Data
public abstract class Offering {
    private Entity entity;            // 商品所有者
    /**
     * Held as BigDecimal, so the generated equals treats ids such as 1 and 1.0 as different.
     */
    private BigDecimal offeringId;      //产品标识
    private String offeringName;      //产品名称
    private String offeringCode;        //产品编码
    private PrimaryFlag primaryFlag;        //产品优先级
}
