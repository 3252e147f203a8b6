/*
 * Fetches a card's session status from the GGSN by MSISDN and reduces the response to a single
 * GgsnStatus via GgsnUtils.getNewApn.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;
import pritania.ccmp.portal.module.diag.service.SessionInfoGgsnService;
import pritania.ccmp.portal.module.diag.utils.GgsnUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * GGSN过来的卡会话信息
 * 
 */
@Service
public class SessionInfoGgsnServiceImpl {

    @Autowired
    private SessionInfoGgsnService sessionInfoGgsnService;

    private Logger log = LoggerFactory.getLogger(SessionInfoGgsnServiceImpl.class);

    /**
     * 查询卡Session信息
     */
    public GgsnStatus getSessionGgsnInfo(String msisdn) {
        GgsnResponse<GgsnStatus> list = null;
        try {
            // Only the remote call and its logging sit inside the try, so a failure there becomes
            // CARD_SESSION_FAIL.
            list = sessionInfoGgsnService.getSessionGgsnInfo(msisdn);
            log.info("list:" + list);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_SESSION_FAIL, e);
        }
        // This step runs outside the try, so any exception from GgsnUtils.getNewApn propagates as
        // is rather than as CARD_SESSION_FAIL.
        GgsnStatus newApn = GgsnUtils.getNewApn(list);
        return newApn;
    }

}
