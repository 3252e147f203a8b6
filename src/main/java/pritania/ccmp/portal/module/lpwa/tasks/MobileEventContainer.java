/*
 * Registers a prototype-scoped task bean that configures a MobileEventTaskExecutable with its
 * session factory name, task name, column headers, output file-name pattern and MyBatis statement
 * id, so each lookup of "mobileEventTask" gets a new, separately configured instance.
 */
package pritania.ccmp.portal.module.lpwa.tasks;

import pritania.ccmp.portal.module.task.service.TaskExecutable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

/**
 * MobileEventContainer
 *
 */
@SuppressWarnings("rawtypes")
@Configuration
public class MobileEventContainer {

    /**
     * mobileEventTask
     */
    @SuppressWarnings("unchecked")
    @Bean("mobileEventTask")
    @Scope("prototype")
    public TaskExecutable mobileEventTask() {
        MobileEventTaskExecutable executable = new MobileEventTaskExecutable();
        executable.setSqlSessionFactory("commonSqlSessionFactory");
        executable.setTaskName("mobileEventTask");
        // Five headers, so the executable writes five data columns (0 to 4) and autosizes exactly
        // this many.
        executable.setHeaders(new String[]{"MSISDN", "ICCID", "IMSI", "事件上报事件", "事件类型"});
        executable.setFileName("移动性状态事件查询#{yyyyMMddHHmmss}.xlsx");
        executable.setQueryId("pritania.ccmp.portal.module.lpwa.mapper.common.MobileEventMapper.findMobEventInfo");

        return executable;
    }
}
