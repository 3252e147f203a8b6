/*
 * Feign client that POSTs a JSON string to the ccmp-de-outbound CBS_queryBalance endpoint and
 * returns the raw response body as a String.
 */
package pritania.ccmp.portal.module.orderpayment.service;

import feign.Headers;
import feign.RequestLine;

import org.springframework.web.bind.annotation.RequestBody;

@Headers("Content-Type:application/json")
public interface CcmpDeOutboundRequestService {

    @Headers("Content-Type: application/json")
    @RequestLine("POST ccmp-de-outbound/CBS_queryBalance")
    String CBS_queryBalance(@RequestBody String requestJson);
}
