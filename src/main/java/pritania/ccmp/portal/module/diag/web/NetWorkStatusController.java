/*
 * Exposes two POST endpoints that ask the HLR, through the network-status service, about one card
 * identified by MSISDN and IMSI. One reports whether the card has a network connection and the
 * other whether it is switched on. Both validate against their own group, log the query and the
 * reply, turn the HLR's numeric status into a string flag, and wrap one result object in a SUCCESS
 * response. The two mappings differ: network status inverts the HLR value, while on/off status
 * copies it.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.utils.I18nUtil;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.model.HlrOnOffInfo;
import pritania.ccmp.portal.module.diag.model.NetStatusResult;
import pritania.ccmp.portal.module.diag.model.OnOffStatusResult;
import pritania.ccmp.portal.module.diag.model.requestvo.MsisdnImsiVO;
import pritania.ccmp.portal.module.diag.service.impl.NetworkStatusServiceImpl;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/diag/")
public class NetWorkStatusController {

    @Autowired
    private NetworkStatusServiceImpl networkStatusService;
    private Logger log = LoggerFactory.getLogger(NetWorkStatusController.class);

    @ApiOperation(value = "查询网络连接状态", notes = "根据卡号来获取网络连接状态")
    @PostMapping("queryNetStatus")
    public Result<NetStatusResult> queryNetworkStatus(@RequestBody Request<MsisdnImsiVO> request) {
        // Validation uses the queryNetworkStatus group, which is separate from the group used by
        // the on/off endpoint below.
        ValidatorUtils.validate(request, GroupDiag.queryNetworkStatus.class);
        String isdn = request.getParams().getMsisdn();
        String imsi = request.getParams().getImsi();
        NetStatusResult netStatusResult = new NetStatusResult();
        log.info("查询开关机号码:" + isdn + "---" + imsi);
        HlrOnOffInfo result = networkStatusService.queryNetworkStatus(isdn, imsi);
        log.info("hlr网络连接返回:" + result);

        // A null reply, or a status other than 0 or 1, leaves netStatus unset, yet the method
        // still returns SUCCESS with that empty object.
        if (result != null) {
            Integer status = Integer.valueOf(result.getStatus());
            // The HLR value is inverted here. A status of 0 becomes netStatus "1" plus the
            // localized text for diag.hlr.cardNetWorkDesc. A status of 1 becomes "0" with no
            // description.
            if (status == 0) {
                netStatusResult.setNetStatus("1");
                netStatusResult.setStatusErrorDesc(I18nUtil.getMessage("diag.hlr.cardNetWorkDesc"));
            } else if (status == 1) {
                netStatusResult.setNetStatus("0");
            }
        }

        List<NetStatusResult> objList = new ArrayList<>();
        objList.add(netStatusResult);
        return new Result<NetStatusResult>(ErrorCode.SUCCESS, 0L, 0, objList);
    }

    @ApiOperation(value = "查询开关机状态", notes = "根据卡号来获取开关机状态")
    @PostMapping("querySimOnOrOff")
    public Result<OnOffStatusResult> queryOnOffStatus(@RequestBody Request<MsisdnImsiVO> request) {
        ValidatorUtils.validate(request, GroupDiag.queryOnOffStatus.class);
        String isdn = request.getParams().getMsisdn();
        String imsi = request.getParams().getImsi();
        OnOffStatusResult onOffStatusResult = new OnOffStatusResult();
        log.info("查询开关机号码:" + isdn + "---" + imsi);
        HlrOnOffInfo result = networkStatusService.queryOnOffStatus(isdn, imsi);
        log.info("hlr开关机返回:" + result);
        // Unlike network status, the HLR value maps straight through: 0 gives "0" and 1 gives "1".
        // A null reply or any other value leaves the flag unset, still under SUCCESS.
        if (result != null) {
            Integer status = Integer.valueOf(result.getStatus());
            if (status == 0) {
                onOffStatusResult.setOnOrOffStatus("0");
            } else if (status == 1) {
                onOffStatusResult.setOnOrOffStatus("1");

            }
        }
        List<OnOffStatusResult> objList = new ArrayList<>();
        objList.add(onOffStatusResult);
        return new Result<OnOffStatusResult>(ErrorCode.SUCCESS, 0L, 0, objList);

    }

}
