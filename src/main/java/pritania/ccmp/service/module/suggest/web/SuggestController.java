/*
 * Exposes two endpoints under /suggest: one returns the Iotkf parameters for the logged-in session
 * user, the other answers fault-number lookups from external platforms. verifyFaultNumber runs its
 * checks in a fixed order: bean validation, timestamp age, appid lookup, caller IP match, then
 * signature match. Only after all of them pass does it query SuggestService. Each failed check
 * returns an error Response at once, so later checks never run.
 */
package pritania.ccmp.service.module.suggest.web;

import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.service.common.Response;
import pritania.ccmp.service.common.ResponseCode;
import pritania.ccmp.service.module.platform.model.PlatformKey;
import pritania.ccmp.service.module.platform.service.PlatformAppSecretService;
import pritania.ccmp.service.module.suggest.SuggestConstants;
import pritania.ccmp.service.module.suggest.model.dto.VerifyDTO;
import pritania.ccmp.service.module.suggest.model.request.RequestDTO;
import pritania.ccmp.service.module.suggest.model.vo.FaultNumberVO;
import pritania.ccmp.service.module.suggest.service.SuggestService;
import pritania.ccmp.service.module.util.SignUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/suggest")
public class SuggestController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(SuggestController.class);

    @Autowired
    private SuggestService suggestService;

    @Autowired
    private PlatformAppSecretService platformAppSecretService;

    @RequestMapping("/addAndQueryIotkf")
    public Response addAndQueryIotkf(HttpSession session){
        User user = getUser(session);
        return Response.ok(suggestService.addAndQueryIotkf(user));
    }

    @RequestMapping("/verifyFaultNumber")
    public Response verifyFaultNumber(@RequestBody RequestDTO<VerifyDTO> request, HttpServletRequest httpRequest){
        log.debug("verifyFaultNumber request-->{}",request);
        ValidatorUtils.validate(request);
        // A non-numeric timestamp throws NumberFormatException here rather than returning an error
        // Response.
        Long timeStamp = Long.valueOf(request.getTimestamp());
        Long current = System.currentTimeMillis();//ms
        log.debug("current millis -> {}",current);
        // Only age is tested; for example, a timestamp 5000 ms old gives a difference of 5000,
        // which is compared with MAX_TIME. A timestamp ahead of the server clock gives a negative
        // difference and passes.
        if((current-timeStamp) > SuggestConstants.MAX_TIME){
            return Response.error(ResponseCode.CCMP_DELIVER_TIMEOUT);
        }
        //check appid,ip is normal or not
        PlatformKey platformKey = platformAppSecretService.getPlatformAppSecret(request.getAppid());
        if(null == platformKey){
            return Response.error(ResponseCode.CCMP_INVALID_DATA);
        }
        String appKey = platformKey.getSecretKey();
        String ip = platformKey.getClientIp();
        // The configured IP must equal the servlet remote address as an exact string.
        if(!ip.equals(httpRequest.getRemoteAddr())){
            return Response.error(ResponseCode.CCMP_INVALID_DATA, "");
        }

        //sign
        String signData = request.getAppid()+request.getTimestamp()+appKey;
        // Only appid and timestamp are logged, so the secret key stays out of the log.
        log.debug("signData which need to be signed -->{}",request.getAppid()+request.getTimestamp());
        String signature = null;
        try {
            signature = SignUtil.getKeyMac(signData,appKey);
        }catch (Exception e){
            log.error("sign failed, occurred Exception:{}",e);
            return Response.error(ResponseCode.CCMP_UNABLE_TO_COMPLY);
        }

        // The comparison is an exact, case-sensitive String.equals; a missing request sign never
        // matches.
        if(!(signature.equals(request.getSign()))){
            log.debug("signature [{}] and request sign [{}] not match",signature,request.getSign());
            return Response.error(ResponseCode.CCMP_AUTHRIZATION_REJECTED);
        }
        // A ServiceException from the query is not caught here and propagates out of the handler.
        FaultNumberVO faultNumberVO = suggestService.verifyFaultNumber(request.getParams());

        if(null != faultNumberVO){
            return Response.ok(faultNumberVO);
        }else {
            // A null lookup result is reported as CCMP_PARTIAL_SUCCESS with an empty message, not
            // as a success.
            log.error("");
            return Response.error(ResponseCode.CCMP_PARTIAL_SUCCESS, "");
        }
    }
}
