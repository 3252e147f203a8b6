/*
 * Holds payment endpoint URLs, callback addresses, file directories and an order expiry setting,
 * each injected from a payment.request.* property when Spring creates this bean; Lombok @Data
 * supplies the getters other beans use to read them.
 */
package pritania.ccmp.portal.module.orderpayment.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * Every placeholder has no default, so a missing property stops the application context from
 * starting.
 */
@Configuration
@Data
public class PaymentConfig {

    @Value(value = "${payment.request.chargeUrl}")
    private String chargeUrl;

    @Value(value = "${payment.request.queryRechargeUrl}")
    private String queryRechargeUrl;

    // 退款地址
    @Value(value = "${payment.request.refundOrderUrl}")
    private String refundOrderUrl;

    // 统一下单api地址
    @Value(value = "${payment.request.chargeApiUrl}")
    private String chargeApiUrl;

    @Value(value ="${payment.request.chargeNotifyUrl}" )
    private String chargeNotifyUrl;

    @Value(value ="${payment.request.returnUrl}" )
    private String returnUrl;

    @Value(value ="${payment.request.refundNotifyUrl}" )
    private String refundNotifyUrl;

    @Value(value ="${payment.request.weiXinAppId}" )
    private String weiXinAppId;

    @Value(value ="${payment.request.fileLocalDirection}" )
    private String fileLocalDirection;

    @Value(value ="${payment.request.fileRemoteDirection}" )
    private String fileRemoteDirection;

    @Value(value ="${payment.request.fileLocalBackDirection}" )
    private String fileLocalBackDirection;

    /**
     * Kept as raw text; nothing here parses it or checks it as a number or duration.
     */
    @Value(value ="${payment.request.orderExpireTime}")
    private String orderExpireTime;

    // 银联域名
    @Value(value = "${payment.request.unionDomain}")
    private String unionDomain;

}
