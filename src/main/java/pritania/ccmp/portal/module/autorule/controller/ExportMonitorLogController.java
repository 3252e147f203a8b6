/*
 * Exports the logged-in user's rule trigger detail logs. It first validates the request and
 * refuses requests for the flowPoolUsageInMonth general rule. It then counts the matching logs
 * with RuleActionLogService. When the count is above the configured threshold, the export is
 * handed to ExportMonitorLogService as an async task and a task result is returned. Otherwise the
 * file is built synchronously and its id is returned.
 */
package pritania.ccmp.portal.module.autorule.controller;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.model.vo.TriggerDetailRequest;
import pritania.ccmp.portal.module.autorule.service.RuleActionLogService;
import pritania.ccmp.portal.module.autorule.service.impl.ExportMonitorLogService;
import pritania.ccmp.portal.module.autorule.validate.AutoRuleValidateGroups;

import java.math.BigDecimal;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Package pritania.ccmp.portal.module.autorule.controller.ExportMonitorLogController <br>
 * @Description: 规则触发日志导出Web接口 <br>
 */
@RestController
@RequestMapping("/autoRule")
public class ExportMonitorLogController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ExportMonitorLogController.class);

    @Autowired
    private RuleActionLogService ruleActionLogService;
    @Autowired
    private ExportMonitorLogService exportMonitorLogService;
    /**
     * Threshold from ccmp.task.communication-min for choosing the async path. The test is strictly
     * greater than, so with 1000 a total of 1000 is exported synchronously and 1001 goes async.
     */
    @Value("${ccmp.task.communication-min}")
    private Integer asyncMinNum;

    @PostMapping("/exportMonitorLog")
    public Result exportMonitorLog(@RequestBody Request<TriggerDetailRequest> req, HttpSession session) {
        // Validation with the QueryTriggerLogDetail group runs before the session user is read and
        // before any counting or export.
        ValidatorUtils.validate(req, AutoRuleValidateGroups.QueryTriggerLogDetail.class);
        User user = getUser(session);
        TriggerDetailRequest params = req.getParams();
        // This rule code is turned away with ERROR_PARAMS and a message key before any log is
        // counted.
        if("flowPoolUsageInMonth".equals(params.getGeneralRuleCode())) {
            return Result.error(ErrorCode.ERROR_PARAMS, "${autorule.defineRule.flowPoolUsageRuleNotSupportLogExport}");
        }
        // The count uses the same params and user as the export below, so the sync/async choice
        // matches the rows that will be exported.
        Long total = ruleActionLogService.countTriggerDetailLogs(req.getParams(), user);
        //超过配置限制的日志导出量的值，转为异步任务来执行导出
        if (total > asyncMinNum) {
            // The async branch returns taskOk with no file id.
            exportMonitorLogService.asyncExportMonitorLog(req.getParams(), user);
            return Result.taskOk();
        } else {
            // The sync branch returns the generated file id as the payload of Result.ok.
            BigDecimal fileId = exportMonitorLogService.syncExportMonitorLog(req.getParams(), user);
            return  Result.ok(fileId);
        }
    }
}
