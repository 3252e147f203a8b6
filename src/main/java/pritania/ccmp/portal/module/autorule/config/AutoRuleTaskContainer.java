/*
 * Declares two Spring beans that build export tasks for rule trigger logs, looked up by the names
 * usageRuleLogTask and localRuleLogTask. Both use the same SQL session factory name and mapper
 * query id, and differ in executable class, header row and header handling. Because both beans are
 * prototype-scoped, every lookup runs the method again and returns a new, separately configured
 * instance.
 */
package pritania.ccmp.portal.module.autorule.config;

import pritania.ccmp.portal.module.autorule.tasks.LocalRuleLogExportExecutable;
import pritania.ccmp.portal.module.autorule.tasks.UsageRuleLogExportExecutable;
import pritania.ccmp.portal.module.task.service.TaskExecutable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class AutoRuleTaskContainer {

    /**
     * Prototype scope means settings applied later to one task instance never reach a task
     * obtained by another lookup.
     */
    @Bean(value = "usageRuleLogTask")
    @Scope(value = "prototype")
    public TaskExecutable usageRuleLogExportTask(){
        UsageRuleLogExportExecutable taskExecutable = new UsageRuleLogExportExecutable();
        taskExecutable.setSqlSessionFactory("commonSqlSessionFactory");
        taskExecutable.setTaskName("usageRuleLogTask");
        taskExecutable.setQueryId("pritania.ccmp.portal.module.autorule.mapper.common.RuleTriggerEntityLogMapper.findTriggerLog");
        taskExecutable.setKeepHeader(true);
        // The ${usage}${unit} placeholders here and the #{yyyyMMddHHmmss} pattern in the file name
        // are handed to the executable as literal text.
        taskExecutable.setHeaders("MSISDN,触发规则时间,${usage}${unit},卡服务变更结果,卡服务变更时间");
        taskExecutable.setFileName("ruleName#{yyyyMMddHHmmss}.xlsx");
        return taskExecutable;
    }

    @Bean(value = "localRuleLogTask")
    @Scope(value = "prototype")
    public TaskExecutable localRuleLogExportTask(){
        LocalRuleLogExportExecutable taskExecutable = new LocalRuleLogExportExecutable();
        taskExecutable.setSqlSessionFactory("commonSqlSessionFactory");
        taskExecutable.setTaskName("localRuleLogTask");
        taskExecutable.setQueryId("pritania.ccmp.portal.module.autorule.mapper.common.RuleTriggerEntityLogMapper.findTriggerLog");
        // Unlike the usage task, keepHeader is not set here, and the header has only two columns.
        taskExecutable.setHeaders("MSISDN,触发规则时间");
        taskExecutable.setFileName("ruleName#{yyyyMMddHHmmss}.xlsx");
        return taskExecutable;
    }

}
