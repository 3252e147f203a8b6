/*
 * Exposes the POST endpoints under /security, and each one reads the logged-in user from the HTTP
 * session with getUser and hands the request to SecurityService, returning the service's Result
 * unchanged. Before delegating, every handler except imeiChange and listRemindConfigs writes the
 * session user's customer id into the request params, so a customer id sent by the client is
 * replaced. imeiChange and listRemindConfigs pass the customer id as an argument instead. Paged
 * queries wrap the page and params in a SearchBean, while the detail and config calls pass the
 * whole Request.
 */
package pritania.ccmp.portal.module.securcontrol.web;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.RequestDTO;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.securcontrol.SecurityConstant;
import pritania.ccmp.portal.module.securcontrol.model.dto.BindImeiDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.RemindConfigDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.SearchImeiDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.SearchRemindHistoricalRecordDetailsDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.SearchRemindHistoricalRecordsDTO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindConfigVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindConfigsVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindHistoricalRecordDetailsVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindHistoricalRecordsVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.SearchImeiVO;
import pritania.ccmp.portal.module.securcontrol.service.SecurityService;

import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/security")
public class SecurityController extends BaseController {

    @Autowired
    private SecurityService securityService;

    @ApiOperation(value = "IMEI查询数据", notes = "IMEI查询数据")
    @PostMapping("/queryImei")
    public Result<SearchImeiVO> queryImei(@RequestBody Request<SearchImeiDTO> request, HttpSession session) {
        // A client may omit paging, so a default Page is put in to give the service a non-null
        // page.
        if (request.getPage() == null) {
            request.setPage(new Page());
        }
        // The request body must carry params; a null params object throws NullPointerException
        // here.
        request.getParams().setCustId(getUser(session).getCustId());
        // The offer id always comes from SecurityConstant, so whatever offer the client sent is
        // replaced and the search is held to that one offer.
        request.getParams().setOfferId(SecurityConstant.MACHINE_CARD_SEP_OFFER_ID);
        // SearchBean carries the page and the filter entity together, the shape findPageImei
        // accepts.
        SearchBean<SearchImeiDTO> searchBean = new SearchBean<>();
        searchBean.setPage(request.getPage());
        searchBean.setEntity(request.getParams());
        return securityService.findPageImei(searchBean);
    }

    @ApiOperation(value = "IMEI绑定、变更操作", notes = "IMEI绑定、变更操作")
    @PostMapping("/imeiChange")
    public Result imeiChange(@RequestBody RequestDTO<BindImeiDTO> request, HttpSession session) {
        // The user is read once because the service needs both the customer id and the beId from
        // it.
        User user = getUser(session);
        return securityService.imeiChange(request.getParams(), user.getCustId(), user.getBeId());
    }

    @ApiOperation(value = "通知设置数据查询", notes = "通知设置数据查询")
    @PostMapping("/queryNotifyList")
    public Result<RemindConfigsVO> listRemindConfigs(HttpSession session) {
        User user = getUser(session);
        // Only the session customer id drives this lookup, and the request body is not read at
        // all.
        Result<RemindConfigsVO> remindConfigsVOResult = securityService.listRemindConfigs(user.getCustId());
        return remindConfigsVOResult;
    }

    @ApiOperation(value = "获取单个通知设置数据", notes = "获取单个通知设置数据")
    @PostMapping("/getNotifySet")
    public Result<RemindConfigVO> getRemindConfig(@RequestBody Request<RemindConfigDTO> request, HttpSession session) {
        // Validation runs on the body as the client sent it, before the customer id is filled in
        // from the session.
        ValidatorUtils.validate(request);
        request.params.setCustId(getUser(session).getCustId());
        return securityService.getRemindConfig(request);
    }

    @ApiOperation(value = "通知方式设置", notes = "通知方式设置")
    @PostMapping("/notifySet")
    public Result updateRemindConfig(@RequestBody Request<RemindConfigVO> request, HttpSession session) {
        ValidatorUtils.validate(request);
        request.params.setCustId(getUser(session).getCustId());
        // The service gets the whole Request, not just params, with the customer id already
        // replaced.
        return securityService.updateRemindConfig(request);
    }


    @ApiOperation(value = "通知历史数据查询", notes = "通知历史数据查询")
    @PostMapping("/queryNotifyHistory")
    public Result<RemindHistoricalRecordsVO> listRemindHistoricalRecords(@RequestBody Request<SearchRemindHistoricalRecordsDTO> request, HttpSession session) {
        // Unlike queryImei and notifyDetails, this handler sets no default Page, so
        // request.getPage() is passed on as it came, even when it is null.
        SearchRemindHistoricalRecordsDTO searchRemindHistoricalRecordsDTO = request.getParams();
        String custId = getUser(session).getCustId();
        searchRemindHistoricalRecordsDTO.setCustId(custId);
        SearchBean<SearchRemindHistoricalRecordsDTO> searchBean = new SearchBean<>();
        searchBean.setPage(request.getPage());
        searchBean.setEntity(searchRemindHistoricalRecordsDTO);
        return securityService.listRemindHistoricalRecords(searchBean);
    }

    @ApiOperation(value = "卡号通知详情", notes = "卡号通知详情")
    @PostMapping("/notifyDetails")
    public Result<RemindHistoricalRecordDetailsVO> listRemindHistoricalRecordDetails(@RequestBody Request<SearchRemindHistoricalRecordDetailsDTO> request, HttpSession session) {
        if (request.getPage() == null) {
            request.setPage(new Page());
        }
        String custId = getUser(session).getCustId();
        request.getParams().setCustId(custId);
        // The full Request goes to the service, not a SearchBean as the history listing uses, with
        // the page already defaulted above.
        return securityService.listRemindHistoricalRecordDetails(request);
    }
}
