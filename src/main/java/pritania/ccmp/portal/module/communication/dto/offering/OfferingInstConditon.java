/*
 * Query criteria for offering instances, created through the Lombok builder; any field left unset
 * on the builder stays null.
 */
package pritania.ccmp.portal.module.communication.dto.offering;

import pritania.ccmp.portal.module.communication.dto.offering.enums.OfferingInstStatus;
import pritania.ccmp.portal.module.communication.dto.offering.enums.PrimaryFlag;
import lombok.Builder;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 商品（已拥有服务）条件查询条件，提供对应查询使用
 */
@Data
@Builder
public class OfferingInstConditon {
    private BigDecimal offeringId;      //产品标识
    private BigDecimal custId;          //客户标识
    private BigDecimal subsId;          //用户标识
    private BigDecimal groupId;         //集团标识
    private PrimaryFlag primaryFlag;        //产品优先级
    private OfferingInstStatus status;        //产品状态
    /**
     * With effectDateEnd this gives the start and end of a range on the effect date, while expiry
     * is a single date.
     */
    private Date effectDateStart;    //生效起始时间
    private Date effectDateEnd;    //生效结束时间
    private Date expiryDate;        //失效时间
}
