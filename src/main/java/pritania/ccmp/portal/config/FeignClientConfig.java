package pritania.ccmp.portal.config;

import pritania.ccmp.portal.common.client.ctboss.CTBossHttpJsonClient;
import pritania.ccmp.portal.common.client.ggsn.GgsnHttpJsonClient;
import pritania.ccmp.portal.common.client.ggsn.GgsnHttpJsonFallback;
import pritania.ccmp.portal.common.client.pltform.PlatformClient;
import pritania.ccmp.portal.common.client.scheduler.ScheduleHttpJsonClient;
import pritania.ccmp.portal.common.client.scheduler.ScheduleHttpJsonFallBack;
import pritania.ccmp.portal.module.lpwa.proxy.ScefAgentProxy;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.netflix.hystrix.HystrixCommandProperties;

import feign.Logger;
import feign.hystrix.HystrixFeign;
import feign.hystrix.SetterFactory;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 外部HTTP接口的Feign客户端，地址取自配置
 */
@Configuration
public class FeignClientConfig {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Value("${diagnose.invoke.address.ccmpUrl}")
    private String ccmpUrl;

    @Value("${diagnose.invoke.address.ggsnUrl}")
    private String ggsnUrl;

    @Value("${diagnose.invoke.address.commonPlatformUrl}")
    private String commonPlatformUrl;

    @Value("${ccmp.client.schedule-url}")
    private String scheduleUrl;

    @Value("${lpwa.scef-proxy-url}")
    private String scefProxyUrl;

    /**
     * Jackson编解码，每次调用为一个超时10秒的Hystrix命令
     */
    public static HystrixFeign.Builder builder() {
        return HystrixFeign.builder()
                .encoder(new JacksonEncoder(MAPPER))
                .decoder(new JacksonDecoder(MAPPER))
                .logger(new Logger.JavaLogger(FeignClientConfig.class))
                .logLevel(Logger.Level.BASIC)
                .setterFactory((target, method) -> new SetterFactory.Default().create(target, method)
                        .andCommandPropertiesDefaults(HystrixCommandProperties.defaultSetter()
                                .withExecutionTimeoutInMilliseconds(10000)));
    }

    @Bean
    CTBossHttpJsonClient ctBossHttpJsonClient() {
        return builder().target(CTBossHttpJsonClient.class, ccmpUrl);
    }

    @Bean
    PlatformClient platformClient() {
        return builder().target(PlatformClient.class, commonPlatformUrl + "/platform");
    }

    @Bean
    GgsnHttpJsonClient ggsnHttpJsonClient(GgsnHttpJsonFallback fallback) {
        return builder().target(GgsnHttpJsonClient.class, ggsnUrl, fallback);
    }

    @Bean
    ScheduleHttpJsonClient scheduleHttpJsonClient(ScheduleHttpJsonFallBack fallback) {
        return builder().target(ScheduleHttpJsonClient.class, scheduleUrl, fallback);
    }

    @Bean
    ScefAgentProxy scefAgentProxy() {
        return builder().target(ScefAgentProxy.class, scefProxyUrl);
    }
}
