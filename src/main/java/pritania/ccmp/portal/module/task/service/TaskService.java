/*
 * Launches task beans by name on the "task-executor" pool and manages task records through
 * TaskMapper, each scoped to one operator. Before a launch, an online import that supplies both a
 * file id and a template id has its uploaded file located through FileProcessService and checked
 * by FileInfoService. A TaskEvent with the user, name, parameters and type is then set on the bean
 * instance before that instance is submitted. Paged lists and counts keep only export tasks, while
 * delete removes the record and then any linked file info.
 */
package pritania.ccmp.portal.module.task.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.mapper.common.TaskMapper;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.model.FileProcess;
import pritania.ccmp.portal.module.task.model.Status;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.model.TaskEvent;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

@Service
public class TaskService {
    private static final Logger log = LoggerFactory.getLogger(TaskService.class);
    /**
     * Condition-map keys; the type key is filled with Task.EXPORT to restrict paged lists and
     * counts to export tasks.
     */
    private static final String PARAMETER_OPERID = "operId";
    private static final String PARAMETER_DOWNLOAD = "type";

    @Autowired
    private TaskMapper taskMapper;

    @Autowired
    private ApplicationContext context;

    /**
     * Pool that receives every launched task.
     */
    @Qualifier("task-executor")
    @Autowired
    private ThreadPoolTaskExecutor taskExecutor;


    @Autowired
    private FileInfoService fileInfoService;

    @Autowired
    private FileProcessService fileProcessService;

    /**
     * 启动异步任务
     *
     * @param user           当前用户
     * @param taskName       任务名（任务定义的Bean名称）
     * @param taskParameters 任务参数
     */
    @Deprecated
    public void launch(User user, String taskName, Map<String, Object> taskParameters) {
        // Passes a null type, which launch records as EXPORT_TASK.
        launch(user, taskName, taskParameters, null);
    }

    /**
     * 启动异步任务
     *
     * @param user           当前用户
     * @param taskName       任务名（任务定义的Bean名称）
     * @param taskParameters 任务参数
     * @param type           任务类型
     */
    public void launch(User user, String taskName, Map<String, Object> taskParameters, BatchTaskType type) {
        Assert.notNull(user, "${task.TaskService.user}");
        Assert.notNull(taskName, "${task.TaskService.taskName}");

        // The task name is a Spring bean name; the bean must implement TaskExecutable or the
        // lookup throws.
        TaskExecutable taskExecutable = context.getBean(taskName, TaskExecutable.class);

        Assert.notNull(taskExecutable, "${task.TaskService.taskDefinition}", taskName);
        //在线导入文件做数据校验
        if (null != taskParameters.get("id") && null != taskParameters.get("templateId")) {
            // The file check runs only when both id and templateId are present, and either may
            // arrive as any Number, so an Integer 5 becomes 5L. The upload must belong to the
            // caller, since get enforces ownership, and must resolve to an existing regular file
            // before the template check runs.
            Long id = ((Number) taskParameters.get("id")).longValue();
            Long templateId = ((Number) taskParameters.get("templateId")).longValue();
            FileProcess fileProcess = fileProcessService.get(user, id);
            File file = getFile(fileProcess, id);
            if (null == file) {
                log.error("get the file failed !");
                throw new ServiceException(ErrorCode.INFO_NOT_FOUND, "${task.TaskService.notFile}");
            }
            fileInfoService.checkUploadFile(templateId, file);
        }

        // The event carries user, name and parameters to the task; type defaults to EXPORT_TASK
        // when none is given.
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setUser(user);
        taskEvent.setTaskName(taskName);
        taskEvent.setTaskParameters(taskParameters);
        if (null != type) {
            taskEvent.setType(type);
        } else {
            taskEvent.setType(BatchTaskType.EXPORT_TASK);
        }
        // The event is set on the bean instance and then that same instance is submitted, so it
        // must be set before submit.
        taskExecutable.setTaskEvent(taskEvent);
        taskExecutor.submit(taskExecutable);
    }


    /**
     * 列出某个用户的任务列表
     *
     * @param operId 当前用户operId
     * @param page   分页对象
     * @return 任务列表
     */
    public List<Task> list(String operId, Page page) {
        Assert.notNull(operId, "${task.TaskService.operId}");
        Assert.notNull(page, "${task.TaskService.Page}");

        // Sort is mapped through the TASK table, and the type key limits results to export tasks.
        Page p = PageServiceUtils.transform(ServiceType.TASK, page);
        Map<String, Object> q = new HashMap<>();
        q.put(TaskService.PARAMETER_OPERID, operId);
        q.put(TaskService.PARAMETER_DOWNLOAD, Task.EXPORT);

        return taskMapper.queryPageByCondition(new SearchBean<>(p, q));
    }

    /**
     * 列出某个用户的任务列表
     *
     * @param operId 当前用户
     * @return 任务列表
     */
    public List<Task> list(String operId) {
        Assert.notNull(operId, "${task.TaskService.UserMust}");

        // No type filter and no paging here, so tasks of every type are returned.
        Map<String, Object> q = new HashMap<>();
        q.put(TaskService.PARAMETER_OPERID, operId);
        return taskMapper.queryByCondition(q);
    }


    /**
     * 删除一次任务执行记录。
     *
     * @param user   当前用户
     * @param taskId 任务执行ID
     * @param force  如果=false，则只会删除非运行中的任务；否则，不管什么状态都会删除。
     */
    public void delete(User user, Long taskId, boolean force) throws TaskException {
        Assert.notNull(user, "${task.TaskService.UserMust}");
        Assert.notNull(taskId, "${task.TaskService.taskIdMust}");

        // get already rejects missing tasks and tasks of another operator by throwing.
        Task task = get(user, taskId);
        if (task == null) throw new TaskException("${task.TaskService.notRunning}", taskId.toString());

        int updated = 0;
        // With force, the record is deleted whatever its status; without it, a running task is
        // refused and any other task is deleted.
        if (force) {
            updated = taskMapper.delete(task.getId());
        } else if (task.getStatus().isRunning()) {
            throw new TaskException("${task.TaskService.running}", taskId.toString());
        } else if (!task.getStatus().isRunning() || task.getStatus().equals(Status.COMPLETED) || task.getStatus()
                .isUnsuccessful()) {
            updated = taskMapper.delete(task.getId());
        }
        // When nothing was deleted, the linked file is left alone; otherwise a task with a file id
        // also has that file removed using the user's customer id.
        if (updated == 0) {
            log.warn("no record deleted");
            return;
        }
        if (null == task.getFileId()) {
            return;
        }
        fileInfoService.detete(task.getFileId(), new BigDecimal(user.getCustId()));
    }

    /**
     * 获取任务执行明细
     *
     * @param user   当前用户
     * @param taskId 任务执行ID
     * @return 任务执行明细
     */
    public Task get(User user, Long taskId) throws TaskException {
        Assert.notNull(user, "${task.TaskService.UserMust}");
        Assert.notNull(taskId, "${task.TaskService.taskExecutionIdNotNull}");
        Task task = taskMapper.get(taskId);
        Assert.notNull(task, "${task.TaskService.notUser}");
        // The owner check compares the two operIds with the null-safe StringUtils.equals, and a
        // mismatch throws TaskException.
        if (!StringUtils.equals(user.getOperId(), task.getUser().getOperId())) {
            throw new TaskException("${task.TaskService.taskNotUser}", task.getId().toString(), user.getOperId());
        }
        return task;
    }

    /**
     * 更新任务执行情况
     *
     * @param task 带有更新内容的任务对象
     */
    public void update(Task task) {
        Assert.notNull(task, "${task.TaskService.UserMust}");

        // A zero update count is only logged, whereas FileProcessService throws in that case.
        int updated = taskMapper.update(task);
        if (updated == 0) log.warn("no record updated");
    }

    /**
     * 获取用户任务数量
     *
     * @param operId 当前用户operId
     * @return 任务数量
     */
    public Long countTotal(String operId) {
        Assert.notNull(operId, "${task.TaskService.UserMust}");

        Map<String, Object> q = new HashMap<>();
        q.put(TaskService.PARAMETER_OPERID, operId);
        q.put(TaskService.PARAMETER_DOWNLOAD, Task.EXPORT);

        // Counts with the same export-type filter as the paged list.
        return taskMapper.countByCondition(q);
    }

    /**
     * 依据上传记录取文件
     *
     * @param fileProcess 上传记录
     * @return 文件
     */

    private File getFile(FileProcess fileProcess, Long id) {
        // Returns null when the record, its file info or its file path is missing or empty.
        if (null == fileProcess || null == fileProcess.getFileInfo() || StringUtils.isEmpty(fileProcess.getFileInfo()
                .getFilePath()) || StringUtils.isEmpty(fileProcess.getFileInfo().getFilePath())) {
            log.error("the upload task[{}] info is defect !", id);
            return null;
        }
        // The path is the directory plus a slash plus the file name, so /data/up and a.xlsx give
        // /data/up/a.xlsx. A path that does not exist or names a directory yields null.
        String fileName = fileProcess.getFileInfo().getFilePath() + "/" + fileProcess.getFileInfo()
                .getFileName();
        File file = new File(fileName);
        if (!file.exists() || file.isDirectory()) {
            log.error("the file[{}] is not found !", fileName);
            return null;
        }
        return file;
    }
}
