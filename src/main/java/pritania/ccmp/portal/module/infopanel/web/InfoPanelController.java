/*
 * Serves two GET endpoints under /infoPanel that report SIM card statistics for the logged-in
 * user's customer. Each handler reads the user from the session through getUser and turns the
 * request away when there is none. It then builds a map of beId, custId and the last two
 * characters of custId, logs it and passes it to InfoPanelService. The returned object is wrapped
 * in Result.ok.
 */
package pritania.ccmp.portal.module.infopanel.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.infopanel.model.SIMCardCountVO;
import pritania.ccmp.portal.module.infopanel.model.SIMCardStatusCountVO;
import pritania.ccmp.portal.module.infopanel.service.InfoPanelService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/infoPanel")
public class InfoPanelController extends BaseController{
	//日志
	private static final Logger log = LoggerFactory.getLogger(InfoPanelController.class);
	
	@Autowired
	private InfoPanelService infoPanelService;
	
	/**
	 * SIM卡统计查询
	 * @param session
	 * @return
	 */
	@RequestMapping(value = "/simStatQuery", method = RequestMethod.GET)
	public Result<SIMCardCountVO> simStatQuery(HttpSession session){
		User user = getUser(session);
		//校验用户
		if(user == null) {
			// A null user ends the request with AUTHRIZATION_REJECTED before any map is built or
			// query runs.
			return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
		}
		String custId = user.getCustId();
		String beId = user.getBeId();
		
		// Takes the last two characters, for example custId "1000123457" gives "57". custId needs
		// at least two characters, otherwise substring throws StringIndexOutOfBoundsException, and
		// a null custId throws NullPointerException.
		String custIdIndex = custId.substring(custId.length()-2);
		
		// The keys beId, custId and custIdIndex reach the mapper unchanged, because the service
		// adds nothing.
		Map<String,String> params = new HashMap<>();
		params.put("beId", beId);
		params.put("custId", custId);
		params.put("custIdIndex", custIdIndex);
		
		// The whole map is logged at info level, customer ID included.
		log.info("simStatQuery User Params -> [{}]",params);
		
		SIMCardCountVO simCardCount = infoPanelService.simStatQuery(params);
		
		return Result.ok(simCardCount);
	}
	
	
	/**
	 * SIM卡按状态查询
	 * @param session
	 * @return
	 */
	@RequestMapping(value = "/simStatusQuery", method = RequestMethod.GET)
	public Result<SIMCardStatusCountVO> simStatusQuery(HttpSession session){
		User user = getUser(session);
		//校验用户
		if(user == null) {
			return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
		}
		
		
		
		String custId = user.getCustId();
		String beId = user.getBeId();
		
		// Uses the same two-character suffix, with the same length precondition, as simStatQuery.
		String custIdIndex = custId.substring(custId.length()-2);
		
		Map<String,String> params = new HashMap<>();
		params.put("beId", beId);
		params.put("custId", custId);
		params.put("custIdIndex", custIdIndex);
		
		// The full map is logged here as well, not only custId.
		log.info("simStatusQuery User CustId -> [{}]",params);
		
		SIMCardStatusCountVO simCardStatusCount = infoPanelService.simStatusQuery(params);
		
		return Result.ok(simCardStatusCount);
	}

}
