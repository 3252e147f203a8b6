/*
 * Plugs into Spring MVC setup. It registers the injected operation-log interceptor without path
 * patterns, so the interceptor applies to every handler, and it appends a resolver for controller
 * method arguments.
 */
package pritania.ccmp.portal.config;

import pritania.ccmp.portal.common.interceptor.OperLogInterceptor;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 注册PortalSession参数解析和操作日志记录
 */
@Configuration
public class WebConfig implements WebMvcConfigurer {

    @Resource
    private OperLogInterceptor operLogInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(operLogInterceptor);
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        // The resolver is built with new rather than injected, so Spring does not manage it and
        // injects nothing into it.
        resolvers.add(new MethodArgumentResolver());
    }
}
