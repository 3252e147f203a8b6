/*
 * Declares the operations-platform app operations: saving an app (add, modify or delete in one
 * call), paging enterprises and apps, loading one app's details, and checking whether an app name
 * or parameter is already in use. The list methods take a Page and set its total as a side effect.
 * Callers therefore read the total match count from the Page after the call.
 */
package pritania.ccmp.service.module.appinfo.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.service.module.appinfo.model.vo.JudgeAppParamExistsRequest;
import pritania.ccmp.service.module.appinfo.model.vo.JudgeAppParamExistsResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoDetailRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoDetailResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoListRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoListResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMECInfoRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMECInfoResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMJudgeAppNameExistsResponse;

import java.io.IOException;
import java.util.List;

/**
 * modifyAppInfo returns false when the downstream sync is rejected, while validation problems
 * surface as ServiceException. judgeAppNameExisits is marked deprecated; judgeAppParamsExists
 * covers the name check and can also match an SMS access number.
 */
public interface OMAppInfoService {

    /**
     * 新增或者修改
     *
     * @param request
     * @param ccmpSeq
     * @return
     */
    boolean modifyAppInfo(OMAppInfoRequest request, String ccmpSeq);

    /**
     * 根据权限获取企业信息
     *
     * @param request
     * @param page
     * @return
     */
    List<OMECInfoResponse> getECList(OMECInfoRequest request, Page page);

    /**
     * 获取应用列表
     *
     * @param request
     * @param page
     * @return List<OMAppInfoListResponse>
     */
    List<OMAppInfoListResponse> getAppInfoList(OMAppInfoListRequest request, Page page);

    /**
     * 获取应用详细信息
     *
     * @param request
     * @return OMAppInfoDetailResponse
     */
    OMAppInfoDetailResponse getDetailInfo(OMAppInfoDetailRequest request) throws IOException;

    /**
     * 应用名称是否存在
     *
     * @param appName
     * @return
     */
    @Deprecated
    OMJudgeAppNameExistsResponse judgeAppNameExisits(String appName);

    /**
     * 判断应用参数是否存在
     *
     * @param request
     * @return
     */
    JudgeAppParamExistsResponse judgeAppParamsExists(JudgeAppParamExistsRequest request);
}
