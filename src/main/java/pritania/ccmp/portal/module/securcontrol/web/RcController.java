/*
 * Serves the paged queries and spreadsheet exports for the weekly user, monthly user and monthly
 * group separation reports. Every handler overwrites the "ecid" filter with the session user's
 * customer code. Query endpoints wrap the body parameters and a page into a SearchBean and hand it
 * to RcService. Export endpoints first count the matching rows with a mapper. Above 10000 rows
 * they launch a background task, from 1 to 10000 they write the spreadsheet into the response, and
 * at zero they write nothing. Errors inside the try block are logged and turned into a 500 if the
 * response is not yet committed.
 */
package pritania.ccmp.portal.module.securcontrol.web;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.service.UserService;
import pritania.ccmp.portal.module.securcontrol.mapper.common_stat.StatSeparateMonthMapper;
import pritania.ccmp.portal.module.securcontrol.mapper.common_stat.StatSeparateMonthUserMapper;
import pritania.ccmp.portal.module.securcontrol.mapper.common_stat.StatSeparateWeekUseMapper;
import pritania.ccmp.portal.module.securcontrol.model.SeparateMothExp;
import pritania.ccmp.portal.module.securcontrol.model.SswuDtoExport;
import pritania.ccmp.portal.module.securcontrol.model.dto.EcMonthDto;
import pritania.ccmp.portal.module.securcontrol.model.dto.UserMonthDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.UserWeekDTO;
import pritania.ccmp.portal.module.securcontrol.model.vo.EcMonthVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.UserMonthVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.UserWeekVO;
import pritania.ccmp.portal.module.securcontrol.service.RcService;
import pritania.ccmp.portal.module.securcontrol.util.DateUtil;
import pritania.ccmp.portal.module.securcontrol.util.ExportExcelUtil;
import pritania.ccmp.portal.module.task.service.TaskService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>Description: 机卡分离报表</p>
 */
@RestController
@RequestMapping("/rc")
@Api(value = "/rcmsg",description = "机卡分离报表接口")
public class RcController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(RcController.class);

    @Autowired
    private RcService rcService;

    /**
     * Each of the three mappers is used here only for querySswuDtoCount, which decides between the
     * synchronous and background export paths.
     */
    @Autowired
    StatSeparateWeekUseMapper statSeparateWeekUseMapper;

    @Autowired
    private StatSeparateMonthMapper statSeparateMonthMapper;

    @Autowired
    private StatSeparateMonthUserMapper statSeparateMonthUserMapper;

    /**
     * Receives the session user, the task name and the whole parameter map when an export is too
     * large to stream directly.
     */
    @Autowired
    private TaskService taskService;

    @Autowired
    protected UserService userService;

	@ApiOperation(value = "机卡分离用户周报表查询操作", notes = "机卡分离用户周报表查询操作")
	@PostMapping("/STATSeparateWeekUser")
	public Result<UserWeekVO>  statSeparateWeekUser(@RequestBody Request<UserWeekDTO> request, HttpSession session) {
		// A missing page is replaced with a default Page, so the service always receives a
		// non-null page in the SearchBean.
		if(request.getPage() == null) {
			request.setPage(new Page());
		}
		// The body must carry params, because the next line dereferences them.
		UserWeekDTO params = request.getParams();
		// Any ecid sent by the client is replaced with the session user's customer code, so
		// results are limited to that customer.
		params.setEcid(this.getUser(session).getCustCode());
		String week = null;
		// A blank week falls back to DateUtil.getLastTimeInterval. Otherwise the given value,
		// trimmed, is converted by DateUtil.convertWeekByDate.
		if(StringUtils.isBlank(params.getWeek())){
			week = DateUtil.getLastTimeInterval();
		}else {
			week = DateUtil.convertWeekByDate(params.getWeek().trim());
		}
		// The interval string is split at "-", with part 0 becoming weekStart and part 1 weekEnd.
		// A string without "-" would make index 1 throw.
		params.setWeekStart(week.split("-")[0]);
		params.setWeekEnd(week.split("-")[1]);
		SearchBean<UserWeekDTO> searchBean = new SearchBean<UserWeekDTO>();
		searchBean.setPage(request.getPage());
		searchBean.setEntity(params);
		return rcService.findPageWeekUser(searchBean);
	}

	@ApiOperation(value = "机卡分离用户月报表查询操作", notes = "机卡分离用户月报表查询操作")
	@PostMapping("/STATSeparateMonthUser")
	public Result<UserMonthVO>  statSeparateMonthUser(@RequestBody Request<UserMonthDTO> request, HttpSession session) {
		if(request.getPage() == null) {
			request.setPage(new Page());
		}
		// The same default page and ecid override as the weekly query, but with no date
		// conversion. The month filter is passed as sent.
		request.getParams().setEcid(this.getUser(session).getCustCode());
		SearchBean<UserMonthDTO> searchBean = new SearchBean<UserMonthDTO>();
		searchBean.setPage(request.getPage());
		searchBean.setEntity(request.getParams());
		return rcService.findPageMonthUser(searchBean);
	}

	@ApiOperation(value = "机卡分离集团月报表查询操作", notes = "机卡分离集团月报表查询操作")
	@PostMapping("/STATSeparateMonth")
	public Result<EcMonthVO>  statSeparateMonth(@RequestBody Request<EcMonthDto> request, HttpSession session) {
		if(request.getPage() == null) {
			request.setPage(new Page());
		}
		request.getParams().setEcid(this.getUser(session).getCustCode());
		SearchBean<EcMonthDto> searchBean = new SearchBean<EcMonthDto>();
		searchBean.setPage(request.getPage());
		searchBean.setEntity(request.getParams());
		return rcService.findPageEcMonth(searchBean);
	}


	@ApiOperation(value = "机卡分离用户集团月报表导出操作", notes = "机卡分离用户集团月报表操作")
	@GetMapping("/statSeparateJtMonthExport")
	public void statSeparateJtMonthExport(@RequestParam Map<String, Object> paraMap, HttpSession session, HttpServletResponse response) throws InterruptedException, IOException{
		User loginUser = this.getUser(session);
		// This assertion runs outside the try block, so a missing session user surfaces as an
		// IllegalArgumentException instead of the logged 500.
		Assert.notNull(loginUser, "user session is expired");
		try {
			if(StringUtils.isNotEmpty(loginUser.getCustCode())){
				paraMap.put("ecid", loginUser.getCustCode());
			}else {
				// Thrown only to reach the catch block below, which logs it and sends a 500.
				throw new Exception("from user get ecid is null");
			}

			String taskName = (String) paraMap.get("taskName");
			// A missing or blank taskName ends the request with an empty response and runs no
			// count or export.
			if(taskName == null || "".equals(taskName.trim())){
				return;
			}
			// The count uses the same parameter map, including the forced ecid, that the export
			// query or the background task later receives.
			int count = statSeparateMonthMapper.querySswuDtoCount(paraMap);
			final int pageSize = 10000;
			// The name's bytes in the platform default charset are re-read as ISO-8859-1, one char
			// per byte. The timestamp makes each export name unique to the second.
			String fileName = new String(("机卡分离企业月报表_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
					+ ".xls").getBytes(), "iso-8859-1");
			// The threshold is strict. For example, 10001 rows go to a background task, while
			// 10000 rows are written synchronously.
			if (count > pageSize) {
				// The row count is added to the map under "total" before the map is handed to the
				// task.
				paraMap.put("total", count);
				log.info("params for asynchronous export：" + paraMap);
				taskService.launch(loginUser, taskName, paraMap);
			} else if (count > 0) {
				log.info("集团月报表同步导出参数：" + paraMap);
				String[] headers = {"序号","归属省","集团用户数","集团机卡分离率"};
				List<SeparateMothExp> data = rcService.querySswuDtoExpMohthJt(paraMap);
				// The group export writes four columns: a sequence number, the home province, the
				// group user count and the separation rate.
				ExportExcelUtil.expSync(response, headers, data, fileName);
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			// sendError is skipped once the spreadsheet has started streaming, since a committed
			// response can no longer change its status.
			if (!response.isCommitted()) {
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}
	}

	@ApiOperation(value = "机卡分离用户月报表导出操作", notes = "机卡分离用户月报表操作")
	@GetMapping("/statSeparateMonthExport")
	public void statSeparateMonthExport(@RequestParam Map<String, Object> paraMap, HttpSession session, HttpServletResponse response) throws InterruptedException, IOException{
		User loginUser = this.getUser(session);
		Assert.notNull(loginUser, "user session is expired");
		try {
			if(StringUtils.isNotEmpty(loginUser.getCustCode())){
				paraMap.put("ecid", loginUser.getCustCode());
			}else {
				throw new Exception("from user get ecid is null");
			}

			//报表名称
			String taskName = (String) paraMap.get("taskName");
			if(taskName == null || "".equals(taskName.trim())){
				return;
			}
			// The same flow as the group export, but the rows are counted by the monthly user
			// mapper and the twenty-column user layout is exported.
			int count = statSeparateMonthUserMapper.querySswuDtoCount(paraMap);
			final int pageSize = 10000;
			String fileName = new String(("机卡分离用户月报表_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
					+ ".xls").getBytes(), "iso-8859-1");
			if (count > pageSize && paraMap.get("taskName") != null) {
				paraMap.put("total", count);
				log.info("params for asynchronous export：" + paraMap);
				taskService.launch(loginUser, taskName, paraMap);
			} else if (count > 0) {
				log.info("月报表同步导出参数：" + paraMap);
				String[] headers = {"序号","MSISDN","SIM卡状态","归属省","业务开通情况","使用区域","公用APN","白名单特征",
						"行业终端上行流量","行业终端下行流量","手机类终端上行流量","手机类轴端下行流量","终端类别变换次数","IMEI变换次数",
						"行业终端次数","手机类终端个数","风险分类","最后一次变更前IMEI","最后一次变更后IMEI","物联卡类型"};
				List<SswuDtoExport> data = rcService.querySswuDtoExpMonth(paraMap);
				ExportExcelUtil.expSync(response, headers, data, fileName);
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			if (!response.isCommitted()) {
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}
	}

	@ApiOperation(value = "机卡分离用户周报表导出操作", notes = "机卡分离用户周报表操作")
    @GetMapping("/statSeparateWeekExport")
    public void statSeparateWeekExport(@RequestParam Map<String, Object> paraMap, HttpSession session, HttpServletResponse response) throws InterruptedException, IOException{
        //设置导出用户
        User loginUser = this.getUser(session);
        Assert.notNull(loginUser, "user session is expired");
        try {
        	if(StringUtils.isNotEmpty(loginUser.getCustCode())){
				paraMap.put("ecid", loginUser.getCustCode());
			}else {
				throw new Exception("from user get ecid is null");
			}
        	// The week range is put into the map before the taskName check, so both the background
        	// task and the synchronous query see weekStart and weekEnd.
        	String input = (String) paraMap.get("week");
        	if(input == null || "".equals(input.trim())){
        		// With no week given, the previous interval from DateUtil is used, split at "-"
        		// into start and end as in the weekly query.
        		String lastWeek = DateUtil.getLastTimeInterval();
				//设置查询条件周
				paraMap.put("weekStart", lastWeek.split("-")[0]);
				paraMap.put("weekEnd", lastWeek.split("-")[1]);
			}else {
        		   // Unlike the weekly query endpoint, the raw input is passed to
        		   // convertWeekByDate without trimming.
        		   String curWeek = DateUtil.convertWeekByDate(input);
				   paraMap.put("weekStart", curWeek.split("-")[0]);
				   paraMap.put("weekEnd", curWeek.split("-")[1]);
			}


			//报表名称
			String taskName = (String) paraMap.get("taskName");
			if(taskName == null || "".equals(taskName.trim())){
				return;
			}

            int count = statSeparateWeekUseMapper.querySswuDtoCount(paraMap);
            final int pageSize = 10000;
            String fileName = new String(("机卡分离用户周报表_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                            + ".xls").getBytes(), "iso-8859-1");
            if (count > pageSize) {
			    paraMap.put("total", count);
                log.info("params for asynchronous export：" + paraMap);
                taskService.launch(loginUser, taskName, paraMap);
            } else if (count > 0) {
                log.info("周报表同步导出参数：" + paraMap);
                String[] headers = {"序号","MSISDN","SIM卡状态","归属省","业务开通情况","使用区域","公用APN","白名单特征",
						"行业终端上行流量","行业终端下行流量","手机类终端上行流量","手机类轴端下行流量","终端类别变换次数","IMEI变换次数",
						"行业终端次数","手机类终端个数","风险分类","最后一次变更前IMEI","最后一次变更后IMEI","物联卡类型"};
				// The rows come from querySswuDtoExp with the same column headers as the monthly
				// user export.
				List<SswuDtoExport> data = rcService.querySswuDtoExp(paraMap);
                ExportExcelUtil.expSync(response, headers, data, fileName);
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            if (!response.isCommitted()) {
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }
}
