/*
 * Provides one ScheduledThreadPoolExecutor bean whose core pool size comes from the
 * securityControle.threadPoolSize property.
 */
package pritania.ccmp.portal.module.securcontrol.config;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 线程池配置
 *
 */
@Configuration
public class ThreadPoolConfig {
    /**
     * The placeholder has no default, so the context fails to start when the property is absent.
     */
    @Value("${securityControle.threadPoolSize}")
    private Integer threadPoolSize;

    @Bean
    public ScheduledThreadPoolExecutor scheduledThreadPoolExecutor(){
        // A negative size makes this constructor throw IllegalArgumentException.
        return new ScheduledThreadPoolExecutor(threadPoolSize);
    }
}
