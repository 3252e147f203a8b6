/*
 * Feign contract for a GET whose path is the given url under the base address and whose query
 * string is built from the map entries.
 */
package pritania.ccmp.portal.common.client.ggsn;

import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;

import java.util.Map;

import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

/**
 * GGSN接口（Feign），url为基础地址后的路径，参数为查询串
 */
public interface GgsnHttpJsonClient {

    @RequestLine("GET /{url}")
    GgsnResponse getMethod(@Param("url") String url, @QueryMap Map<String, String> map);
}
