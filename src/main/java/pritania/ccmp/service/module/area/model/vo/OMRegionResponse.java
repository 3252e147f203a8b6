/*
 * One city in the query response. OMAreaServiceImpl fills regionId from the DTO's regionCode and
 * regionName from its regionName. Lombok @Data generates the accessors.
 */
package pritania.ccmp.service.module.area.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@ApiModel(value = "运管平台地市信息查询返回对象",description = "运管平台地市信息查询返回对象")
@Data
public class OMRegionResponse implements Serializable {

    private static final long serialVersionUID = -2491791935958457613L;

    // 地市编码
    @ApiModelProperty(value = "地市编码")
    private String  regionId;

    // 地市名称
    @ApiModelProperty(value = "地市名称")
    private String regionName;

}
