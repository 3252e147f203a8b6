/*
 * Forwards a GPRS record query to SessionInfoCcmpService and returns its result as is, wrapping
 * any exception in a ServiceException with CARD_RECORD_FAIL.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrQuery;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrResult;
import pritania.ccmp.portal.module.diag.service.SessionInfoCcmpService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 卡会话信息查询实现类
 * 
 */
@Service
public class SessionInfoCcmpServiceImpl {

    @Autowired
    private SessionInfoCcmpService sessionInfoCcmpService;

    /**
     * 查询卡会话信息
     * 
     */
    public AllGprsCdrResult getSessionCcmpInfo(AllGprsCdrQuery allGprsCdrQuery) {
        try {
            // The result is not inspected here, so a null result reaches the caller unchanged.
            return sessionInfoCcmpService.getSessionCcmpInfo(allGprsCdrQuery);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_RECORD_FAIL, e);
        }
    }
}
