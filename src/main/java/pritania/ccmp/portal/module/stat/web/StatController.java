/*
 * Serves a customer's per-card monthly usage rows. It copies custId, startDate and endDate from
 * the validated request into a parameter map and runs a named mapper statement through the
 * report-stat ReportService; the rows come back as maps wrapped in Result.ok.
 */
package pritania.ccmp.portal.module.stat.web;

import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.config.ReportService;
import pritania.ccmp.portal.module.stat.form.STATCardMonthRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.RequestBody;

public class StatController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(StatController.class);

    @Qualifier("report-stat")
    @Autowired
    private ReportService reportService;

    /**
     * 查询用户卡月用量明细 <br>
     */
    public Result<List> querySTATCardMonth(@RequestBody STATCardMonthRequest request) {
        ValidatorUtils.validate(request);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("custId", request.getCustId());
        parameters.put("startDate", request.getStartDate());
        parameters.put("endDate", request.getEndDate());
        // The statement id is a full mapper namespace plus a statement name, so renaming that
        // mapper or statement breaks this query.
        List<Map> list = reportService.selectList("pritania.ccmp.portal.module.cm.mapper.common_stat.StatSubsMapper.STATCardMonthQuery",parameters,Map.class);
        return Result.ok(list);
    }


}
