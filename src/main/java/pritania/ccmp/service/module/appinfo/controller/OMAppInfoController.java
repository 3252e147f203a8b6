/*
 * Handles application configuration calls under /appInfo: syncing inserts, edits and deletes,
 * listing and detailing configured apps, listing groups, and existence checks. Each handler logs
 * the request, runs ValidatorUtils with a validation group matched to the call, then delegates to
 * OMAppInfoService. The service result is wrapped in a Result. Paged queries pass the request's
 * Page into the service and then read the total back from that same object. Null service results
 * are mapped to an empty success, and the exact shape of that success differs between endpoints.
 */
package pritania.ccmp.service.module.appinfo.controller;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.service.common.model.OMCommonRequest;
import pritania.ccmp.service.module.appinfo.model.AppInfoConStants;
import pritania.ccmp.service.module.appinfo.model.vo.JudgeAppParamExistsRequest;
import pritania.ccmp.service.module.appinfo.model.vo.JudgeAppParamExistsResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppIdResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoDetailRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoDetailResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoListRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoListResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMECInfoRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMECInfoResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMJudgeAppNameExistsRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMJudgeAppNameExistsResponse;
import pritania.ccmp.service.module.appinfo.service.OMAppInfoService;
import pritania.ccmp.service.module.appinfo.util.GenerateUtil;
import pritania.ccmp.service.module.appinfo.validate.OMAppInfoGroup;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/appInfo")
@Api("/appInfo")
public class OMAppInfoController {
    private static final Logger log = LoggerFactory.getLogger(OMAppInfoController.class);

    /**
     * Every handler's data access goes through this service; the controller itself keeps no state
     * between calls.
     */
    @Autowired
    private OMAppInfoService appInfoService;

    @ApiOperation(value = "同步新增及修改后的应用配置信息", notes = "同步新增及修改后的应用配置信息")
    @PostMapping("/synchronous")
    public Result syncAppInfo(@RequestBody @Valid OMCommonRequest<OMAppInfoRequest> request) {
        log.info("接口编码syncAppInfo接受的请求报文为：{}", request.toString());
        //按操作类型分组校验
        OMAppInfoRequest param = request.getParams();
        // This is created before the operation is known. It only leaves the method on success,
        // carrying an appId that is set solely for INSERT.
        OMAppIdResponse response = new OMAppIdResponse();
        String appId = null;
        // The operation picks the validation group: AddGroup, UpdateGroup or DeleteGroup. Any
        // other value returns at once, without validating further or calling the service.
        if (AppInfoConStants.OperationType.INSERT.equals(param.getOperation())) {
            ValidatorUtils.validate(request, OMAppInfoGroup.AddGroup.class);
            // The id is generated here and written into the params before modifyAppInfo runs, so
            // the service receives it as part of the new app's data.
            appId = GenerateUtil.generateAPPID();
            param.setAppId(appId);
        } else if (AppInfoConStants.OperationType.MODIFY.equals(param.getOperation())) {
            ValidatorUtils.validate(request, OMAppInfoGroup.UpdateGroup.class);
        } else if (AppInfoConStants.OperationType.DELETE.equals(param.getOperation())) {
            ValidatorUtils.validate(request, OMAppInfoGroup.DeleteGroup.class);
        } else {
            // A bare error with no code marks an unknown operation. A failed service call instead
            // returns UNABLE_TO_DELIVER below.
            return Result.error();
        }
        // A false result from the service means the change was not applied, and the caller gets
        // UNABLE_TO_DELIVER.
        boolean flag = appInfoService.modifyAppInfo(request.getParams(), request.getCcmpSeq());
        if (flag) {
            // For MODIFY and DELETE, appId is still null here, so the response carries no id.
            response.setAppId(appId);
            return Result.ok(response);
        }
        return Result.error(ErrorCode.UNABLE_TO_DELIVER);
    }

    @ApiOperation(value = "查询用户已配置应用信息", notes = "查询用户已配置应用信息")
    @PostMapping("/queryGeneral")
    public Result<OMAppInfoListResponse> queryAppInfoGeneral(@RequestBody @Valid OMCommonRequest<OMAppInfoListRequest> request) {
        log.info("接口编码queryAppInfoGeneral接受的请求报文为：{}", request.toString());
        ValidatorUtils.validate(request, OMAppInfoGroup.QueryAppInfoListGroup.class);
        // The same Page object is passed to the service and read afterwards. The reported total is
        // whatever value the service leaves on it.
        Page page = request.getPage();
        List<OMAppInfoListResponse> records = appInfoService.getAppInfoList(request.getParams(), page);
        if (records == null) {
            // Even with no records, the total from the page is still returned, with a count of 0
            // and null data.
            return Result.ok(page.getTotal().longValue(), 0, null);
        } else {
            return Result.ok(page.getTotal().longValue(), records.size(), records);
        }
    }

    @ApiOperation(value = "查询用户已配置的某一个应用的详细信息", notes = "查询用户已配置的某一个应用的详细信息")
    @PostMapping("/queryDetail")
    public Result<OMAppInfoDetailResponse> queryAppInfoDetail(@RequestBody @Valid OMCommonRequest<OMAppInfoDetailRequest> request) throws IOException {
        log.info("接口编码queryAppInfoDetail接受的请求报文为：{}", request.toString());
        ValidatorUtils.validate(request, OMAppInfoGroup.QueryAppInfoDetailGroup.class);
        OMAppInfoDetailResponse record = appInfoService.getDetailInfo(request.getParams());
        if (record == null) {
            return Result.ok();
        } else {
            // A single detail record is reported as total 1 and count 1.
            return Result.ok(1L, 1, record);
        }
    }

    @ApiOperation(value = "查询用户权限范围内的集团列表", notes = "查询用户权限范围内的集团列表")
    @PostMapping("/ecQuery")
    public Result<OMECInfoResponse> queryECInfo(@RequestBody @Valid OMCommonRequest<OMECInfoRequest> request) {
        log.info("接口编码queryECInfo接受的请求报文为：{}", request.toString());
        ValidatorUtils.validate(request, OMAppInfoGroup.QueryECInfoGroup.class);
        Page page = request.getPage();
        List<OMECInfoResponse> records = appInfoService.getECList(request.getParams(), page);
        if (records == null) {
            // Unlike queryGeneral, a null list here returns a bare success with no total at all.
            return Result.ok();
        } else {
            return Result.ok(page.getTotal().longValue(), records.size(), records);
        }
    }

    /**
     * This endpoint is still mapped and served; it checks only the appName taken from the params.
     */
    @Deprecated
    @ApiOperation(value = "查询应用名称是否已存在", notes = "查询应用名称是否已存在")
    @PostMapping("/judgeAppNameExists")
    public Result<OMJudgeAppNameExistsResponse> judgeAppNameExists(@RequestBody @Valid OMCommonRequest<OMJudgeAppNameExistsRequest> request) {
        log.info("接口编码judgeAppNameExists接受的请求报文为：{}", request.toString());
        ValidatorUtils.validate(request, OMAppInfoGroup.GudgeAppNameExist.class);
        OMJudgeAppNameExistsResponse record = appInfoService.judgeAppNameExisits(request.getParams().getAppName());
        if (record == null) {
            return Result.ok();
        } else {
            return Result.ok(record);
        }
    }

    @ApiOperation(value = "查询应用参数是否已存在", notes = "查询应用参数是否已存在")
    @PostMapping("/judgeAppParamExists")
    public Result<JudgeAppParamExistsResponse> judgeAppParamExists(@RequestBody @Valid OMCommonRequest<JudgeAppParamExistsRequest> request) {
        log.info("接口编码judgeAppParamExists接受的请求报文为：{}", request.toString());
        // No group is passed here, unlike the other handlers, so only the validator's default
        // constraints apply.
        ValidatorUtils.validate(request);
        JudgeAppParamExistsResponse record = appInfoService.judgeAppParamsExists(request.getParams());
        if (record == null) {
            // A null result becomes an empty success rather than an error, matching
            // judgeAppNameExists.
            return Result.ok();
        } else {
            return Result.ok(record);
        }
    }
}
