/*
 * REST endpoints under /lpwa/mobEvent for subscribing to or cancelling mobility events, and for
 * paged queries of event subscription status and reported events. Every handler validates the
 * request body, replaces the params' customer id with the session user's, and returns the
 * MobileEventService Result as is. The subscribe call validates through the GroupOrder sequence,
 * so NextStep checks run only once the Default checks pass. The two queries default a missing
 * Page, force the NB card network type, and pass the params plus the page in a SearchBean.
 */
package pritania.ccmp.portal.module.lpwa.web;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.RequestDTO;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.lpwa.LpwaConstants;
import pritania.ccmp.portal.module.lpwa.model.MobEventDTO;
import pritania.ccmp.portal.module.lpwa.model.MobEventReportVO;
import pritania.ccmp.portal.module.lpwa.model.MobEventStatusVO;
import pritania.ccmp.portal.module.lpwa.model.MobEventVO;
import pritania.ccmp.portal.module.lpwa.model.NbCardDTO;
import pritania.ccmp.portal.module.lpwa.model.NbCardEventReportDTO;
import pritania.ccmp.portal.module.lpwa.service.MobileEventService;
import pritania.ccmp.portal.module.lpwa.validate.GroupOrder;

import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 移动性状态事件
 */
@RestController
@RequestMapping("/lpwa/mobEvent")
public class MobileEventController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(MobileEventController.class);

    /**
     * Spring-injected service that does all of the subscription and lookup work behind these
     * endpoints.
     */
    @Autowired
    private MobileEventService mobileEventService;

    /**
     * 移动类事件订阅/取消订阅
     *
     * @param req
     * @param session
     * @return
     */
    @ApiOperation(value = "移动类事件订阅/取消订阅", notes = "移动类事件订阅/取消订阅")
    @PostMapping("/subOrCancelEvent")
    public Result<MobEventVO> subOrCancelEvent(@RequestBody RequestDTO<MobEventDTO> req, HttpSession session) {
        //校验
        ValidatorUtils.validate(req, GroupOrder.class);  //设置顺序校验
        // The customer id is overwritten after validation, so the subscription is made for the
        // logged-in customer rather than for a client-supplied one.
        req.getParams().setCustId(getUser(session).getCustId());
        return mobileEventService.subOrCancelEvent(req.getParams());
    }

    /**
     * 查询移动性状态事件管理
     *
     * @param req
     * @param session
     * @return
     */
    @ApiOperation(value = "查询移动性状态事件管理", notes = "查询移动性状态事件管理")
    @PostMapping("/queryEventStatus")
    public Result<MobEventStatusVO> queryEventStatus(@RequestBody Request<NbCardDTO> req, HttpSession session) {
        Page page = req.getPage();
        // A missing page defaults to a fresh Page before validation, which keeps the SearchBean's
        // paging non-null.
        if (page == null) {
            req.setPage(new Page());
        }
        //校验
        ValidatorUtils.validate(req);
        req.getParams().setCustId(getUser(session).getCustId());
        // The network type is fixed to the NB card constant, overriding any value sent in the
        // body.
        req.getParams().setNetType(LpwaConstants.NBCARD_NETTYPE);
        SearchBean<NbCardDTO> searchBean = new SearchBean<>();
        searchBean.setEntity(req.getParams());
        searchBean.setPage(req.getPage());
        return mobileEventService.findPageEventStatus(searchBean);
    }

    /**
     * 查询移动性状态事件信息
     *
     * @param req
     * @param session
     * @return
     */
    @ApiOperation(value = "查询移动性状态事件信息", notes = "查询移动性状态事件信息")
    @PostMapping("/queryEventInfo")
    public Result<MobEventReportVO> queryEventInfo(@RequestBody Request<NbCardEventReportDTO> req, HttpSession session) {
        // Uses the same paging, customer and network-type handling as queryEventStatus, but the
        // entity is an NbCardEventReportDTO and the service returns event reports.
        Page page = req.getPage();
        if (page == null) {
            req.setPage(new Page());
        }
        //校验
        ValidatorUtils.validate(req);
        req.getParams().setCustId(getUser(session).getCustId());
        req.getParams().setNetType(LpwaConstants.NBCARD_NETTYPE);
        SearchBean<NbCardEventReportDTO> searchBean = new SearchBean<>();
        searchBean.setEntity(req.getParams());
        searchBean.setPage(req.getPage());
        return mobileEventService.findPageMobEventInfo(searchBean);
    }
}
