/*
 * Feign client that sends an AllGprsCdrQuery as the POST body to
 * ccmp-de-outbound/CBS_queryAllGPRSCDR and reads an AllGprsCdrResult back, using a UTF-8 JSON
 * content type.
 */
package pritania.ccmp.portal.module.diag.service;

import feign.Headers;
import feign.RequestLine;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrQuery;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrResult;

/**
 * 反向接口（所有GPRS话单查询）：查询近七天是否有上网话单
 */
@Headers("Content-Type:application/json")
public interface SessionInfoCcmpService {

    @Headers("Content-Type: application/json;charset=utf-8")
    @RequestLine("POST /ccmp-de-outbound/CBS_queryAllGPRSCDR")
    AllGprsCdrResult getSessionCcmpInfo(AllGprsCdrQuery query);
}
