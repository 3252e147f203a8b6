/*
 * Registers batchAutoRule as a prototype bean, so each lookup gets a fresh
 * AutoRuleUpLoadExecutable with its task name and a file name containing a #{yyyyMMdd-HHmmss}
 * pattern.
 */
package pritania.ccmp.portal.module.autorule.tasks;

import pritania.ccmp.portal.module.task.service.TaskExecutable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class RuleTaskConfig {

    @Bean("batchAutoRule")
    @Scope("prototype")
    public TaskExecutable batchRuleFile() {
        AutoRuleUpLoadExecutable task = new AutoRuleUpLoadExecutable();

        task.setTaskName("batchAutoRule");
        task.setFileName("自动化规则#{yyyyMMdd-HHmmss}.xlsx");

        return task;
    }
}
