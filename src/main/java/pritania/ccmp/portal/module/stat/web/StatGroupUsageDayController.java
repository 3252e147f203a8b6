/*
 * Answers a POST with one page of daily group usage for the logged-in user. The session user must
 * exist, with a non-empty operId and a non-null custId. Missing start and end dates default to
 * seven days ago and yesterday as yyyyMMdd strings, and only then is the request validated against
 * the StatGroupUsageDay group. groupType 1, 2 or 3 selects one of three services; each branch
 * counts first, then fetches the page and returns the total with the page size.
 */
package pritania.ccmp.portal.module.stat.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.stat.model.StatGroupFlowUsageDay;
import pritania.ccmp.portal.module.stat.model.StatGroupShareUsageDay;
import pritania.ccmp.portal.module.stat.model.StatGroupUsageDay;
import pritania.ccmp.portal.module.stat.service.StatGroupFlowUsageDayService;
import pritania.ccmp.portal.module.stat.service.StatGroupShareUsageDayService;
import pritania.ccmp.portal.module.stat.service.StatGroupUsageDayService;
import pritania.ccmp.portal.module.stat.validate.StatGroups;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 群组用户使用量日表前端控制器
 */
@RestController
@RequestMapping("/stat/statGroupUsageDay")
public class StatGroupUsageDayController extends BaseController {

    private final static Logger log = LoggerFactory.getLogger(StatGroupUsageDayController.class);
    @Autowired
    private StatGroupUsageDayService statGroupUsageDayService;
    @Autowired
    private StatGroupFlowUsageDayService statGroupFlowUsageDayService;
    @Autowired
    private StatGroupShareUsageDayService statGroupShareUsageDayService;

    /**
     *
     * @param request	群组查询相关参数封装
     * @param session	获取当前登录用户相关信息
     * @return 		   	群组相关查询结果
     */
    @ApiOperation(value = "查询群组单日使用量信息", notes = "查询群组单日使用量信息")
    @PostMapping("/getGroupUsageDay")
    public Result<StatGroupUsageDay> getGroupUsageDay(@RequestBody Request<StatGroupUsageDay> request,
                                   HttpSession session) {
        User loginUser = getUser(session);
        // Login is checked first: a missing user or an empty operId is rejected as unauthorized
        // before any parameter is read.
        if (null == loginUser || StringUtils.isEmpty(loginUser.getOperId())) {
            log.error("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
        }
        String custId = loginUser.getCustId();
        // Only null is rejected here; an empty custId passes this check.
        if (null == custId) {
            log.error("user cust id is empty !");
            return Result.error(ErrorCode.INVALID_DATA);
        }

        StatGroupUsageDay param = request.getParams();
        // Defaults fill only null dates and are set before validation, so the validator and the
        // later bean copies see the filled values.
        if (null == param.getStartTime()) {
            // 默认开始时间为7天前
            param.setStartTime(DateUtil.formateDate(DateUtil.getDay(-7), "yyyyMMdd"));
        }
        if (null == param.getEndTime()) {
            param.setEndTime(DateUtil.formateDate(DateUtil.getYesterday(), "yyyyMMdd"));
        }

        ValidatorUtils.validate(request, StatGroups.StatGroupUsageDay.class);
        // Type 1 queries with the request's own params object; types 2 and 3 first copy it into
        // flow and share beans.
        if (1 == request.getParams().getGroupType()) {
            long total = statGroupUsageDayService.getGroupUsageDayCount(param);
            // A count of 0 returns an empty success without running the page query, and -1 from
            // the service is reported as invalid data.
            if (0 == total) {
                return Result.ok(0L, 0, null);
            } else if (-1 == total) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            List<StatGroupUsageDay> list = statGroupUsageDayService.getGroupUsageDay(request.getParams(), request.getPage());
            if (null == list) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            // The first number is the full match count and the second is the rows on this page;
            // for example, 45 matches with a 20-row page give ok(45, 20, list).
            return Result.ok(total, list.size(), list);
        } else if (2 == request.getParams().getGroupType()) {
            StatGroupFlowUsageDay statGroupFlowUsageDay = new StatGroupFlowUsageDay();
            // copyProperties copies same-named properties, including the defaulted dates, into the
            // flow bean.
            BeanUtils.copyProperties(request.getParams(), statGroupFlowUsageDay);
            long total = statGroupFlowUsageDayService.getGroupFlowUsageDayCount(statGroupFlowUsageDay);
            if (0 == total) {
                return Result.ok(0L, 0, null);
            } else if (-1 == total) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            List<StatGroupFlowUsageDay> list = statGroupFlowUsageDayService.getGroupFlowUsageDay(statGroupFlowUsageDay, request.getPage());
            if (null == list) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            return Result.ok(total, list.size(), list);
        } else if (3 == request.getParams().getGroupType()) {
            StatGroupShareUsageDay statGroupShareUsageDay = new StatGroupShareUsageDay();
            // Same count-then-page flow as the other types, against the share service.
            BeanUtils.copyProperties(request.getParams(), statGroupShareUsageDay);
            long total = statGroupShareUsageDayService.getGroupShareUsageDayCount(statGroupShareUsageDay);
            if (0 == total) {
                return Result.ok(0L, 0, null);
            } else if (-1 == total) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            List<StatGroupShareUsageDay> list = statGroupShareUsageDayService.getGroupShareUsageDay(statGroupShareUsageDay, request.getPage());
            if (null == list) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            return Result.ok(total, list.size(), list);
        } else {
            // Any other groupType is logged and rejected as invalid data.
            log.error("the groupType[{}] error !", request.getParams().getGroupType());
            return Result.error(ErrorCode.INVALID_DATA);
        }
    }

}
