/*
 * Passes a test SMS task request to SendTestSmsService and returns the platform's response
 * unchanged.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.pltform.model.PltResponse;
import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;
import pritania.ccmp.portal.module.diag.service.SendTestSmsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发送短信接口实现类
 * 
 */
@Service
public class SendTestSmsServiceImpl {

    @Autowired
    private SendTestSmsService sendTestSmsService;

    /**
     * 发送短信
     * 
     */
    public PltResponse sendTestSms(TaskRequest sendTestSmsRequest) {
        try {
            return sendTestSmsService.sendTestSms(sendTestSmsRequest);
        } catch (Exception e) {
            // Every exception, whatever its cause, is reported as DELIVER_TIMEOUT, with the
            // original kept as the cause.
            throw new ServiceException(ErrorCode.DELIVER_TIMEOUT, e);
        }
    }
}
