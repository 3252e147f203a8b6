/*
 * Handles SIM-card queries and offering changes for one customer. Lookups and counted or paged
 * listings go straight to cmSubscriberMapper. Offering searches and changes are posted through
 * ctBossClient under fixed CRM service names, and the change methods count a reply as success only
 * when its response code is "0". cardsAction joins these steps: it scopes a QueryCondition to the
 * logged-in user and counts matches with queryMsisdnInfoCount. Only when at least one record
 * matches does it hand the condition map and the request to taskService as a "simExportTask".
 */
package pritania.ccmp.portal.module.offering.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.offering.mapper.crm.OfferingCmSubscriberMapper;
import pritania.ccmp.portal.module.offering.model.querymainoffering.OfferingInfoListDTO;
import pritania.ccmp.portal.module.offering.model.querymainoffering.QueryMainOfferingVo;
import pritania.ccmp.portal.module.offering.model.sim.BatchMsisdnDTO;
import pritania.ccmp.portal.module.offering.model.sim.BathchSimVo;
import pritania.ccmp.portal.module.offering.model.sim.CmSubscriber;
import pritania.ccmp.portal.module.offering.model.sim.QueryCondition;
import pritania.ccmp.portal.module.offering.model.sim.SingleSimVo;
import pritania.ccmp.portal.module.offering.utils.DateUtil;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SimCardOperService  {

    private static final Logger log = LoggerFactory.getLogger(SimCardOperService.class);

    @Autowired
    private OfferingCmSubscriberMapper cmSubscriberMapper;
    @Autowired
    private TaskService taskService;
    @Autowired
    private CTBossClient ctBossClient;

    /**
     * @Description: 按号码查询单卡信息
     * @Param: [msisdn, beId, custId]
     * @return: pritania.ccmp.portal.module.offering.model.sim.CmSubscriber
     */
    public CmSubscriber querySimInfoByMsisdn(String msisdn, String beId, String custId) {
        // Nothing is checked here, so null arguments reach the mapper unchanged.
        return cmSubscriberMapper.selectInfoByMsisdn(msisdn, beId, custId);
    }

    /**
     * 处理查询主营销相关信息
     */
    public CTBossResponse<OfferingInfoListDTO> queryMainProductInfo(QueryMainOfferingVo queryMainOfferingVo, String beId) {
        // 调用crm接口查询
        CTBossRequest<QueryMainOfferingVo> requestData = new CTBossRequest<>("CRM_searchMainOfferings", beId,
                queryMainOfferingVo);
        // The response is returned untouched, and no "0" check is done here as it is in the change
        // methods below, so callers must inspect the response code themselves.
        CTBossResponse<OfferingInfoListDTO> ctBossResponse = ctBossClient.postMethod("CRM_searchMainOfferings",
                requestData, 1, OfferingInfoListDTO.class);
        return ctBossResponse;
    }

    /**
     * @Description: 查询待处理记录的数量
     * @Param: [queryCondition]
     * @return: int
     */
    public int queryMsisdnInfoCount(QueryCondition queryCondition) {
        // Both custId and beId are required. If either is null the count is 0, which cardsAction
        // treats as no data, so it launches no task.
        if(null != queryCondition.getCustId() && null != queryCondition.getBeId()) {
            return cmSubscriberMapper.queryMsisdnInfoCount(queryCondition);
        }
        log.warn("the parameter custId or beid can't be null !");
        return 0;
    }

    /**
     * @Description: 查询区间条数的号码信息
     * @Param: [queryCondition, page]
     * @return: java.util.List<pritania.ccmp.portal.module.offering.model.sim.BatchMsisdnDTO>
     */
    public List<BatchMsisdnDTO> queryMsisdnInfoList(QueryCondition queryCondition, Page page) {
        // Only custId is checked here, unlike the count method, and a missing custId gives the
        // caller null rather than an empty list.
        if(null == queryCondition.getCustId()) {
            log.warn("the parameter custId can't be null !");
            return null;
        }
        //构建查询实体
        final SearchBean<QueryCondition> searchBean = new SearchBean<>();
        // The filter and the page are wrapped into the single SearchBean argument that the mapper
        // method takes.
        searchBean.setEntity(queryCondition);
        searchBean.setPage(page);
        log.info("查询需要进行批量操作的卡入参：{}",searchBean.toString());
        return cmSubscriberMapper.queryMsisdnInfoList(searchBean);
    }

    /**
     * 单卡操作
     * SingleSimVo封装查询后用户选择的项目id
     * @Param: [simOfferVo, beId]
     * @return: pritania.ccmp.portal.common.web.Result
     */
    public Result singleSimVoAction(SingleSimVo simOfferVo, String beId) {
        // A fresh order id is set on the body before the request is built, so each call carries
        // its own id.
        simOfferVo.setCmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.CCMP));
        CTBossRequest<SingleSimVo> ctBossRequest =
                new CTBossRequest<>("CRM_changeSubscriberOffering",beId,simOfferVo);
        //单卡操作
        CTBossResponse ctBossResponse =
                ctBossClient.postMethod("CRM_changeSubscriberOffering", ctBossRequest,1,null);
        // Any other code, including a null one, returns OUTBOUND_FAIL with the CRM's own
        // description.
        if("0".equals(ctBossResponse.getRespCode())){
            return Result.ok();
        }
        return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
    }

    /**
     * 批量变更销售品
     * BathchSimVo封装查询后用户选择的项目id
     * @Param: [bathchSimVo, beId]
     * @return: pritania.ccmp.portal.common.web.Result
     */
    public Result batchCardAction(BathchSimVo bathchSimVo, String beId) {
        CTBossRequest<BathchSimVo> ctBossRequest =
                new CTBossRequest<>("CRM_batchChangeOfferingByFile",beId,bathchSimVo);
        // beId has already been passed to the request constructor, and the body's own beId is
        // cleared after that, before the post.
        bathchSimVo.setBeId(null);
        CTBossResponse ctBossResponse =
                ctBossClient.postMethod("CRM_batchChangeOfferingByFile", ctBossRequest,1,null);
        if("0".equals(ctBossResponse.getRespCode())){
            return Result.ok();
        }
        return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
    }

    /**
     * @Description: 构建任务参数map并启动卡导出任务
     * @Param: [request, loginUser]
     * @return: pritania.ccmp.portal.common.web.Result
     */
    public Result cardsAction(Request<BathchSimVo> request, User loginUser) {
        QueryCondition condition = new QueryCondition();
        BathchSimVo bathchSimVo = request.getParams();
        // custId and beId come from the logged-in user, not from the submitted params, so the
        // count and the task map are scoped to the user's customer. custId is also written back
        // into the params that travel with the task.
        bathchSimVo.setCustId(loginUser.getCustId());
        condition.setCustId(loginUser.getCustId());
        condition.setBeId(loginUser.getBeId());
        condition.setMsisdn(bathchSimVo.getMsisdn() );
        condition.setStatus(bathchSimVo.getStatus() );
        condition.setIccid(bathchSimVo.getIccid() );
        condition.setImsi(bathchSimVo.getImsi() );
        condition.setNetType(bathchSimVo.getNetType() );
        condition.setMainOfferingId(request.getParams().getMainOfferingId());
        // Date bounds are normalised through DateUtil.getDefaultFormat before they reach the count
        // and the task map.
        condition.setActiveDateStart(DateUtil.getDefaultFormat(bathchSimVo.getActiveDateStart()));
        condition.setActiveDateEnd(DateUtil.getDefaultFormat(bathchSimVo.getActiveDateEnd()));
        condition.setOpenTimeStart(DateUtil.getDefaultFormat(bathchSimVo.getOpenTimeStart()) );
        condition.setOpenTimeEnd(DateUtil.getDefaultFormat(bathchSimVo.getOpenTimeEnd()));
        condition.setRemark(bathchSimVo.getRemark());
        // For example, a filter matching no cards, or a user whose beId is null, gives a total of
        // 0. The method then returns early with the no-data message and starts no export task.
        long total = queryMsisdnInfoCount(condition);
        if (total < 1 ) {
            return Result.ok("查询无数据");
        }
        // The filters travel as map entries. The params object is passed through
        // setQueryConditionNull before it is stored under "request".
        Map<String, Object> taskMap = condition.asMap();
        request.getParams().setQueryConditionNull();
        taskMap.put("request", request);

        try {
            taskService.launch(loginUser, "simExportTask", taskMap);
        } catch (TaskException e) {
            // Any TaskException from launch is replaced by a new TaskException carrying
            // ErrorCode.INVALID_DATA.
            throw new TaskException(ErrorCode.INVALID_DATA);
        }
        // The success result carries the matched count, e.g. 350 matching cards returns ok with
        // total 350.
        return Result.ok(total, 0, null);
    }

}
