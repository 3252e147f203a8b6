/*
 * Declares the Feign contract for the scheduler service: the url argument fills the request path,
 * POST sends the entity as a JSON body and GET sends the map as query parameters.
 */
package pritania.ccmp.portal.common.client.scheduler;

import pritania.ccmp.portal.common.client.scheduler.model.ScheduleEntity;
import pritania.ccmp.portal.common.web.Result;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.Map;

public interface ScheduleHttpJsonClient {

    @RequestLine("POST /{url}")
    @Headers("Content-Type: application/json")
    Result postMethod(@Param("url") String url, ScheduleEntity request);

    @RequestLine("GET /{url}")
    Result getMethod(@Param("url") String url, @QueryMap Map<String, String> params);
}
