/*
 * Input for looking up ordered offerings: owner entity type and id, plus customer and business
 * entity ids.
 */
package pritania.ccmp.portal.module.offering.model.queryordered;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 查询已订购资费入参
 */
@Data
public class OrderedOfferReq {
    @ApiModelProperty("订购主体类型 C/G/S")
    private String ownerEntityType;
    @ApiModelProperty("订购主体ID")
    private String ownerEntityId;
    private String custId;
    private String beId;
}
