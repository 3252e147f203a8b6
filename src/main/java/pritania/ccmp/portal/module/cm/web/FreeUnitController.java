/*
 * Answers free-unit (remaining and idle allowance) queries under /cm/freeUnit by handing the
 * request and the logged-in user's beId to FreeUnitService. The first two handlers reject a
 * request with AUTHRIZATION_REJECTED when there is no user or no operId and with INVALID_DATA when
 * beId is empty, then validate the wrapped request and return the service result.
 * queryFreeUnitByOfferingId takes an unwrapped FreeUnitRequest, calls baseQuery and converts the
 * first free-unit item with MeasureUnitUtil. Every handler keeps its state in locals.
 */
package pritania.ccmp.portal.module.cm.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.utils.MeasureUnitUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.FreeUnitDto;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnit;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitItem;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitRequest;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitResponse;
import pritania.ccmp.portal.module.cm.service.AccumulateUsageQueryService;
import pritania.ccmp.portal.module.cm.service.FreeUnitService;

import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述 : 滚余(闲置)流量查询  接口
 */
@RestController
@RequestMapping("/cm/freeUnit")
public class FreeUnitController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(FreeUnitController.class);

    /**
     * Field injection, so these services are set by Spring after construction rather than through
     * a constructor.
     */
    @Autowired
    private FreeUnitService freeUnitService;

    @Autowired
    private AccumulateUsageQueryService accumulateUsageQueryService;

    @ApiOperation(value = "查询免费资源总数", notes = "根据群组编号查询流量共享的免费资源总数")
    @PostMapping("/queryTotalFreeUnit")
    public Result<FreeUnit> queryTotalFreeUnit(@RequestBody Request<FreeUnitRequest> request, HttpSession session) {
        //1、获取登录用户、登录用户be号
        User loginUser = getUser(session);
        // Login is checked before anything else, so a request without a user or operId gets
        // AUTHRIZATION_REJECTED even when its body is also invalid.
        if (null == loginUser || StringUtils.isEmpty(loginUser.getOperId())) {
            log.info("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
        } else {
            String beId = loginUser.getBeId();
            // beId is required because the service query is scoped by it.
            if (StringUtils.isEmpty(beId)) {
                log.info("user be id is empty !");
                return Result.error(ErrorCode.INVALID_DATA);
            }
            //2、参数校验
            ValidatorUtils.validate(request);
            FreeUnit freeUnit = freeUnitService.queryTotalFreeUnit(request.getParams(), beId);
            if (null == freeUnit) {
                return Result.error(ErrorCode.INVALID_DATA);
            } else {
                // The service amounts are in M and are scaled to KB on the returned object itself;
                // 2.5 becomes 2560.0, and the unused amount below is scaled the same way.
                freeUnit.setTotalGPRSAmount(freeUnit.getTotalGPRSAmount() * 1024.0);//单位：M-->KB
                freeUnit.setTotalGPRSUnusedAmount(freeUnit.getTotalGPRSUnusedAmount() * 1024.0);//KB
                // One FreeUnit summary is returned, so total and count are both 1.
                return Result.ok(1L, 1, freeUnit);
            }
        }
    }

    @ApiOperation(value = "查询免费资源及明细", notes = "根据客户编号、用户编号、群组编号查询免费资源及明细")
    @PostMapping("/queryFreeUnit")
    public Result<FreeUnitResponse> queryFreeUnit(@RequestBody Request<FreeUnitRequest> request, HttpSession session) {
        //1、获取登录用户、登录用户be号
        User loginUser = getUser(session);
        if (null == loginUser || StringUtils.isEmpty(loginUser.getOperId())) {
            log.info("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
        } else {
            String beId = loginUser.getBeId();
            if (StringUtils.isEmpty(beId)) {
                log.info("user be id is empty !");
                return Result.error(ErrorCode.INVALID_DATA);
            }
            //2、参数校验
            ValidatorUtils.validate(request);
            // The response is returned whole; only a null response is rejected, as INVALID_DATA.
            FreeUnitResponse freeUnitResponse = freeUnitService.queryFreeUnit(request.getParams(), beId);
            if (null == freeUnitResponse) {
                return Result.error(ErrorCode.INVALID_DATA);
            } else {
                return Result.ok(1L, 1, freeUnitResponse);
            }
        }
    }

    /**
     * 功能描述 实时剩余流量查询
     *
     * @param param
     * @param session
     * @return
     */
    @PostMapping("queryFreeUnitByOfferingId")
    public Result<FreeUnitDto> queryFreeUnitByOfferingId(@RequestBody FreeUnitRequest param, HttpSession session) {
        //1、校验参数
        Assert.notNull(param, "param can not be null");
        // The body is a bare FreeUnitRequest with no Request wrapper, so the three keys are
        // checked by hand instead of through ValidatorUtils.
        Assert.notNull(param.getSubscriberType(), "subscriberType can not be null");
        Assert.notNull(param.getSubscriberKey(), "subscriberKey can not be null");
        Assert.notNull(param.getOfferingID(), "offeringID can not be null");
        //数据组装
        User user = getUser(session);
        // Queried with the session user's beId; a null response or an empty item list falls
        // through to not found.
        FreeUnitResponse freeUnitResponse = freeUnitService.baseQuery(param, user.getBeId());
        if (null != freeUnitResponse && !CollectionUtils.isEmpty(freeUnitResponse.getFreeUnitItem())) {
            List<FreeUnitItem> freeUnitItems = freeUnitResponse.getFreeUnitItem();
            //对于一个会话 只会存在一种定价 与 定价关联  一个套餐内只有一个流量需要  即只有一个item
            FreeUnitItem item = freeUnitItems.get(0);
            // total and unUsed are built only to test for null: if either amount is missing the
            // request ends as not found before conversion.
            BigDecimal total = null == item.getTotalInitialAmount() ? null : new BigDecimal(item.getTotalInitialAmount());
            BigDecimal unUsed = null == item.getTotalUnusedAmount() ? null : new BigDecimal(item.getTotalUnusedAmount());
            if (null == total || null == unUsed) {
                return Result.error(ErrorCode.INFO_NOT_FOUND);
            } else {
                // MeasureUnitUtil turns the item into a FreeUnitDto in base units; a null
                // conversion is reported as not found.
                FreeUnitDto result = MeasureUnitUtil.changeToBaseUnit(item);
                if (null == result) {
                    return Result.error(ErrorCode.INFO_NOT_FOUND);
                }
                // A negative used amount is reported as not found rather than returned; for
                // example a used amount of -5 gives INFO_NOT_FOUND, while 0 or more returns the
                // DTO.
                if (result.getUsedAmount().compareTo(new BigDecimal(0)) < 0) {
                    return Result.error(ErrorCode.INFO_NOT_FOUND);
                } else {
                    return Result.ok(result);
                }
            }
        } else {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
    }

}
