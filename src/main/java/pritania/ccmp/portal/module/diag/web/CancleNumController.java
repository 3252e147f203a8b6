/*
 * Exposes three POST endpoints under /diag/ that each take an msisdn and imsi, check them against
 * the GroupDiag.cancleNum validation group, and pass them to the matching SGSN, MME or MSC cancel
 * call on the shared CancleNumServiceImpl. Each handler maps the returned HlrBaseResult the same
 * way: result code "0" yields an empty success Result, and any other code is logged with its
 * description and reported as ErrorCode.RESET_SERVICE_FAIL. The controller keeps no per-request
 * state; only the injected service and the logger are shared.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.model.HlrBaseResult;
import pritania.ccmp.portal.module.diag.model.requestvo.MsisdnImsiVO;
import pritania.ccmp.portal.module.diag.service.impl.CancleNumServiceImpl;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 取消ue附着号码
 */
@RequestMapping("/diag/")
@RestController
public class CancleNumController {
	
	@Autowired
	private CancleNumServiceImpl cancleNumServiceImpl;
	
	
	private Logger log = LoggerFactory.getLogger(CancleNumController.class);

	//取消sgsn号码操作
	@ApiOperation(value = "sgsn号码取消操作", notes = "sgsn号码取消操作")
	@PostMapping("cancleSgsnNum")
	public Result<Object> cancleSgsnNum(@RequestBody Request<MsisdnImsiVO> request) {
		// Validation runs before the params are read, so the msisdn and imsi passed on have
		// already been checked against the cancleNum group.
		ValidatorUtils.validate(request,GroupDiag.cancleNum.class);
		String msisdn = request.getParams().getMsisdn();
		String imsi = request.getParams().getImsi();
		HlrBaseResult cancleSgsnNumResult =  cancleNumServiceImpl.cancleSgsnNum(msisdn, imsi);
		String resultCode = cancleSgsnNumResult.getResultCode();
		// The literal is compared first, so a null result code falls into the failure branch
		// instead of throwing.
		if("0".equals(resultCode)) {
			return new Result<>();
		}else {
			// The raw code and description are only logged; the caller sees the generic
			// RESET_SERVICE_FAIL code, not the HLR detail.
			log.info("重置sgsn号码失败" + cancleSgsnNumResult.getResultCode() + ":" + cancleSgsnNumResult.getResultDesc());
			return Result.error(ErrorCode.RESET_SERVICE_FAIL);
		}
	}
	
	
	
	//mme号码取消操作
	@ApiOperation(value = "mme号码取消操作", notes = "mme号码取消操作")
	@PostMapping("cancleMmeNum")
	public Object cancleMmeNum(@RequestBody Request<MsisdnImsiVO> request) {
		ValidatorUtils.validate(request,GroupDiag.cancleNum.class);
		String msisdn = request.getParams().getMsisdn();
		String imsi = request.getParams().getImsi();
		HlrBaseResult cancleMmeNumResult = cancleNumServiceImpl.cancleMmeNum(msisdn, imsi);
		String resultCode = cancleMmeNumResult.getResultCode();
		if("0".equals(resultCode)) {
			return new Result<>();
		}else {
			log.info("重置mme号码失败" + cancleMmeNumResult.getResultCode() + ":" + cancleMmeNumResult.getResultDesc());
			return Result.error(ErrorCode.RESET_SERVICE_FAIL);
		}
		
	}
	
	
	//msc号码取消操作
	
	@ApiOperation(value = "msc号码取消操作", notes = "msc号码取消操作")
	@PostMapping("cancleMscNum")
	public Object cancleMscNum(@RequestBody Request<MsisdnImsiVO> request) {
		ValidatorUtils.validate(request,GroupDiag.cancleNum.class);
		String msisdn = request.getParams().getMsisdn();
		String imsi = request.getParams().getImsi();
		HlrBaseResult cancleMscNumResult = cancleNumServiceImpl.cancleMscNum(msisdn, imsi);
		String resultCode = cancleMscNumResult.getResultCode();
		if("0".equals(resultCode)) {
			return new Result<>();
		}else {
			log.info("重置msc号码失败" + cancleMscNumResult.getResultCode() + ":" + cancleMscNumResult.getResultDesc());
			return Result.error(ErrorCode.RESET_SERVICE_FAIL);
		}
	}
}
