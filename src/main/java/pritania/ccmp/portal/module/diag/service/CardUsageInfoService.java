/*
 * Feign client that POSTs an AccmUsageQuery as the request body to
 * /ccmp-de-outbound/CBS_accmUsageQuery and decodes the reply as AccmUsageResult. The method
 * declares its own Content-Type value in addition to the interface-level one.
 */
package pritania.ccmp.portal.module.diag.service;

import pritania.ccmp.portal.module.diag.model.accmusage.AccmUsageQuery;
import pritania.ccmp.portal.module.diag.model.accmusage.AccmUsageResult;

import feign.Headers;
import feign.RequestLine;

import org.springframework.web.bind.annotation.RequestBody;

@Headers("Content-Type:application/json")
public interface CardUsageInfoService {
    @Headers("Content-Type: xml/json;charset=utf-8")
    @RequestLine("POST /ccmp-de-outbound/CBS_accmUsageQuery")
    AccmUsageResult getCardUsagenInfo(@RequestBody AccmUsageQuery query);
}
