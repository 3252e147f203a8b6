/*
 * A Spring REST controller under /offering/sim for SIM card tariff work: looking up one card by
 * MSISDN, listing main offerings under a category, filtering cards for batch actions, and
 * ordering, cancelling or changing packages for a batch of cards or a single subscriber. Every
 * handler reads the logged-in User from the session and copies that user's beId or custId onto the
 * parameters before delegating to SimCardOperService. The handlers that change packages call
 * checkStatus first and set the operation type to "1" for order or "2" for cancel. A change marks
 * the old offerings "2" and the new ones "1", then merges both into one offering list sent in a
 * single call.
 */
package pritania.ccmp.portal.module.offering.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.offering.model.common.OfferingInfo;
import pritania.ccmp.portal.module.offering.model.querymainoffering.OfferingInfoListDTO;
import pritania.ccmp.portal.module.offering.model.querymainoffering.QueryMainOfferingVo;
import pritania.ccmp.portal.module.offering.model.sim.BatchMsisdnDTO;
import pritania.ccmp.portal.module.offering.model.sim.BathchSimVo;
import pritania.ccmp.portal.module.offering.model.sim.CmSubscriber;
import pritania.ccmp.portal.module.offering.model.sim.QueryCondition;
import pritania.ccmp.portal.module.offering.model.sim.SingleSimVo;
import pritania.ccmp.portal.module.offering.service.impl.EnterpriseExpensesServiceImpl;
import pritania.ccmp.portal.module.offering.service.impl.OfferingCommonService;
import pritania.ccmp.portal.module.offering.service.impl.SimCardOperService;
import pritania.ccmp.portal.module.offering.utils.DateUtil;
import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 资费管理-SIM资费管理接口
 */
@RestController
@RequestMapping(value = "/offering/sim")
@Api(value = "Sim卡Contoller", tags = "Sim卡操作接口")
public class SimCardOperController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(SimCardOperController.class);

    /**
     * Every handler in this controller delegates its query or action to this service.
     */
    @Autowired
    private SimCardOperService simCardOperService;
    /**
     * Used only by the single-subscriber cancel, to build the offering list that is sent for
     * cancellation.
     */
    @Autowired
    private EnterpriseExpensesServiceImpl enterpriseExpensesServiceImpl;
    /**
     * Its checkStatus is called with the target MSISDN or subsId before every order, cancel or
     * change.
     */
    @Autowired
    private OfferingCommonService offeringCommonService;

    /**
     * 获取卡信息
     */
    @ApiOperation(value = "获取卡信息", notes = "传入卡的MSIDN来查询卡信息")
    @PostMapping(value = "/querySimCardInfomation")
    public Result<CmSubscriber> querySimCardInfo(@RequestBody Request<CmSubscriber> request, HttpSession session) {
        log.info("获取卡信息入参:{}", request.toString());
        User loginUser = getUser(session);
        ValidatorUtils.validate(request);
        // The lookup is scoped by the session user's beId and custId, so a card outside that
        // user's scope cannot be looked up through this call.
        CmSubscriber cmSubscriber = simCardOperService.querySimInfoByMsisdn(request.getParams().getMsisdn(), loginUser.getBeId(), loginUser.getCustId());
        // A found card gives a result with total 1 and count 1. No match is still a success, with
        // an empty result rather than an error.
        if (cmSubscriber != null) {
            return Result.ok(1L, 1, cmSubscriber);
        } else {
            return Result.ok();
        }

    }

    /**
     * 查询主商品目录节点下的主商品
     */
    @ApiOperation(value = "查询主商品目录节点下的主商品", notes = "查询主商品目录节点下的主商品")
    @PostMapping(value = "/queryMainProductInfoByCategoryId")
    public Result queryMainProductInfo(@RequestBody Request<QueryMainOfferingVo> request, HttpSession session) {
        log.info("查询主商品目录节点下的主商品入参:{}", request.toString());
        User loginUser = getUser(session);
        ValidatorUtils.validate(request);
        QueryMainOfferingVo queryMainOfferingVo = request.getParams();
        // Session values overwrite any custId or beId sent by the client.
        queryMainOfferingVo.setCustId(loginUser.getCustId());
        queryMainOfferingVo.setBeId(loginUser.getBeId());
        CTBossResponse<OfferingInfoListDTO> ctBossResponse = simCardOperService.queryMainProductInfo(queryMainOfferingVo, loginUser.getBeId());
        // Only respCode "0" counts as success. Any other code is returned as OUTBOUND_FAIL,
        // carrying the remote respDesc.
        if ("0".equals(ctBossResponse.getRespCode())) {
            // Only the first OfferingInfoList is counted; an empty list gives a total of 0. Total
            // and count are both the number of offerings under that first node.
            int total = ctBossResponse.getData().getOfferingInfoList().isEmpty() ? 0
                    : ctBossResponse.getData().getOfferingInfoList().get(0).getOfferingInfo().size();
            Result<Object> result = Result.ok(ctBossResponse.getData());
            result.setTotal(total);
            result.setCount(total);
            return result;
        } else {
            return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
        }
    }

    /**
     * @describe : 资费管理-筛选可以进行批量操作的卡
     */
    @ApiOperation(value = "资费管理-筛选可以进行批量操作的卡", notes = "资费管理-筛选可以进行批量操作的卡")
    @PostMapping(value = "/queryMsisdnInfoList")
    public Result queryMisidnInfoList(@RequestBody Request<QueryCondition> request, HttpSession session) {
        // With no page in the request, this defaults to index 1, size 10. It is set before
        // logging, so the log shows the page actually used.
        if (request.getPage() == null) {
            Page page = new Page();
            page.setIndex(1);
            page.setSize(10);
            request.setPage(page);
        }
        log.info("筛选可以进行批量操作的卡入参:{}", request.toString());
        User loginUser = getUser(session);
        QueryCondition queryCondition = request.getParams();
        queryCondition.setCustId(loginUser.getCustId());
        queryCondition.setBeId(loginUser.getBeId());
        // All four date bounds are passed through DateUtil.getDefaultFormat before either query,
        // so the count and the list see the same normalised values.
        queryCondition.setActiveDateStart(DateUtil.getDefaultFormat(queryCondition.getActiveDateStart()));
        queryCondition.setActiveDateEnd(DateUtil.getDefaultFormat(queryCondition.getActiveDateEnd()));
        queryCondition.setOpenTimeStart(DateUtil.getDefaultFormat(queryCondition.getOpenTimeStart()));
        queryCondition.setOpenTimeEnd(DateUtil.getDefaultFormat(queryCondition.getOpenTimeEnd()));
        // request.getParams() is the same object as queryCondition, so the count uses the session
        // ids and formatted dates set above.
        long total = simCardOperService.queryMsisdnInfoCount(request.getParams());

        // A count below 1 returns an empty success and skips the list query entirely.
        if (total < 1) {
            log.info("get the batchmsisdn list is empty by param={}", request.getParams());
            return Result.ok();
        }
        // 获取数据
        List<BatchMsisdnDTO> list = simCardOperService.queryMsisdnInfoList(request.getParams(), request.getPage());
        // total is the full match count from the count query, while count is list.size(), the rows
        // returned for this page. For example, 25 matches with a page of 10 gives total 25 and
        // count 10.
        Result result = Result.ok(total, list.size(), list);
        log.info("调用成功");
        return result;
    }

    /**
     * @describe : SIM卡资费批量订购
     */
    @ApiOperation(value = "SIM卡资费批量订购", notes = "SIM卡资费批量订购")
    @PostMapping(value = "/batchOrderSubsPackage")
    public Result batchOrderSim(@RequestBody Request<BathchSimVo> request, HttpSession session) {
        User loginUser = getUser(session);
        log.info("SIM卡资费批量订购前端入参:{}", request.toString());
        // The SimBatchSubOrder group selects the validation rules for a batch order.
        ValidatorUtils.validate(request, Groups.SimBatchSubOrder.class);
        offeringCommonService.checkStatus(loginUser,null,request.getParams().getMsisdn());

        // Operation type "1" marks the offerings to be ordered.
        request.getParams().changeOperType("1");
        request.getParams().setBeId(loginUser.getBeId());
        request.getParams().setOldOfferNull();// 剔除空对象

        // The whole request, with the params changed in place above, is handed on together with
        // the user.
        return simCardOperService.cardsAction(request, loginUser);


    }

    /**
     * @describe : SIM卡资费批量退订
     */
    @ApiOperation(value = "SIM卡资费批量退订", notes = "SIM卡资费批量退订")
    @PostMapping(value = "/batchCancleSubsPackage")
    public Result batchCancleSimOffer(@RequestBody Request<BathchSimVo> request, HttpSession session) {
        User loginUser = getUser(session);
        log.info("SIM卡资费批量退订前端入参:{}", request.toString());
        // The SimBatchSubCancle group selects the validation rules for a batch cancel.
        ValidatorUtils.validate(request, Groups.SimBatchSubCancle.class);
        offeringCommonService.checkStatus(loginUser,null,request.getParams().getMsisdn());

        // Operation type "2" marks the offerings to be cancelled.
        request.getParams().changeOperType("2");
        request.getParams().setBeId(loginUser.getBeId());
        request.getParams().setOldOfferNull();// 剔除空对象

        return simCardOperService.cardsAction(request, loginUser);

    }

    /**
     * @describe : SIM卡资费批量变更
     */
    @ApiOperation(value = "SIM卡资费批量变更", notes = "SIM卡资费批量变更")
    @PostMapping(value = "/batchModifySubsPackage")
    public Result batchModifySim(@RequestBody Request<BathchSimVo> request, HttpSession session) {
        User loginUser = getUser(session);
        log.info("SIM卡资费批量变更前端入参:{}", request.toString());
        ValidatorUtils.validate(request, Groups.SimBatchSubChange.class);
        offeringCommonService.checkStatus(loginUser,null,request.getParams().getMsisdn());
        BathchSimVo batchChangeVo = request.getParams();
        batchChangeVo.setBeId(loginUser.getBeId());
        // Old offerings are tagged "2" (cancel) and new ones "1" (order). A single cardsAction
        // call then performs both.
        batchChangeVo.changeOldOperType("2");
        //把oldOfferingInfo转换成新的offeringInfo
        batchChangeVo.changeOperType("1");

        // The first new offering takes the first old offering's pkgOfferingId. Both lists need at
        // least one entry, or get(0) throws.
        batchChangeVo.getOfferingInfo().get(0).setPkgOfferingId(request.getParams().getOldOfferingInfo().get(0).getPkgOfferingId());
        // Old entries are appended after the new ones. For example, one new and one old offering
        // give a list of two, the first tagged "1" and the second "2".
        batchChangeVo.getOfferingInfo().addAll(request.getParams().getOldOfferingInfo());
        // The old pagOfferingId replaces the current one only when it is not blank.
        String pagOfferingId = batchChangeVo.getOldPagOfferingId();
        if (StringUtils.isNotBlank(pagOfferingId)) {
            batchChangeVo.setPagOfferingId(pagOfferingId);
        }

        // The old list is dropped because its entries now sit in offeringInfo.
        batchChangeVo.setOldOfferingInfo(null);// 剔除空对象

        // batchChangeVo is request.getParams(), so the request passed on carries all the changes
        // above.
        return simCardOperService.cardsAction(request, loginUser);

    }

    /**
     * @describe : SIM用户资费订购
     */
    @ApiOperation(value = "SIM用户资费订购", notes = "SIM用户资费订购")
    @PostMapping(value = "/orderSimCard")
    public Result orderSimExpenses(@RequestBody Request<SingleSimVo> request, HttpSession session) {
        User loginUser = getUser(session);
        log.info("SIM卡资费订购前端入参:{}", request.toString());
        // The SimSubOrder group selects the validation rules for a single-subscriber order.
        ValidatorUtils.validate(request, Groups.SimSubOrder.class);
        offeringCommonService.checkStatus(loginUser,null,request.getParams().getSubsId());
        // Only custId is set on the params; beId goes to the service as a separate argument.
        request.getParams().setCustId(loginUser.getCustId());

        request.getParams().changeOperType("1");
        request.getParams().setOldOfferNull();// 剔除空对象

        Result result = simCardOperService.singleSimVoAction(request.getParams(), loginUser.getBeId());
        log.info("调用成功");
        return result;
    }

    /**
     * @describe : 资费管理-SIM用户资费退订
     */
    @ApiOperation(value = "资费管理-SIM用户资费退订", notes = "资费管理-SIM用户资费退订")
    @PostMapping(value = "/cancleSimCard")
    public Result cancleSimExpenses(@RequestBody Request<SingleSimVo> request, HttpSession session) {
        User loginUser = getUser(session);
        log.info("SIM卡资费退订前端入参:{}", request.toString());
        ValidatorUtils.validate(request, Groups.SimSubCancle.class);
        offeringCommonService.checkStatus(loginUser,null,request.getParams().getSubsId());

        request.getParams().setCustId(loginUser.getCustId());

        request.getParams().changeOperType("2");
        request.getParams().setOldOfferNull();// 剔除空对象
        // The client's offering list is replaced by the one built from it for this subscriber with
        // type "S". That returned list is what the service cancels.
        List<OfferingInfo> offeringInfoList = enterpriseExpensesServiceImpl.getBackOfferingInfo(request.getParams().getOfferingInfo(), loginUser, request.getParams().getSubsId(), "S");
        request.getParams().setOfferingInfo(offeringInfoList);
        Result result = simCardOperService.singleSimVoAction(request.getParams(), loginUser.getBeId());
        log.info("调用成功");
        return result;
    }

    /**
     * @describe : 资费管理-SIM用户资费变更
     */
    @ApiOperation(value = "资费管理-SIM用户资费变更", notes = "资费管理-SIM用户资费变更")
    @PostMapping(value = "/modifySimCard")
    public Result modifySimExpenses(@RequestBody Request<SingleSimVo> request, HttpSession session) {
        User loginUser = getUser(session);
        log.info("SIM卡资费退订前端入参:{}", request.toString());
        // The SimSubChange group selects the validation rules for a single-subscriber change.
        ValidatorUtils.validate(request, Groups.SimSubChange.class);
        SingleSimVo singleSimVo = request.getParams();
        offeringCommonService.checkStatus(loginUser,null,singleSimVo.getSubsId());

        singleSimVo.setCustId(loginUser.getCustId());
        // As in the batch change, old offerings become cancels ("2") and new ones become orders
        // ("1").
        singleSimVo.changeOldOperType("2");
        //把oldOfferingInfo转换成新的offeringInfo

        singleSimVo.changeOperType("1");
        // The package id moves from the first old offering to the first new one. Both lists need
        // at least one entry.
        singleSimVo.getOfferingInfo().get(0).setPkgOfferingId(singleSimVo.getOldOfferingInfo().get(0).getPkgOfferingId());
        // After the copy, the package id and package instance id are cleared on the first old
        // entry. The package is then carried only by the new entry. The batch change does not
        // clear them.
        singleSimVo.getOldOfferingInfo().get(0).setPkgOfferingId(null);
        singleSimVo.getOldOfferingInfo().get(0).setPkgOfferingInstId(null);
        // One list now holds the new orders followed by the old cancels.
        singleSimVo.getOfferingInfo().addAll(singleSimVo.getOldOfferingInfo());


        // The old entries are already merged into offeringInfo, so dropping the old list here
        // loses nothing.
        singleSimVo.setOldOfferNull();// 剔除空对象

        Result result = simCardOperService.singleSimVoAction(singleSimVo, loginUser.getBeId());
        log.info("调用成功");
        return result;
    }


}
