/*
 * Reports a card's session status by combining the GGSN session status for the msisdn with the
 * number of GPRS call detail records from the CCMP all-GPRS-CDR query over a seven-day window. The
 * caller must be logged in, since the user taken from the HttpSession is both checked and passed
 * into the CDR query. Calls run in a fixed order: validation, login check, GGSN lookup, query
 * building, CCMP lookup, then a decision based on the two answers. The outcome is a single
 * SessionStatusResult wrapped in a SUCCESS Result, except after a login failure or a non-"0" CCMP
 * response code.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.utils.I18nUtil;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.config.diag.CommonProperties;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;
import pritania.ccmp.portal.module.diag.model.SessionStatusResult;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrQuery;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrResult;
import pritania.ccmp.portal.module.diag.model.requestvo.MsisdnVO;
import pritania.ccmp.portal.module.diag.service.impl.SessionInfoCcmpServiceImpl;
import pritania.ccmp.portal.module.diag.service.impl.SessionInfoGgsnServiceImpl;
import pritania.ccmp.portal.module.diag.utils.CcmpInvokeUtils;
import pritania.ccmp.portal.module.diag.utils.DateTimeUtils;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 查询会话状态信息
 */
@RestController
@RequestMapping("/diag/")
public class SessionStatusController extends BaseController {

    @Autowired
    private SessionInfoCcmpServiceImpl sessionInfoCcmpService;

    @Autowired
    private SessionInfoGgsnServiceImpl sessionInfoGgsnService;

    @Autowired
    private CommonProperties commonProperties;

    private Logger log = LoggerFactory.getLogger(SessionStatusController.class);

    @ApiOperation(value = "\u67e5\u8be2\u4f1a\u8bdd\u72b6\u6001", notes = "\u6839\u636e\u5361\u53f7\u6765\u83b7\u53d6\u4f1a\u8bdd\u72b6\u6001")
    @PostMapping("querySessionStatus")
    public Result<SessionStatusResult> querySessionInfo(@RequestBody Request<MsisdnVO> request, HttpSession session) {
        //验证参数
        ValidatorUtils.validate(request,GroupDiag.querySessionInfo.class);
        // getUser comes from BaseController. A null user or an empty operId stops the request
        // before any backend is contacted.
        User loginUser = getUser(session);
        if (null == loginUser || StringUtils.isEmpty(loginUser.getOperId())) {
            log.error("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
        }

        SessionStatusResult sessionStatusResult = new SessionStatusResult();
        //获取请求参数
        String msisdn = request.getParams().getMsisdn();
        //根据卡号从GGSN获取会话状态信息
        GgsnStatus ggsnResult = sessionInfoGgsnService.getSessionGgsnInfo(msisdn);

        //根据卡号构造查询所有GPRS话单查询接口参数,获取当前时间七天前
        List<String> timeParams = DateTimeUtils.getLastestSevenDayTime();
        // The time window comes from DateTimeUtils.getLastestSevenDayTime. The user, msisdn, fixed
        // numeric arguments, log-detail setting and ccmpCode are all handed to CcmpInvokeUtils to
        // build the query.
        AllGprsCdrQuery allGprsCdrQuery = CcmpInvokeUtils.makeAllGprsCdrQueryRequest(
                loginUser,
                msisdn,
                0L,
                10,
                1,
                timeParams,
                commonProperties.getLogDetail(),
                commonProperties.getCcmpCode()
        );

        //获取公共平台结果
        AllGprsCdrResult ccmpResult = sessionInfoCcmpService.getSessionCcmpInfo(allGprsCdrQuery);
        // The CCMP query runs even when the GGSN result is null; in that case its answer is only
        // logged here.
        log.info("\u53cd\u5411\u63a5\u53e3\u6d41\u91cf\u8be6\u5355\u8fd4\u56de:" + ccmpResult.toString());
        //根据GGSN返回状态和CCMP返回所有GPRS话单查询判断会话状态
        if (ggsnResult != null) {
            String status = ggsnResult.getStatus();
            //0:成功 非0：失败
            if (!"0".equals(ccmpResult.getRespCode())) {
                //返回状态码给前端
                log.info("\u53cd\u5411\u63a5\u53e3\u8fd4\u56de:" + ccmpResult.getRespCode() + ":" + ccmpResult.getRespDesc());
                return Result.error(ErrorCode.CARD_RECORD_FAIL);
            } else {
                // totalCDRNum arrives as a string and is parsed, e.g. "12" gives 12. A non-numeric
                // value throws NumberFormatException, which this method does not catch.
                Integer totalNum = Integer.parseInt(ccmpResult.getData().getTotalCDRNum());
                // GGSN "01" with a non-zero count gives "0", and "01" with zero gives "1". "00"
                // with a non-zero count gives "2", and "00" with zero gives "3" plus a localized
                // description. Any other GGSN status matches none of these branches, and the
                // result keeps the fields it had when constructed.
                if ("01".equals(status) && totalNum != 0) {
                    sessionStatusResult.setSessionStatus("0");
                    sessionStatusResult.setSessionStatusDesc("");
                } else if ("01".equals(status) && totalNum == 0) {
                    sessionStatusResult.setSessionStatus("1");
                    sessionStatusResult.setSessionStatusDesc("");
                } else if ("00".equals(status) && totalNum != 0) {
                    sessionStatusResult.setSessionStatus("2");
                    sessionStatusResult.setSessionStatusDesc("");
                } else if ("00".equals(status) && totalNum == 0) {
                    sessionStatusResult.setSessionStatus("3");
                    sessionStatusResult.setSessionStatusDesc(I18nUtil.getMessage("diag.session.sessionStatusDesc"));
                }
            }
        } else {
            log.info("APN\u4fe1\u606f\u4e3a\u7a7a");
            // A null GGSN result is treated like "00" with no records: status "3" and the same
            // localized description.
            sessionStatusResult.setSessionStatus("3");
            sessionStatusResult.setSessionStatusDesc(I18nUtil.getMessage("diag.session.sessionStatusDesc"));
        }

        List<SessionStatusResult> objList = new ArrayList<SessionStatusResult>();
        objList.add(sessionStatusResult);
        // Reached on every path except the login and CCMP-failure returns; the list always holds
        // exactly one entry.
        return new Result<SessionStatusResult>(ErrorCode.SUCCESS, 0L, 0, objList);
    }
}
