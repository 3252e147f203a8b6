/*
 * Finds the IMEI a card was last seen with. It queries the GGSN client's GPRS status endpoint by
 * msisdn and returns the IMEI on the status record with the latest statusDate, or null when no
 * records come back. Any failure during the call becomes a ServiceException with
 * CARD_SESSION_FAIL.
 */
package pritania.ccmp.portal.module.lpwa.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.ggsn.GgsnClient;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ImeiService {
    private static final Logger log = LoggerFactory.getLogger(ImeiService.class);
    @Autowired
    private GgsnClient ggsnClient;

    public String getImei(String msisdn) {
        GgsnResponse<GgsnStatus> response;
        List<GgsnStatus> list;

        Map<String, String> params = new HashMap<>(2);
        params.put("msisdn", msisdn);
        // Reading the status list sits inside the try as well, so a failure there is reported the
        // same way as a failed call.
        try {
            response = ggsnClient.getMethod("gprs/findByMsisdn", params, 1, GgsnStatus.class);
            list = response.getCmSubsGprsStatusList();
        }catch (Exception e){
            log.error("调用GPRS接口获取imei失败", e);
            throw new ServiceException(ErrorCode.CARD_SESSION_FAIL,"${lpwa.dimout.requestGGSNFailed}");
        }
        if (list!=null && list.size()>0){
            //按statusDate降序
            list.sort((o1, o2) -> o2.getStatusDate().compareTo(o1.getStatusDate()));
            return list.get(0).getImei();
        }
        // Returns null for both a null and an empty status list, so callers store a null IMEI
        // instead of failing.
        return null;
    }
}
