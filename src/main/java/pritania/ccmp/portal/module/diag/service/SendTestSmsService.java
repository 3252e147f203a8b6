package pritania.ccmp.portal.module.diag.service;

import pritania.ccmp.portal.module.diag.model.PltBaseResult;
import pritania.ccmp.portal.module.diag.model.SendTestSmsRequest;

import feign.Headers;
import feign.RequestLine;

import org.springframework.web.bind.annotation.RequestBody;

@Headers("Content-Type:application/json")
public interface SendTestSmsService {
    @Headers("Content-Type: application/json")
    @RequestLine("POST /platform/sms/send")
    PltBaseResult sendTestSms(@RequestBody SendTestSmsRequest query);
}
