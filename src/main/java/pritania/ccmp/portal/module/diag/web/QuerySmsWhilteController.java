/*
 * Exposes a POST endpoint that checks whether an MSISDN has an SMS whitelist entry under the
 * logged-in user's customer. The session user, read through BaseController, supplies the customer
 * code, so the request itself carries only the MSISDN.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.diag.model.requestvo.MsisdnVO;
import pritania.ccmp.portal.module.diag.service.impl.SmsWhiteService;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = {"/diag/"})
public class QuerySmsWhilteController extends BaseController {

    @Autowired
    private SmsWhiteService smsWhiteService;
    private Logger log = LoggerFactory.getLogger(QuerySmsWhilteController.class);

    @ApiOperation(value = "白名单状态", notes = "检测是否配置短信白名单")
    @PostMapping(value = "querySmsWhite")
    public Result<Object> querySmsWhilte(@RequestBody Request<MsisdnVO> request, HttpSession session) {
        ValidatorUtils.validate(request, GroupDiag.querySmsWhilte.class);
        User loginUser = getUser(session);
        // The login check comes after validation. A missing session user or an empty operId
        // returns AUTHRIZATION_REJECTED before the service is called.
        if ((null == loginUser) || StringUtils.isEmpty(loginUser.getOperId())) {
            log.error("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
        }
        String msisdn = request.getParams().getMsisdn();
        // custCode comes from the session and not from the request, so the check is always tied to
        // the caller's own customer.
        String custCode = loginUser.getCustCode();
        Result<Object> smsWhiteStatus = smsWhiteService.getSmsWhiteStatus(msisdn, custCode);
        return smsWhiteStatus;
    }

}
