/*
 * Feign contract for the gateway: each call is a JSON POST to /ccmp-de-outbound/ followed by the
 * interface code, with the request as body and the reply decoded with untyped data.
 */
package pritania.ccmp.portal.common.client.ctboss;

import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * CRM/CBS网关接口（Feign），按接口编码提交请求
 */
public interface CTBossHttpJsonClient {

    @RequestLine("POST /ccmp-de-outbound/{interfaceCode}")
    @Headers("Content-Type: application/json")
    CTBossResponse<Object> postMethod(@Param("interfaceCode") String interfaceCode, CTBossRequest request);
}
