/*
 * Task run state: only STARTED counts as running and only FAILED as unsuccessful, so COMPLETED is
 * neither.
 */
package pritania.ccmp.portal.module.task.model;

/**
 * 任务执行状态
 */
public enum Status {
    STARTED, COMPLETED, FAILED;

    public boolean isRunning() {
        return this == STARTED;
    }

    public boolean isUnsuccessful() {
        return this == FAILED;
    }
}
