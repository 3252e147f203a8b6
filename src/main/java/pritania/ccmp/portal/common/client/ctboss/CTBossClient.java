/*
 * Sends a request to the gateway through the Feign client. It logs the interface code and the
 * request as indented JSON before the call, and the response after it. When a target class is
 * given and the returned data is a Map, the data is converted to that class and stored back on the
 * same response object.
 */
package pritania.ccmp.portal.common.client.ctboss;

import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.utils.JsonUtils;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 调用CRM/CBS网关接口，respCode为"0"时成功
 */
@Service
public class CTBossClient {

    private static final Logger log = LoggerFactory.getLogger(CTBossClient.class);

    public static final int DATA_TYPE_JSON = 1;

    @Resource(name = "ctBossHttpJsonClient")
    private CTBossHttpJsonClient ctBossHttpJsonClient;

    /**
     * @param type 1 为json，其他类型不支持，返回null
     * @param dataClass 返回data转换成的类型，为null时data保持原样
     */
    @SuppressWarnings("unchecked")
    public <T> CTBossResponse<T> postMethod(String interfaceCode, CTBossRequest request, int type, Class<T> dataClass) {
        // Only JSON (value 1) is handled. Any other type returns null without calling the gateway,
        // so callers must check the result for null.
        if (type != DATA_TYPE_JSON) {
            log.error("the data type[{}] is not support !", type);
            return null;
        }
        // Logging the request is kept apart from the call itself: if serializing it fails, the
        // error is logged and the request is still sent.
        try {
            log.info("the request interface[{}] and request body:", interfaceCode);
            log.info(JsonUtils.obj2prettyjson(request));
        } catch (JsonProcessingException e) {
            log.error("convert obj[{}] to json failed !", request);
        }
        CTBossResponse response = ctBossHttpJsonClient.postMethod(interfaceCode, request);
        log.info("the response of interface[{}]: {}", interfaceCode, response);
        // data that arrives as a Map is converted to dataClass, as GgsnClient does for its list
        if (null != dataClass && response.getData() instanceof Map) {
            // Jackson's convertValue maps the map keys onto dataClass properties; data that is not
            // a Map, such as a list or a string, stays as returned and the raw response type makes
            // the return an unchecked cast.
            response.setData(JsonUtils.map2pojo((Map) response.getData(), dataClass));
        }
        return response;
    }
}
