/*
 * Answers two diagnostic queries for a card number: whether data service is configured and whether
 * SMS service is configured. Each endpoint validates the request against the queryDeploy group,
 * asks QueryServiceInfoService for a count for the msisdn, and wraps a single DataConfigResult or
 * SmsConfigResult in a list. A non-zero count maps to status "0" with an empty description, and
 * zero maps to status "1" with a localized message. Both come back under ErrorCode.SUCCESS, so the
 * outcome lives in the status field. Any exception from the query or from building the result
 * yields CARD_CONFIGURE_FAIL with no data.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.utils.I18nUtil;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.model.DataConfigResult;
import pritania.ccmp.portal.module.diag.model.SmsConfigResult;
import pritania.ccmp.portal.module.diag.model.requestvo.MsisdnVO;
import pritania.ccmp.portal.module.diag.service.impl.QueryServiceInfoService;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 配置信息查询controller
 */
@RestController
@RequestMapping("/diag/")
public class ServiceInfoController {

    @Autowired
    private QueryServiceInfoService queryServiceInfoService;

    private Logger log = LoggerFactory.getLogger(ServiceInfoController.class);

    @ApiOperation(value = "\u67e5\u8be2\u6570\u636e\u901a\u4fe1\u914d\u7f6e", notes = "\u6839\u636e\u5361\u53f7\u6765\u83b7\u53d6\u6570\u636e\u901a\u4fe1\u914d\u7f6e")
    @PostMapping("queryDataDeploy")
    public Result<DataConfigResult> queryDataDeploy(@RequestBody Request<MsisdnVO> request) {
        //验证参数
        ValidatorUtils.validate(request, GroupDiag.queryDeploy.class);
        //获取请求参数
        String msisdn = request.getParams().getMsisdn();
        // The try covers both the service call and the result building, so a failure in either
        // ends in the catch below.
        try {
            Integer count = queryServiceInfoService.queryDataDeploy(msisdn);
            List<DataConfigResult> objList = new ArrayList<DataConfigResult>();
            // Any non-zero count, e.g. 1 or 3, counts as configured and gives "0"; only exactly 0
            // gives "1".
            if (count != 0) {
                DataConfigResult dataConfigResult = new DataConfigResult();
                dataConfigResult.setDataDeployStatus("0");
                dataConfigResult.setDeployErrorDesc("");
                objList.add(dataConfigResult);
                return new Result<DataConfigResult>(ErrorCode.SUCCESS, 0L, 0, objList);
            } else {
                DataConfigResult dataConfigResult = new DataConfigResult();
                dataConfigResult.setDataDeployStatus("1");
                // The description text is looked up by message key through I18nUtil, so its
                // wording depends on the resolved message bundle.
                dataConfigResult.setDeployErrorDesc(I18nUtil.getMessage("diag.deploy.dataDeployErrorDesc"));
                objList.add(dataConfigResult);
                return new Result<DataConfigResult>(ErrorCode.SUCCESS, 0L, 0, objList);
            }
        } catch (Exception e) {
            // Logs a fixed message without the exception details, then returns a failure code with
            // null data instead of rethrowing.
            log.info("\u6570\u636e\u5e93\u67e5\u8be2\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u53c2\u6570\u662f\u5426\u6b63\u786e\u6216\u8fde\u63a5\u662f\u5426\u6b63\u5e38!");
            return new Result<DataConfigResult>(ErrorCode.CARD_CONFIGURE_FAIL, 0L, 0, null);
        }
    }

    @ApiOperation(value = "\u67e5\u8be2\u77ed\u4fe1\u901a\u4fe1\u914d\u7f6e", notes = "\u6839\u636e\u5361\u53f7\u6765\u83b7\u53d6\u77ed\u4fe1\u901a\u4fe1\u914d\u7f6e")
    @PostMapping("querySmsDeploy")
    public Result<SmsConfigResult> querySmsDeploy(@RequestBody Request<MsisdnVO> request) {
        //验证参数
        ValidatorUtils.validate(request, GroupDiag.queryDeploy.class);
        // The null check comes after validation; if request is null and validation returns
        // normally, the else branch answers FIELD_UNSUPPORTED.
        if (request != null) {
            //获取请求参数
            String msisdn = request.getParams().getMsisdn();
            try {
                Integer count = queryServiceInfoService.querySmsDeploy(msisdn);
                List<SmsConfigResult> objList = new ArrayList<SmsConfigResult>();
                // Same mapping as the data query: a non-zero count gives "0", and exactly 0 gives
                // "1" with the SMS message key.
                if (count != 0) {
                    SmsConfigResult smsConfigResult = new SmsConfigResult();
                    smsConfigResult.setSmsDeployStatus("0");
                    smsConfigResult.setDeployErrorDesc("");
                    objList.add(smsConfigResult);
                    return new Result<SmsConfigResult>(ErrorCode.SUCCESS, 0L, 0, objList);
                } else {
                    SmsConfigResult smsConfigResult = new SmsConfigResult();
                    smsConfigResult.setSmsDeployStatus("1");
                    smsConfigResult.setDeployErrorDesc(I18nUtil.getMessage("diag.deploy.smsDeployErrorDesc"));
                    objList.add(smsConfigResult);
                    return new Result<SmsConfigResult>(ErrorCode.SUCCESS, 0L, 0, objList);
                }

            } catch (Exception e) {
                // Unlike queryDataDeploy, the stack trace is printed to standard error before the
                // fixed log message.
                e.printStackTrace();
                log.info("\u6570\u636e\u5e93\u67e5\u8be2\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u53c2\u6570\u662f\u5426\u6b63\u786e\u6216\u8fde\u63a5\u662f\u5426\u6b63\u5e38!");
                return new Result<SmsConfigResult>(ErrorCode.CARD_CONFIGURE_FAIL, 0L, 0, null);
            }
        } else {
            log.info("\u83b7\u53d6\u5bf9\u8c61\u4fe1\u606f\u4e3a\u7a7a!");
            return new Result<SmsConfigResult>(ErrorCode.FIELD_UNSUPPORTED, 0L, 0, null);
        }

    }
}
