/*
 * Handles task endpoints for the session user: launching a named task, paging the user's tasks,
 * deleting one, downloading a task's generated file and listing registered task types. A launch
 * request is validated against the Launch group, and its task name is checked by TaskTypeRegister
 * before TaskService is called. Listing goes through TaskService keyed by the user's operator id,
 * while launch, delete and download pass the whole user.
 */
package pritania.ccmp.portal.module.task.web;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.common.web.WebFileUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.model.TaskForm;
import pritania.ccmp.portal.module.task.model.TaskType;
import pritania.ccmp.portal.module.task.service.TaskService;
import pritania.ccmp.portal.module.task.service.TaskTypeRegister;
import pritania.ccmp.portal.module.task.validate.TaskGroups;

import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TaskController extends BaseController
{
	private static final Logger log = LoggerFactory.getLogger(TaskController.class);
	
	@Autowired
	private TaskService taskService;
	@Autowired
	private FileInfoService fileInfoService;
	
	@ApiOperation(value = "任务启动", notes = "任务启动")
	@PostMapping("/task/launch")
	public Result launch(@RequestBody Request<TaskForm> request, HttpSession session)
	{
		// Only constraints in the Launch group are checked here.
		ValidatorUtils.validate(request, TaskGroups.Launch.class);
		
		TaskForm form = request.getParams();
		
		User loginUser = getUser(session);
		// The name must pass TaskTypeRegister's check before anything is launched.
		TaskTypeRegister.validate(form.getTaskName());
		
		taskService.launch(loginUser, form.getTaskName(), form.getTaskParameters());
		return Result.ok();
	}
	
	@PostMapping("/task/list")
	public Result<List<Task>> list(@RequestBody Page page, HttpSession session)
	{
		User user = getUser(session);
		
		Long countTotal = -1L;
		
		//总数未知时，查询总数
		if(page.getTotal() == null || page.getTotal() == -1L)
		{
			// Same convention as the file list: a null or -1 total triggers this count, otherwise
			// countTotal stays -1 in the response.
			countTotal = taskService.countTotal(user.getOperId());
			
			// An empty result returns at once with a null list and no page query.
			if(countTotal == 0)
				return Result.ok(0L, 0, null); //空返回
		}
		
		//一次分页查询
		List<Task> tasks = taskService.list(user.getOperId(), page);
		return Result.ok(countTotal, tasks.size(), tasks);
	}
	
	/**
	 * force has no request annotation, so an absent value binds as false.
	 */
	@GetMapping("/task/delete")
	public Result delete(@NotNull(message = "taskId is required") @RequestParam Long taskId, boolean force, HttpSession session)
	{
		ValidatorUtils.validate(taskId);
		
		User loginUser = getUser(session);
		
		taskService.delete(loginUser, taskId, force);
		return Result.ok();
	}
	
	/**
	 * 下载任务生成的文件
	 * @param taskId 任务id
	 */
	@GetMapping("/task/file")
	@Deprecated
	public ResponseEntity file(@NotNull(message = "taskId is required") Long taskId, HttpServletRequest request, HttpSession session, HttpServletResponse response)
	{
		ValidatorUtils.validate(taskId);
		
		User loginUser = getUser(session);
		Task task = taskService.get(loginUser, taskId);
		// The file record is looked up by the task's file id and the user's customer id; null
		// gives 404.
		FileInfo fileInfo = fileInfoService.getFileInfoById(task.getFileId(), new BigDecimal(loginUser.getCustId()));

		if(null == fileInfo)
			return ResponseEntity.notFound().build();
		
		String fileName = fileInfo.getFilePath() + "/" + fileInfo.getFileName();
		File f = new File(fileName);
		
		// A missing file is only logged; the download is still attempted, and a null result
		// becomes 404 below.
		if(!f.exists())
			log.error("file not exists: {}", fileName);
		
		ResponseEntity download = WebFileUtil.download(request, fileName);
		
		// The download time is saved before the null check, so it is updated even when the
		// response is 404.
		task.setLastDownloadTime(new Date());
		taskService.update(task);
		
		if(null == download)
			return  ResponseEntity.notFound().build();
		
		return download;
	}
	
	@GetMapping("/task/type/list")
	public List<TaskType> taskTypes()
	{
		// Returns every registered task type, unpaged.
		return TaskTypeRegister.list();
	}
}
