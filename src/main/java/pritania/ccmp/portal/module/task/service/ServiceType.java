package pritania.ccmp.portal.module.task.service;

/**
 * 分页
 */
public enum ServiceType {
    /**
     * 文件处理
     */
    FILEPROCESS,

    /**
     * 任务处理
     */
    TASK

}
