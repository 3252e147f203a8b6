/*
 * Describes one scheduled job by name and group, the target class and method, its cron expression
 * and the parameters passed along, with Lombok accessors.
 */
package pritania.ccmp.portal.common.client.scheduler.model;

import java.util.Map;

import lombok.Data;

/**
 * 定时任务：到时调用className对应Bean的methodName方法
 */
@Data
public class ScheduleEntity {

    private String jobName;

    private String jobGroup;

    private String className;

    private String methodName;

    private String cronExpression;

    private Map<String, Object> params;
}
