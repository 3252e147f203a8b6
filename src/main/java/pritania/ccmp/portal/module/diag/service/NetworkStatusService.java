/*
 * Feign client for two GETs on the same /hlragent/realTime/query path, each sending phone as isdn
 * plus imsi. They differ only in fixed flags: onHlr=1&location=0 versus onHlr=2&location=1, with
 * status=1 in both. Both decode to HlrOnOffInfo.
 */
package pritania.ccmp.portal.module.diag.service;

import pritania.ccmp.portal.module.diag.model.HlrOnOffInfo;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

@Headers("Content-Type:application/json")
public interface NetworkStatusService {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @RequestLine("GET /hlragent/realTime/query?onHlr=1&location=0&status=1&isdn={isdn}&imsi={imsi}")
    HlrOnOffInfo queryNetworkStatus(@Param("isdn") String phone, @Param("imsi") String imsi);
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @RequestLine("GET /hlragent/realTime/query?onHlr=2&location=1&status=1&isdn={isdn}&imsi={imsi}")
    HlrOnOffInfo queryOnOffStatus(@Param("isdn") String phone, @Param("imsi") String imsi);
}
