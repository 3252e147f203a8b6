/*
 * Registers the failed-detail export task as a Spring bean, configured with its data source,
 * mapper query, sheet headers and file name pattern.
 */
package pritania.ccmp.portal.module.profession.task;

import pritania.ccmp.portal.module.task.service.TaskExecutable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

/**
 * 业务办理
 */
@Configuration
public class ProfessionTaskContainer {

    /**
     * Prototype scope gives each lookup a fresh task, which matters because setTaskEvent rewrites
     * per-run state such as the formatted file name.
     */
    @Bean(name = "professionFailDetailTask")
    @Scope(value = "prototype")
    public TaskExecutable taskExecutable() {
        ProfessionFailDetailTaskExecutable task = new ProfessionFailDetailTaskExecutable();
        task.setSqlSessionFactory("crmSqlSessionFactory");
        task.setTaskName("professionFailDetailTask");
        task.setQueryId("pritania.ccmp.portal.module.profession.mapper.crm.ProfessionDetailMapper.exportProfessionDetail");
        //设置头
        task.setHeaders("序号,SIM卡,失败原因");
        task.setFileName("output#{yyyyMMddHHmmss}.xlsx");
        return task;
    }
}
