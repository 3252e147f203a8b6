/*
 * Creates each outbound HTTP client as a Feign proxy from one shared builder, pointed at base
 * addresses read from configuration. The builder encodes and decodes with a Jackson mapper that
 * ignores unknown properties and logs at BASIC level. It wraps each method call in a Hystrix
 * command with a 10-second timeout. Only the GGSN and scheduler clients get fallback beans, which
 * Hystrix uses when a call fails or times out. Several contracts share one base address, and the
 * ISMG client swaps in a field-based encoder.
 */
package pritania.ccmp.portal.config;

import pritania.ccmp.portal.common.client.ctboss.CTBossHttpJsonClient;
import pritania.ccmp.portal.common.client.ggsn.GgsnHttpJsonClient;
import pritania.ccmp.portal.common.client.ggsn.GgsnHttpJsonFallback;
import pritania.ccmp.portal.common.client.pltform.PlatformClient;
import pritania.ccmp.portal.common.client.scheduler.ScheduleHttpJsonClient;
import pritania.ccmp.portal.common.client.scheduler.ScheduleHttpJsonFallBack;
import pritania.ccmp.portal.module.lifecycle.service.UpdateStatusService;
import pritania.ccmp.service.common.client.ismgrelation.IsmgRelationClient;
import pritania.ccmp.service.common.client.ismgrelation.SuggestClientService;
import pritania.ccmp.portal.module.diag.service.ApnInfoService;
import pritania.ccmp.portal.module.diag.service.CancleMmeNumService;
import pritania.ccmp.portal.module.diag.service.CancleMscNumService;
import pritania.ccmp.portal.module.diag.service.CancleSgsnNumService;
import pritania.ccmp.portal.module.diag.service.CardSessionInfoService;
import pritania.ccmp.portal.module.diag.service.CardUsageInfoService;
import pritania.ccmp.portal.module.diag.service.DataRecordService;
import pritania.ccmp.portal.module.diag.service.NetworkStatusService;
import pritania.ccmp.portal.module.diag.service.RoamingInfoService;
import pritania.ccmp.portal.module.diag.service.SendTestSmsService;
import pritania.ccmp.portal.module.diag.service.SessionInfoCcmpService;
import pritania.ccmp.portal.module.diag.service.SessionInfoGgsnService;
import pritania.ccmp.portal.module.diag.service.TimeInfoService;
import pritania.ccmp.portal.module.lpwa.proxy.ScefAgentProxy;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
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

    /**
     * Shared by the encoder and decoder of every client except the ISMG encoder; extra fields in
     * replies are ignored.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Base address shared by the CTBoss gateway, status updates, card usage, data records and CCMP
     * session queries.
     */
    @Value("${diagnose.invoke.address.ccmpUrl}")
    private String ccmpUrl;

    /**
     * Also used by the APN, card session and GGSN session queries, which are built without a
     * fallback.
     */
    @Value("${diagnose.invoke.address.ggsnUrl}")
    private String ggsnUrl;

    /**
     * The platform client appends /platform to this address, while the test SMS service uses it
     * unchanged.
     */
    @Value("${diagnose.invoke.address.commonPlatformUrl}")
    private String commonPlatformUrl;

    @Value("${ccmp.client.schedule-url}")
    private String scheduleUrl;

    @Value("${lpwa.scef-proxy-url}")
    private String scefProxyUrl;

    /**
     * Jackson编解码，每次调用为一个超时10秒的Hystrix命令
     */
    @Value("${ccmp.client.ismg-url}")
    private String ismgUrl;

    @Value("${ccmp.client.iotkf-url}")
    private String iotkfUrl;

    /**
     * Static, so it can be used outside this configuration; each call returns a new builder, so
     * the ISMG encoder override below stays local to that client.
     */
    public static HystrixFeign.Builder builder() {
        // The setter factory keeps Feign's default command key and group per target and method,
        // and only raises the default execution timeout to 10000 ms.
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
        // No fallback is given, so a failed or timed-out call surfaces as an exception in
        // CTBossClient's caller.
        return builder().target(CTBossHttpJsonClient.class, ccmpUrl);
    }

    @Bean
    PlatformClient platformClient() {
        // E.g. a configured address X gives a base of X/platform for every platform call.
        return builder().target(PlatformClient.class, commonPlatformUrl + "/platform");
    }

    @Bean
    GgsnHttpJsonClient ggsnHttpJsonClient(GgsnHttpJsonFallback fallback) {
        // With a fallback, Hystrix returns the fallback's result when the call fails, times out or
        // the circuit is open.
        return builder().target(GgsnHttpJsonClient.class, ggsnUrl, fallback);
    }

    @Bean
    ScheduleHttpJsonClient scheduleHttpJsonClient(ScheduleHttpJsonFallBack fallback) {
        return builder().target(ScheduleHttpJsonClient.class, scheduleUrl, fallback);
    }

    @Bean
    IsmgRelationClient ismgRelationClient() {
        // the ISMG request carries its fields under their own names (ECCode, SMSAccessNo, VASPID, ...)
        ObjectMapper fields = new ObjectMapper().setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE)
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        // Only the encoder changes, so replies still decode with the shared lenient mapper; with
        // getters hidden, values exposed only through getters are not sent.
        return builder().encoder(new JacksonEncoder(fields)).target(IsmgRelationClient.class, ismgUrl);
    }

    @Bean
    SuggestClientService suggestClientService() {
        return builder().target(SuggestClientService.class, iotkfUrl);
    }

    @Bean
    UpdateStatusService updateStatusService() {
        // Same base address as the CTBoss gateway.
        return builder().target(UpdateStatusService.class, ccmpUrl);
    }

    // ---- diag: HLR代理、GGSN、反向接口、能力开放平台 ----

    @Value("${diagnose.invoke.address.hlrAgentUrl}")
    private String hlrAgentUrl;

    @Bean
    CancleSgsnNumService cancleSgsnNumService() {
        // The three deregistration services and the status, roaming and time queries all target
        // the HLR agent address.
        return builder().target(CancleSgsnNumService.class, hlrAgentUrl);
    }

    @Bean
    CancleMmeNumService cancleMmeNumService() {
        return builder().target(CancleMmeNumService.class, hlrAgentUrl);
    }

    @Bean
    CancleMscNumService cancleMscNumService() {
        return builder().target(CancleMscNumService.class, hlrAgentUrl);
    }

    @Bean
    NetworkStatusService networkStatusService() {
        return builder().target(NetworkStatusService.class, hlrAgentUrl);
    }

    @Bean
    RoamingInfoService roamingInfoService() {
        return builder().target(RoamingInfoService.class, hlrAgentUrl);
    }

    @Bean
    TimeInfoService timeInfoService() {
        return builder().target(TimeInfoService.class, hlrAgentUrl);
    }

    @Bean
    ApnInfoService apnInfoService() {
        // The GGSN queries built here have no fallback, unlike ggsnHttpJsonClient.
        return builder().target(ApnInfoService.class, ggsnUrl);
    }

    @Bean
    CardSessionInfoService cardSessionInfoService() {
        return builder().target(CardSessionInfoService.class, ggsnUrl);
    }

    @Bean
    SessionInfoGgsnService sessionInfoGgsnService() {
        return builder().target(SessionInfoGgsnService.class, ggsnUrl);
    }

    @Bean
    CardUsageInfoService cardUsageInfoService() {
        return builder().target(CardUsageInfoService.class, ccmpUrl);
    }

    @Bean
    DataRecordService dataRecordService() {
        return builder().target(DataRecordService.class, ccmpUrl);
    }

    @Bean
    SessionInfoCcmpService sessionInfoCcmpService() {
        return builder().target(SessionInfoCcmpService.class, ccmpUrl);
    }

    @Bean
    SendTestSmsService sendTestSmsService() {
        // Uses the platform address without the /platform suffix that platformClient adds.
        return builder().target(SendTestSmsService.class, commonPlatformUrl);
    }

    @Bean
    ScefAgentProxy scefAgentProxy() {
        // The SCEF proxy client has its own configured address.
        return builder().target(ScefAgentProxy.class, scefProxyUrl);
    }
}
