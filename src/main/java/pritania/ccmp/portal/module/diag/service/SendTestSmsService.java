/*
 * Feign client that POSTs a TaskRequest as the JSON body to /platform/sms/send and returns the
 * reply decoded as PltResponse.
 */
package pritania.ccmp.portal.module.diag.service;

import pritania.ccmp.portal.common.client.pltform.model.PltResponse;
import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;

import feign.Headers;
import feign.RequestLine;

import org.springframework.web.bind.annotation.RequestBody;

@Headers("Content-Type:application/json")
public interface SendTestSmsService {
    @Headers("Content-Type: application/json")
    @RequestLine("POST /platform/sms/send")
    PltResponse sendTestSms(@RequestBody TaskRequest query);
}
