/*
 * REST endpoints under /lpwa/dimout for setting and querying terminal power-saving parameters and
 * for fetching a precision dropdown list. Every handler validates the request body. All handlers
 * except the precision list then replace the params' customer id with the session user's and pass
 * the work to DimoutService, returning its Result unchanged. The two paged queries first default a
 * missing page and fix the network type from LpwaConstants; the second query also fixes the
 * product id. Both wrap the params and page in a SearchBean.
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
import pritania.ccmp.portal.module.lpwa.model.DimoutInfo2VO;
import pritania.ccmp.portal.module.lpwa.model.DimoutInfoVO;
import pritania.ccmp.portal.module.lpwa.model.DimoutSetDTO;
import pritania.ccmp.portal.module.lpwa.model.DimoutSetVO;
import pritania.ccmp.portal.module.lpwa.model.NbCard2DTO;
import pritania.ccmp.portal.module.lpwa.model.NbCardDTO;
import pritania.ccmp.portal.module.lpwa.model.TimePrecisionDTO;
import pritania.ccmp.portal.module.lpwa.model.TimePrecisionVO;
import pritania.ccmp.portal.module.lpwa.service.DimoutService;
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
 * 终端节电控制器
 */
@RestController
@RequestMapping("/lpwa/dimout")
public class DimoutController extends BaseController {
	
	private static final Logger log = LoggerFactory.getLogger(DimoutController.class);
		
	/**
	 * Injected by Spring; every endpoint here delegates its work to this service.
	 */
	@Autowired
	private DimoutService dimoutService;
	
	/**
	 * 设置UE终端节电参数
	 * @param req
	 * @param session
	 * @return
	 */
	@ApiOperation(value="设置UE终端节电参数", notes="设置UE终端节电参数")
	@PostMapping("/setDimoutParams")
	public Result<DimoutSetVO> setDimoutParams( @RequestBody RequestDTO<DimoutSetDTO> req, HttpSession session ) {
		//校验
		ValidatorUtils.validate(req, GroupOrder.class);  //设置顺序校验
		// The session user's customer id replaces whatever the client sent, so the change is made
		// for the logged-in customer.
		req.getParams().setCustId(getUser(session).getCustId());
		return dimoutService.setDimoutParams(req.getParams());
	}
	
	/**
	 * 查询终端节电配置信息
	 * @param req
	 * @param session
	 * @return
	 */
	@ApiOperation(value="查询终端节电配置信息", notes="查询终端节电配置信息")
	@PostMapping("/queryDimoutInfo")
	public Result<DimoutInfoVO> queryDimoutSet( @RequestBody Request<NbCardDTO> req, HttpSession session ) {
		Page page = req.getPage();
		// A request without paging info gets a default Page before validation, so neither the
		// validator nor the SearchBean below receives a null page.
		if (page == null) {
			req.setPage(new Page());
		}
		//校验
		ValidatorUtils.validate(req);
		req.getParams().setCustId(getUser(session).getCustId());
		// The network type is forced to the NB card constant, so the query runs with that type
		// whatever the caller sent.
		req.getParams().setNetType(LpwaConstants.NBCARD_NETTYPE);
		SearchBean<NbCardDTO> searchBean = new SearchBean<>();
		searchBean.setEntity(req.getParams());
		searchBean.setPage(req.getPage());
		return dimoutService.findPageDimoutSet(searchBean);
	}
	
	/**
	 * 获取终端配置精度下拉列表
	 * @param req
	 * @return
	 */
	@ApiOperation(value="获取终端配置精度下拉列表", notes="获取终端配置精度下拉列表")
	@PostMapping("/getPrecisionList")
	public Result<TimePrecisionVO> getPrecisionList( @RequestBody RequestDTO<TimePrecisionDTO> req ) {
		//校验
		ValidatorUtils.validate(req);
		// Only paramType from the body reaches the service; no session data is used on this path.
		return dimoutService.getPrecisionList(req.getParams().getParamType());
	}
	
	/**
	 * 节电参数查询 
	 * @param req
	 * @param session
	 * @return
	 */
	@ApiOperation(value="节电参数查询", notes="节电参数查询")
	@PostMapping("/queryDimoutParams")
	public Result<DimoutInfo2VO> queryDimoutParams( @RequestBody Request<NbCard2DTO> req, HttpSession session ) {
		Page page = req.getPage();
		if (page == null) {
			req.setPage(new Page());
		}
		//校验
		ValidatorUtils.validate(req);
		req.getParams().setCustId(getUser(session).getCustId());
		req.getParams().setNetType(LpwaConstants.NBCARD_NETTYPE);
		// Unlike queryDimoutSet, this query also pins the product id to the NB-IoT constant before
		// the SearchBean is built.
		req.getParams().setProdId(LpwaConstants.NB_IOT_PROD_ID);
		SearchBean<NbCard2DTO> searchBean = new SearchBean<>();
		searchBean.setEntity(req.getParams());
		searchBean.setPage(req.getPage());
		return dimoutService.findPageDimoutSet2(searchBean);
	}
}
