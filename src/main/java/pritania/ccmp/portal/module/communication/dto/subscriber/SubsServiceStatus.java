/*
 * Gathers one subscriber's identifiers with separate service details for voice, SMS and data; any
 * unset one stays null.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class SubsServiceStatus {
    private String beId;
    private String custId;
    private String msisdn;
    private BigDecimal subsId;
    private SubscriberServiceInfo voiceService;
    private SubscriberServiceInfo smsService;
    private SubscriberServiceInfo dataService;
}
