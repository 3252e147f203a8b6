/*
 * Fetches a card's roaming information through RoamingInfoService and converts the loosely typed
 * reply into an HlrRoamingInfo. The reply is serialized to JSON, read back as a map, has its keys
 * lowercased and is then bound to the target class. Field matching therefore does not depend on
 * the key case the remote side used.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.module.diag.model.interactinfo.HlrRoamingInfo;
import pritania.ccmp.portal.module.diag.service.RoamingInfoService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 卡漫游信息查询实现类
 *
 */
@Service
public class RoamingInfoServiceImpl {

    @Autowired
    private RoamingInfoService roamingInfoService;

    private Logger log = LoggerFactory.getLogger(RoamingInfoServiceImpl.class);

    @SuppressWarnings("unchecked")
    public HlrRoamingInfo getRoamingInfo(String isdn,String imsi) {
        try {
            Object obj = roamingInfoService.getRoamingInfo(isdn,imsi);
            // A null reply or the literal string "null" counts as no data: it is logged and null
            // is returned instead of an error.
            if (obj == null || "null".equals(obj)) {
                log.info("卡Roaming信息查询异常，网元查询失败");
                return null;
            }

            String json = JsonUtils.obj2json(obj);

            Map<String, Object> map = JsonUtils.json2map(json);
            Map<String, Object> newMap = new HashMap<String, Object>();
            for (String key : map.keySet()) {
                // If two keys differ only in case, they collapse into one, and the later one in
                // iteration order wins.
                String newKey = key.toLowerCase();
                Object object = map.get(key);
                newMap.put(newKey, object);
            }
            HlrRoamingInfo roamingInfo = JsonUtils.map2pojo(newMap,HlrRoamingInfo.class);
            return roamingInfo;
        } catch (Exception e) {
            // Serialization and binding failures get the same roaming error code as a failed
            // remote call.
            throw new ServiceException(ErrorCode.CARD_ROAMING_FAIL, e);
        }
    }
}
