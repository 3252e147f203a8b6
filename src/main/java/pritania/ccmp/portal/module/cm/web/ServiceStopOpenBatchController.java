/*
 * Starts batch suspend-or-open jobs for one of four kinds of service: voice, SMS, data or APN
 * data. Each endpoint passes an existing task id and a fixed service-type code to one shared
 * private method. That method maps the code to a template id and builds a parameter map of id,
 * serviceType and templateId. It then launches a "serviceStopOpen" import task for the logged-in
 * user through the task service. The endpoints differ only in the constant they pass and the
 * message they log.
 */
package pritania.ccmp.portal.module.cm.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 生命周期服务批量处理控制器
 *
 */
@RestController
@RequestMapping("/cm/bacthService")
public class ServiceStopOpenBatchController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(ServiceStopOpenBatchController.class);
    /**
     * 语音服务需要暂停或者开通
     */
    public static final int SERVICE_TYPE_VOICE = 1;
    /**
     * 短信服务需要暂停或者开通
     */
    public static final int SERVICE_TYPE_SMS = 2;
    /**
     * 数据业务需要暂停或者开通
     */
    public static final int SERVICE_TYPE_DATA = 3;
    /**
     * APN数据业务需要暂停或者开通
     */
    public static final int SERVICE_TYPE_APN_DATA = 4;
    /**
     * Receives every batch launch built below; the controller itself keeps no state between
     * requests.
     */
    @Autowired
    private TaskService taskService;

    /**
     * 语音批量生命周期服务的暂停或者开通处理
     *
     * @param id 本次操作所关联的任务ID
     */
    @GetMapping("/batchVoiceStopOpen")
    public Result<String> batchVoiceStopOpen(@Valid @NotNull(message = "task id is required") Long id, HttpSession session) {
        log.info("begin execute batch stop or open the voice service ,the task id is {}", id);
        // The id comes from the request parameter and must be non-null under the @NotNull
        // constraint; the voice code 1 selects template 4 below.
        return executeServiceStopOpen(id, SERVICE_TYPE_VOICE, session);
    }

    /**
     * 短信批量生命周期服务的暂停或者开通处理
     *
     * @param id 本次操作所关联的任务ID
     */
    @GetMapping("/batchSmsStopOpen")
    public Result<String> batchSmsStopOpen(@Valid @NotNull(message = "task id is required") Long id, HttpSession session) {
        log.info("begin execute batch stop or open the sms service ,the task id is {}", id);
        // The SMS code 2 selects template 5.
        return executeServiceStopOpen(id, SERVICE_TYPE_SMS, session);
    }

    /**
     * 数据业务批量生命周期服务的暂停或者开通处理
     *
     * @param id 本次操作所关联的任务ID
     */
    @GetMapping("/batchDataStopOpen")
    public Result<String> batchDataStopOpen(@Valid @NotNull(message = "task id is required") Long id, HttpSession session) {
        log.info("begin execute batch stop or open the data service ,the task id is {}", id);
        // The data code 3 selects template 2, which is also the initial default.
        return executeServiceStopOpen(id, SERVICE_TYPE_DATA, session);
    }

    /**
     * APN数据业务批量生命周期服务的暂停或者开通处理
     *
     * @param id 本次操作所关联的任务ID
     */
    @GetMapping("/batchApnDataStopOpen")
    public Result<String> batchApnDataStopOpen(@Valid @NotNull(message = "task id is required") Long id, HttpSession session) {
        log.info("begin execute batch stop or open the APN data service ,the task id is {}", id);
        // The APN data code 4 selects template 3.
        return executeServiceStopOpen(id, SERVICE_TYPE_APN_DATA, session);
    }

    /**
     * Shared by all four endpoints, it turns a service-type code into a launched batch task and
     * returns a fixed string result.
     */
    private Result<String> executeServiceStopOpen(Long id, Integer serviceType, HttpSession session) {
        // The user comes from the session through the inherited getUser and is handed to the task
        // launch as its owner.
        User loginUser = getUser(session);
        // 参数
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("serviceType", serviceType);

        // This starting value is overwritten in every valid branch, so it only matters if the
        // switch is extended without assigning one.
        Long templateId = 2l;
        switch (serviceType) {

        /// 语音
        case SERVICE_TYPE_VOICE: {
            templateId = 4l;
            break;
        }
        /// 短信
        case SERVICE_TYPE_SMS: {
            templateId = 5l;
            break;
        }
        /// 数据
        case SERVICE_TYPE_DATA: {
            templateId = 2l;
            break;
        }
        /// APN数据
        case SERVICE_TYPE_APN_DATA: {
            templateId = 3l;
            break;
        }
        // The four endpoints pass only the four constants, so this branch is reached only by a new
        // caller with another code; it throws ServiceException with INVALID_DATA instead of
        // launching a task.
        default: {

            log.error("error service type {}", serviceType);

            throw new ServiceException(ErrorCode.INVALID_DATA, "error serviceType");
        }
        }

        // The template id is added after the switch, so the task always receives all three keys:
        // id, serviceType and templateId.
        map.put("templateId", templateId);
        // The task is launched under the name "serviceStopOpen" with type IMPORT_TASK, using the
        // map built above.
        taskService.launch(loginUser, "serviceStopOpen", map, BatchTaskType.IMPORT_TASK);

        // The success result carries a fixed placeholder string, not any task details.
        return Result.ok("${lifecycle.LifecycleController.file}");
    }
}
