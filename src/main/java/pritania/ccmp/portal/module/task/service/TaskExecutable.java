package pritania.ccmp.portal.module.task.service;

import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.model.TaskEvent;

/**
 * 任务接口 <br>
 */
public interface TaskExecutable extends Runnable {

    /**
     * 获取任务名称
     *
     * @return 任务名称
     */
    String getTaskName();

    /**
     * 执行任务
     *
     * @param task 任务定义
     * @throws TaskException 任务执行失败
     */
    void execute(Task task) throws TaskException;

    /**
     * 设置任务事件，由框架填充
     *
     * @param taskEvent 任务事件
     */
    void setTaskEvent(TaskEvent taskEvent);

    /**
     * 获取任务事件
     *
     * @return 任务事件
     */
    TaskEvent getTaskEvent();
}
