/*
 * Feign client with one GET to /hlragent/realTime/modVLRNum, sending phone as isdn and imsi as
 * imsi in the query string and decoding the JSON reply as HlrBaseResult.
 */
package pritania.ccmp.portal.module.diag.service;

import pritania.ccmp.portal.module.diag.model.HlrBaseResult;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

@Headers("Content-Type:application/json")
public interface CancleMscNumService {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @RequestLine("GET /hlragent/realTime/modVLRNum?isdn={isdn}&imsi={imsi}")
    HlrBaseResult cancleMscNum(@Param("isdn") String phone, @Param("imsi") String imsi);
}
