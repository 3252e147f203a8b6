/*
 * Fetches GPRS status records through the JSON HTTP client, then turns each map-shaped entry of
 * the returned list into an instance of the caller's class. Only data type 1 is handled; any other
 * type is logged and yields null.
 */
package pritania.ccmp.portal.common.client.ggsn;

import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;
import pritania.ccmp.portal.common.utils.JsonUtils;

import feign.QueryMap;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 调用ggsn接口
 * </p>
 */
@Service
public class GgsnClient {

    private static final Logger log = LoggerFactory.getLogger(GgsnClient.class);

    public static final int DATA_TYPE_JSON = 1;

    @Resource(name = "ggsnHttpJsonClient")
    private GgsnHttpJsonClient ggsnHttpJsonClient;


    /**
     * Conversion happens in place on the list the response holds. For example, two Map entries
     * with clazz GgsnStatus become two GgsnStatus objects, while entries that are not maps stay as
     * they are. A null list or a null clazz skips conversion, and the response is still returned.
     */
    public <T> GgsnResponse getMethod(String url, @QueryMap Map<String,String> map, int type,Class<T> clazz){
        if(type==DATA_TYPE_JSON){
            log.info("the request url[{}] and request parameter[{}]", url, map);
            GgsnResponse<T> ggsnResponse = ggsnHttpJsonClient.getMethod(url, map);
            List<T> list = ggsnResponse.getCmSubsGprsStatusList();
            if(null!=list&& null!=clazz){
                for(int i=0 ; i<list.size() ; i++){
                    if(list.get(i)instanceof Map){
                        list.set(i,JsonUtils.map2pojo((Map)list.get(i),clazz));
                    }
                }
                ggsnResponse.setCmSubsGprsStatusList(list);
                return ggsnResponse;
            }else{
                log.warn("返回数据为："+null);
                return ggsnResponse;
            }
        }
        log.error("the data type[{}] is not support !", type);
        return null;
    }




}
