/*
 * Registers a User-typed SimpleTaskExecutable named simpleTask, configured with the
 * commonSqlSessionFactory, the UserMapper.queryTotal statement, an operId header and column, and a
 * timestamp-patterned file name.
 */
package pritania.ccmp.portal.module.task.config;

import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.task.service.TaskExecutable;
import pritania.ccmp.portal.module.task.tasks.SimpleTaskExecutable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class TaskContainer {

    @Bean("simpleTask")
    @Scope(value = "prototype")
    public TaskExecutable simpleTask() {
        SimpleTaskExecutable<User> task = new SimpleTaskExecutable<>();
        task.setSqlSessionFactory("commonSqlSessionFactory");
        task.setTaskName("simpleTask");
        task.setQueryId("pritania.ccmp.portal.module.auth.mapper.common.UserMapper.queryTotal");
        task.setKeepHeader(true);
        task.setHeaders("operId");
        task.setColumns("operId");
        task.setFileName("output-#{yyyyMMdd-HHmmss}.txt");
        task.setClass(User.class);
        return task;
    }

}
