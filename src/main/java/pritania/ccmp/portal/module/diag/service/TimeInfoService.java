/*
 * Feign client with one GET to /hlragent/realTime/getTermState, with phone sent as isdn. It
 * declares a text/html Content-Type and returns the reply as an untyped Object.
 */
package pritania.ccmp.portal.module.diag.service;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

@Headers("Content-Type:application/json")
public interface TimeInfoService {
    @Headers("Content-Type: text/html;charset=utf-8")
    @RequestLine("GET /hlragent/realTime/getTermState?isdn={isdn}&imsi={imsi}")
    Object getTimeInfo(@Param("isdn") String phone, @Param("imsi") String imsi);
}
