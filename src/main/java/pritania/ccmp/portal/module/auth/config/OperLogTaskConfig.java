/*
 * Defines the operation log export task as a bean. The task runs OperLogMapper.getOperLogList
 * through the common session factory and writes an xlsx file with a timestamp pattern in its name.
 */
package pritania.ccmp.portal.module.auth.config;

import pritania.ccmp.portal.module.auth.model.OperLog;
import pritania.ccmp.portal.module.auth.task.OperLogExecutable;
import pritania.ccmp.portal.module.task.service.TaskExecutable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

/**
 * 操作日志导出
 */
@Configuration
public class OperLogTaskConfig {
    /**
     * Prototype scope gives each lookup a fresh OperLogExecutable, so state set on one export run
     * is not shared with another.
     */
    @Bean("exportOperLog")
    @Scope("prototype")
    public TaskExecutable exportOperLog() {
        OperLogExecutable task = new OperLogExecutable();
        //输出excel表名称,文件名称
        task.setFileName("操作日志_#{yyyyMMddHHmmss}.xlsx");

        task.setSqlSessionFactory("commonSqlSessionFactory");
        task.setTaskName("exportOperLog");
        task.setQueryId("pritania.ccmp.portal.module.auth.mapper.common.OperLogMapper.getOperLogList");
        task.setKeepHeader(true);
        // Headers and columns each hold seven comma-separated entries in the same order, for
        // example 日志编号 with logId and 操作时间 with operTime.
        task.setHeaders("日志编号,操作人,操作账号,操作功能,操作内容,客户端IP,操作时间");
        task.setColumns("logId,operName,operId,operFunction,operContent,operIp,operTime");
        task.setClass(OperLog.class);
        return task;

    }

}
