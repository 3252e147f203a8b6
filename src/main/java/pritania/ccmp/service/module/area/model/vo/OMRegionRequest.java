/*
 * Serializable parameters of a city query. beId must be non-blank, but only when validation runs
 * under the QueryRegion group; beName has no constraint. The service copies beId to provinceCode
 * and beName to provinceName.
 */
package pritania.ccmp.service.module.area.model.vo;

import pritania.ccmp.service.module.area.validate.OMAreaGroup;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@ApiModel(value = "运管平台地市信息查询请求对象",description = "运管平台地市信息查询请求对象")
@Data
public class OMRegionRequest implements Serializable {

    private static final long serialVersionUID = 2077933188823129684L;

    // 省份编码
    @ApiModelProperty(value = "省份编码")
    @NotBlank(message = "省份编码不能为空", groups = OMAreaGroup.QueryRegion.class)
    private String beId;

    // 省份名称
    @ApiModelProperty(value = "省份名称")
    private String beName;
}
