/*
 * Manages app information through mapper interfaces and a client for the ismg relation service.
 * Saving an app first resolves the customer code to an id and checks uniqueness against stored
 * apps. It then pushes the app to the ismg service, and only after a success code does it write
 * the white-limit record locally. List and detail queries read app rows, look up enterprise names
 * by ec id, and join the two in memory. Paged queries set the Page total from a count query before
 * fetching the row window given by GenerateUtil's start and end numbers.
 */
package pritania.ccmp.service.module.appinfo.service.impl;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.service.common.client.ismgrelation.IsmgRelationClient;
import pritania.ccmp.service.common.client.ismgrelation.model.IsmgRelationAppInfoRequest;
import pritania.ccmp.service.common.client.ismgrelation.model.IsmgRelationInvalidTimeSpan;
import pritania.ccmp.service.common.client.ismgrelation.model.PltResponse;
import pritania.ccmp.service.module.account.mapper.common.UserInfoMapper;
import pritania.ccmp.service.module.appinfo.mapper.common.PltAppInfoMapper;
import pritania.ccmp.service.module.appinfo.mapper.common.PltWhiteLimitMapper;
import pritania.ccmp.service.module.appinfo.mapper.crm.OMCmCustomerMapper;
import pritania.ccmp.service.module.appinfo.model.AppInfoConStants;
import pritania.ccmp.service.module.appinfo.model.dto.APPInfoGeneralInfoDTO;
import pritania.ccmp.service.module.appinfo.model.dto.OMCustomerDTo;
import pritania.ccmp.service.module.appinfo.model.dto.PltAppInfoDTO;
import pritania.ccmp.service.module.appinfo.model.dto.PltWhiteLimitDTO;
import pritania.ccmp.service.module.appinfo.model.vo.AppDetailInfoReq;
import pritania.ccmp.service.module.appinfo.model.vo.AppInfoGeneralReq;
import pritania.ccmp.service.module.appinfo.model.vo.CmCustomerReq;
import pritania.ccmp.service.module.appinfo.model.vo.JudgeAppParamExistsRequest;
import pritania.ccmp.service.module.appinfo.model.vo.JudgeAppParamExistsResponse;
import pritania.ccmp.service.module.appinfo.model.vo.JudgeAppParamRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoDetailRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoDetailResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoListRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoListResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMAppInfoRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMECInfoRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMECInfoResponse;
import pritania.ccmp.service.module.appinfo.model.vo.OMInvalidTimeSpanRequest;
import pritania.ccmp.service.module.appinfo.model.vo.OMJudgeAppNameExistsResponse;
import pritania.ccmp.service.module.appinfo.service.OMAppInfoService;
import pritania.ccmp.service.module.appinfo.util.GenerateUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class OMAppInfoServiceImpl implements OMAppInfoService {
    
    private final static Logger log = LoggerFactory.getLogger(OMAppInfoServiceImpl.class);

    /**
     * Mapper for white-limit rows. It is written only after a successful ismg sync in
     * modifyAppInfo.
     */
    @Autowired
    private PltWhiteLimitMapper whiteLimitMapper;
    /**
     * Mapper over customer data, used to page enterprises and to resolve ec ids into names and
     * codes.
     */
    @Autowired
    private OMCmCustomerMapper omCmCustomerMapper;
    /**
     * Mapper for app rows, serving counts, pages, details and the existence checks.
     */
    @Autowired
    private PltAppInfoMapper appInfoMapper;
    /**
     * Used only to turn a customer code into a customer id before a query or sync.
     */
    @Autowired
    private UserInfoMapper userInfoMapper;
    /**
     * Client for the ismg relation service. Its response code decides whether modifyAppInfo writes
     * anything locally.
     */
    @Autowired
    private IsmgRelationClient ismgRelationClient;

    /**
     * 新增或者修改
     *
     * @param request
     * @param ccmpSeq
     * @return
     */
    @Override
    public boolean modifyAppInfo(OMAppInfoRequest request, String ccmpSeq) {
        boolean flag = false;
        //根据客户编码查询客户ID
        String custIdByCustCode = userInfoMapper.queryCustIdByCustCode(request.getCustId());
        // The request's custId arrives holding a customer code and is overwritten in place with
        // the looked-up id. Both checkBusinessParams and the sync payload then see the id, and the
        // caller's object is changed.
        request.setCustId(custIdByCustCode);
        
        //校验业务参数
        checkBusinessParams(request);

        //向ismg 同步应用信息
        PltResponse response = ismgRelationClient.synchronousAPPInfo(transValueToIsmgAppInfo(request, ccmpSeq));
        // Any response code other than "000000" returns false and skips the local write, so the
        // white-limit table changes only after ismg accepts the change. An exception from the
        // client is not caught here and propagates.
        if (!"000000".equals(response.getRespCode())) {
            return flag;
        }

        //01新增 02修改 03删除
        if (AppInfoConStants.OperationType.INSERT.equals(request.getOperation())) {
            //新增
            whiteLimitMapper.insertWhiteLimit(transValueToWhiteLimitDTO(request, AppInfoConStants.WhiteLimitDelFlag.UN_DELETE));
        } else if (AppInfoConStants.OperationType.MODIFY.equals(request.getOperation())) {
            //修改
            whiteLimitMapper.modifyWhiteLimit(transValueToWhiteLimitDTO(request, AppInfoConStants.WhiteLimitDelFlag.UN_DELETE));
        } else if (AppInfoConStants.OperationType.DELETE.equals(request.getOperation())) {
            //删除
            whiteLimitMapper.modifyWhiteLimit(transValueToWhiteLimitDTO(request, AppInfoConStants.WhiteLimitDelFlag.DELETE));
        }

        // An operation value that matches none of the three constants still reaches this line and
        // returns true after a successful sync, with no local write.
        flag = true;
        return flag;
    }


    /**
     * 根据权限获取企业信息 分页
     *
     * @param request
     * @param page
     * @return
     */
    @Override
    public List<OMECInfoResponse> getECList(OMECInfoRequest request, Page page) {
        //根据客户编码查询客户ID
        String custIdByCustCode = userInfoMapper.queryCustIdByCustCode(request.getCustId());
        // Performs the same code-to-id substitution as modifyAppInfo, changing the request before
        // it is copied into the query parameter.
        request.setCustId(custIdByCustCode);
        
        // The start and end row numbers come from the page via GenerateUtil, so the list query
        // returns only that window while the count query covers all matches.
        CmCustomerReq param =
                new CmCustomerReq(request.getAreaCode(), request.getAreaCodeType(), request.getCustId(),
                                  request.getCustName(), GenerateUtil.getStartNum(page), GenerateUtil.getEndNum(page));
        // The total is set before the rows are fetched, so the Page carries the full match count
        // even when the window is empty.
        page.setTotal(omCmCustomerMapper.getECInfoUnderAuthNum(param));
        List<OMCustomerDTo> records = omCmCustomerMapper.getECInfoUnderAuth(param);
        // Empty results return a new list rather than null.
        if (records == null || CollectionUtils.isEmpty(records)) {
            return new ArrayList<>();
        }
        // Each customer maps to one response in query order, exposing the customer code rather
        // than the id.
        return records.stream().map(this::transECInfoToResponse).collect(Collectors.toList());
    }

    @Override
    public List<OMAppInfoListResponse> getAppInfoList(OMAppInfoListRequest request, Page page) {
        // Filters by app name, area, SMS access number and customer name. Unlike getECList, no
        // customer-code lookup happens here.
        AppInfoGeneralReq param =
                new AppInfoGeneralReq(request.getAppName(), request.getAreaCode(), request.getAreaCodeType(),
                                      request.getSmsAccessNo(), GenerateUtil.getStartNum(page),
                                      GenerateUtil.getEndNum(page), request.getCustName());

        //总条数
        page.setTotal(appInfoMapper.getAppInfoNum(param));

        // Fetches only the rows inside the page window; the count above has already been stored on
        // the page.
        List<APPInfoGeneralInfoDTO> records = appInfoMapper.getAppInfoList(param);
        if (records == null || CollectionUtils.isEmpty(records)) {
            return new ArrayList<>();
        }

        //查询ec用户列表
        List<String> ecParams =
                records.stream().map(APPInfoGeneralInfoDTO::getEcId).collect(Collectors.toList());

        // All ec ids on the page, including duplicates, go into one batched name lookup.
        // transValueToAppGeneralInfo then joins the results back and drops any app whose ec id
        // finds no customer.
        return transValueToAppGeneralInfo(omCmCustomerMapper.getECInfoNameByEcId(ecParams), records);
    }

    @Override
    public OMAppInfoDetailResponse getDetailInfo(OMAppInfoDetailRequest request) throws IOException {

        // The detail query receives the app id and app name copied by transValueToReq.
        PltAppInfoDTO detailInfo =
                appInfoMapper.getDetailInfobyAppId(
                        transValueToReq(request));
        // When no app matches, the result is null rather than an exception.
        if (detailInfo == null) {
            return null;
        }
        List<String> ecParams = new ArrayList<>();
        ecParams.add(detailInfo.getEcId());
        // Only the first customer returned for the app's ec id is used for the name and code.
        OMCustomerDTo ecInfo = omCmCustomerMapper.getECInfoNameByEcId(ecParams).get(0);
        return transValueToDetailResponse(detailInfo, ecInfo);
    }

    @Override
    @Deprecated
    public OMJudgeAppNameExistsResponse judgeAppNameExisits(String appName) {
        // Only the app name is set on the query object.
        PltAppInfoDTO dbParam = new PltAppInfoDTO();
        dbParam.setAppName(appName);
        List<PltAppInfoDTO> dbRecords = appInfoMapper.judgeAppInfoExisits(dbParam);

        // A non-empty result of any size reports the name as existing.
        if (dbRecords != null && !CollectionUtils.isEmpty(dbRecords)) {
            return new OMJudgeAppNameExistsResponse(AppInfoConStants.AppParamType.APP_PARAM_EXIST);
        }

        return new OMJudgeAppNameExistsResponse(AppInfoConStants.AppParamType.APP_PARAM_UN_EXIST);
    }

    @Override
    public JudgeAppParamExistsResponse judgeAppParamsExists(JudgeAppParamExistsRequest request) {
        Assert.notNull(request, "JudgeAppParamExistsRequest is not allowed to be null");
        List<JudgeAppParamRequest> appParams = request.getAppParams();
        // A null or empty parameter list is rejected with ServiceException before any query runs.
        if (appParams == null || CollectionUtils.isEmpty(appParams)) {
            throw new ServiceException("appParams is not allowed to be null");
        }
        PltAppInfoDTO dbParam = new PltAppInfoDTO();

        //1：应用名称 2：短信接入号
        for (JudgeAppParamRequest appParam : appParams) {
            // Later entries of the same type overwrite earlier ones, and types matching neither
            // constant are ignored. Example: name entries "a" then "b" query only "b".
            if (AppInfoConStants.AppParamType.APP_PARAM_TYPE_NAME.equals(appParam.getAppParamType())) {
                dbParam.setAppName(appParam.getAppParamValue());
            } else if (AppInfoConStants.AppParamType.APP_PARAM_TYPE_SMS_ACCESSNO.equals(appParam.getAppParamType())) {
                dbParam.setSmsAccessNo(appParam.getAppParamValue());
            }
        }

        Long count = appInfoMapper.judgeAppParamsExist(dbParam );
        // A count of zero reports the parameter as unused; any other count reports it as existing.
        if (count == 0) {
            return new JudgeAppParamExistsResponse(AppInfoConStants.AppParamType.APP_PARAM_UN_EXIST);
        } else {
            return new JudgeAppParamExistsResponse(AppInfoConStants.AppParamType.APP_PARAM_EXIST);
        }

    }

    /**
     * 数据转换
     *
     * @param request
     * @param ccmpSeq
     * @return
     */
    private IsmgRelationAppInfoRequest transValueToIsmgAppInfo(OMAppInfoRequest request, String ccmpSeq) {
        // Stays null rather than empty when no spans are sent, so the ismg request carries null
        // for an absent list.
        List<IsmgRelationInvalidTimeSpan> invalidTimeSpans = null;
        if (request.getInvalidTimeSpanList() != null && !CollectionUtils.isEmpty(request.getInvalidTimeSpanList())) {
            invalidTimeSpans = request.getInvalidTimeSpanList()
                    .stream()
                    .map(this::transValueToIsmgTimeSpan)
                    .collect(Collectors.toList());
        }

        // Arguments are positional and must follow the IsmgRelationAppInfoRequest constructor
        // order. The daily and monthly limits are sent as strings through toString.
        return new IsmgRelationAppInfoRequest(ccmpSeq,
                                              request.getAppId(),
                                              request.getAppName(),
                                              request.getServiceType(),
                                              request.getAppType(),
                                              request.getCustId(),
                                              request.getCompSign(),
                                              request.getBeId(),
                                              request.getContacts(),
                                              request.getContactsPhone(),
                                              request.getSmsAccessNo(),
                                              request.getVaspId(),
                                              request.getSmsVasId(),
                                              request.getClientIP(),
                                              request.getSmsFlow(),
                                              request.getUserName(),
                                              request.getPassword(),
                                              request.getMaxItemPerDay().toString(),
                                              request.getMaxItemPerMon().toString(),
                                              invalidTimeSpans,
                                              request.getOperation(),
                                              request.getWhiteExcMaxNumMsg(),
                                              request.getRegionId()
        );
    }

    /**
     * 数据转换
     *
     * @param request
     * @return
     */
    private IsmgRelationInvalidTimeSpan transValueToIsmgTimeSpan(OMInvalidTimeSpanRequest request) {
        // Copies start, end and sequence unchanged; the time strings are not parsed or checked
        // here.
        IsmgRelationInvalidTimeSpan timeSpan = new IsmgRelationInvalidTimeSpan(request.getStartTime(),
                                                                               request.getEndTime(),
                                                                               request.getInvalidTimeSeq());
        return timeSpan;
    }

    /**
     * 数据转换
     *
     * @param request
     * @param delFlag
     * @return
     */
    private PltWhiteLimitDTO transValueToWhiteLimitDTO(OMAppInfoRequest request, String delFlag) {
        // Add, modify and delete all build this same DTO, and only delFlag differs. Delete goes
        // through modifyWhiteLimit with the DELETE flag.
        return new PltWhiteLimitDTO(request.getAppId(),
                                    request.getCustId(),
                                    request.getWhiteLimitMultiple(),
                                    request.getWhiteLimitNum(),
                                    request.getWhiteAllowDelPrecent(),
                                    request.getWhiteExcMaxNumMsg(),
                                    delFlag);
    }

    /**
     * 数据转换
     *
     * @param dTo
     * @return
     */
    private OMECInfoResponse transECInfoToResponse(OMCustomerDTo dTo) {
        // Puts the customer code, not the internal id, first, with a fixed "2" as the third
        // argument.
        return new OMECInfoResponse(dTo.getCustCode(), dTo.getCustName(), "2", dTo.getBeId());
    }

    /**
     * 数据转换
     *
     * @param customerDTos
     * @param appInfoGeneralInfoDTOs
     * @return
     */
    private List<OMAppInfoListResponse> transValueToAppGeneralInfo(List<OMCustomerDTo> customerDTos,
                                                                   List<APPInfoGeneralInfoDTO> appInfoGeneralInfoDTOs) {
        // Performs a nested-loop join. For each app in page order, the first customer whose id
        // equals the app's ec id supplies the name and code, and the break stops at that match.
        // Apps with no matching customer are left out, so the list can be shorter than the page.
        // Example: apps with ec ids A, B, A and customers [A] give two responses.
        List<OMAppInfoListResponse> responses = new ArrayList<>();
        for (APPInfoGeneralInfoDTO generalInfoDTO : appInfoGeneralInfoDTOs) {

            for (OMCustomerDTo dTo : customerDTos) {
                if (dTo.getCustId().equals(generalInfoDTO.getEcId())) {
                    responses.add(new OMAppInfoListResponse(generalInfoDTO.getAppId(),
                                                            generalInfoDTO.getAppName(),
                                                            generalInfoDTO.getServiceType(),
                                                            generalInfoDTO.getAppType(),
                                                            generalInfoDTO.getSmsAccessNo(),
                                                            dTo.getCustName(),
                                                            dTo.getCustCode(),
                                                            "2",
                                                            generalInfoDTO.getStatus()));
                    break;
                }
            }
        }
        return responses;
    }

    /**
     * 数据转换
     *
     * @param request
     * @return
     */
    private AppDetailInfoReq transValueToReq(OMAppInfoDetailRequest request) {
        // Only the app id and app name are copied into the mapper parameter.
        AppDetailInfoReq req = new AppDetailInfoReq();
        req.setAppId(request.getAppId());
        req.setAppName(request.getAppName());
        return req;
    }


    /**
     * Builds the detail response from the stored app row and the enterprise record, converting
     * stored text back into lists and numbers. The JSON parse of the time spans is the source of
     * the declared IOException.
     */
    private OMAppInfoDetailResponse transValueToDetailResponse(PltAppInfoDTO appInfoDTO, OMCustomerDTo ecInfo)
            throws IOException {
        //去掉首尾字符后按逗号拆分业务代码
        List<String> smsVasId =
                Arrays.asList(appInfoDTO.getSmsVasid()
                                      .substring(1, appInfoDTO.getSmsVasid().length() - 1)
                                      .split(","));
        // Left null when the stored text is blank, so the response separates "no spans stored"
        // from a parsed list.
        List<OMInvalidTimeSpanRequest> invalidTimeSpanList = null;
        if (StringUtils.isNotBlank(appInfoDTO.getInvalidTimelist())) {
            // The stored JSON is read back as OMInvalidTimeSpanRequest objects, the same shape the
            // client sends when saving.
            invalidTimeSpanList = JsonUtils.json2list(appInfoDTO.getInvalidTimelist(),
                                                      OMInvalidTimeSpanRequest.class);
        }


        OMAppInfoDetailResponse response = new OMAppInfoDetailResponse();
        response.setAppId(appInfoDTO.getAppId());
        response.setAppName(appInfoDTO.getAppName());
        response.setServiceType(appInfoDTO.getServiceType());
        response.setAppType(appInfoDTO.getAppType());
        response.setCompSign(appInfoDTO.getCompSign());
        // beId is filled from the province code, and custId below comes from the customer code
        // rather than the id, matching what the list responses expose.
        response.setBeId(appInfoDTO.getProvinceCode());
        response.setContacts(appInfoDTO.getContacts());
        response.setContactsPhone(appInfoDTO.getContactsPhone());
        response.setSmsAccessNo(appInfoDTO.getSmsAccessNo());
        response.setVaspId(appInfoDTO.getVaspid());

        // The business codes come from dropping the first and last characters of the stored string
        // and splitting on commas. Example: "[a,b]" gives [a, b], and "[]" gives a one-element
        // list holding an empty string.
        response.setSmsVasId(smsVasId);
        response.setClientIP(appInfoDTO.getClientIp());
        response.setSmsFlow(Long.valueOf(appInfoDTO.getSmsFlow()));
        response.setUserName(appInfoDTO.getUsername());
        response.setPassword(appInfoDTO.getPassword());
        response.setMaxItemPerDay(Long.valueOf(appInfoDTO.getMaxitemPerday()));
        response.setMaxItemPerMon(Long.valueOf(appInfoDTO.getMaxitemPermon()));
        response.setInvalidTimeSpanList(invalidTimeSpanList);
        response.setWhiteLimitMultiple(appInfoDTO.getLimitMultiple());
        response.setWhiteLimitNum(appInfoDTO.getLimitNum());
        response.setWhiteAllowDelPrecent(appInfoDTO.getAllowdelPercent());
        response.setWhiteExcMaxNumMsg(appInfoDTO.getMaxExcnumMsg());
        // Status reports the stored delete flag directly.
        response.setStatus(appInfoDTO.getDelFlag());
        response.setCustName(ecInfo.getCustName());
        response.setCustId(ecInfo.getCustCode());
        // Uses the same fixed customer type value as the list and enterprise responses.
        response.setCustType("2");
        response.setBeName(appInfoDTO.getProvinceName());
        response.setRegionId(appInfoDTO.getRegionCode());
        response.setRegionName(appInfoDTO.getRegionName());
        return response;
    }

    /**
     * 校验业务参数
     *
     * @param request
     */
    private void checkBusinessParams(OMAppInfoRequest request) {
        Assert.notNull(request, "OMAppInfoRequest is not allowed to be null");
        // Each message gets a trailing "<br>" separator. Because every check throws at its first
        // problem, the message holds one entry at most.
        StringBuilder sb = new StringBuilder();
        String spitStr = "<br>";

        if (request.getSmsVasId() != null && !CollectionUtils.isEmpty(request.getSmsVasId())) {
            for (String vasid : request.getSmsVasId()) {
                // Each business code may be at most ten characters, and null entries are skipped.
                // Example: an 11-character code throws before any database query.
                if (vasid != null && vasid.length() > 10) {
                    sb = sb.append("业务代码 每个长度不能超过10位").append(spitStr);
                    throw new ServiceException(sb.toString());
                }
            }
        }
        // One query asks for stored apps using all five fields; which rows count as matches is
        // decided by the mapper.
        PltAppInfoDTO dbParam = new PltAppInfoDTO();
        //应用名称 + 接入号 + 企业代码 + 用户名 + ip 需保持唯一
        List<PltAppInfoDTO> dbRecords;
        dbParam.setAppName(request.getAppName());
        dbParam.setSmsAccessNo(request.getSmsAccessNo());
        dbParam.setVaspid(request.getVaspId());
        dbParam.setUsername(request.getUserName());
        dbParam.setClientIp(request.getClientIP());
        dbRecords = appInfoMapper.judgeAppInfoExisits(dbParam);

        // No hits means no conflict, and the method returns.
        if (dbRecords == null || CollectionUtils.isEmpty(dbRecords)) {
            return;
        }

        //剔除当前应用信息（修改）
        if (StringUtils.isNotBlank(request.getAppId())) {
            // When the request carries an app id (a modify), that app's own row is removed so that
            // re-saving unchanged values is not a conflict. With a blank id (an add), every row is
            // kept.
            dbRecords = dbRecords.stream()
                    .filter(r -> !request.getAppId().equals(r.getAppId()))
                    .collect(Collectors.toList());
        }

        // Checks run per record in a fixed order: name, access number, enterprise code, then the
        // username and IP as a pair. Only the first matching field of the first conflicting record
        // is reported. Example: a record sharing the access number and the username+IP reports
        // only the access number. The same username with a different IP passes.
        for (PltAppInfoDTO record : dbRecords) {
            if (record.getAppName().equals(dbParam.getAppName())) {
                sb = sb.append("应用名称已存在").append(spitStr);
                throw new ServiceException(sb.toString());
            } else if (record.getSmsAccessNo().equals(dbParam.getSmsAccessNo())) {
                sb = sb.append("短信接入号已存在").append(spitStr);
                throw new ServiceException(sb.toString());
            } else if (record.getVaspid().equals(dbParam.getVaspid())) {
                sb = sb.append("企业代码已存在").append(spitStr);
                throw new ServiceException(sb.toString());
            } else if (record.getUsername().equals(dbParam.getUsername())
                    && record.getClientIp().equals(dbParam.getClientIp())) {
                sb = sb.append("用户名+ip地址唯一性 已存在").append(spitStr);
                throw new ServiceException(sb.toString());
            }
        }
    }
}
