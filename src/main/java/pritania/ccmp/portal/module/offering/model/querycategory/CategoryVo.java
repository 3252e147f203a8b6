/*
 * Extends BaseEntity with a scenario type. Lombok's toString prints only scenarioType, not the
 * inherited fields.
 */
package pritania.ccmp.portal.module.offering.model.querycategory;

import pritania.ccmp.portal.common.model.BaseEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CategoryVo extends BaseEntity {
    @ApiModelProperty("场景类型")
    private String scenarioType;
}
