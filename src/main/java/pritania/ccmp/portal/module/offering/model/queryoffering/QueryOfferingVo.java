/*
 * Carries an offering query request: optional main offering and subscriber ids, required catalog
 * and category ids, and a PageQuery, with Lombok generating accessors and toString.
 */
package pritania.ccmp.portal.module.offering.model.queryoffering;

import pritania.ccmp.portal.common.model.BaseEntity;
import pritania.ccmp.portal.module.offering.model.PageQuery;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class QueryOfferingVo extends BaseEntity {
    @ApiModelProperty("主资费ID,群组资费，Sim卡中必须填写")
    private String mainOfferingId;

    @ApiModelProperty("用户Id,群组ID,SIM卡传subsId")
    private String subsId;

    /**
     * The NotNull checks on catalogId and categoryId name no group, so they run only under the
     * default validation group.
     */
    @ApiModelProperty("目录标识")
    @NotNull(message="catalogId不能为空")
    private String catalogId;

    @ApiModelProperty("节点标识")
    @NotNull(message="categoryId不能为空")
    private String categoryId;

    private PageQuery page;
}
