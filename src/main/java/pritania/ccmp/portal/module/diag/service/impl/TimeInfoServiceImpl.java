/*
 * Fetches terminal activation timing for a card through TimeInfoService and binds the reply to an
 * HlrTimeInfo. A JSON round trip first turns the untyped reply into a map.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.module.diag.model.interactinfo.HlrTimeInfo;
import pritania.ccmp.portal.module.diag.service.TimeInfoService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 终端激活信息查询实现类
 * 
 */
@Service
public class TimeInfoServiceImpl {

    @Autowired
    private TimeInfoService timeInfoService;

    /**
     * 终端激活信息
     * 
     */
    public HlrTimeInfo getTimeInfo(String isdn,String imsi) {
        try {
            Object obj = timeInfoService.getTimeInfo(isdn,imsi);
            Map<String, Object> map = JsonUtils.json2map(JsonUtils.obj2json(obj));
            // A reply that converts to no map yields null instead of an error. Unlike the roaming
            // lookup, the string "null" is not checked separately.
            if (null == map) {
                return null;
            }
            // Keys are lowercased, as in RoamingInfoServiceImpl, so keys match regardless of case;
            // values keep their case.
            Map<String, Object> newMap = new HashMap<String, Object>();
            for (String key : map.keySet()) {
                newMap.put(key.toLowerCase(), map.get(key));
            }
            HlrTimeInfo hlrTimeInfo = JsonUtils.map2pojo(newMap,HlrTimeInfo.class);
            return hlrTimeInfo;
        } catch (Exception e) {
            // Any failure, from the remote call through conversion and binding, becomes
            // CARD_TIMEINFO_FAIL.
            throw new ServiceException(ErrorCode.CARD_TIMEINFO_FAIL, e);

        }
    }
}
