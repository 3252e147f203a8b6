/*
 * Stands in for the JSON GGSN client: it logs the failed URL and returns an empty response whose
 * imei and status list are null, so callers get no exception.
 */
package pritania.ccmp.portal.common.client.ggsn;

import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;

import feign.QueryMap;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GgsnHttpJsonFallback implements GgsnHttpJsonClient {


    private static final Logger log = LoggerFactory.getLogger(GgsnHttpJsonFallback.class);

    @Override
    public GgsnResponse getMethod(String url,@QueryMap Map<String,String> map) {
        log.error("http get request failed by url[{}]", url);
        return GgsnResponse.error();
    }

}
