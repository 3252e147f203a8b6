/*
 * Serves one POST endpoint that returns a single card's accumulated usage for the session user.
 * The handler reads the user from the session and requires both a non-empty operId and a non-empty
 * beId before anything else. It then validates the body under the CmGroups.AccumulateUsageQuery
 * group. It hands the params and the beId to the service and wraps the one returned record in a
 * Result.
 */
package pritania.ccmp.portal.module.cm.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.AccumulateUsageQuery;
import pritania.ccmp.portal.module.cm.service.AccumulateUsageQueryService;
import pritania.ccmp.portal.module.cm.validate.CmGroups;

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

/**
 * 单卡用量信息查询接口
 */
@RestController
@RequestMapping("/cm/accumulateUsageQuery")
public class AccumulateUsageQueryController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(AccumulateUsageQueryController.class);

    @Autowired
    private AccumulateUsageQueryService accumulateUsageQueryService;

    @ApiOperation(value = "查询单卡用量信息", notes = "根据卡号查询用量信息")
    @PostMapping("/accumulateUsageQuery")
    public Result<AccumulateUsageQuery> accumulateUsageQuery(@RequestBody Request<AccumulateUsageQuery> request, HttpSession session) {
        User loginUser = getUser(session);
        // A missing user and a user with an empty operId are both answered with
        // AUTHRIZATION_REJECTED. A missing beId is answered with INVALID_DATA instead.
        if (null == loginUser || StringUtils.isEmpty(loginUser.getOperId())) {
            log.error("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
        }
        String beId = loginUser.getBeId();
        if (StringUtils.isEmpty(beId)) {
            log.error("user be id is empty !");
            return Result.error(ErrorCode.INVALID_DATA);
        }

        // 校验参数
        ValidatorUtils.validate(request, CmGroups.AccumulateUsageQuery.class);

        // Only the params payload reaches the service, never the request page, together with the
        // beId taken from the session rather than from the body.
        AccumulateUsageQuery accumulateUsageQuery = accumulateUsageQueryService.accumulateUsageQuery(request.getParams(), beId);
        // A null from the service becomes an INVALID_DATA error rather than an empty success.
        if (null ==  accumulateUsageQuery) {
            return Result.error(ErrorCode.INVALID_DATA);
        }
        // The answer is always one record, so the total (long 1L) and the size (int 1) are both
        // fixed at one.
        return Result.ok(1L, 1, accumulateUsageQuery);
    }
}
