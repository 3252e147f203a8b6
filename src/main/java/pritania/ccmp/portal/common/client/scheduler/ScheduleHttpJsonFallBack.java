/*
 * Implements the scheduler client contract without any network call. Both methods log the url and
 * payload at error level and return Result.error(), so callers receive a failed Result instead of
 * a thrown exception.
 */
package pritania.ccmp.portal.common.client.scheduler;

import pritania.ccmp.portal.common.client.scheduler.model.ScheduleEntity;
import pritania.ccmp.portal.common.web.Result;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ScheduleHttpJsonFallBack implements ScheduleHttpJsonClient {

    private static final Logger log = LoggerFactory.getLogger(ScheduleHttpJsonFallBack.class);

    @Override
    public Result postMethod(String url, ScheduleEntity request) {
        log.error("http post request failed by url[{}],param=[{}]", url, request);
        return Result.error();
    }

    @Override
    public Result getMethod(String url, Map<String, String> params) {
        log.error("http get request failed by url[{}],param=[{}]", url, params);
        return Result.error();
    }

}
