/*
 * Wraps the injected ScheduleHttpJsonClient so that callers pass a data type and a row class along
 * with each request. Only type 1 (JSON) is forwarded. Any other type is logged and answered with
 * null. Both methods log the request, forward it and hand back the remote Result unchanged. The
 * class argument is only checked for null and is never used to convert rows.
 */
package pritania.ccmp.portal.common.client.scheduler;

import pritania.ccmp.portal.common.client.scheduler.model.ScheduleEntity;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.web.Result;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ScheduleClient {
    private static final Logger log = LoggerFactory.getLogger(ScheduleClient.class);

    /**
     * The only type value both methods accept; callers must pass it as the type argument or they
     * get null back.
     */
    public static final int DATA_TYPE_JSON = 1;

    /**
     * Injected by bean name, so the bean named scheduleHttpJsonClient is used even though
     * ScheduleHttpJsonFallBack also implements the interface as a service.
     */
    @Resource(name = "scheduleHttpJsonClient")
    private ScheduleHttpJsonClient scheduleHttpJsonClient;

    /**
     * @param type 1 for json; other types are not supported
     */
    public <T> Result postMethod(String url, ScheduleEntity request, int type, Class<T> clazz) {

        // For example, type 2 skips straight to the error log and the method returns null, so
        // callers must null-check the result.
        if (type == DATA_TYPE_JSON) {
            //做post提交
            try {
                // Pretty-print failures are caught and logged, so a request that cannot be
                // rendered as JSON is still sent.
                log.info("the request url[{}] and request body:", url);
                log.info(JsonUtils.obj2prettyjson(request));
            } catch (JsonProcessingException e) {
                log.error("convert obj[{}] to json failed !", request);
            }
            Result response = scheduleHttpJsonClient.postMethod(url, request);
            log.info("the response body:");
            try {
                log.info(JsonUtils.obj2prettyjson(response));
            } catch (JsonProcessingException e) {
                log.error("convert obj[{}] to json failed !", response);
            }

            // The rows are read only for this null check; both branches return the very same
            // response object.
            List<T> data = response.getRows();
            if (null == data || null == clazz) {
                log.warn("the data is empty or the class is null !");
                return response;
            }


            return response;
        } else {
            log.error("the data type[{}] is not support !", type);
        }
        return null;
    }

    /**
     * Sends params as the query string and returns null for any type other than 1.
     */
    public <T> Result getMethod(String url, Map<String, String> params, int type, Class<T> clazz) {

        if (type == DATA_TYPE_JSON) {
            log.info("the request url[{}] and request parameter[{}]", url, params);
            Result response = scheduleHttpJsonClient.getMethod(url, params);
            List<T> data = response.getRows();
            // When rows or clazz is null, the response is returned before its body is logged, so
            // only responses with rows reach the pretty-print log below.
            if (null == data || null == clazz) {
                log.warn("the data is empty or the class is null !");
                return response;
            }
            try {
                log.info(JsonUtils.obj2prettyjson(response));
            } catch (JsonProcessingException e) {
                log.error("convert obj[{}] to json failed !", response);
            }

            return response;
        } else {
            log.error("the data type[{}] is not support !", type);
        }
        return null;
    }
}
