/*
 * Feign client that POSTs a JSON string to the ccmp-de-outbound CBS_paymantVer endpoint and
 * returns the raw response body as a String.
 */
package pritania.ccmp.portal.module.orderpayment.service;

import feign.Headers;
import feign.RequestLine;

import org.springframework.web.bind.annotation.RequestBody;

@Headers("Content-Type:application/json")
public interface CBSPaymentVerService {

    @Headers("Content-Type: application/json")
    @RequestLine("POST ccmp-de-outbound/CBS_paymantVer")
    String CBS_paymantVer(@RequestBody String requestJson);
}
