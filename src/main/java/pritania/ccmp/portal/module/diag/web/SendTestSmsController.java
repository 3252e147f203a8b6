/*
 * Sends one test SMS to a number through the platform client, guarded by a configured limit. It
 * asks GetSendTestSmsCountTodayService for a task count and a history count for the msisdn and the
 * configured test template. Only when their sum is below testSmsLimit does it build a TaskRequest
 * and pass it to SendTestSmsServiceImpl. A response code of "000000" gives an empty success
 * Result; any other code is logged and reported as SEND_TEST_SMS_FAIL. Reaching the limit gives
 * LIMITE_ERROR without sending anything.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.config.diag.CommonProperties;
import pritania.ccmp.portal.common.client.pltform.model.PltResponse;
import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;
import pritania.ccmp.portal.module.diag.model.requestvo.MsisdnVO;
import pritania.ccmp.portal.module.diag.service.impl.GetSendTestSmsCountTodayService;
import pritania.ccmp.portal.module.diag.service.impl.SendTestSmsServiceImpl;
import pritania.ccmp.portal.module.diag.utils.SendTestSmsInvokeUtils;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 发送测试短信接口
 */
@RestController
@RequestMapping("/diag/")
public class SendTestSmsController {

    @Autowired
    private CommonProperties commonProperties;

    private Logger log = LoggerFactory.getLogger(SendTestSmsController.class);

    @Autowired
    private GetSendTestSmsCountTodayService getSendTestSmsCountTodayService;

    @Autowired
    private SendTestSmsServiceImpl sendTestSmsServiceImpl;

    @ApiOperation(value = "\u53d1\u9001\u6d4b\u8bd5\u77ed\u4fe1", notes = "\u53d1\u9001\u6d4b\u8bd5\u77ed\u4fe1")
    @PostMapping("sendTestSms")
    public Result<Object> sendTestSms(@RequestBody Request<MsisdnVO> request) {
        //验证参数
        ValidatorUtils.validate(request, GroupDiag.sendTestSms.class);
        String msisdn = request.getParams().getMsisdn();
        // The same template code keys both counts and the outgoing request, so the limit only
        // counts messages tied to this template.
        String smsTemplate = commonProperties.getTestSmsTemplateCode();
        Integer testSmsTaskCount = getSendTestSmsCountTodayService.getSmsTaskCount(msisdn, smsTemplate);
        Integer testSmsHisCount = getSendTestSmsCountTodayService.getSmsHisCount(msisdn, smsTemplate);
        // The comparison is strictly less-than. With a limit of "5", counts of 3 and 1 (sum 4) let
        // the send go ahead, while 3 and 2 (sum 5) are refused. The limit string is parsed on
        // every request, so a non-numeric value throws NumberFormatException here.
        if ((testSmsTaskCount + testSmsHisCount) < Integer.parseInt(commonProperties.getTestSmsLimit())) {
            String pltSendSms = commonProperties.getSendSmsServicCode();
            String ccmpCode = commonProperties.getCcmpCode();
            // The request is assembled from the configured send-service code and ccmpCode plus
            // this msisdn and template.
            TaskRequest sendTestSmsRequest = SendTestSmsInvokeUtils.getSendTestSmsRequest(pltSendSms, ccmpCode, msisdn, smsTemplate);
            PltResponse sendTestSmsResult = sendTestSmsServiceImpl.sendTestSms(sendTestSmsRequest);
            String resultCode = sendTestSmsResult.getRespCode();
            //000000 代表成功
            if ("000000".equals(resultCode)) {
                return new Result<Object>();
            } else {
                // The full platform response is logged only on failure, so the returned code and
                // content can be inspected.
                log.info("\u516c\u5171\u5e73\u53f0\u53d1\u9001\u77ed\u4fe1\u8fd4\u56de:" + sendTestSmsResult.toString());
                return new Result<Object>(ErrorCode.SEND_TEST_SMS_FAIL, 0L, 0, null);
            }
        } else {
            // The limit is reached here, so no platform call is made.
            return new Result<Object>(ErrorCode.LIMITE_ERROR, 0L, 0, null);
        }
    }
}
