/*
 * Exposes two POST reset endpoints under /diag/ that take an msisdn and imsi, validate them
 * against the resetService group, and pass them to CancleNumServiceImpl. dataReset first looks up
 * HlrTimeInfo for the card and uses its sgsnnum to choose between the SGSN and MME cancel calls.
 * smsReset goes straight to the MSC cancel call. Each endpoint turns the service's result code
 * into an empty success Result when it equals "0", and into RESET_SERVICE_FAIL otherwise.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.module.diag.validate.GroupDiag;
import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.model.HlrBaseResult;
import pritania.ccmp.portal.module.diag.model.interactinfo.HlrTimeInfo;
import pritania.ccmp.portal.module.diag.model.requestvo.MsisdnImsiVO;
import pritania.ccmp.portal.module.diag.service.impl.CancleNumServiceImpl;
import pritania.ccmp.portal.module.diag.service.impl.TimeInfoServiceImpl;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 重置服务
 */
@RestController
@RequestMapping("/diag/")
public class ResetServiceController {

	/**
	 * Used only by dataReset, where its answer decides which cancel call runs.
	 */
	@Autowired
	private TimeInfoServiceImpl timeInfoService;
	/**
	 * Shared by both endpoints; each request makes exactly one cancel call through it.
	 */
	@Autowired
    private CancleNumServiceImpl cancleNumServiceImpl;

    /**
     * Validation runs before getParams is read, so the msisdn and imsi passed on are the ones
     * checked under the resetService group.
     */
    @ApiOperation(value = "\u91cd\u7f6e\u6570\u636e\u901a\u4fe1\u670d\u52a1", notes = "\u91cd\u7f6e\u6570\u636e\u901a\u4fe1\u670d\u52a1")
    @PostMapping("dataReset")
    public Result<Object> resetDataService(@RequestBody Request<MsisdnImsiVO> request) {
        //验证参数
        ValidatorUtils.validate(request, GroupDiag.resetService.class);
        //获取请求参数
        String isdn = request.getParams().getMsisdn();
        String imsi = request.getParams().getImsi();
        //根据卡号获取SGSN\MME时间信息
        HlrTimeInfo timeInfo = timeInfoService.getTimeInfo(isdn,imsi);

        // A non-empty sgsnnum sends the request to cancleSgsnNum; otherwise cancleMmeNum runs, so
        // the two are never both called for one request.
        if (!StringUtils.isNullOrEmpty(timeInfo.getSgsnnum())) {
            HlrBaseResult cancleSgsnNumResult = cancleNumServiceImpl.cancleSgsnNum(isdn, imsi);
            // Only the exact string "0" counts as success; any other code, including null, yields
            // RESET_SERVICE_FAIL.
            String resultCode = cancleSgsnNumResult.getResultCode();
            //0 成功
            if ("0".equals(resultCode)) {
                return new Result<Object>();
            } else {
                return Result.error(ErrorCode.RESET_SERVICE_FAIL);
            }
        } else {
            HlrBaseResult cancleMmeNumResult = cancleNumServiceImpl.cancleMmeNum(isdn, imsi);
            String resultCode = cancleMmeNumResult.getResultCode();
            //0 成功
            if ("0".equals(resultCode)) {
                return new Result<Object>();
            } else {
                return Result.error(ErrorCode.RESET_SERVICE_FAIL);
            }
        }
    }

    /**
     * Unlike dataReset there is no time-info lookup here; cancleMscNum is called directly with the
     * validated msisdn and imsi.
     */
    @ApiOperation(value = "\u91cd\u7f6e\u77ed\u4fe1\u901a\u4fe1\u670d\u52a1", notes = "\u91cd\u7f6e\u77ed\u4fe1\u901a\u4fe1\u670d\u52a1")
    @PostMapping("smsReset")
    public Result<Object> resetSmsService(@RequestBody Request<MsisdnImsiVO> request) {
        //验证参数
        ValidatorUtils.validate(request, GroupDiag.resetService.class);
        //获取请求参数
        String isdn = request.getParams().getMsisdn();
        String imsi = request.getParams().getImsi();
        HlrBaseResult cancleMscNumResult = cancleNumServiceImpl.cancleMscNum(isdn, imsi);
        String resultCode = cancleMscNumResult.getResultCode();
        //0 成功
        if ("0".equals(resultCode)) {
            return new Result<Object>();
        } else {
            return Result.error(ErrorCode.RESET_SERVICE_FAIL);
        }
    }

}
