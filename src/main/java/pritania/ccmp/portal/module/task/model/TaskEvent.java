/*
 * Input for starting a task: who starts it, which task, its parameters and its batch type, with
 * Lombok accessors and a no-arg constructor.
 */
package pritania.ccmp.portal.module.task.model;

import pritania.ccmp.portal.module.auth.model.User;

import java.util.Map;

import lombok.Data;

/**
 * 一次任务启动：谁、哪个任务、参数和类型
 */
@Data
public class TaskEvent {

    private User user;

    private String taskName;

    private Map<String, Object> taskParameters;

    private BatchTaskType type;
}
