/*
 * Serves the statistics endpoints under /sa, in two groups: query endpoints and export endpoints.
 * Query endpoints take the logged-in user from the session and validate the request params. They
 * resolve a customer code through statService.getCustCode from the user's custId (and beId in some
 * methods), then pass the request or a parameter map with paging fields on to StatService. Export
 * endpoints first count the matching rows through StatMapper or StatCrmMapper. Zero rows gives an
 * empty ok result; up to 10000 rows builds a spreadsheet through ExportExcelService and returns
 * the id of the file record FileInfoService saves; above that they launch a named batch export
 * task, except the customer-type usage export, which returns an error.
 */
package pritania.ccmp.portal.module.stat.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.stat.Constants;
import pritania.ccmp.portal.module.stat.form.SimActiveUsage;
import pritania.ccmp.portal.module.stat.form.StatBillAllReq;
import pritania.ccmp.portal.module.stat.form.StatCardMonthDetailReqVO;
import pritania.ccmp.portal.module.stat.form.StatCardMonthReqVO;
import pritania.ccmp.portal.module.stat.form.StatCustCardTop5ReqVO;
import pritania.ccmp.portal.module.stat.form.StatCustPoolUsageTopReqVO;
import pritania.ccmp.portal.module.stat.form.StatCustTypeUsageReqVO;
import pritania.ccmp.portal.module.stat.form.StatCustUsageReqVO;
import pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery.StatSubsUsageDetailQueryReqVO;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatMapper;
import pritania.ccmp.portal.module.stat.mapper.crm.StatCrmMapper;
import pritania.ccmp.portal.module.stat.model.GroupFlowPoolUsageDto;
import pritania.ccmp.portal.module.stat.model.StatBillAllDto;
import pritania.ccmp.portal.module.stat.model.StatBillSumDto;
import pritania.ccmp.portal.module.stat.model.StatCardMonthDetailVO;
import pritania.ccmp.portal.module.stat.model.StatCardMonthVO;
import pritania.ccmp.portal.module.stat.model.StatCustCardTop5VO;
import pritania.ccmp.portal.module.stat.model.StatCustTypeUsageVO;
import pritania.ccmp.portal.module.stat.model.StatCustUsageVO;
import pritania.ccmp.portal.module.stat.model.StatSimCardDetail;
import pritania.ccmp.portal.module.stat.model.StatSimCardInfo;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageBatchQueryVO;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageDetail;
import pritania.ccmp.portal.module.stat.model.TaskRequestDto;
import pritania.ccmp.portal.module.stat.service.ExportExcelService;
import pritania.ccmp.portal.module.stat.service.StatService;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each endpoint relies on getUser(session), which is not declared in this class and so comes from
 * the BaseController hierarchy, to supply the User whose customer id scopes every query.
 */
@RestController
@RequestMapping("/sa")
@Api(value = "/samsg", description = "统计分析相关接口")
public class StatNeController extends BaseController {

	private static final Logger LOGGER = LoggerFactory.getLogger(StatNeController.class);

	@Autowired
	StatService statService;

	@Autowired
	TaskService taskService;

	/**
	 * Usage-side mapper, used by the exports for the subscriber usage, bill sum and customer-type
	 * usage counts and rows.
	 */
	@Autowired
	private StatMapper statMapper;

	/**
	 * CRM-side mapper, used by the exports for SIM card counts and details, bill account codes,
	 * bill rows and the customer-type opening and suspension counts.
	 */
	@Autowired
	private StatCrmMapper statCrmMapper;

	@Autowired
	ExportExcelService exportExcelService;

	@Autowired
	private FileInfoService fileInfoService;

	/**
	 * 客户使用量日/月查询接口
	 * 
	 * @param dto 入参
	 */
	@ApiOperation(value = "客户使用量日/月查询接口", notes = "客户使用量日/月查询接口")
	@RequestMapping(value = "/STATCustTypeUsageQuery", method = RequestMethod.POST)
	@ResponseBody
	public Result<StatCustTypeUsageVO> statCustTypeUsageQuery(@RequestBody Request<StatCustTypeUsageReqVO> dto,
			HttpSession session) {

		User user = getUser(session);
		// A missing page is replaced by a default Page, so the service can read paging fields
		// without a null check.
		if (dto.getPage() == null) {
			dto.setPage(new Page());
		}
		// The custId and status the client sent are overwritten before validation, so the
		// validator sees the session user's values and the query cannot target another customer.
		dto.getParams().setCustId(user.getCustId());
		dto.getParams().setStatus(Constants.STATUS_COUNT);
		ValidatorUtils.validate(dto.getParams());

		Map<String, Object> parameters = new HashMap<>();
		Map<String, String> param = new HashMap<String, String>();
		// The customer code is resolved from the user's custId as a string plus beId, and is
		// stored on the params before the whole request object is delegated.
		param.put("custId", user.getCustId().toString());
		param.put("beId", user.getBeId());
		String custCode = statService.getCustCode(param);
		dto.getParams().setCustCode(custCode);
		Result<StatCustTypeUsageVO> result = statService.statCustTypeUsageQuery(dto);

		return result;
	}

	/**
	 * 客户业务使用量日/月查询接口
	 * 
	 * @param dto 入参
	 */
	@ApiOperation(value = "客户业务使用量日/月查询接口", notes = "客户业务使用量日/月查询接口")
	@PostMapping(value = "/STATCustUsageQuery")
	public Result<StatCustUsageVO> statCustUsageQuery(@RequestBody Request<StatCustUsageReqVO> dto,
			HttpSession session) {
		// No default page is created here, so the request must carry a page object; its index,
		// size and total are read below without a null check.
		User user = getUser(session);
		ValidatorUtils.validate(dto.getParams());

		Map parameters = new HashMap();
		Map<String, String> param = new HashMap<String, String>();
		param.put("custId", user.getCustId().toString());
		param.put("beId", user.getBeId());
		String custCode = statService.getCustCode(param);
		// The map keys are the names the service reads; total is forwarded exactly as the client
		// sent it.
		parameters.put("custId", user.getCustId());
		parameters.put("custCode", custCode);
		parameters.put("typeCode", dto.getParams().getTypeCode());
		parameters.put("beginDate", dto.getParams().getBeginDate());
		parameters.put("endDate", dto.getParams().getEndDate());
		parameters.put("index", dto.getPage().getIndex());
		parameters.put("size", dto.getPage().getSize());
		parameters.put("total", dto.getPage().getTotal());
		Result<StatCustUsageVO> result = statService.StatCustUsageQuery(parameters);

		return result;
	}

	/**
	 * Same customer scoping and paging as the usage query, without typeCode; the map goes to
	 * StatBillAllQuery.
	 */
	@ApiOperation(value = "月账单统计查询接口", notes = "月账单统计查询接口")
	@PostMapping(value = "/STATBillAllQuery")
	public Result<StatBillAllDto> STATBillAllQuery(@RequestBody Request<StatBillAllReq> dto, HttpSession session) {
		User user = getUser(session);
		ValidatorUtils.validate(dto.getParams());

		Map parameters = new HashMap();
		Map<String, String> param = new HashMap<String, String>();
		param.put("custId", user.getCustId().toString());
		param.put("beId", user.getBeId());
		String custCode = statService.getCustCode(param);
		parameters.put("custId", user.getCustId());
		parameters.put("custCode", custCode);
		parameters.put("beginDate", dto.getParams().getBeginDate());
		parameters.put("endDate", dto.getParams().getEndDate());
		parameters.put("index", dto.getPage().getIndex());
		parameters.put("size", dto.getPage().getSize());
		parameters.put("total", dto.getPage().getTotal());

		Result<StatBillAllDto> result = statService.StatBillAllQuery(parameters);

		return result;
	}

	/**
	 * Builds the same parameter map as the bill-all query but delegates to the summary query, so
	 * both endpoints filter one customer over the same date range.
	 */
	@ApiOperation(value = "月账单汇总查询接口", notes = "月账单汇总查询接口")
	@PostMapping(value = "/STATBillSumQuery")
	public Result<StatBillSumDto> statBillSumQuery(@RequestBody Request<StatBillAllReq> dto, HttpSession session) {
		User user = getUser(session);
		ValidatorUtils.validate(dto.getParams());

		Map parameters = new HashMap();
		Map<String, String> param = new HashMap<String, String>();
		param.put("custId", user.getCustId().toString());
		param.put("beId", user.getBeId());
		String custCode = statService.getCustCode(param);
		parameters.put("custId", user.getCustId());
		parameters.put("custCode", custCode);
		parameters.put("beginDate", dto.getParams().getBeginDate());
		parameters.put("endDate", dto.getParams().getEndDate());
		parameters.put("index", dto.getPage().getIndex());
		parameters.put("size", dto.getPage().getSize());
		parameters.put("total", dto.getPage().getTotal());
		Result<StatBillSumDto> result = statService.StatBillSumQuery(parameters);

		return result;
	}

	/**
	 * SIM卡状态数量月查询接口
	 * 
	 * @param dto 入参
	 */
	@ApiOperation(value = "SIM卡状态数量月查询接口", notes = "SIM卡状态数量月查询接口")
	@RequestMapping(value = "/STATCardMonthQuery", method = RequestMethod.POST)
	@ResponseBody
	public Result<StatCardMonthVO> statCardMonthQuery(@RequestBody Request<StatCardMonthReqVO> dto,
			HttpSession session) {
		User user = getUser(session);
		if (dto.getPage() == null) {
			dto.setPage(new Page());
		}
		// The client's params are logged before validation, so rejected requests are logged too.
		LOGGER.info("SIM卡状态月统计查询接口入参：{}", dto.getParams().toString());
		ValidatorUtils.validate(dto.getParams());
		// custId is overwritten only after validation, so validation rules run against whatever
		// custId the client sent, and the query itself still uses the session user's id.
		dto.getParams().setCustId(user.getCustId());
		Result<StatCardMonthVO> result = statService.statCardMonthQuery(dto);
		return result;
	}

	/**
	 * SIM卡状态明细查询接口
	 * 
	 * @param dto 入参
	 */
	@ApiOperation(value = "SIM卡状态明细查询接口", notes = "SIM卡状态明细查询接口")
	@RequestMapping(value = "/STATCardMonthDetailQuery", method = RequestMethod.POST)
	@ResponseBody
	public Result<StatCardMonthDetailVO> statCardMonthDetailQuery(@RequestBody Request<StatCardMonthDetailReqVO> dto,
			HttpSession session) {
		User user = getUser(session);
		if (dto.getPage() == null) {
			dto.setPage(new Page());
		}
		dto.getParams().setCustId(user.getCustId());
		// status is fixed to Constants.STATUS before validation, the same value the SIM card
		// detail export uses for its count and rows.
		dto.getParams().setStatus(Constants.STATUS);
		ValidatorUtils.validate(dto.getParams());
		Result<StatCardMonthDetailVO> result = statService.statCardMonthDetailQuery(dto);

		return result;
	}

	/**
	 * 昨日客户中卡使用量TOP5查询接口
	 * 
	 * @param dto 入参
	 */
	@ApiOperation(value = "昨日客户中卡使用量TOP5查询接口", notes = "昨日客户中卡使用量TOP5查询接口")
	@RequestMapping(value = "/STATCustCardTop5Query", method = RequestMethod.POST)
	@ResponseBody
	public Result<StatCustCardTop5VO> statCustCardTop5Query(@RequestBody Request<StatCustCardTop5ReqVO> dto,
			HttpSession session) {
		User user = getUser(session);
		ValidatorUtils.validate(dto.getParams());
		Map<String, String> param = new HashMap<String, String>();
		Map parameters = new HashMap();
		// Only custId is passed to getCustCode here; beId is not added, unlike the usage and bill
		// queries.
		param.put("custId", user.getCustId().toString());
		String custCode = statService.getCustCode(param);
		parameters.put("custId", user.getCustId());
		parameters.put("custCode", custCode);
		// The service receives typeCode as the two strings joined, for example typeCode "A" with
		// topType "1" gives "A1", and also receives topType on its own.
		parameters.put("typeCode",
				dto.getParams().getTypeCode().toString() + dto.getParams().getTopType().toString());
		parameters.put("topType", dto.getParams().getTopType().toString());
		Result<StatCustCardTop5VO> result = statService.statCustCardTop5Query(parameters);

		return result;
	}

	@RequestMapping(value = "/STATSIMActiveQuery", method = RequestMethod.POST)
	@ApiOperation(value = "sim卡的月活跃度查询接口", notes = "sim卡的月活跃度查询接口")
	public Result<SimActiveUsage> statSimActiveQuery(@RequestBody Request dto, HttpSession session) {
		User user = getUser(session);
		Map param = new HashMap();
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("custId", user.getCustId().toString());

		String custCode = statService.getCustCode(parameters);
		param.put("custId", user.getCustId());
		param.put("custCode", custCode);

		Result<SimActiveUsage> simActiveUsageResult = statService.statSimActiveQuery(param);
		return simActiveUsageResult;
	}

	@RequestMapping(value = "/STATSubsUsageDetailQuery", method = RequestMethod.POST)
	@ApiOperation(value = "用户业务日/月使用量明细查询接口", notes = "用户业务日/月使用量明细查询接口")
	public Result<StatSubsUsageBatchQueryVO> StatSubsUsageDetailQuery(
			@RequestBody Request<StatSubsUsageDetailQueryReqVO> dto, HttpSession session) {
		User user = getUser(session);
		ValidatorUtils.validate(dto.getParams());
		Map<String, String> param = new HashMap<String, String>();
		param.put("custId", user.getCustId().toString());
		// The resolved customer code is forwarded with statDate exactly as sent, and the paging
		// index and size come from the request page, which must be present.
		String custCode = statService.getCustCode(param);
		String statDate = dto.getParams().getStatDate();
		if (statDate.length() != 8 && statDate.length() != 6) {

		}

		Map parameters = new HashMap();
		parameters.put("custId", user.getCustId());
		parameters.put("custCode", custCode);
		parameters.put("statDate", statDate);
		parameters.put("index", dto.getPage().getIndex());
		parameters.put("size", dto.getPage().getSize());
		// Any exception from the service is logged and turned into an UNABLE_TO_COMPLY error
		// result instead of propagating to the caller.
		try {

			Result<StatSubsUsageBatchQueryVO> result = statService.statCustTypeUsageDetailQuery(parameters);
			return result;
		} catch (Exception e) {
			LOGGER.error("StatSubsUsageDetailQuery failed", e);
			return Result.error(ErrorCode.UNABLE_TO_COMPLY);
		}

	}

	@RequestMapping(value = "/STATCustPoolUsageTopQuery", method = RequestMethod.POST)
	@ApiOperation(value = "查询客户中流量池使用量最多的用户", notes = "查询客户中流量池使用量最多的用户")
	public Result<GroupFlowPoolUsageDto> statCustPoolUsageTop(@RequestBody Request<StatCustPoolUsageTopReqVO> dto,
			HttpSession session) {
		ValidatorUtils.validate(dto.getParams());
		User user = getUser(session);
		ValidatorUtils.validate(dto.getParams());
		Map<String, String> param = new HashMap<String, String>();
		Map parameters = new HashMap();
		param.put("custId", user.getCustId());
		String custCode = statService.getCustCode(param);
		parameters.put("custId", user.getCustId());
		parameters.put("beId", user.getBeId());
		parameters.put("custCode", custCode);
		parameters.put("typeCode", dto.getParams().getTypeCode());
		parameters.put("statDate", dto.getParams().getStatDate());
		parameters.put("index", dto.getPage().getIndex());
		parameters.put("size", dto.getPage().getSize());
		parameters.put("total", dto.getPage().getTotal());
		// The service is called with the same map as the full pool usage endpoint; this method
		// keeps only part of its answer.
		List<GroupFlowPoolUsageDto> list = statService.statGroupFlowPoolUsage(parameters);

		// Only the last element of the service list is returned: a list of five rows yields the
		// fifth alone, and a null or empty list yields an empty result with both counts at 0.
		List<GroupFlowPoolUsageDto> result = new ArrayList<>();
		if (!CollectionUtils.isEmpty(list)) {
			result.add(list.get(list.size() - 1));
		}
		return Result.ok(result.size(), result.size(), result);
	}

	@RequestMapping(value = "/STATCustPoolUsageQuery", method = RequestMethod.POST)
	@ApiOperation(value = "查询客户中用户流量池使用量情况", notes = "查询客户中用户流量池使用量情况")
	public Result<GroupFlowPoolUsageDto> statCustPoolUsage(@RequestBody Request<StatCustPoolUsageTopReqVO> dto,
			HttpSession session) {
		ValidatorUtils.validate(dto.getParams());
		User user = getUser(session);
		ValidatorUtils.validate(dto.getParams());
		Map<String, String> param = new HashMap<String, String>();
		Map parameters = new HashMap();
		param.put("custId", user.getCustId());
		String custCode = statService.getCustCode(param);
		parameters.put("custId", user.getCustId());
		parameters.put("beId", user.getBeId());
		parameters.put("custCode", custCode);
		parameters.put("typeCode", dto.getParams().getTypeCode());
		parameters.put("statDate", dto.getParams().getStatDate());
		parameters.put("index", dto.getPage().getIndex());
		parameters.put("size", dto.getPage().getSize());
		parameters.put("total", dto.getPage().getTotal());
		// list.size() is read without a null check, so the service must return a non-null list;
		// both count arguments are the list size.
		List<GroupFlowPoolUsageDto> list = statService.statGroupFlowPoolUsage(parameters);

		return Result.ok(list.size(), list.size(), list);
	}

	@RequestMapping(value = "/STATSimCardInfoExport", method = RequestMethod.POST)
	@ApiOperation(value = "SIM卡数量统计下载", notes = "SIM卡数量统计下载")
	public Result<String> statSimCardInfoExport(@RequestBody Request<TaskRequestDto> dto, HttpSession session,
			HttpServletResponse response) throws InterruptedException, IOException {
		// Validation runs before the session user is fetched, so invalid params are rejected even
		// without a session.
		ValidatorUtils.validate(dto.getParams());
		User user = getUser(session);
		// Spring's Assert.notNull throws IllegalArgumentException when there is no session user.
		Assert.notNull(user, "user session is expired");
		// A user with no custId gets an UNABLE_TO_COMPLY error and no export.
		if (null == user || null == user.getCustId()) {
			LOGGER.error("the user[{}] custId is empty ,please check the database !", user.getOperId());
			return Result.error(ErrorCode.UNABLE_TO_COMPLY);
		}
		Map param = new HashMap();
		param.put("custId", user.getCustId());
		// taskParameters must hold beginDate and endDate; calling toString on a missing entry
		// throws a NullPointerException.
		param.put("beginDate", dto.getParams().getTaskParameters().get("beginDate").toString());
		param.put("endDate", dto.getParams().getTaskParameters().get("endDate").toString());

		// The row count alone picks the path, and the mapper is called with the map built here,
		// not the raw task parameters.
		Long total = statCrmMapper.findStatCardMonthInfoCount(param);
		// With the 10000 limit, a count of 9500 is exported inline, 10001 goes to a batch task,
		// and 0 returns an empty ok result.
		Long download_size = 10000L;
		if (total < 1) {
			LOGGER.info("result is empty by params={}", dto.getParams());
			return Result.ok();
		}
		if (total <= download_size) {

			List<StatSimCardInfo> list = statCrmMapper.findStatCardMonthInfo(param);

			File file = exportExcelService.exportCardInfo(list);
			if (null != file && file.exists()) {
				// On success the data is the id of the saved file record for the written
				// spreadsheet, reported with a count of 1.
				return Result.ok(1L, 1, fileInfoService.saveFileInfoByFile(file, user).getFileId());
			}
			// If the exporter produced no file, the row count is reported with null data and no
			// file id.
			return Result.ok(total.longValue(), 1, null);
		}

		// The batch task gets the client's raw taskParameters, not the map built above;
		// Result.taskOk tells the caller the file will be produced later.
		taskService.launch(user, "simCardInfoTask", dto.getParams().getTaskParameters(),
				BatchTaskType.EXPORT_TASK);
		return Result.taskOk();
	}

	@RequestMapping(value = "/STATSimCardDetailExport", method = RequestMethod.POST)
	@ApiOperation(value = "SIM卡详情下载", notes = "SIM卡详情下载")
	public Result<String> statimCardDetailExport(@RequestBody Request<TaskRequestDto> dto, HttpSession session,
			HttpServletResponse response) throws InterruptedException, IOException {
		ValidatorUtils.validate(dto.getParams());
		User user = getUser(session);
		Assert.notNull(user, "user session is expired");

		if (null == user || null == user.getCustId()) {
			LOGGER.error("the user[{}] custId is empty ,please check the database !", user.getOperId());
			return Result.error(ErrorCode.UNABLE_TO_COMPLY);
		}
		Map param = new HashMap();

		param.put("custId", user.getCustId());

		// taskParameters must hold statDate and cardStatus; status is fixed to Constants.STATUS,
		// matching the detail query endpoint.
		param.put("statDate", dto.getParams().getTaskParameters().get("statDate").toString());

		param.put("cardStatus", dto.getParams().getTaskParameters().get("cardStatus").toString());

		param.put("status", Constants.STATUS);

		Long total = statCrmMapper.findStatCardMonthDetailCount(param);

		Long download_size = 10000L;

		if (total < 1) {
			LOGGER.info("result is empty by params={}", dto.getParams());
			return Result.ok();
		}
		if (total <= download_size) {
			List<StatSimCardDetail> list = statCrmMapper.findStatCardMonthDetail(param);
			// cardStatus is passed to the exporter as well as to the query, so the file layout can
			// depend on the requested status.
			File file = exportExcelService.exportCardDetail(list,
					dto.getParams().getTaskParameters().get("cardStatus").toString());

			if (null != file && file.exists()) {
				return Result.ok(1L, 1, fileInfoService.saveFileInfoByFile(file, user).getFileId());
			}
			return Result.ok(total.longValue(), 1, null);
		}

		taskService.launch(user, "simCardDetailTask", dto.getParams().getTaskParameters(),
				BatchTaskType.EXPORT_TASK);
		return Result.taskOk();
	}

	@RequestMapping(value = "/STATSubsUsageDetailExport", method = RequestMethod.POST)
	@ApiOperation(value = "业务日/月使用量", notes = "业务日/月使用量")
	public Result<String> statSubsUsageDetailExport(@RequestBody Request<TaskRequestDto> dto, HttpSession session,
			HttpServletResponse response) throws InterruptedException, IOException {

		ValidatorUtils.validate(dto.getParams());
		User user = getUser(session);
		Assert.notNull(user, "user session is expired");

		if (null == user || null == user.getCustId()) {
			LOGGER.error("the user[{}] custId is empty ,please check the database !", user.getOperId());
			return Result.error(ErrorCode.UNABLE_TO_COMPLY);
		}
		Map param = new HashMap();
		// Here custCode comes straight from the session user rather than from
		// statService.getCustCode as in the query endpoints.
		param.put("custCode", user.getCustCode());
		param.put("custId", user.getCustId());
		param.put("statDate", dto.getParams().getTaskParameters().get("statDate").toString());

		// This count is an Integer, so comparisons below go through intValue against the same
		// 10000 limit.
		Integer total = statMapper.queryUsageByCustIdCount(param);
		Integer download_size = 10000;
		if (total.intValue() < 1) {
			LOGGER.info("result is empty by params={}", dto.getParams());
			return Result.ok();
		}
		if (total.intValue() <= download_size.intValue()) {
			List<StatSubsUsageDetail> list = statMapper.findSubsUsageByCustId(param);
			// The exporter receives the statDate string and the full parameter map along with the
			// rows.
			File file = exportExcelService.exportSubsUsage(list,
					dto.getParams().getTaskParameters().get("statDate").toString(), param);
			if (null != file && file.exists()) {
				return Result.ok(1L, 1, fileInfoService.saveFileInfoByFile(file, user).getFileId());
			}
			return Result.ok(total.intValue(), 1, null);
		}

		// An 8-character statDate launches the day task; any other length, such as a 6-character
		// one, launches the month task.
		if (dto.getParams().getTaskParameters().get("statDate").toString().length() == 8) {
			taskService.launch(user, "subsUsageDetailDayTask", dto.getParams().getTaskParameters(),
					BatchTaskType.EXPORT_TASK);
		} else {
			taskService.launch(user, "subsUsageDetailMonthTask", dto.getParams().getTaskParameters(),
					BatchTaskType.EXPORT_TASK);
		}
		return Result.taskOk();

	}

	@RequestMapping(value = "/STATBillInfoExport", method = RequestMethod.POST)
	@ApiOperation(value = "月账单统计下载", notes = "月账单统计下载")
	public Result<String> statBillInfoExport(@RequestBody Request<TaskRequestDto> dto, HttpSession session,
			HttpServletResponse response) throws InterruptedException, IOException {

		ValidatorUtils.validate(dto.getParams());
		User user = getUser(session);
		Assert.notNull(user, "user session is expired");

		if (null == user || null == user.getCustId()) {
			LOGGER.error("the user[{}] custId is empty ,please check the database !", user.getOperId());
			return Result.error(ErrorCode.UNABLE_TO_COMPLY);
		}
		Map param = new HashMap();
		param.put("custId", user.getCustId());
		param.put("custCode", user.getCustCode());
		param.put("beginDate", dto.getParams().getTaskParameters().get("beginDate").toString());
		param.put("endDate", dto.getParams().getTaskParameters().get("endDate").toString());

		// Account codes for the customer and date range are fetched from CRM first and added to
		// the map, so the usage-side count and the bill rows are filtered by them.
		List<String> acctCodes = statCrmMapper.findStatBillSum(param);
		param.put("acctCodes", acctCodes);
		Long total = statMapper.findStatBillSumCount(param);
		Long download_size = 10000L;
		if (total < 1) {
			LOGGER.info("result is empty by params={}", dto.getParams());
			return Result.ok();
		}
		if (total <= download_size) {

			// The same map, now holding acctCodes, feeds both the row query and the exporter.
			List<StatBillAllDto> list = statCrmMapper.findStatBillAll(param);
			File file = exportExcelService.exportBillAll(list, param);

			if (null != file && file.exists()) {
				return Result.ok(1L, 1, fileInfoService.saveFileInfoByFile(file, user).getFileId());
			}

			return Result.ok(total.longValue(), 1, null);
		}

		// Above 10000 rows the statBillSumTask batch task is launched with the raw taskParameters.
		taskService.launch(user, "statBillSumTask", dto.getParams().getTaskParameters(),
				BatchTaskType.EXPORT_TASK);
		return Result.taskOk();
	}

	/**
	 * 客户使用量日/月导出接口
	 * 
	 * @param dto 入参
	 */
	@ApiOperation(value = "客户使用量日/月导出接口", notes = "客户使用量日/月导出接口")
	@RequestMapping(value = "/StatCustTypeUsageQueryExport", method = RequestMethod.POST)
	public Result<String> statCustTypeUsageQueryExport(@RequestBody Request<TaskRequestDto> dto, HttpSession session,
			HttpServletResponse response) throws InterruptedException, IOException {

		ValidatorUtils.validate(dto.getParams());
		User user = getUser(session);
		Assert.notNull(user, "user session is expired");
		if (null == user || null == user.getCustId()) {
			LOGGER.error("the user[{}] custId is empty ,please check the database !", user.getOperId());
			return Result.error(ErrorCode.UNABLE_TO_COMPLY);
		}

		// A fresh query VO is built from the task parameters and the session user, with status
		// Constants.STATUS_COUNT as in the customer usage query endpoint.
		StatCustTypeUsageReqVO vo = new StatCustTypeUsageReqVO();
		vo.setBeginDate(dto.getParams().getTaskParameters().get("beginDate").toString());
		vo.setEndDate(dto.getParams().getTaskParameters().get("endDate").toString());
		vo.setCustId(user.getCustId());
		vo.setCustCode(user.getCustCode());
		vo.setStatus(Constants.STATUS_COUNT);
		
		Long total = 0L;
		
		// Both dates 6 characters long select the month count and both 8 the day count; mixed or
		// other lengths, such as a 6-character begin with an 8-character end, return an error
		// before any query runs.
		if(vo.getBeginDate().length()==6 && vo.getEndDate().length()==6) {
			//月	
			total = statMapper.findCustTypeUsageMonthCount(vo);
		} else if(vo.getBeginDate().length()==8 && vo.getEndDate().length()==8) {
			//日
			total = statMapper.findCustTypeUsageDayCount(vo);
		} else {
			return Result.error();
		}
		
		Long download_size = 10000L;
		LOGGER.info("+++++++++++++++++++++++++++++++++");
		if (total < 1) {
			LOGGER.info("result is empty by params={}", dto.getParams());
			return Result.ok();
		}
		if (total <= download_size) {
			List<StatCustTypeUsageVO> listUsage;
			List<StatCustTypeUsageVO> listCnt;
			List<StatCustTypeUsageVO> list;
			// Only beginDate's length is checked here, because the count step already required
			// both dates to have the same length.
			if(vo.getBeginDate().length()==8 ) {
				//处理导出的明细,先查出使用量明细 再查出入网 停机数量最后放进同一个list
				listUsage = statMapper.findCustTypeUsageDayExport(vo);
				 listCnt = statCrmMapper.findCustTypeUsageDayCnt(vo);
				 // Usage rows from statMapper and count rows from CRM are merged by
				 // StatCustTypeUsageVO.merge into the single list given to the exporter.
				 list = StatCustTypeUsageVO.merge(listUsage, listCnt);
			}else {
				listUsage = statMapper.findCustTypeUsageMonthExport(vo);
				 listCnt = statCrmMapper.findCustTypeUsageMonthCnt(vo);
				 list = StatCustTypeUsageVO.merge(listUsage, listCnt);
			}			
			File file = exportExcelService.exportCustTypeUsage(list, vo);
			if (null != file && file.exists()) {
				return Result.ok(1L, 1, fileInfoService.saveFileInfoByFile(file, user).getFileId());
			}
			return Result.ok(total.longValue(), 1, null);
		}

		// Unlike the other exports, more than 10000 rows launches no batch task and returns an
		// error result.
		return Result.error();
	}

}
