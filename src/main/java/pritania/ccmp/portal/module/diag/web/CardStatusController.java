/*
 * Exposes two POST endpoints under /diag/, one for data and one for SMS communication status, that
 * validate against the same getCommuCardStatusByNum group and forward the msisdn to the same
 * queryStatus call. Because nothing distinguishes the two calls besides the URL, both return the
 * same result for the same msisdn.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.model.QueryCardStatus;
import pritania.ccmp.portal.module.diag.model.requestvo.MsisdnVO;
import pritania.ccmp.portal.module.diag.service.impl.QueryCardStatusInfoService;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 *  查询卡状态
 */
@RequestMapping("/diag/")
@RestController
public class CardStatusController {
	
	@Autowired
	private QueryCardStatusInfoService queryCardStatusInfoService;
	

	/**
	 * 查询数据通信卡状态
	 */
	@ApiOperation(value = "查询数据通信状态", notes = "根据卡号来获取数据通信状态")
	@PostMapping("queryDataStatus")
	public Result<QueryCardStatus> getDataCommuCardStatusByNum(@RequestBody Request<MsisdnVO> request){
		ValidatorUtils.validate(request,GroupDiag.getCommuCardStatusByNum.class);
		String msisdn = request.getParams().getMsisdn();
		// The service's Result is returned as is, with no login check or remapping here.
		return queryCardStatusInfoService.queryStatus(msisdn);
	}
	
	/**
	 * 查询短信sim卡通信状态
	 */
	@ApiOperation(value = "查询短信sim卡通信状态", notes = "根据卡号来获取短信sim卡通信状态")
	@RequestMapping(value = "querySmsStatus",method = RequestMethod.POST)
	public Result<QueryCardStatus> getSmsCommuCardStatusByNum(@RequestBody Request<MsisdnVO> request) {
		// Same call as the data handler: no channel indicator reaches the service.
		ValidatorUtils.validate(request,GroupDiag.getCommuCardStatusByNum.class);
		String msisdn = request.getParams().getMsisdn();
		return queryCardStatusInfoService.queryStatus(msisdn);
	}
	
	
}
