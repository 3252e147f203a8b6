/*
 * Service facade over the three Feign clients that call the modSGSNNum, modMMEInfo and modVLRNum
 * paths. Each method passes phone and imsi straight through and returns the HlrBaseResult as
 * received. All three map any exception to the same RESET_SERVICE_FAIL code with the original as
 * cause, so only the cause shows which call failed.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.diag.model.HlrBaseResult;
import pritania.ccmp.portal.module.diag.service.CancleMmeNumService;
import pritania.ccmp.portal.module.diag.service.CancleMscNumService;
import pritania.ccmp.portal.module.diag.service.CancleSgsnNumService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CancleNumServiceImpl {
    @Autowired
    private CancleSgsnNumService cancleSgsnNumService;

    @Autowired
    private CancleMmeNumService cancleMmeNumService;

    @Autowired
    private CancleMscNumService cancleMscNumService;

    /**
     * 清除SGSN
     */
    public HlrBaseResult cancleSgsnNum(String phone, String imsi) {
        try {
            return cancleSgsnNumService.cancleSgsnNum(phone, imsi);
        } catch (Exception e) {
            // Catching Exception also catches Feign's runtime errors, such as transport or
            // decoding failures, which are not checked exceptions.
            throw new ServiceException(ErrorCode.RESET_SERVICE_FAIL, e);
        }
    }

    /**
     * 清除MME
     */
    public HlrBaseResult cancleMmeNum(String phone, String imsi) {
        try {
            return cancleMmeNumService.cancleMmeNum(phone, imsi);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.RESET_SERVICE_FAIL, e);
        }
    }

    /**
     * 清除MSC
     */
    public HlrBaseResult cancleMscNum(String phone, String imsi) {
        try {
            return cancleMscNumService.cancleMscNum(phone, imsi);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.RESET_SERVICE_FAIL, e);
        }
    }
}
