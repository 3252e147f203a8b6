/*
 * Feign client with one GET to /hlragent/realTime/lstSub, with phone sent as isdn. The return type
 * is Object, so callers get whatever the decoder builds.
 */
package pritania.ccmp.portal.module.diag.service;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

@Headers("Content-Type:application/json")
public interface RoamingInfoService {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @RequestLine("GET /hlragent/realTime/lstSub?isdn={isdn}&imsi={imsi}")
    Object getRoamingInfo(@Param("isdn") String phone, @Param("imsi") String imsi);
}
