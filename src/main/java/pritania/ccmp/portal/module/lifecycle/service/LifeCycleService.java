/*
 * Handles card lifecycle operations. It changes one card's status through the CTBoss
 * "CRM_modifySubsStatus" call and forwards batch changes. It also pages subscribers and their
 * status-change history, counts cards per status, and feeds exports. The status, list and count
 * queries first derive a partition index from the customer id with custIdIndex and pass it to the
 * mappers with beId and custId. The paged queries run the count query only when the incoming page
 * total is -1.
 */
package pritania.ccmp.portal.module.lifecycle.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.CTBossErrorCode;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.lifecycle.CardStatusEnum;
import pritania.ccmp.portal.module.lifecycle.ReasonTypeConstant;
import pritania.ccmp.portal.module.lifecycle.StopTypeEnum;
import pritania.ccmp.portal.module.lifecycle.mapper.crm.LifecycleCmSubsStatusReqMapper;
import pritania.ccmp.portal.module.lifecycle.mapper.crm.LifecycleCmSubscriberMapper;
import pritania.ccmp.portal.module.lifecycle.model.AbstractLifeCycelStatus;
import pritania.ccmp.portal.module.lifecycle.model.CmSubsStatusReq;
import pritania.ccmp.portal.module.lifecycle.model.CmSubscriber;
import pritania.ccmp.portal.module.lifecycle.model.RequestListDTO;
import pritania.ccmp.portal.module.lifecycle.model.RequestStatusHistoryDTO;
import pritania.ccmp.portal.module.lifecycle.model.RequestUpdateStatusDTO;
import pritania.ccmp.portal.module.lifecycle.model.ResponseSubscriberDTO;
import pritania.ccmp.portal.module.lifecycle.model.TestLifeCycelStatus;
import pritania.ccmp.portal.module.lifecycle.model.crm.BatchModifyCardStatusReq;
import pritania.ccmp.portal.module.lifecycle.model.crm.BatchModifyCardStatusResp;
import pritania.ccmp.portal.module.lifecycle.model.crm.ModifySubsStatusReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LifeCycleService {

    private static final Logger log = LoggerFactory.getLogger(LifeCycleService.class);

    /**
     * Subscriber table access used for msisdn lookup, paging, per-status totals and export.
     */
    @Autowired
    private LifecycleCmSubscriberMapper lifecycleCmSubscriberMapper;

    /**
     * Status-change request history, read for the paged history list and for the latest old status
     * shown per subscriber.
     */
    @Autowired
    private LifecycleCmSubsStatusReqMapper lifecycleCmSubsStatusReqMapper;

    /**
     * Outbound client; both single and batch status changes pass the interface name twice, once in
     * the CTBossRequest and once to postMethod, and the two must match.
     */
    @Autowired
    private CTBossClient ctBossClient;

    /**
     * 更新卡状态
     */
    public Result<String> updateSimStatus(Request<RequestUpdateStatusDTO> requestUpdateStatusDTO, User user) {
        // 根据msisdn查询是否存在并且获取到原始数据
        List<CmSubscriber> cmSubscriber = lifecycleCmSubscriberMapper.findSubscriberByMsisdn(requestUpdateStatusDTO.getParams().getMsisdn(),
                user.getBeId(),
                user.getCustId(), custIdIndex(user.getCustId()));
        // An msisdn with no subscriber for this user's beId and custId is reported as
        // PARTIAL_SUCCESS, not as a separate not-found code.
        if (null == cmSubscriber || cmSubscriber.isEmpty()) {
            log.info("Query no data!");
            return Result.error(ErrorCode.PARTIAL_SUCCESS);
        }
        // Only the first matching row is used; its status is the starting state and its subsId
        // identifies the card in the CRM request.
        String nowStatus = cmSubscriber.get(0).getStatus();
        String subsId = cmSubscriber.get(0).getSubsId();
        CardStatusEnum cardStatus = CardStatusEnum.getStatusByStatus(nowStatus);
        CardStatusEnum toCardStatus = CardStatusEnum.getStatusByStatus(requestUpdateStatusDTO.getParams().getStatus());
        // Both the stored status and the requested status must map to a CardStatusEnum; if either
        // is unknown, the generic error is returned and nothing is sent.
        if (cardStatus == null || toCardStatus == null) {
            log.error("data inline error,not exists the card status");
            return Result.error();
        }
        // The (current, target) pair selects the CRM operation type, and a pair with no mapping is
        // rejected with INVALID_ARGUMENT before any outbound call.
        StopTypeEnum stopTypeEnum = StopTypeEnum.get(cardStatus, toCardStatus);
        if (stopTypeEnum == null) {
            log.error("not support the operation type( " + cardStatus + "->" + toCardStatus + ")");
            return Result.error(ErrorCode.INVALID_ARGUMENT, "not support the operation type( " + cardStatus + "->" + toCardStatus + ")");
        }
        //创建状态变更请求对象
        ModifySubsStatusReq modifySubsStatusReq = ModifySubsStatusReq.builder().custId(user.getCustId())
                .subsId(subsId)
                .cmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.MODIFY_SUBS_STATUS))
                .operType(stopTypeEnum.getValue())
                .reason(ReasonTypeConstant.INITIATIVE).build();
        CTBossRequest<ModifySubsStatusReq> ctBossRequest = new CTBossRequest<>("CRM_modifySubsStatus", user.getBeId());
        ctBossRequest.setData(modifySubsStatusReq);

        //执行调用ctBoss
        CTBossResponse<BatchModifyCardStatusResp> ctBossResponse = ctBossClient.postMethod("CRM_modifySubsStatus", ctBossRequest, 1, BatchModifyCardStatusResp.class);
        // StringUtils.equals is null-safe, so a missing respCode counts as failure like any code
        // other than SUCCESS, and the response body is not read.
        if (!StringUtils.equals(ctBossResponse.getRespCode(), CTBossErrorCode.SUCCESS.code)) {
            log.info("call interface (CRM_modifySubsStatus) failed!");
            return Result.error(ErrorCode.OUTBOUND_FAIL);
        }
        // No local table is written here; the subscriber's stored status changes only through the
        // CRM side.
        return Result.ok();
    }

    /**
     * Returns the last two characters of custId, e.g. "100234" gives "34", or null for a null or
     * empty id; a one-character id makes substring throw.
     */
    public static String custIdIndex(String custId) {
        if (StringUtils.isEmpty(custId)) {
            return null;
        }
        String custidindex = custId.substring(custId.length() - 2);
        return custidindex;
    }

    /**
     * 校验当前状态和更新状态并且返回
     */
    private String checkStatus(String status, String now_status) {
        AbstractLifeCycelStatus sb = new TestLifeCycelStatus();
        AbstractLifeCycelStatus now_sb = sb.getStastusObject(now_status);
        if (now_sb != null) {
            return now_sb.getStatus(now_status, status);
        }
        return null;
    }

    /**
     * 状态分页列表
     */
    public Result<ResponseSubscriberDTO> findPageByContion(Request<RequestListDTO> dto) {
        Page page = dto.getPage();
        SearchBean<RequestListDTO> searchBean = new SearchBean<>();
        // The params object is changed in place so the mapper sees custIndex alongside the other
        // filters.
        dto.getParams().setCustIndex(custIdIndex(dto.getParams().getCustId()));
        searchBean.setEntity(dto.getParams());
        searchBean.setPage(page);
        List<ResponseSubscriberDTO> list = lifecycleCmSubscriberMapper.findPageByContion(searchBean);
        long total = page.getTotal();
        // -1 means the caller has no total yet; any other value is reused as is and saves the
        // count query.
        if (total == -1) {
            total = lifecycleCmSubscriberMapper.countPageByContion(dto.getParams());
        }
        //取最近一次状态变更记录的原状态
        if (!org.springframework.util.StringUtils.isEmpty(list)) {
            // Runs one history query per row: page index 1, size 1, sorted by STATUS_CHG_TIME
            // descending, so the single result is the most recent change.
            for (CmSubscriber responseSubscriberDTO : list) {
                Request<RequestStatusHistoryDTO> requestStatusHistoryDTO = new Request<>();
                requestStatusHistoryDTO.setPage(new Page());
                requestStatusHistoryDTO.getPage().setOrder(PageOrder.DESC);
                requestStatusHistoryDTO.getPage().setIndex(1);
                requestStatusHistoryDTO.getPage().setSize(1);
                requestStatusHistoryDTO.getPage().setSort("STATUS_CHG_TIME");
                requestStatusHistoryDTO.setParams(new RequestStatusHistoryDTO());
                requestStatusHistoryDTO.getParams().setMsisdn(responseSubscriberDTO.getMsisdn());
                requestStatusHistoryDTO.getParams().setBeId(dto.getParams().getBeId());
                // Uses the caller's custId rather than the row's, so history is read from the same
                // partition as the listing.
                requestStatusHistoryDTO.getParams().setCustIndex(custIdIndex(dto.getParams().getCustId()));
                SearchBean<RequestStatusHistoryDTO> searchBeanSim = new SearchBean<>();
                searchBeanSim.setEntity(requestStatusHistoryDTO.getParams());
                searchBeanSim.setPage(requestStatusHistoryDTO.getPage());
                List<CmSubsStatusReq> cmSubsStatusReqList = lifecycleCmSubsStatusReqMapper.findPageByStausList(searchBeanSim);
                // A card with no change history keeps updateHistory unset.
                if (org.springframework.util.StringUtils.isEmpty(cmSubsStatusReqList) || cmSubsStatusReqList.isEmpty()) {
                    continue;
                }
                // Appending "" turns a null oldStatus into the text "null".
                responseSubscriberDTO.setUpdateHistory(cmSubsStatusReqList.get(0).getOldStatus() + "");
            }
        }
        Result<ResponseSubscriberDTO> ok = Result.ok();
        ok.setRows(list);
        // count is the rows on this page, total is all matches, narrowed to int.
        ok.setCount(list.size());
        ok.setTotal((int) total);
        return ok;
    }

    /**
     * 根据卡号分页查询状态更新记录
     */
    public Result<?> simStatuslist(Request<RequestStatusHistoryDTO> requestStatusHistoryDTO) {
        Page page = requestStatusHistoryDTO.getPage();
        SearchBean<RequestStatusHistoryDTO> searchBean = new SearchBean<>();
        requestStatusHistoryDTO.getParams().setCustIndex(custIdIndex(requestStatusHistoryDTO.getParams().getCustId()));
        searchBean.setEntity(requestStatusHistoryDTO.getParams());
        searchBean.setPage(page);
        List<CmSubsStatusReq> list = lifecycleCmSubsStatusReqMapper.findPageByStausList(searchBean);
        long total = page.getTotal();
        // Same rule as the subscriber list: the history count query runs only when the page total
        // is -1.
        if (total == -1) {
            total = lifecycleCmSubsStatusReqMapper.countPageByStaus(requestStatusHistoryDTO.getParams());
        }
        Result result = Result.ok();
        result.setRows(list);
        result.setCount(list.size());
        result.setTotal((int) total);
        return result;
    }

    /**
     * 统计各种状态的卡数量
     */
    public Result<?> total(User user) {

        // Checks that user, beId and custId are all present before the query; an empty custId
        // still passes and makes the index argument the text "null".
        Assert.notNull(user, "user can not be null");
        Assert.notNull(user.getBeId(), "beId can not be null");
        Assert.notNull(user.getCustId(), "custId can not be null");

        java.util.Map<String, String> resultmap = lifecycleCmSubscriberMapper.findTotal(user.getBeId(),
                user.getCustId(), String.valueOf(custIdIndex(user.getCustId())));
        // Zero defaults keep every key present when the query returns no map.
        Map map = new HashMap();
        map.put("test", 0);
        map.put("active", 0);
        map.put("unactive", 0);
        map.put("kucore", 0);
        map.put("stop", 0);
        map.put("willdistory", 0);
        map.put("distory", 0);

        if (!org.springframework.util.StringUtils.isEmpty(resultmap)) {
            // The CNT columns are not in key order, e.g. CNT2 feeds "kucore" and CNT7 feeds
            // "willdistory"; a column absent from a non-null result map replaces the zero with
            // null.
            map.put("test", resultmap.get("CNT1"));
            map.put("active", resultmap.get("CNT4"));
            map.put("unactive", resultmap.get("CNT3"));
            map.put("kucore", resultmap.get("CNT2"));
            map.put("stop", resultmap.get("CNT5"));
            map.put("willdistory", resultmap.get("CNT7"));
            map.put("distory", resultmap.get("CNT6"));
        }

        // The counts go back as a one-row list with no total set.
        List<java.util.Map<String, String>> list = new ArrayList<>();
        list.add(map);
        Result result = Result.ok();
        result.setRows(list);
        result.setCount(list.size());
        return result;
    }


    /**
     * 批量卡状态变更接口
     */
    public CTBossResponse<BatchModifyCardStatusResp> batchCardStatusChange(BatchModifyCardStatusReq batchModifyCardStatus, String beId) {
        // Passes the batch request straight through and returns the raw response; checking
        // respCode is left to the caller.
        CTBossRequest<BatchModifyCardStatusReq> ctBossRequest = new CTBossRequest<>("CRM_batchStopOpenSubsByFile", beId);
        ctBossRequest.setData(batchModifyCardStatus);
        CTBossResponse<BatchModifyCardStatusResp> ctBossResponse = ctBossClient.postMethod("CRM_batchStopOpenSubsByFile", ctBossRequest, 1, BatchModifyCardStatusResp.class);
        return ctBossResponse;
    }


    /**
     * 导出生命周期信息-查询导出记录的条数
     *
     * @param params 前端入参
     * @return 返回导出条数数量
     */
    public long exportOperLifeCycle(RequestListDTO params) {
        // Missing params, beId or custId all return 0, the same value as a query with no matching
        // rows.
        if (null == params) {
            log.warn("the parameter is null !");
            return 0;
        }
        if (null == params.getBeId()) {
            log.warn("the parameter beId can't be null !");
            return 0;
        }
        if (null == params.getCustId()) {
            log.warn("the parameter custId can't be null !");
            return 0;
        }
        // Unlike the list queries, no custIndex is derived here; params go to the mapper as
        // received.
        return lifecycleCmSubscriberMapper.countExport(params);
    }

    /**
     * 导出生命周期信息
     *
     * @param params 前端传入的查询参数集合
     * @return 返回查询结果集
     */
    public List<CmSubscriber> export(RequestListDTO params) {
        // Invalid input yields null rather than an empty list, so callers must check for null.
        if (null == params) {
            log.warn("the parameter is null !");
            return null;
        }
        if (null == params.getBeId()) {
            log.warn("the parameter beId can't be null !");
            return null;
        }
        if (null == params.getCustId()) {
            log.warn("the parameter custId can't be null !");
            return null;
        }
        return lifecycleCmSubscriberMapper.export(params);
    }
}
