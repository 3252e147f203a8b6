/*
 * Keeps the application context in a static field once Spring sets it, so static methods can look
 * up beans and the active profiles. Calling them before the context has been set fails on the null
 * field.
 */
package pritania.ccmp.portal.common.utils;

import java.util.Arrays;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 非Spring管理的代码通过它获取Bean
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        applicationContext = context;
    }

    public static <T> T getBean(Class<T> clazz) {
        return applicationContext.getBean(clazz);
    }

    public static Object getBean(String name) {
        return applicationContext.getBean(name);
    }

    public static <T> T getBean(String name, Class<T> clazz) {
        return applicationContext.getBean(name, clazz);
    }

    /**
     * 是否启用了dev profile
     */
    public static boolean isDevProfile() {
        // Requires an exact match of the profile name dev among the active profiles; default
        // profiles are not checked.
        return Arrays.asList(applicationContext.getEnvironment().getActiveProfiles()).contains("dev");
    }
}
