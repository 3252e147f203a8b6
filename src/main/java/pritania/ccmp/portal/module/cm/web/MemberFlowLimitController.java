/*
 * Returns the flow-limit records of one member number, but only to a logged-in user whose customer
 * owns that number. Checks run in this order: session login, customer id, request validation
 * against the MemberFlowLimitByMsisdn group, then number ownership through the subscriber service.
 * Each failed check ends the call with an error result. Only after all pass is the limit service
 * queried, and each non-empty limit value is multiplied by 1024 in place before the list is
 * returned.
 */
package pritania.ccmp.portal.module.cm.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.PortalSession;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.MemberFlowLimit;
import pritania.ccmp.portal.module.cm.service.CmSubscriberService;
import pritania.ccmp.portal.module.cm.service.MemberFlowLimitService;
import pritania.ccmp.portal.module.cm.validate.CmGroups;

import io.swagger.annotations.ApiOperation;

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
 * 群组成员限额
 */
@RestController
@RequestMapping("/cm/memberFlowLimit")
public class MemberFlowLimitController {
    private static final Logger log = LoggerFactory.getLogger(MemberFlowLimitController.class);
    @Autowired
    private MemberFlowLimitService memberFlowLimitService;
    @Autowired
    private CmSubscriberService subscriberService;

    /**
     * 指定号码，校验该号码归属当前登录客户后查询其成员限额信息，限额值乘以1024后返回。
     */
    @ApiOperation(value = "群组成员限额信息查询", notes = "根据msisdn查询成员限额信息")
    @PostMapping("/getMemberFlowLimitByMsisdn")
    public Result<MemberFlowLimit> getMemberFlowLimitByMsisdn(
            @RequestBody Request<MemberFlowLimit> request, HttpSession session) {
        PortalSession portalSession = new PortalSession(session);
        // The logged-in user is read from the session under the "CCMP_USER" key; a missing entry
        // and an empty operator id both count as not logged in.
        User loginUser = portalSession.get("CCMP_USER", User.class);
        if (null == loginUser || StringUtils.isEmpty(loginUser.getOperId())) {
            log.error("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
        }
        String custId = loginUser.getCustId();
        // Only null is rejected here, so an empty customer id goes on to the ownership check.
        if (null == custId) {
            log.error("the login user custId is null !");
            return Result.error(ErrorCode.AUTHENTICATION_REJECTED);
        }
        /// 数据验证
        ValidatorUtils.validate(request, CmGroups.MemberFlowLimitByMsisdn.class);
        /// 资源权限验证
        if (!subscriberService.isHasTheCard(custId, request.getParams().getMsisdn())) {
            // A number the customer does not own gets the same not-found code as missing data, not
            // an authentication error.
            log.error("the msisdn is not belong to current user");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        /// 再进行业务处理
        List<MemberFlowLimit> list = memberFlowLimitService.getMemberFlowLimit(request.getParams());
        // A null list means the lookup failed and maps to INVALID_DATA. An empty list is a valid
        // answer and goes on to be returned with counts of 0.
        if (null == list) {
            log.error("get the member flow limit by msisdn[{}] failed !", request.getParams().getMsisdn());
            return Result.error(ErrorCode.INVALID_DATA);
        }

        if (0 == list.size()) {
            if (log.isDebugEnabled())
                log.debug("get the member flow limit is empty by msisdn[{}]", request.getParams().getMsisdn());
        } else {
            for (MemberFlowLimit member : list) {
                if (!StringUtils.isEmpty(member.getLimitVal())) {
                    // The stored value must parse as an integer. For example, "5" becomes "5120",
                    // and null or empty values are left untouched.
                    int limitValue = Integer.valueOf(member.getLimitVal()) * 1024;
                    member.setLimitVal(String.valueOf(limitValue));
                }
            }
        }

        // The list size fills both count arguments, since every matching record is returned in one
        // response.
        return Result.ok(list.size(), list.size(), list);
    }
}
