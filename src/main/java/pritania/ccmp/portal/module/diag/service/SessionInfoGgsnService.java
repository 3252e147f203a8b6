/*
 * Feign client that asks for JSON through GET /gprs/findByMsisdn, with the number bound from the
 * msisdn parameter, and returns the reply as GgsnResponse wrapping GgsnStatus.
 */
package pritania.ccmp.portal.module.diag.service;

import feign.Headers;
import feign.Param;
import feign.RequestLine;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;

/**
 * GGSN：查询号码在GGSN上的会话信息
 */
@Headers("Content-Type:application/json")
public interface SessionInfoGgsnService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @RequestLine("GET /gprs/findByMsisdn?msisdn={msisdn}")
    GgsnResponse<GgsnStatus> getSessionGgsnInfo(@Param("msisdn") String msisdn);
}
