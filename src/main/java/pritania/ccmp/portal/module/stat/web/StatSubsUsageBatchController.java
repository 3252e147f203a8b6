/*
 * Serves a POST endpoint under /sa that runs a paged batch query of a customer's daily or monthly
 * business usage. The handler reads the logged-in User from the session, validates the request
 * params, and looks up the customer code through StatService. It then packs customer id, customer
 * code, stat date, page index and page size into one map for StatSubsUsageBatchService. Any
 * exception from that service call is logged and answered with an UNABLE_TO_COMPLY error result
 * instead of propagating to the caller.
 */
package pritania.ccmp.portal.module.stat.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery.StatSubsUsageDetailQueryReqVO;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageBatchQueryVO;
import pritania.ccmp.portal.module.stat.service.StatService;
import pritania.ccmp.portal.module.stat.service.StatSubsUsageBatchService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sa")
@Api(value = "/samsg", description = "统计分析服务相关接口")
public class StatSubsUsageBatchController {

	private static final Logger LOGGER = LoggerFactory.getLogger(StatSubsUsageBatchController.class);

	@Autowired
	private StatService statService;

	@Autowired
	private StatSubsUsageBatchService statSubsUsagebatchService;

	@ApiOperation(value = "用户业务日/月使用量批量查询接口", notes = "用户业务日/月使用量批量查询接口")
	@RequestMapping(value = "/STATSubsUsageALLQuery", method = {RequestMethod.POST})
	public Result<StatSubsUsageBatchQueryVO> STATSubsUsageALLQuery(
			@ApiParam(required = true, name = "用户业务日/月使用量明细查询接口", value = "STATSubsUsageALLQuery")
			@RequestBody Request<StatSubsUsageDetailQueryReqVO> dto, HttpSession session) {
		
		// 取当前用户
	    User user = (User)session.getAttribute("CCMP_USER");

		// 验证必填参数
		ValidatorUtils.validate(dto.getParams());
		
		// 增加企业编码
		Map<String,String> param = new HashMap<String,String>();
		// The session must hold a User under CCMP_USER. The id is passed as a string for the code
		// lookup, and this step sits outside the try below, so a failure here is not mapped to
		// UNABLE_TO_COMPLY.
		param.put("custId", (user.getCustId()).toString());
		String custCode = statService.getCustCode(param);

		String statDate = dto.getParams().getStatDate();
		if(statDate.length() != 8 && statDate.length() != 6) {
			// 异常
		}

		// The service gets custId in its original type, unlike the string map above; index and
		// size are read from the request's page block, which must be present.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("custId", user.getCustId());
		parameters.put("custCode", custCode);
		parameters.put("statDate",statDate);
		parameters.put("index", dto.getPage().getIndex());
		parameters.put("size", dto.getPage().getSize());
		
		try{
			Result<StatSubsUsageBatchQueryVO> result = statSubsUsagebatchService.StatCustTypeUsageBatchQuery(parameters) ;
			return result;
		} catch (Exception e) {
			LOGGER.error("STATSubsUsageALLQuery batch query failed", e);
			return Result.error(ErrorCode.UNABLE_TO_COMPLY);
		}
	}

}
