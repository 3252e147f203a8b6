/*
 * Carries a task request's id, name and parameters. Its non-null checks apply only in the
 * validation group in use: taskId for Delete and File, and taskName and taskParameters for Launch.
 */
package pritania.ccmp.portal.module.task.model;

import pritania.ccmp.portal.module.task.validate.TaskGroups;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(description = "任务表单")
public class TaskForm {
    /**
     * Null is accepted when validating under Launch, since this constraint only fires in the
     * Delete and File groups.
     */
    @ApiModelProperty(value = "任务ID,使用场景:删除，下载文件时为必填项")
    @NotNull(message = "${task.TaskForm.taskId}", groups = {TaskGroups.Delete.class, TaskGroups.File.class})
    private Long taskId;

    @ApiModelProperty(value = "任务名,使用场景:任务启动时为必填项")
    @NotNull(message = "${task.TaskForm.taskName}", groups = TaskGroups.Launch.class)
    private String taskName;

    @ApiModelProperty(value = "任务参数,使用场景:任务启动时为必填项")
    @NotNull(message = "${task.TaskForm.taskParam}", groups = TaskGroups.Launch.class)
    private Map<String, Object> taskParameters;
}
