/*
 * Serves a POST endpoint that builds a SIM card's interaction report from three lookups keyed by
 * MSISDN and IMSI. The lookups run in order: APN info, then the HLR roaming restriction, then HLR
 * time info, which yields the SGSN, MME and MSC entries. All of them feed one InteractResult. Each
 * sub-entry uses status "0" when a value was found and "1" when it was not. Only the time lookup
 * decides success: if it fails, the whole response is an error, even though the APN and roaming
 * data were already fetched.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.model.interactinfo.HlrRoamingInfo;
import pritania.ccmp.portal.module.diag.model.interactinfo.HlrTimeInfo;
import pritania.ccmp.portal.module.diag.model.interactinfo.InteractResult;
import pritania.ccmp.portal.module.diag.model.interactinfo.InteractResultApnInfo;
import pritania.ccmp.portal.module.diag.model.interactinfo.InteractResultMmeInfo;
import pritania.ccmp.portal.module.diag.model.interactinfo.InteractResultMscInfo;
import pritania.ccmp.portal.module.diag.model.interactinfo.InteractResultRoaming;
import pritania.ccmp.portal.module.diag.model.interactinfo.InteractResultSgsnInfo;
import pritania.ccmp.portal.module.diag.model.requestvo.MsisdnImsiVO;
import pritania.ccmp.portal.module.diag.service.impl.ApnInfoServiceImpl;
import pritania.ccmp.portal.module.diag.service.impl.RoamingInfoServiceImpl;
import pritania.ccmp.portal.module.diag.service.impl.TimeInfoServiceImpl;
import pritania.ccmp.portal.module.diag.utils.DateTimeUtils;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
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
@RequestMapping(value = {"/diag/"})
public class InteractInfoController {

    @Autowired
    private ApnInfoServiceImpl apnInfoService;
    @Autowired
    private RoamingInfoServiceImpl roamingInfoService;
    @Autowired
    private TimeInfoServiceImpl timeInfoService;
    private Logger log = LoggerFactory.getLogger(InteractInfoController.class);

    @ApiOperation(value = "查询sim卡交互信息", notes = "根据卡号来查询sim卡交互信息")
    @PostMapping(value = "queryExchangeInfo")
    public Result<InteractResult> querySimInteractInfo(@RequestBody Request<MsisdnImsiVO> request) {
        // Validation runs against the querySimInteractInfo group before any param is read, so that
        // group decides which of MSISDN and IMSI must be present.
        ValidatorUtils.validate(request, GroupDiag.querySimInteractInfo.class);
        String isdn = request.getParams().getMsisdn();
        String imsi = request.getParams().getImsi();
        InteractResult interactResult = new InteractResult();
        // APN info is looked up by MSISDN alone, while both HLR lookups below also take the IMSI.
        InteractResultApnInfo apnInfo = apnInfoService.getApnInfo(isdn);

        log.info("ggsn-proxy返回:" + apnInfo.toString());
        interactResult.setApnInfo(apnInfo);
        HlrRoamingInfo roamingInfo = roamingInfoService.getRoamingInfo(isdn, imsi);
        InteractResultRoaming roaming = new InteractResultRoaming();
        // Roaming counts as found only when the HLR replied with result code "0" and a non-empty
        // odbroam. A null reply, any other code and an empty odbroam all lead to the same status
        // "1" entry with an empty value and date.
        if (roamingInfo != null && "0".equals(roamingInfo.getResultcode())) {
            String odbroam = roamingInfo.getOdbroam();
            if (!StringUtils.isNullOrEmpty(odbroam)) {
                roaming.setRoamingInfoStatus("0");

                roaming.setRoamingInfoName("RoamingRestriction");
                roaming.setRoamingInfoValue(odbroam);
                // The roaming entry never carries a date, even when a restriction is present.
                roaming.setRoamingInfoDate("");

            } else {
                roaming.setRoamingInfoStatus("1");

                roaming.setRoamingInfoName("RoamingRestriction");
                roaming.setRoamingInfoDate("");
                roaming.setRoamingInfoValue("");
            }
        } else {
            roaming.setRoamingInfoStatus("1");

            roaming.setRoamingInfoName("RoamingRestriction");
            roaming.setRoamingInfoDate("");
            roaming.setRoamingInfoValue("");
        }
        interactResult.setRoamingInfo(roaming);
        HlrTimeInfo timeInfo = timeInfoService.getTimeInfo(isdn, imsi);
        InteractResultSgsnInfo sgsnRet = new InteractResultSgsnInfo();
        InteractResultMmeInfo mmeRet = new InteractResultMmeInfo();
        InteractResultMscInfo mscRet = new InteractResultMscInfo();
        // Only result code "0" builds the three node entries. Each entry is decided on its own, so
        // an SGSN number with no MME host gives SGSN status "0" but MME status "1".
        if (timeInfo != null && "0".equals(timeInfo.getResultcode())) {
            String sgsnTime = timeInfo.getPsupltime();
            String mmeTime = timeInfo.getMmeupltime();
            String mscTime = timeInfo.getCsupltime();
            String sgsnValue = timeInfo.getSgsnnum();
            String mmeValue = timeInfo.getMmehost();
            String mscValue = timeInfo.getVlrnum();
            // The node number decides presence. The matching update time is formatted only when
            // the number is present, so a time sent with an empty number is dropped and the date
            // is left empty.
            if (!StringUtils.isNullOrEmpty(sgsnValue)) {
                sgsnRet.setSgsnInfoStatus("0");

                sgsnRet.setSgsnInfoName("SGSN");
                sgsnRet.setSgsnInfoValue(sgsnValue);
                sgsnRet.setSgsnInfoDate(DateTimeUtils.timeFormat(sgsnTime));
            } else {
                sgsnRet.setSgsnInfoStatus("1");

                sgsnRet.setSgsnInfoName("SGSN");
                sgsnRet.setSgsnInfoValue("");
                sgsnRet.setSgsnInfoDate("");

            }
            if (!StringUtils.isNullOrEmpty(mmeValue)) {
                mmeRet.setMmeInfoStatus("0");

                mmeRet.setMmeInfoName("MME");
                mmeRet.setMmeInfoValue(mmeValue);
                mmeRet.setMmeInfoDate(DateTimeUtils.timeFormat(mmeTime));
            } else {
                mmeRet.setMmeInfoStatus("1");

                mmeRet.setMmeInfoName("MME");
                mmeRet.setMmeInfoValue("");
                mmeRet.setMmeInfoDate("");

            }
            if (!StringUtils.isNullOrEmpty(mscValue)) {
                mscRet.setMscInfoStatus("0");

                mscRet.setMscInfoName("MSC");
                mscRet.setMscInfoValue(mscValue);
                mscRet.setMscInfoDate(DateTimeUtils.timeFormat(mscTime));
            } else {
                mscRet.setMscInfoStatus("1");

                mscRet.setMscInfoName("MSC");
                mscRet.setMscInfoValue("");
                mscRet.setMscInfoDate("");

            }
            interactResult.setMmeInfo(mmeRet);
            interactResult.setMscInfo(mscRet);
            interactResult.setSgsnInfo(sgsnRet);
            // The single result object is wrapped in a one-element list, which the Result envelope
            // carries.
            List<InteractResult> objList = new ArrayList<>();
            objList.add(interactResult);
            return new Result<InteractResult>(ErrorCode.SUCCESS, 0L, 0, objList);
        } else {
            // A null reply or any code other than "0" discards the APN and roaming data gathered
            // above and returns CARD_TIMEINFO_FAIL with no list. The log line adds the HLR code
            // and description only when a reply exists.
            if (timeInfo == null) {
                log.info("hlr终端信息查询失败");
            } else {
                log.info("hlr终端信息查询失败" + timeInfo.getResultcode() + ":" + timeInfo.getResultdesc());
            }
            return new Result<InteractResult>(ErrorCode.CARD_TIMEINFO_FAIL, 0L, 0, null);
        }
    }

}
