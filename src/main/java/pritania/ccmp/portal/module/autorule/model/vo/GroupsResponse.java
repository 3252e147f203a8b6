/*
 * Serializable response object describing one group under a corporate group by its id and name.
 * Lombok supplies the accessors and both constructors.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * @description 集团下群组信息返回类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel(value = "集团下群组信息返回类", description = "集团下群组信息返回类")
public class GroupsResponse implements Serializable {

    private static final long serialVersionUID = 8573701927370218946L;

    /**
     * The generated all-argument constructor follows field order, so the id argument comes before
     * the name argument.
     */
    @ApiModelProperty(value = "群组id")
    private String groupId;

    @ApiModelProperty(value = "群组名称")
    private String groupCName;

}
