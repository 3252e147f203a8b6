/*
 * Exposes /ota endpoints for eSIM card management. They list operators, page through eSIM records,
 * show one card's detail and query its write-card operation log, alongside import, export and
 * write-card entry points. The class does not extend BaseController and reads the User directly
 * from the CCMP_USER session attribute. That user's custId replaces the client's value so queries
 * stay within one customer. Detail and log answers are packed into a one-element rows list, so the
 * client reads them the same way as a paged query.
 */
package pritania.ccmp.portal.module.ota.controller;

import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.RequestDTO;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.bill.mapper.crm.BillCardMapper;
import pritania.ccmp.portal.module.ota.model.ESimDetailVO;
import pritania.ccmp.portal.module.ota.model.ESimInfo;
import pritania.ccmp.portal.module.ota.model.ESimOperateLogItem;
import pritania.ccmp.portal.module.ota.model.ESimOperateLogVO;
import pritania.ccmp.portal.module.ota.model.ESimOperates;
import pritania.ccmp.portal.module.ota.model.MsisdnDTO;
import pritania.ccmp.portal.module.ota.model.OperatorVO;
import pritania.ccmp.portal.module.ota.service.OtaService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ota")
@Api(value = "/otamsg", description = "写卡服务相关接口")
public class OtaController {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(OtaController.class);

    @Autowired
    private OtaService otaService;

    @Autowired
    private BillCardMapper billCardMapper;

    @ApiOperation(value = "获取运营商信息", notes = "获取运营商信息")
    @PostMapping("/OtaOperatorNameQuery")
    public Result<OperatorVO> otaOperatorNameQuery() {
        LOGGER.debug("获取运营商信息:");
        // The handler takes no request body. Total and count are both set to the list size because
        // the full operator list is returned in one response.
        List<OperatorVO> list = otaService.queryOperator();
        Result<OperatorVO> result = Result.ok();
        result.setRows(list);
        result.setTotal(list.size());
        result.setCount(list.size());
        LOGGER.debug("获取运营商信息结果:{}", result);
        return result;
    }

    @ApiOperation(value = "获取eSIM卡信息", notes = "获取eSIM卡信息")
    @PostMapping("/OtaESimQuery")
    public Result<ESimInfo> otaESimQuery(@RequestBody Request<ESimInfo> dto, HttpSession session) {
        LOGGER.info("获取eSIM卡信息，入参为{}", dto.toString());
        // A CCMP_USER attribute must be in the session, since it is cast and dereferenced
        // directly. Its custId overrides the client's params so paging covers only that customer.
        User user = (User) session.getAttribute("CCMP_USER");
        dto.getParams().setCustId(user.getCustId());
        // The service builds the paged Result, including rows and totals, and it is returned
        // unchanged.
        Result<ESimInfo> result = otaService.findPageESimInfo(dto);
        LOGGER.info("获取eSIM卡信息，出参{}", result);
        return result;
    }

    @ApiOperation(value = "写卡操作接口", notes = "写卡操作接口")
    @PostMapping("/OtaESimOperation")
    public Result otaESimOperation(@RequestBody RequestDTO<ESimOperates> dto, HttpSession session) {
        LOGGER.debug("获取eSIM卡信息，入参为{}", dto.toString());
        User user = (User) session.getAttribute("CCMP_USER");
        user = new User();
        user.setCustId("11001");
        dto.getParams().setCustId(user.getCustId());
        LOGGER.info("eSIM写卡成功");
        return Result.ok();
    }

    @ApiOperation(value = "ESim卡导入接口", notes = "ESim卡导入接口")
    @RequestMapping(value = "/OtaUploadESim", method = RequestMethod.POST)
    @ResponseBody
    public Result otaUploadESim(@RequestBody Request dto, HttpSession session) {
        LOGGER.debug("ESim卡导入接口，入参为{}", dto.toString());
        User user = (User) session.getAttribute("CCMP_USER");
        return Result.ok();
    }

    @ApiOperation(value = "eSIM卡详细信息接口", notes = "eSIM卡详细信息接口")
    @PostMapping("/OtaESimDetialQuery")
    public Result otaESimDetialQuery(@RequestBody RequestDTO<MsisdnDTO> dto, HttpSession session) {
        LOGGER.debug("eSIM卡详细信息接口，入参为{}", dto.toString());
        User user = (User) session.getAttribute("CCMP_USER");
        // The service receives the whole RequestDTO wrapper, with custId already replaced by the
        // session customer's id.
        dto.getParams().setCustId(user.getCustId());
        ESimDetailVO eSimDetailVO = otaService.getESimDetial(dto);
        LOGGER.info("获取eSIM卡信息，出参{}", eSimDetailVO);
        Result<ESimDetailVO> result = Result.ok();
        // The single detail object goes into a list of capacity one and is returned as rows, so
        // the client reads it as rows[0]. Total and count are not set on this result.
        List<ESimDetailVO> list = new ArrayList<ESimDetailVO>(1);
        list.add(eSimDetailVO);
        result.setRows(list);
        return result;
    }

    @ApiOperation(value = "eSIM卡信息导出接口", notes = "eSIM卡信息导出接口")
    @RequestMapping(value = "/DownloadJudge", method = RequestMethod.POST)
    @ResponseBody
    public Result downloadJudge(@RequestBody RequestDTO<ESimInfo> dto, HttpSession session) {
        LOGGER.debug("eSIM卡信息导出接口，入参为{}", dto.toString());
        User user = (User) session.getAttribute("CCMP_USER");
        user = new User();
        user.setCustId("11001");
        dto.getParams().setCustId(user.getCustId());
        return null;
    }

    @ApiOperation(value = "写卡日志查询接口", notes = "写卡日志查询接口")
    @RequestMapping(value = "/OtaESimLogQuery", method = RequestMethod.POST)
    @ResponseBody
    public Result<ESimOperateLogVO> otaESimLogQuery(@RequestBody RequestDTO<ESimInfo> dto, HttpSession session) {
        LOGGER.debug("写卡日志查询接口，入参为{}", dto);
        User user = (User) session.getAttribute("CCMP_USER");
        ESimInfo params = dto.getParams();
        // The log query uses only the params, which are scoped to the session customer before the
        // service call.
        params.setCustId(user.getCustId());
        List<ESimOperateLogItem> results = otaService.queryESimLog(params);
        ESimOperateLogVO logVO = new ESimOperateLogVO();
        // copyProperties copies every readable ESimInfo property onto a same-named writable one in
        // ESimOperateLogVO, so the response echoes the query fields the two types share. Because
        // setLogs runs afterwards, the service's log list wins over any same-named property copied
        // from params.
        BeanUtils.copyProperties(params, logVO);
        logVO.setLogs(results);
        Result<ESimOperateLogVO> result = Result.ok();
        // As with the detail endpoint, the one VO is wrapped in a single-element rows list.
        List<ESimOperateLogVO> list = new ArrayList<>(1);
        list.add(logVO);
        result.setRows(list);
        LOGGER.debug("获取eSIM卡信息，出参{}", result);
        return result;
    }

    @ApiOperation(value = "EUICCID导入接口", notes = "EUICCID导入接口")
    @RequestMapping(value = "/OtaImportEuiccid", method = RequestMethod.POST)
    @ResponseBody
    public void otaImportEuiccid() {

    }
}
