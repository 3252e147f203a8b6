/*
 * Exposes two POST endpoints for machine-card separation reports scoped by an ecid, one by month
 * and one by week. Each copies just the ecid and its period field into a fresh MachineCardVO. It
 * then wraps that VO with the request's page in a SearchBean and passes it to the report service.
 * Any exception from the service is caught, printed and logged, and turned into an INFO_NOT_FOUND
 * response with no data.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.model.machinecard.MachineCardDTO;
import pritania.ccmp.portal.module.diag.model.machinecard.MachineCardVO;
import pritania.ccmp.portal.module.diag.service.impl.QueryMachineCardServiceImpl;

import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = {"/diag/"})
public class QueryMachineCardSeparationController {
    @Autowired
    private QueryMachineCardServiceImpl queryMachineCardServiceImpl;
    private Logger log = LoggerFactory.getLogger(QueryMachineCardSeparationController.class);

    @ApiOperation(value = "机卡分离月报表", notes = "机卡分离月报表")
    @PostMapping(value = "queryMachineCardByMonth")
    public Result<MachineCardDTO> QueryMachineCardByMonth(@RequestBody Request<MachineCardVO> request) {
        // No validator runs here, so the params are passed on as received. Only ecid and monthDate
        // reach the query, and any other field of the incoming VO is dropped.
        String ecid = request.getParams().getEcid();
        String monthDate = request.getParams().getMonthDate();
        MachineCardVO cardVO = new MachineCardVO();
        cardVO.setEcid(ecid);
        cardVO.setMonthDate(monthDate);
        SearchBean<MachineCardVO> searchBean = new SearchBean<>();
        searchBean.setEntity(cardVO);
        searchBean.setPage(request.getPage());
        Result<MachineCardDTO> machineCardDTOResult = null;
        try {
            machineCardDTOResult = queryMachineCardServiceImpl.queryMachineCardByMonth(searchBean);
        } catch (Exception e) {
            e.printStackTrace();
            log.info("数据库查询异常，请检查参数是否正确或连接是否正常!");
            return new Result<>(ErrorCode.INFO_NOT_FOUND, 0L, 0, null);
        }
        return machineCardDTOResult;
    }

    @ApiOperation(value = "机卡分离周报表", notes = "机卡分离周报表")
    @PostMapping(value = "queryMachineCardByWeek")
    public Result<MachineCardDTO> QueryMachineCardByWeek(@RequestBody Request<MachineCardVO> request) {
        // Same flow as the monthly report, except the period is weekDate and monthDate stays unset
        // in the condition.
        String ecid = request.getParams().getEcid();
        String weekDate = request.getParams().getWeekDate();
        MachineCardVO cardVO = new MachineCardVO();
        cardVO.setEcid(ecid);
        cardVO.setWeekDate(weekDate);
        SearchBean<MachineCardVO> searchBean = new SearchBean<>();
        searchBean.setEntity(cardVO);
        searchBean.setPage(request.getPage());
        Result<MachineCardDTO> machineCardDTOResult = null;
        try {
            machineCardDTOResult = queryMachineCardServiceImpl.queryMachineCardByWeek(searchBean);
        } catch (Exception e) {
            e.printStackTrace();
            log.info("数据库查询异常，请检查参数是否正确或连接是否正常!");
            return new Result<>(ErrorCode.INFO_NOT_FOUND, 0L, 0, null);
        }
        return machineCardDTOResult;
    }
}
