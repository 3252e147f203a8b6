/*
 * Feign client that sends GET /gprs/findByMsisdn with the number as a query parameter. It asks for
 * JSON and reads the reply as a GgsnResponse of GgsnStatus.
 */
package pritania.ccmp.portal.module.diag.service;

import feign.Headers;
import feign.Param;
import feign.RequestLine;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;

/**
 * GGSN：查询号码的APN会话列表
 */
@Headers("Content-Type:application/json")
public interface ApnInfoService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @RequestLine("GET /gprs/findByMsisdn?msisdn={msisdn}")
    GgsnResponse<GgsnStatus> getApnInfo(@Param("msisdn") String msisdn);
}
