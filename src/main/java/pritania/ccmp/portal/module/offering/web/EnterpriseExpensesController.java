/*
 * Serves the enterprise tariff endpoints under offering/ec. These query ordered offerings, the
 * category tree, orderable offerings, paying accounts and offering details, and they order or
 * cancel offerings. Each handler reads the session user, validates the request body, copies the
 * user's business entity or customer id into the call, and delegates to
 * EnterpriseExpensesServiceImpl. Where the handler reads a CTBossResponse itself, respCode "0"
 * maps to Result.ok and any other code maps to OUTBOUND_FAIL with the downstream description.
 * Ordering and cancelling first pass the user to OfferingCommonService.checkStatus.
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
import pritania.ccmp.portal.module.offering.model.PageQuery;
import pritania.ccmp.portal.module.offering.model.cancleecoffering.CancelOfferingVo;
import pritania.ccmp.portal.module.offering.model.orderecoffering.BuyOfferingInfoEntity;
import pritania.ccmp.portal.module.offering.model.queryaccount.AcctListDTO;
import pritania.ccmp.portal.module.offering.model.queryaccount.PayAccountDTO;
import pritania.ccmp.portal.module.offering.model.queryaccount.QueryAccountVo;
import pritania.ccmp.portal.module.offering.model.querycategory.CategoryListDTO;
import pritania.ccmp.portal.module.offering.model.querycategory.CategoryVo;
import pritania.ccmp.portal.module.offering.model.queryoffering.QueryOfferingVo;
import pritania.ccmp.portal.module.offering.model.queryofferingdetail.OfferingInfoListDTO;
import pritania.ccmp.portal.module.offering.model.queryofferingdetail.QueryOfferingInfoVo;
import pritania.ccmp.portal.module.offering.model.queryordered.OrderedOfferListVO;
import pritania.ccmp.portal.module.offering.model.queryordered.OrderedOfferReq;
import pritania.ccmp.portal.module.offering.model.queryordered.OrderedOfferingListDTO;
import pritania.ccmp.portal.module.offering.service.impl.EnterpriseExpensesServiceImpl;
import pritania.ccmp.portal.module.offering.service.impl.OfferingCommonService;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

import io.swagger.annotations.ApiImplicitParam;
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
 * @description:企业资费
 */

@RestController
@RequestMapping("offering/ec")
public class EnterpriseExpensesController extends BaseController {
    private final static Logger logger = LoggerFactory.getLogger(EnterpriseExpensesController.class);
    @Autowired
    private EnterpriseExpensesServiceImpl expensesService;
    @Autowired
    private OfferingCommonService offeringCommonService;

    /**
     * @param session
     * @param request
     * @description: 查询已订购资费列表
     */
    @ApiOperation(value = "查询已订购资费列表", notes = "查询已订购资费列表")
    @PostMapping("/queryOrderedOffering")
    public Result queryOrderedOffering(@RequestBody Request<OrderedOfferReq> request, HttpSession session) {
        // The session user is read first. Its beId and custId replace the client-sent values
        // below, so the query covers the logged-in customer.
        User user = getUser(session);
        ValidatorUtils.validate(request);
        logger.info("queryOrderedOffering入参[{}]", request);
        // The client's page is replaced by page 1 with size 1000, so at most one fixed page is
        // requested.
        Page page=new Page();
        page.setIndex(1);
        page.setSize(1000);
        request.setPage(page);
        PageQuery pageQuery = new PageQuery();
        // pageStart is sent 1-based here ("1"), while queryOffering sends a 0-based startNum.
        pageQuery.setPageStart(request.getPage().getIndex() + "");
        pageQuery.setPageSize(request.getPage().getSize() + "");
        request.getParams().setBeId(user.getBeId());
        request.getParams().setCustId(user.getCustId());
        //查询账户级别资费：OwnerEntityType 为 C 时以客户编号查询
        String queryType = request.getParams().getOwnerEntityType();
        String queryId = request.getParams().getOwnerEntityId();
        // For owner type "C", the owner id becomes the session custId set just above. Other types
        // keep the client's ownerEntityId.
        if ("C".equals(queryType)) {
            queryId = request.getParams().getCustId();
        }
        CTBossResponse<OrderedOfferingListDTO> ctBossResponse = expensesService.queryOrderd(queryType, queryId, user.getBeId(), pageQuery);
        // Only respCode "0" counts as success.
        if ("0".equals(ctBossResponse.getRespCode())) {
            //过滤
            OrderedOfferListVO offeringList = expensesService.filterOrdred(ctBossResponse.getData().getOfferingBasicList());
            // The total and page size come from the downstream pageQuery as strings.
            // Integer.parseInt throws if either one is missing or not numeric.
            pageQuery = ctBossResponse.getData().getPageQuery();
            return Result.ok(Integer.parseInt(pageQuery.getTotalNum()), Integer.parseInt(pageQuery.getPageSize()), offeringList);
        } else {
            return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
        }
    }

    /**
     * @param session
     * @param request
     * @description: 查询客户商品目录树
     */
    @ApiOperation(value = "查询客户商品目录树", notes = "查询客户商品目录树")
    @PostMapping("/queryCategory")
    @ApiImplicitParam(name = "scenarioType", value = "场景类型", required = true, dataType = "String")
    public Result queryCategory(@RequestBody Request<CategoryVo> request, HttpSession session) {
        User user = getUser(session);
        ValidatorUtils.validate(request);
        logger.info("queryCategory入参[{}]", request);
        String beId = user.getBeId();

        CTBossResponse<CategoryListDTO> ctBossResponse = expensesService.queryCategory(request.getParams(), beId);
        if ("0".equals(ctBossResponse.getRespCode())) {

            // The category tree is not paged, so total and count are both the list size.
            Integer total = ctBossResponse.getData().getCategoryList().size();
            Integer count = ctBossResponse.getData().getCategoryList().size();
            // A scenario type containing "Main" (case-sensitive) sets the primary flag to "Y" on
            // the returned categories. Any other type sets "N".
            if (request.getParams().getScenarioType().contains("Main")) {
                ctBossResponse.getData().changePrimaryFlag("Y");
            } else {
                ctBossResponse.getData().changePrimaryFlag("N");
            }
            return Result.ok(total.intValue(), count.intValue(), ctBossResponse.getData().getCategoryList());
        } else {
            return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
        }
    }

    /**
     * @param session
     * @param request
     * @description: 查询附属目录节点可订购商品
     */
    @ApiOperation(value = "查询附属目录节点可订购商品", notes = "查询附属目录节点可订购商品")
    @PostMapping("/queryOffering")
    public Result queryOffering(@RequestBody Request<QueryOfferingVo> request, HttpSession session) {
        String beId = getUser(session).getBeId();
        ValidatorUtils.validate(request);
        logger.info("queryOffering入参[{}]", request);
        // A blank subsId is turned into null, so blank and absent ids reach the service the same
        // way.
        if (StringUtils.isBlank(request.getParams().getSubsId())) {
            request.getParams().setSubsId(null);
        }
        Page page =new Page();
        page.setIndex(1);
        page.setSize(1000);
        request.setPage(page);
        PageQuery pageQueryVo = new PageQuery();
        // The 0-based start is computed from the fixed page: index 1 minus 1 gives "0", and the
        // size is "1000".
        pageQueryVo.setStartNum(request.getPage().getIndex() - 1 + "");
        pageQueryVo.setPageSize(request.getPage().getSize() + "");
        request.getParams().setPage(pageQueryVo);
        // The service builds the Result itself, so no respCode is checked here.
        return expensesService.queryOffering(request.getParams(),beId);
    }

    /**
     * @param session
     * @param request
     * @description: 订购设置查询付费账户
     */
    @ApiOperation(value = "订购设置查询付费账户", notes = "订购设置查询付费账户")
    @PostMapping("/queryAccount")
    public Result queryAccount(@RequestBody Request<QueryAccountVo> request, HttpSession session) {
        User user = getUser(session);
        ValidatorUtils.validate(request);
        logger.info("queryAccount入参[{}]", request);
        // custId is forced from the session, so accounts are looked up for the logged-in customer
        // only.
        request.getParams().setCustId(user.getCustId());

        List<PayAccountDTO> payAccountDTOs = expensesService.queryAccount(request.getParams());
        AcctListDTO acctListDTO = new AcctListDTO();
        acctListDTO.setAcctList(payAccountDTOs);
        logger.info("queryAccount出参[{}]", acctListDTO);
        // Total and count are both the list size, so an empty list gives 0 and 0.
        return Result.ok(payAccountDTOs.size(), payAccountDTOs.size(), acctListDTO);
    }

    /**
     * @param session
     * @param request
     * @description: 查询产商品详情信息
     */
    @ApiOperation(value = "查询产商品详情信息", notes = "查询产商品详情信息")
    @PostMapping("/queryOfferingInfo")
    public Result queryOfferingInfo(@RequestBody Request<QueryOfferingInfoVo> request, HttpSession session) {
        String beId = getUser(session).getBeId();

        ValidatorUtils.validate(request);
        logger.info("queryOfferingInfo入参[{}]", request);

        CTBossResponse<OfferingInfoListDTO> responseEntity = expensesService.queryOfferingInfo(request.getParams(), beId);
        logger.info("queryOfferingInfo出参[{}]", responseEntity);
        if ("0".equals(responseEntity.getRespCode())) {
            // The total and count are fixed at 1 whatever the length of the offering list.
            return Result.ok(1L, 1, responseEntity.getData().getOfferingList());
        } else {
            return Result.error(ErrorCode.OUTBOUND_FAIL, responseEntity.getRespDesc());
        }
    }

    /**
     * @param session
     * @param request
     * @description: 订购企业资费
     */
    @ApiOperation(value = "订购企业资费", notes = "订购企业资费")
    @PostMapping("/buyOfferingExp")
    public Result buyOfferingExp(@RequestBody Request<BuyOfferingInfoEntity> request, HttpSession session) {
        User user = getUser(session);

        ValidatorUtils.validate(request);
        logger.info("buyOfferingExp入参[{}]", request);
        // The status check runs before any order is sent downstream. The client body carries no
        // customer or business entity, because both come from the session user.
        offeringCommonService.checkStatus(user,null,null);
        CTBossResponse ctBossResponse = expensesService.buyOfferingExp(request.getParams(), user.getBeId(), user.getCustId());
        if ("0".equals(ctBossResponse.getRespCode())) {
            return Result.ok(ctBossResponse.getData());
        } else {
            return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
        }
    }

    /**
     * @param session
     * @param request
     * @description: 企业资费退订
     */
    @ApiOperation(value = "企业资费退订", notes = "企业资费退订")
    @PostMapping("/cancelOfferingExp")
    public Result cancelOfferingExp(@RequestBody Request<CancelOfferingVo> request, HttpSession session) {
        User user = getUser(session);

        ValidatorUtils.validate(request);
        logger.info("cancelOfferingExp入参[{}]", request);
        offeringCommonService.checkStatus(user,null,null);
        // Unlike buyOfferingExp, the whole request and user are passed, and the service picks out
        // the fields it needs.
        CTBossResponse ctBossResponse = expensesService.cancelOfferingExp(request, user);
        if ("0".equals(ctBossResponse.getRespCode())) {
            return Result.ok(ctBossResponse.getData());
        } else {
            return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
        }
    }
}
