/*
 * Feign client that POSTs a raw JSON string to the outbound CRM_modifySubsStatus path and returns
 * the response body as text.
 */
package pritania.ccmp.portal.module.lifecycle.service;

import feign.Headers;
import feign.RequestLine;

import org.springframework.web.bind.annotation.RequestBody;

@Headers({"Content-Type:application/json"})
public interface UpdateStatusService {

    @Headers("Content-Type: application/json")
    @RequestLine("POST ccmp-de-outbound/CRM_modifySubsStatus")
    String updateStatusService(@RequestBody String body);
}
