/*
 * Looks up the GPRS status records for an msisdn from the GGSN service and picks the IMEI of the
 * newest record. getGgsnStatue sends a GET to a fixed path with msisdn as its only parameter.
 * getGgsnStatusWithImei calls it and sets the chosen IMEI on the same response it returns.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.common.client.ggsn.GgsnClient;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class GgssnStatusQueryService {
    private static final Logger log = LoggerFactory.getLogger(GgssnStatusQueryService.class);

    @Autowired
    private GgsnClient ggsnClient;

    public static final String GGSN_STATUE_URL = "/gprs/findByMsisdn";

    public GgsnResponse<GgsnStatus> getGgsnStatue(String msisdn) {

        Map<String, String> map = new HashMap<>();
        map.put("msisdn", msisdn);

        // The request is sent even for a null or empty msisdn, and the client's response is
        // returned without any check, so it may be null.
        GgsnResponse<GgsnStatus> response = ggsnClient.getMethod(GGSN_STATUE_URL, map, 1, GgsnStatus.class);
        return response;

    }

    public GgsnResponse<GgsnStatus> getGgsnStatusWithImei(String msisdn) {

        GgsnResponse<GgsnStatus> response = getGgsnStatue(msisdn);

        if (null == response) {
            log.info("no data get from ggsn");
            return null;
        }

        List<GgsnStatus> cmSubsGprsStatusList = response.getCmSubsGprsStatusList();
        // An empty status list gives null, the same result as a missing response, so callers
        // cannot tell the two apart.
        if (ObjectUtils.isEmpty(cmSubsGprsStatusList)) {
            log.warn("can not find imei info of msisdn {}", msisdn);
            return null;
        }

        /** 由于返回的列表里面用于多个statue，需要取时间最近的imei*/
        String imei = "";
        // The first entry seeds the date only when it has an IMEI; after that, a later IMEI is taken
        // only when its date is strictly after the date held.
        if(!StringUtils.isEmpty(cmSubsGprsStatusList.get(0).getImei())) {
            imei = cmSubsGprsStatusList.get(0).getImei();
        }
        // The first entry is visited again by the loop but cannot replace itself, because
        // compareTo must be greater than 0. Example: entries (no IMEI, t1), (A, t2), (B, t3) with
        // t3 after t2 pick A and then B. Equal dates keep the earlier entry.
        Date date = StringUtils.isEmpty(imei) ? null : cmSubsGprsStatusList.get(0).getStatusDate();
        for(GgsnStatus statue : cmSubsGprsStatusList){
            if(StringUtils.isEmpty(statue.getImei())){
                continue;
            }
            if(date == null || statue.getStatusDate().compareTo(date) > 0){
                imei = statue.getImei();
                date = statue.getStatusDate();
            }
        }

        // If no entry has an IMEI, the empty string is set here rather than null.
        response.setImei(imei);
        return response;
    }
}
