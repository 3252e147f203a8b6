/*
 * Answers a POST with one page of monthly group usage for the logged-in user. The session user
 * must have a non-empty operId and a non-null custId. Missing dates default to getBeginOfMonth(-6)
 * for the start and getBeginOfMonth(-1) for the end, both formatted as yyyyMM. groupType 1, 2 or 3
 * selects the group, flow or share month service, and each counts before fetching a page.
 */
package pritania.ccmp.portal.module.stat.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.stat.model.StatGroupFlowUsageMonth;
import pritania.ccmp.portal.module.stat.model.StatGroupShareUsageMonth;
import pritania.ccmp.portal.module.stat.model.StatGroupUsageMonth;
import pritania.ccmp.portal.module.stat.service.StatGroupFlowUsageMonthService;
import pritania.ccmp.portal.module.stat.service.StatGroupShareUsageMonthService;
import pritania.ccmp.portal.module.stat.service.StatGroupUsageMonthService;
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
 * 群组用户使用量月表前端控制器
 */
@RestController
@RequestMapping("/stat/statGroupUsageMonth")
public class StatGroupUsageMonthController extends BaseController {

    private final static Logger log = LoggerFactory.getLogger(StatGroupUsageMonthController.class);
    @Autowired
    private StatGroupUsageMonthService statGroupUsageMonthService;
    @Autowired
    private StatGroupFlowUsageMonthService statGroupFlowUsageMonthService;
    @Autowired
    private StatGroupShareUsageMonthService statGroupShareUsageMonthService;

    /**
     * 查询群组月定额使用量
     */
    @ApiOperation(value = "查询群组月使用量信息", notes = "查询群组月使用量信息")
    @PostMapping("/getGroupUsageMonth")
    public Result<StatGroupUsageMonth> getGroupUsageMonth(@RequestBody Request<StatGroupUsageMonth> request,
                                                         HttpSession session) {
        User loginUser = getUser(session);
        // A missing user or an empty operId is rejected as unauthorized before the request is
        // read.
        if (null == loginUser || StringUtils.isEmpty(loginUser.getOperId())) {
            log.error("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
        }
        String custId = loginUser.getCustId();
        // Only a null custId is rejected; an empty one passes.
        if (null == custId) {
            log.error("user cust id is empty !");
            return Result.error(ErrorCode.INVALID_DATA);
        }

        StatGroupUsageMonth param = request.getParams();
        // Defaults fill only null dates, and the yyyyMM pattern keeps just the year and month of
        // each computed date.
        if (null == param.getStartTime()) {
            param.setStartTime(DateUtil.formateDate(DateUtil.getBeginOfMonth(-6), "yyyyMM"));
        }
        if (null == param.getEndTime()) {
            param.setEndTime(DateUtil.formateDate(DateUtil.getBeginOfMonth(-1), "yyyyMM"));
        }

        // The month request is validated with the same StatGroupUsageDay group as the daily
        // endpoint, after the defaults are applied.
        ValidatorUtils.validate(request, StatGroups.StatGroupUsageDay.class);
        if (1 == request.getParams().getGroupType()) {
            long total = statGroupUsageMonthService.getGroupUsageMonthCount(param);
            // A count of 0 returns an empty success without fetching the page; -1 is reported as
            // invalid data.
            if (0 == total) {
                return Result.ok(0L, 0, null);
            } else if (-1 == total) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            // param and request.getParams() are the same object, so the defaulted dates are used
            // here.
            List<StatGroupUsageMonth> list = statGroupUsageMonthService.getGroupUsageMonth(param, request.getPage());
            if (null == list) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            // Returns the full count, the page's row count and the rows.
            return Result.ok(total, list.size(), list);
        } else if (2 == request.getParams().getGroupType()) {
            StatGroupFlowUsageMonth statGroupFlowUsageMonth = new StatGroupFlowUsageMonth();
            // The month params, defaults included, are copied by matching property names into the
            // flow bean for the flow service.
            BeanUtils.copyProperties(request.getParams(), statGroupFlowUsageMonth);
            long total = statGroupFlowUsageMonthService.getGroupFlowUsageMonthCount(statGroupFlowUsageMonth);
            if (0 == total) {
                return Result.ok(0L, 0, null);
            } else if (-1 == total) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            List<StatGroupFlowUsageMonth> list = statGroupFlowUsageMonthService.getGroupFlowUsageMonth(statGroupFlowUsageMonth, request.getPage());
            if (null == list) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            return Result.ok(total, list.size(), list);
        } else if (3 == request.getParams().getGroupType()) {
            StatGroupShareUsageMonth statGroupShareUsageMonth = new StatGroupShareUsageMonth();
            BeanUtils.copyProperties(request.getParams(), statGroupShareUsageMonth);
            long total = statGroupShareUsageMonthService.getGroupShareUsageMonthCount(statGroupShareUsageMonth);
            if (0 == total) {
                return Result.ok(0L, 0, null);
            } else if (-1 == total) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            List<StatGroupShareUsageMonth> list = statGroupShareUsageMonthService.getGroupShareUsageMonth(statGroupShareUsageMonth, request.getPage());
            if (null == list) {
                return Result.error(ErrorCode.INVALID_DATA);
            }
            return Result.ok(total, list.size(), list);
        } else {
            // Any other groupType is rejected as invalid data without a log entry.
            return Result.error(ErrorCode.INVALID_DATA);
        }
    }

}
