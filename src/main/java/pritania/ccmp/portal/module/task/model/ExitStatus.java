/*
 * Exit outcome of a task; getExitCode returns the constant name, so renaming a constant changes
 * its code.
 */
package pritania.ccmp.portal.module.task.model;

/**
 * 任务退出状态
 */
public enum ExitStatus {
    COMPLETED, FAILED;

    public String getExitCode() {
        return name();
    }
}
