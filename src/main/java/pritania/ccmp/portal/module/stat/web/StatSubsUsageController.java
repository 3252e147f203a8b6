/*
 * Builds the same query parameters as the batch usage controller but hands them to
 * StatSubsUsageService.statCustTypeUsageQuery, which returns paged usage detail for a customer by
 * day or month. The user is taken from the session, the request params are validated, and the
 * customer code is resolved through StatService. Any exception thrown by the service call is
 * logged and turned into an UNABLE_TO_COMPLY error result.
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
import pritania.ccmp.portal.module.stat.service.StatSubsUsageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiParam;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sa")
@Api(value = "/samsg", description = "统计分析服务相关接口")
public class StatSubsUsageController {

	private static final Logger LOGGER = LoggerFactory.getLogger(StatSubsUsageController.class);

	@Autowired
	private StatSubsUsageService statSubsUsageService;

	@Autowired
	private StatService statService;

	/**
	 * Expects a User under CCMP_USER in the session and a page block in the request. Exceptions
	 * from these lookups occur before the try and are not converted into an error result.
	 */
	public Result<StatSubsUsageBatchQueryVO> StatSubsUsageDetailQuery(
			@ApiParam(required = true, name = "用户业务日/月使用量明细查询接口", value = "STATSubsUsageDetailQuery")
			@RequestBody Request<StatSubsUsageDetailQueryReqVO> dto, HttpSession session ) {

		// 取当前用户
		User user = (User) session.getAttribute("CCMP_USER");

		// 验证必填参数
		ValidatorUtils.validate(dto.getParams());

		// 增加企业编码
		Map<String,String> param = new HashMap<String,String>();
		param.put("custId", (user.getCustId()).toString());
		String custCode = statService.getCustCode(param);

		String statDate = dto.getParams().getStatDate();
		if(statDate.length() != 8 && statDate.length() != 6) {
			// 异常
		}

		// These five keys (custId, custCode, statDate, index, size) are the whole parameter set
		// the service receives.
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("custId", user.getCustId());
		parameters.put("custCode", custCode);
		parameters.put("statDate",statDate);
		parameters.put("index", dto.getPage().getIndex());
		parameters.put("size", dto.getPage().getSize());
		
		try{
			Result<StatSubsUsageBatchQueryVO> result = statSubsUsageService.statCustTypeUsageQuery(parameters) ;
			return result;
		} catch (Exception e) {
			LOGGER.error("statCustTypeUsageQuery failed", e);
			return Result.error(ErrorCode.UNABLE_TO_COMPLY);
		}
	}
}
