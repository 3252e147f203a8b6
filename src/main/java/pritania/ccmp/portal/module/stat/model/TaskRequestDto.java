/*
 * Request body for task operations, with Swagger descriptions. Each field is annotated @NotNull,
 * which is checked only when the framework validates the object.
 */
package pritania.ccmp.portal.module.stat.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Map;

import javax.validation.constraints.NotNull;

@Data
public class TaskRequestDto {

    @ApiModelProperty(value = "任务ID,使用场景:删除，下载文件时为必填项")
    @NotNull(message = "任务ID不能为空")
    private Long taskId;

    @ApiModelProperty(value = "任务名,使用场景:任务启动时为必填项")
    @NotNull(message = "任务名不能为空")
    private String taskName;

    @ApiModelProperty(value = "任务参数,使用场景:任务启动时为必填项")
    @NotNull(message = "任务参数不能为空")
    private Map<String,Object> taskParameters;
}
