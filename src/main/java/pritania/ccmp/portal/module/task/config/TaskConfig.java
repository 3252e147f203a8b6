/*
 * Binds the task module's per-user limit and directories from ccmp.task properties, and registers
 * the task-executor thread pool, which Spring shuts down through destroy when the context closes.
 */
package pritania.ccmp.portal.module.task.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * TaskConfig.java
 *
 * 功能描述：
 *      任务模块配置
 *
 */
@Configuration
@Data
public class TaskConfig {

    /**
     * 一个用户最大允许的任务数量，默认5
     */
    @Value("${ccmp.task.threshold-on-user}")
    private Integer thresholdOnUser = 5;

    /**
     * 模块（上传文件、附件等）存放的根目录
     */
    @Value("${ccmp.task.root-dir}")
    private String fileRootDir = ".";

    @Value("${ccmp.task.resource.upload}")
    private String uploadDir = "/tmp";

    @Bean(value = "task-executor", destroyMethod = "destroy")
    public ThreadPoolTaskExecutor taskExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setThreadNamePrefix("task-");
        executor.setCorePoolSize(10);
        // Threads grow past the 10 core ones only once the 500-slot queue is full: task 11 waits
        // in the queue, task 511 starts thread 11, and beyond 20 busy threads plus 500 queued
        // tasks, a submission is rejected.
        executor.setMaxPoolSize(20);
        executor.setQueueCapacity(500);
        return executor;
    }

}
