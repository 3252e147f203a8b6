/*
 * Builds the order payment module's HTTP clients and FTP helpers as Spring beans. The UnionPay
 * client is a Hystrix-wrapped Feign proxy aimed at the union domain from PaymentConfig, with full
 * logging and a longer timeout. The three CBS and CCMP clients target the injected ccmpUrl with
 * builder defaults. The FTP helpers form a chain: a factory built from FtpClientConfig feeds a
 * pool, and the pool is handed to FtpUtil.
 */
package pritania.ccmp.portal.config.orderpayment;

import pritania.ccmp.portal.module.orderpayment.config.FtpClientConfig;
import pritania.ccmp.portal.module.orderpayment.config.FtpClientFactory;
import pritania.ccmp.portal.module.orderpayment.config.FtpClientPool;
import pritania.ccmp.portal.module.orderpayment.config.PaymentConfig;
import pritania.ccmp.portal.module.orderpayment.service.CBSPaymentVerService;
import pritania.ccmp.portal.module.orderpayment.service.CcmpDeOutboundRequestService;
import pritania.ccmp.portal.module.orderpayment.service.CcmpUrlRequestService;
import pritania.ccmp.portal.module.orderpayment.service.UnionPayService;
import pritania.ccmp.portal.module.orderpayment.util.ftp.FtpUtil;

import com.netflix.hystrix.HystrixCommandProperties;

import feign.Logger;
import feign.hystrix.HystrixFeign;
import feign.hystrix.SetterFactory;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class PaymentFeignConfig {

    @Resource
    private PaymentConfig paymentConfig;

    @Resource
    private FtpClientConfig ftpClientConfig;

    @Bean
    UnionPayService unionPayService() {
        // Every interface call runs as a Hystrix command; the setter factory keeps the default
        // command key for each method but raises the execution timeout to 10000 ms from Hystrix's
        // 1000 ms default. FULL logging writes headers and bodies through java.util.logging.
        return HystrixFeign.builder()
                .logger(new Logger.JavaLogger())
                .logLevel(Logger.Level.FULL)
        .setterFactory((target, method) -> new SetterFactory.Default()
                        .create(target,method).andCommandPropertiesDefaults(HystrixCommandProperties.defaultSetter()
                                .withExecutionTimeoutInMilliseconds(10000)
                        )
                )
                .target(UnionPayService.class, paymentConfig.getUnionDomain());
    }

    //ftp客户端工厂
    @Bean
    FtpClientFactory ftpClientFactory(){
        return new FtpClientFactory(ftpClientConfig);
    }

    //ftp客户端连接池
    @Bean
    FtpClientPool ftpClientPool(){
        // Within a @Configuration class, calling ftpClientFactory() returns the container's
        // singleton factory rather than building a second one.
        return new FtpClientPool(ftpClientFactory());
    }

    //ftp文件上传下载工具类
    @Bean
    FtpUtil ftpUtil(){
        FtpUtil ftpUtil = new FtpUtil();
        // FtpUtil takes its pool through a setter, and this is the same singleton pool exposed as
        // the ftpClientPool bean.
        ftpUtil.setFtpClientPool(ftpClientPool());
        return ftpUtil;
    }

    // CBS接口（反向接口），JSON文本收发
    @Value("${diagnose.invoke.address.ccmpUrl}")
    private String ccmpUrl;

    @Bean
    CBSPaymentVerService cbsPaymentVerService() {
        // These three clients set no timeout or logger, so Hystrix and Feign defaults apply. Their
        // base address is the ccmpUrl field, which Spring injects into this configuration instance
        // before it calls the bean methods.
        return HystrixFeign.builder().target(CBSPaymentVerService.class, ccmpUrl);
    }

    @Bean
    CcmpDeOutboundRequestService ccmpDeOutboundRequestService() {
        return HystrixFeign.builder().target(CcmpDeOutboundRequestService.class, ccmpUrl);
    }

    @Bean
    CcmpUrlRequestService ccmpUrlRequestService() {
        return HystrixFeign.builder().target(CcmpUrlRequestService.class, ccmpUrl);
    }
}
