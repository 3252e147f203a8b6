/*
 * Thin pass-through to SendTestSmsMapper: both methods hand msisdn and template code to the task
 * or history count query and return its Integer unchanged. There is no exception wrapping, so
 * mapper errors reach the caller directly.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.module.diag.mapper.common.SendTestSmsMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GetSendTestSmsCountTodayService {
    @Autowired
    private SendTestSmsMapper sendTestSmsMapper;

    public Integer getSmsTaskCount(String msisdn, String smsTemplateCode) {
        return sendTestSmsMapper.getTestSmsTaskCount(msisdn, smsTemplateCode);
    }

    public Integer getSmsHisCount(String msisdn, String smsTemplateCode) {
        return sendTestSmsMapper.getTestSmsHisCount(msisdn, smsTemplateCode);
    }
}
