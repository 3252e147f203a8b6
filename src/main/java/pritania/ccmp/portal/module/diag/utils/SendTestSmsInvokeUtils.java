/*
 * Builds the request for sending a test SMS from a template. The sequence number is formed as in
 * CcmpInvokeUtils: the given prefix, the fourteen-digit request time and a random six-digit
 * number.
 */
package pritania.ccmp.portal.module.diag.utils;

import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SendTestSmsInvokeUtils {
    //组装发送测试短信接口的请求体
    public static TaskRequest getSendTestSmsRequest(String pltSendSms, String ccmpCode, String msisdn, String templateCode){
        TaskRequest sendTestSmsRequest = new TaskRequest();
        Map<String, String> templateParamsMap = new HashMap<>();

        sendTestSmsRequest.setTemplateFlag(true);
        String format = "yyyyMMddHHmmss";
        Date date = new Date();
        String requestTime = DateTimeUtils.getFormatDate(format, date);
        String ccmpSeq = pltSendSms + requestTime + (int) ((Math.random() * 9 + 1) * 100000);
        sendTestSmsRequest.setCcmpSeq(ccmpSeq);
        sendTestSmsRequest.setAccessSysCode(ccmpCode);
        sendTestSmsRequest.setSendTo(msisdn);
        sendTestSmsRequest.setTemplateCodeOrContent(templateCode);
        // The map is created empty and nothing is added, so the request carries no template
        // parameters.
        sendTestSmsRequest.setTemplateParams(templateParamsMap);
        return sendTestSmsRequest;
    }
}
