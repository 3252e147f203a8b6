/*
 * Asks whether an app name is already taken; appName must be non-blank, but that is checked only
 * when validation runs with the GudgeAppNameExist group.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import pritania.ccmp.service.module.appinfo.validate.OMAppInfoGroup;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

@ApiModel(value = "查询应用名称是否存在请求类", description = "查询应用名称是否存在请求类")
@Data
public class OMJudgeAppNameExistsRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "应用名称", required = true)
    @NotBlank(message = "应用名称不能为空", groups = {OMAppInfoGroup.GudgeAppNameExist.class})
    private String appName;
}
