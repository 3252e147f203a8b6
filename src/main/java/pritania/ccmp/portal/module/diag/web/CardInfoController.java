/*
 * Builds a single CardInfo for a card number on behalf of the logged-in user by combining three
 * sources: basic card data from QueryBasicInfoService scoped to the user's custId, accumulated SMS
 * and data usage from the reverse interface through CardUsageInfoServiceImpl, and session state
 * plus package counts through CardSessionInfoServiceImpl. The order is fixed because the msisdn
 * taken from the basic record feeds every later query. A missing basic record stops with
 * CARD_BASE_FAIL, and a usage response whose code is not "0" stops with CARD_USAGE_FAIL, before
 * any package or session query runs.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.config.diag.CommonProperties;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.diag.model.CardInfo;
import pritania.ccmp.portal.module.diag.model.CardSessionInfo;
import pritania.ccmp.portal.module.diag.model.CardUsageInfo;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;
import pritania.ccmp.portal.module.diag.model.CommProductDTO;
import pritania.ccmp.portal.module.diag.model.QueryCardInfoDTO;
import pritania.ccmp.portal.module.diag.model.accmusage.AccmUsageInfo;
import pritania.ccmp.portal.module.diag.model.accmusage.AccmUsageQuery;
import pritania.ccmp.portal.module.diag.model.accmusage.AccmUsageResult;
import pritania.ccmp.portal.module.diag.model.requestvo.CardNumVO;
import pritania.ccmp.portal.module.diag.service.impl.CardSessionInfoServiceImpl;
import pritania.ccmp.portal.module.diag.service.impl.CardUsageInfoServiceImpl;
import pritania.ccmp.portal.module.diag.service.impl.QueryBasicInfoService;
import pritania.ccmp.portal.module.diag.utils.CcmpInvokeUtils;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/diag/")
@RestController
public class CardInfoController extends BaseController {

	@Autowired
	private QueryBasicInfoService queryBasicInfoService;

	@Autowired
	private CardSessionInfoServiceImpl cardSessionInfoService;

	@Autowired
	private CardUsageInfoServiceImpl cardUsageInfoService;

	@Autowired
	private CommonProperties commonProperties;

	private Logger log = LoggerFactory.getLogger(CardInfoController.class);

	@ApiOperation(value = "获取卡全部信息", notes = "根据卡号来获取卡全部信息")
	@PostMapping("queryEquipmentInfo")
	public Result<CardInfo> getCardInfoByNum(@RequestBody Request<CardNumVO> request, HttpSession session) {
		ValidatorUtils.validate(request, GroupDiag.getCardInfoByNum.class);

		User loginUser = this.getUser(session);
		// 用户的登录态判断
		if (null != loginUser && !StringUtils.isEmpty(loginUser.getOperId())) {
			String cardNum = request.getParams().getCardNum();
			// Counters start at zero, so an empty or absent usage list still reports "0" for SMS
			// and data.
			long smsUsage = 0;
			long apn1Usage = 0;
			long apn2Usage = 0;
			List<CardInfo> objList = new ArrayList<>();
			CardInfo cardInfo = new CardInfo();// 卡对象

			// The lookup is scoped to the user's custId, so a card outside that customer returns
			// as if it did not exist.
			QueryCardInfoDTO cardBasicInfo = queryBasicInfoService.queryBasicInfo(cardNum, loginUser.getCustId());
			if (cardBasicInfo != null) {
				cardInfo.setSimBasicInfo(cardBasicInfo);
			} else {
				cardInfo.setSimBasicInfo(new QueryCardInfoDTO());
				return new Result<>(ErrorCode.CARD_BASE_FAIL,0,0,null);
			}
			// The msisdn from the basic record, not the raw cardNum, is what keys the usage,
			// package and session queries below.
			String msisdn = cardBasicInfo.getMsisdn();
			CardUsageInfo cardUsageInfo = new CardUsageInfo();
			// 调用反向接口
			AccmUsageQuery accmUsageRequest = CcmpInvokeUtils.makeAccmUsageQueryRequest(loginUser, msisdn, "-1",
					commonProperties.getAccmUsage(), commonProperties.getCcmpCode());
			log.info("请求反向接口查询sim卡累计量" + accmUsageRequest.toString());
			AccmUsageResult accmUsageResult = cardUsageInfoService.getCardUsagenInfo(accmUsageRequest);
			log.info("反向接口查询sim卡累计量返回" + accmUsageResult.toString());
			// Only respCode "0" counts as success; a null or any other code ends the request here.
			if (!"0".equals(accmUsageResult.getRespCode())) {
				log.info("反向接口调用失败!" + accmUsageResult.getRespCode() + ":" + accmUsageResult.getRespDesc());
				return new Result<>(ErrorCode.CARD_USAGE_FAIL,0,0,null);
			} else {
				List<AccmUsageInfo> accmUsageList = accmUsageResult.getData().getAccmUsageList();
				if (accmUsageList != null && !accmUsageList.isEmpty()) {
					// Each entry is added to one bucket by its type code, and unknown codes are
					// ignored; for example SMS items of 3 and 2, an APN1 flux of 100 and an APN2
					// flux of 50 give smsUsage 5, apn1Usage 100 and apn2Usage 50. A non-numeric
					// amount makes Long.parseLong throw NumberFormatException out of the handler.
					for (AccmUsageInfo accmUsageInfo : accmUsageList) {
						if ("C_IOT_N_SMS_ITEM".equals(accmUsageInfo.getAccmTypeCode())
								|| "C_IOT_R_SMS_ITEM".equals(accmUsageInfo.getAccmTypeCode())) {
							smsUsage += Long.parseLong(accmUsageInfo.getAmount());
						} else if ("C_IOT_N_APN1_GPRS_FLUX".equals(accmUsageInfo.getAccmTypeCode())
								|| "C_IOT_R_APN1_GPRS_FLUX".equals(accmUsageInfo.getAccmTypeCode())
								|| "C_IOT_N_XCWS_GRPS_FLUX".equals(accmUsageInfo.getAccmTypeCode())) {
							apn1Usage += Long.parseLong(accmUsageInfo.getAmount());
						} else if ("C_IOT_N_APN2_GPRS_FLUX".equals(accmUsageInfo.getAccmTypeCode())
								|| "C_IOT_R_APN2_GPRS_FLUX".equals(accmUsageInfo.getAccmTypeCode())) {
							apn2Usage += Long.parseLong(accmUsageInfo.getAmount());
						}
					}
				}
			}

			cardUsageInfo.setSmsUsage(String.valueOf(smsUsage));
			// Data usage is the APN1 plus APN2 total, 150 in the example above, while the two
			// separate values are still passed to makeCardSession.
			cardUsageInfo.setDataUsage(String.valueOf(apn1Usage + apn2Usage));
			cardInfo.setSimUsageInfo(cardUsageInfo);

			// 套餐相关信息
			List<CommProductDTO> specialProList = queryBasicInfoService.querySpecialCommProduct(msisdn);
			List<CommProductDTO> generalProList = queryBasicInfoService.queryGeneralCommProduct(msisdn);

			GgsnResponse<GgsnStatus> list = cardSessionInfoService.getCardSession(msisdn);

			// Only the sizes of the special and general package lists are used, not their
			// contents.
			CardSessionInfo cardSessionInfo = cardSessionInfoService.makeCardSession(specialProList.size(),
					generalProList.size(), list, apn1Usage, apn2Usage);
			cardInfo.setSimSessionAndUsageInfo(cardSessionInfo);

			objList.add(cardInfo);
			// The payload is always a one-element list wrapping the assembled CardInfo.
			return new Result<>(ErrorCode.SUCCESS,0,0,objList);
		} else {
			// 未登录
			this.log.error("user is not login or login timeout !");
			return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
		}
	}

}
