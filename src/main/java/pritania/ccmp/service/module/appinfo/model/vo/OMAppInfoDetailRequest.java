/*
 * Query for one app's details by appId, with appName optional.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import pritania.ccmp.service.module.appinfo.validate.OMAppInfoGroup;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

@ApiModel(value = "查询应用详细信息请求类", description = "查询应用详细信息请求类")
@Data
public class OMAppInfoDetailRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The NotBlank check fires only when validation runs with QueryAppInfoDetailGroup; under any
     * other group a null or blank appId passes.
     */
    @ApiModelProperty(value = "应用ID", required = true)
    @NotBlank(message = "应用ID不能为空", groups = {OMAppInfoGroup.QueryAppInfoDetailGroup.class})
    private String appId;

    @ApiModelProperty(value = "应用名称")
    private String appName;
}
