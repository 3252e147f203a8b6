/*
 * Serves the bill pages' POST endpoints for customer accounts, SIM bills, balances, pay objects
 * and per-SIM usage records. Most list endpoints follow one order: default a missing Page,
 * validate the request, put the session user's customer ID into the params, then delegate to
 * BillManagerService. The flow, SMS and voice record endpoints first look up the SIM by MSISDN
 * within the user's customer. They then fetch records through findSimDetails with an operation
 * name and map each record into a view object. Their responses carry the backend's total record
 * count next to the size of the current page.
 */
package pritania.ccmp.portal.module.bill.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.utils.MeasureUnitUtil;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.RequestDTO;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.bill.BillConstants;
import pritania.ccmp.portal.module.bill.model.Account;
import pritania.ccmp.portal.module.bill.model.AccountQueryDTO;
import pritania.ccmp.portal.module.bill.model.AccountQueryVO;
import pritania.ccmp.portal.module.bill.model.AccountVO;
import pritania.ccmp.portal.module.bill.model.BalanceQueryDTO;
import pritania.ccmp.portal.module.bill.model.BalanceQueryVO;
import pritania.ccmp.portal.module.bill.model.BillDTO;
import pritania.ccmp.portal.module.bill.model.BillDetailsDTO;
import pritania.ccmp.portal.module.bill.model.BillIdDTO;
import pritania.ccmp.portal.module.bill.model.BillVO;
import pritania.ccmp.portal.module.bill.model.FlowDetailVO;
import pritania.ccmp.portal.module.bill.model.PayObjectDTO;
import pritania.ccmp.portal.module.bill.model.PayObjectVO;
import pritania.ccmp.portal.module.bill.model.SimDetailDTO;
import pritania.ccmp.portal.module.bill.model.SimDetailVO;
import pritania.ccmp.portal.module.bill.model.SimDetails;
import pritania.ccmp.portal.module.bill.model.SmsDetailVO;
import pritania.ccmp.portal.module.bill.model.VoiceDetailVO;
import pritania.ccmp.portal.module.bill.model.cbs.CbsAdditionalProperty;
import pritania.ccmp.portal.module.bill.model.cbs.CbsCdrInfo;
import pritania.ccmp.portal.module.bill.model.cbs.CbsDetailResp;
import pritania.ccmp.portal.module.bill.model.cbs.CbsVolumeInfo;
import pritania.ccmp.portal.module.bill.service.BillManagerService;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/bill")
public class BillManagerController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(BillManagerController.class);

	@Autowired
	private BillManagerService billManagerService;

	@ApiOperation(value = "企业账单查询接口", notes = "企业账单查询接口")
	@PostMapping("/custAcctQuery")
	public Result<AccountQueryVO> custAcctQuery(@RequestBody Request<AccountQueryDTO> dto, HttpSession session) {
		Page page = dto.getPage();
		if (page == null) {
			// 页面未传递Page参数，需要初始化默认值。避免获取默认值时空指针异常
			dto.setPage(new Page());
		}
		ValidatorUtils.validate(dto);
		// 设置用户信息集团ID
		User user = getUser(session);
		// The customer ID is set after validation and overwrites any value the client sent, so the
		// service always receives the session user's customer ID.
		dto.getParams().setCustId(user.getCustId());
		return billManagerService.findPageCustAccount(dto);
	}

	@ApiOperation(value = "企业账户名称查询接口", notes = "企业账户名称查询接口")
	@PostMapping("/acctNameQuery")
	public Result<AccountVO> accoutNameQuery(@RequestBody Request dto, HttpSession session) {
		Page page = dto.getPage();
		if (page == null) {
			// 页面未传递Page参数，需要初始化默认值。避免获取默认值时空指针异常
			dto.setPage(new Page());
		}
		User user = getUser(session);
		return billManagerService.findPageAccountName(dto, user.getCustId());
	}

	@ApiOperation(value = "账单详情-费用项目查询接口", notes = "账单详情-费用项目查询接口")
	@PostMapping("/billCostDetail")
	public Result billCostDetail(@RequestBody RequestDTO<BillIdDTO> dto, HttpSession session) {
		// The session is not read here; the validated request goes to the service unchanged.
		ValidatorUtils.validate(dto);
		return billManagerService.findBillCostDetail(dto);
	}

	@ApiOperation(value = "账单详情-SIM卡明细查询接口", notes = "账单详情-SIM卡明细查询接口")
	@PostMapping("/simDetailQuery")
	@ResponseBody
	public Result<SimDetails> simDetailQuery(@RequestBody Request<Account> dto, HttpSession session) {
		Page page = dto.getPage();
		if (page == null) {
			// 页面未传递Page参数，需要初始化默认值。避免获取默认值时空指针异常
			dto.setPage(new Page());
		}
		ValidatorUtils.validate(dto);
		// 设置用户信息集团ID
		User user = getUser(session);
		// Same order as the account query: page default, then validation, then the session
		// customer ID replaces whatever the client supplied.
		dto.getParams().setCustId(user.getCustId());
		return billManagerService.findPageSimDetail(dto);
	}

	@ApiOperation(value = "SIM卡账单列表查询接口", notes = "SIM卡账单列表查询接口")
	@PostMapping("/simAcctListQuery")
	public Result<BillVO> simAcctListQuery(@RequestBody Request<BillDTO> dto, HttpSession session) {
		Page page = dto.getPage();
		if (page == null) {
			// 页面未传递Page参数，需要初始化默认值。避免获取默认值时空指针异常
			dto.setPage(new Page());
		}
		ValidatorUtils.validate(dto);
		User user = getUser(session);
		dto.getParams().setCustId(user.getCustId());
		return billManagerService.findPageSimBill(dto);
	}

	@ApiOperation("SIM卡账单详情查询接口")
	@PostMapping("/simBillDetails")
	@ResponseBody
	public Result simBillDetails(@RequestBody RequestDTO<BillDetailsDTO> dto) {
		ValidatorUtils.validate(dto);
		return billManagerService.findSimBillDetails(dto);
	}

	@ApiOperation("SIM卡流量详单查询接口")
	@PostMapping("/simFlowDetails")
	@ResponseBody
	public Result<SimDetailVO<FlowDetailVO>> simFlowDetails(@RequestBody Request<SimDetailDTO> dto, HttpSession session) {
		Page page = dto.getPage();
		if (page == null) {
			// 页面未传递Page参数，需要初始化默认值。避免获取默认值时空指针异常
			dto.setPage(new Page());
		}
		ValidatorUtils.validate(dto);
		User user = getUser(session);
		// The SIM is looked up by the requested MSISDN together with the user's customer ID. A
		// null result ends the call with CARD_BASE_FAIL before any record query is made.
		SimDetails simDetails = billManagerService.getSimDetailByMsisdn(dto.getParams().getMsisdn(), user.getCustId());

		if (simDetails == null) {
			return Result.error(ErrorCode.CARD_BASE_FAIL);
		}
		// The SIM identifiers are copied first, so the response carries them even when the record
		// page turns out empty.
		SimDetailVO<FlowDetailVO> simDetailVO = new SimDetailVO<>();
		simDetailVO.setMsisdn(simDetails.getMsisdn());
		simDetailVO.setIccid(simDetails.getIccid());
		simDetailVO.setImsi(simDetails.getImsi());

		// The operation name selects the GPRS record query; the SMS and voice endpoints pass their
		// own names to the same call. A null reply becomes OUTBOUND_FAIL.
		CbsDetailResp data = billManagerService.findSimDetails(dto, user.getBeId(), "CBS_queryAllGPRSCDR");

		if (data == null) {
			return Result.error(ErrorCode.OUTBOUND_FAIL);
		}

		// The list is attached to the view before it is filled, so records added below appear in
		// the result without being set again.
		Result<SimDetailVO<FlowDetailVO>> result = Result.ok(simDetailVO);
		List<FlowDetailVO> list = new ArrayList<>();
		simDetailVO.setList(list);
		// Total is the backend's count across all pages, or 0 when absent, while count is set at
		// the end to this page's size. For example, 57 records read 10 at a time give total 57 and
		// count 10.
		result.setTotal(data.getTotalCDRNum() == null ? 0L : data.getTotalCDRNum().longValue());

		if (data.getCdrInfo() != null && data.getCdrInfo().size() > 0) {
			for (CbsCdrInfo cdrInfo : data.getCdrInfo()) {
				FlowDetailVO vo = new FlowDetailVO();
				list.add(vo);
				vo.setStartTime(cdrInfo.getStartTime());
				vo.setEndTime(cdrInfo.getEndTime());
				// Volumes of all parts are summed as one number, and measureUnit keeps the unit of
				// the last part only. The unit stays empty when the record has no volume info.
				long totalTraffic = 0;
				String measureUnit = "";
				if (cdrInfo.getVolumeInfo() != null) {
					for (CbsVolumeInfo volumeInfo : cdrInfo.getVolumeInfo()) {
						totalTraffic += volumeInfo.getActualVolume();
						measureUnit = volumeInfo.getMeasureUnit();
					}
				}
				// When getDataUnitByValue returns null, the raw sum is stored unconverted;
				// otherwise the sum is passed through changeToByte with that unit.
				MeasureUnitUtil.DataUnit unit = MeasureUnitUtil.getDataUnitByValue(measureUnit);
				// 对流量的单位进行换算
				vo.setTotalTraffic(unit == null ? BigDecimal.valueOf(totalTraffic) : MeasureUnitUtil.changeToByte(unit, BigDecimal.valueOf(totalTraffic)));
				if (cdrInfo.getAdditionalProperty() != null) {
					for (CbsAdditionalProperty additionalProperty : cdrInfo.getAdditionalProperty()) {
						// Each matching property overwrites the previous one, so the last
						// non-blank callingHomeAreaNumber value is kept. The value is stored as
						// given.
						if (StringUtils.equalsIgnoreCase(additionalProperty.getCode(), "callingHomeAreaNumber")
								&& StringUtils.isNotBlank(additionalProperty.getValue())) {
							log.info("Get area name as per area code.");
							vo.setCommLocation(additionalProperty.getValue());
						}
						// APNId is copied even when blank, and a later APNId entry replaces an
						// earlier one.
						if (StringUtils.equalsIgnoreCase(additionalProperty.getCode(), "APNId")) {
							vo.setApn(additionalProperty.getValue());
						}
					}
				}
			}
		}
		// 当前页总数
		result.setCount(list.size());
		return result;
	}

	@ApiOperation("SIM卡短信详单查询接口")
	@PostMapping("/simSmsDetails")
	@ResponseBody
	public Result<SimDetailVO<SmsDetailVO>> simSmsDetails(@RequestBody Request<SimDetailDTO> dto, HttpSession session) {
		Page page = dto.getPage();
		if (page == null) {
			// 页面未传递Page参数，需要初始化默认值。避免获取默认值时空指针异常
			dto.setPage(new Page());
		}
		ValidatorUtils.validate(dto);
		User user = getUser(session);
		SimDetails simDetails = billManagerService.getSimDetailByMsisdn(dto.getParams().getMsisdn(), user.getCustId());

		if (simDetails == null) {
			return Result.error(ErrorCode.CARD_BASE_FAIL);
		}
		SimDetailVO<SmsDetailVO> simDetailVO = new SimDetailVO<>();
		simDetailVO.setMsisdn(simDetails.getMsisdn());
		simDetailVO.setIccid(simDetails.getIccid());
		simDetailVO.setImsi(simDetails.getImsi());

		// Same lookup and error handling as the flow endpoint, with the SMS operation. Only start
		// time, flow type and other number are copied from each record.
		CbsDetailResp data = billManagerService.findSimDetails(dto, user.getBeId(), "CBS_queryAllSMSCDR");

		if (data == null) {
			return Result.error(ErrorCode.OUTBOUND_FAIL);
		}

		Result<SimDetailVO<SmsDetailVO>> result = Result.ok(simDetailVO);
		List<SmsDetailVO> list = new ArrayList<>();
		simDetailVO.setList(list);

		result.setTotal(data.getTotalCDRNum() == null ? 0L : data.getTotalCDRNum().longValue());

		if (data.getCdrInfo() != null && data.getCdrInfo().size() > 0) {
			for (CbsCdrInfo cdrInfo : data.getCdrInfo()) {
				SmsDetailVO vo = new SmsDetailVO();
				list.add(vo);
				vo.setStartTime(cdrInfo.getStartTime());
				vo.setCommWay(cdrInfo.getFlowType());
				vo.setOppositeCard(cdrInfo.getOtherNumber());
			}
		}
		// 当前页总数
		result.setCount(list.size());
		return result;
	}

	@ApiOperation("SIM卡语音详单查询接口")
	@PostMapping("/simVoiceDetails")
	@ResponseBody
	public Result<SimDetailVO<VoiceDetailVO>> simVoiceDetails(@RequestBody Request<SimDetailDTO> dto,
			HttpSession session) {
		Page page = dto.getPage();
		if (page == null) {
			// 页面未传递Page参数，需要初始化默认值。避免获取默认值时空指针异常
			dto.setPage(new Page());
		}
		ValidatorUtils.validate(dto);
		User user = getUser(session);
		// The voice endpoint repeats the same SIM lookup and identifier copy before querying
		// records.
		SimDetails simDetails = billManagerService.getSimDetailByMsisdn(dto.getParams().getMsisdn(), user.getCustId());

		if (simDetails == null) {
			return Result.error(ErrorCode.CARD_BASE_FAIL);
		}
		SimDetailVO<VoiceDetailVO> simDetailVO = new SimDetailVO<>();
		simDetailVO.setMsisdn(simDetails.getMsisdn());
		simDetailVO.setIccid(simDetails.getIccid());
		simDetailVO.setImsi(simDetails.getImsi());

		CbsDetailResp data = billManagerService.findSimDetails(dto, user.getBeId(), "CBS_queryAllVoiceCDR");

		if (data == null) {
			return Result.error(ErrorCode.OUTBOUND_FAIL);
		}

		Result<SimDetailVO<VoiceDetailVO>> result = Result.ok(simDetailVO);
		List<VoiceDetailVO> list = new ArrayList<>();
		simDetailVO.setList(list);
		result.setTotal(data.getTotalCDRNum() == null ? 0L : data.getTotalCDRNum().longValue());

		if (data.getCdrInfo() != null && data.getCdrInfo().size() > 0) {
			for (CbsCdrInfo cdrInfo : data.getCdrInfo()) {
				VoiceDetailVO vo = new VoiceDetailVO();
				list.add(vo);
				vo.setStartTime(cdrInfo.getStartTime());
				vo.setEndTime(cdrInfo.getEndTime());
				vo.setCommWay(cdrInfo.getFlowType());
				vo.setOppositeCard(cdrInfo.getOtherNumber());
				// The called party's area property is used by default. For records whose flow type
				// equals MO_FlOWT_TYPE (a case-sensitive comparison), the calling party's area
				// property is used instead.
				String areaNumberName = "calledHomeAreaNumber";
				if (StringUtils.equals(cdrInfo.getFlowType(), BillConstants.MO_FlOWT_TYPE)) {
					areaNumberName = "callingHomeAreaNumber";
				}
				if (cdrInfo.getAdditionalProperty() != null) {
					for (CbsAdditionalProperty additionalProperty : cdrInfo.getAdditionalProperty()) {
						// The property code is matched case-insensitively. The last non-blank
						// match wins, and a record without one leaves commLocation unset.
						if (StringUtils.equalsIgnoreCase(additionalProperty.getCode(), areaNumberName)
								&& StringUtils.isNotBlank(additionalProperty.getValue())) {
							log.info("Get area name as per area code.");
							vo.setCommLocation(additionalProperty.getValue());
						}
					}
				}
			}
		}
		// 当前页总数
		result.setCount(list.size());
		return result;
	}

	@ApiOperation("余额列表查询接口")
	@PostMapping("/balanceListQuery")
	@ResponseBody
	public Result<BalanceQueryVO> balanceListQuery(@RequestBody Request<BalanceQueryDTO> dto, HttpSession session) {
		Page page = dto.getPage();
		if (page == null) {
			// 页面未传递Page参数，需要初始化默认值。避免获取默认值时空指针异常
			dto.setPage(new Page());
		}
		ValidatorUtils.validate(dto);
		User user = getUser(session);
		dto.getParams().setCustId(user.getCustId());
		// Besides the customer ID placed in the params, the user's beId is passed to the service
		// as a separate argument.
		return billManagerService.findPageByBalanceDTO(dto, user.getBeId());
	}

	@ApiOperation(value = "付费对象查询接口", notes = "付费对象查询接口")
	@PostMapping("/payObjQuery")
	public Result<PayObjectVO> payObjQuery(@RequestBody Request<PayObjectDTO> dto) {
		Page page = dto.getPage();
		if (page == null) {
			// 页面未传递Page参数，需要初始化默认值。避免获取默认值时空指针异常
			dto.setPage(new Page());
		}
		ValidatorUtils.validate(dto);
		// No session is read here; after the page default and validation, the request goes to the
		// service unchanged.
		return billManagerService.findPagePayObj(dto);
	}

}
