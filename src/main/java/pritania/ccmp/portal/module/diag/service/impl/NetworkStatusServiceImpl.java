/*
 * Wraps the NetworkStatusService client's two queries, which differ only in fixed onHlr and
 * location flags, and returns each HlrOnOffInfo as received. Any failure becomes a
 * ServiceException with a code per query, CARD_NETWORK_FAIL or CARD_ONOFF_FAIL, keeping the
 * original as cause, so callers can tell which query failed.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.diag.model.HlrOnOffInfo;
import pritania.ccmp.portal.module.diag.service.NetworkStatusService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NetworkStatusServiceImpl {
    @Autowired
    private NetworkStatusService networkStatusService;

    /**
     * 网络注册信息
     *
     * @param phone 手机号
     * @param imsi
     * @return
     */
    public HlrOnOffInfo queryNetworkStatus(String phone, String imsi) {
        try {
            // phone travels to the client as the isdn query parameter.
            return networkStatusService.queryNetworkStatus(phone, imsi);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_NETWORK_FAIL, e);
        }
    }

    /**
     * 离网信息
     *
     * @param phone 手机号
     * @param imsi
     * @return
     */
    public HlrOnOffInfo queryOnOffStatus(String phone, String imsi) {
        try {
            return networkStatusService.queryOnOffStatus(phone, imsi);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_ONOFF_FAIL, e);
        }
    }
}
