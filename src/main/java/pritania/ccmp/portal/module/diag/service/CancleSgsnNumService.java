/*
 * Feign client with one GET to /hlragent/realTime/modSGSNNum: phone becomes the isdn query
 * parameter, imsi stays imsi, and the JSON reply is decoded as HlrBaseResult.
 */
package pritania.ccmp.portal.module.diag.service;

import pritania.ccmp.portal.module.diag.model.HlrBaseResult;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

@Headers("Content-Type:application/json")
public interface CancleSgsnNumService {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @RequestLine("GET /hlragent/realTime/modSGSNNum?isdn={isdn}&imsi={imsi}")
    HlrBaseResult cancleSgsnNum(@Param("isdn") String phone, @Param("imsi") String imsi);
}
