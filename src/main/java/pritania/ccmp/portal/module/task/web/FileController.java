/*
 * Exposes HTTP endpoints for file-processing records of the session user. upload stores the
 * multipart file under the configured root, saves a FileInfo row in INIT state, then saves a
 * FileProcess that carries it. list pages those records, counting the total only when the client
 * lacks it. get and delete act on one record by id, and the two process endpoints report the
 * outcome of processing with total and failed counts, plus an error path and file name on failure.
 * Each endpoint reads the user from the session and passes it to the services.
 */
package pritania.ccmp.portal.module.task.web;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.common.web.WebFileBean;
import pritania.ccmp.portal.common.web.WebFileUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.model.FileStatus;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.task.config.TaskConfig;
import pritania.ccmp.portal.module.task.form.QueryFileProcessReq;
import pritania.ccmp.portal.module.task.model.FileProcess;
import pritania.ccmp.portal.module.task.service.FileProcessService;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;
import javax.validation.constraints.Max;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class FileController extends BaseController
{
	private static final Logger log = LoggerFactory.getLogger(FileController.class);
	
    @Autowired
    private TaskConfig taskConfig;
    @Autowired
    private FileInfoService fileInfoService;
    
    @Autowired
    private FileProcessService fileProcessService;
    
    public static final Integer MAX_RECORD_NUM = 20000;
    
    /**
     * 上传文件并保存文件处理记录
     */
    @PostMapping("/task/file/upload")
    public Result<FileProcess> upload(
    		@NotNull(message = "${task.FileController.provideCoding}")@Size(min = 0, max = 250, message = "${task.FileController.scope}") @RequestParam String bizCode,
		    String tag,
		   	@NotNull(message = "${task.FileController.template}") @RequestParam Integer templateId,
		    @NotNull(message = "${task.FileController.file}") MultipartFile file,
    		HttpSession session)
    {
        //参数校验
        ValidatorUtils.validate(bizCode);
        ValidatorUtils.validate(templateId);
        ValidatorUtils.validate(file);
        
    	User user = getUser(session);

    	// WebFileUtil returns the stored directory, generated name, original name and size; both
    	// saved records keep the generated name as the file name, and only FileProcess also
    	// receives the original name.
    	WebFileBean webFileBean = WebFileUtil.upload(file, taskConfig.getFileRootDir());
    	
    	File localFile = new File(webFileBean.getPath() + "/" + webFileBean.getNewName());
		FileInfo fileInfo = new FileInfo();
    	// The user's customer id is stored as a BigDecimal on the file record.
    	fileInfo.setCustId(new BigDecimal(user.getCustId()));
		fileInfo.setFileSize(webFileBean.getSize());
		fileInfo.setFileName(webFileBean.getNewName());
		fileInfo.setFilePath(webFileBean.getPath());
		fileInfo.setStatus(FileStatus.INIT);
		// The id returned by save is set back on fileInfo, so fileProcessService.save below
		// receives a record that carries its persisted id.
		BigDecimal fileId = fileInfoService.save(fileInfo);
		fileInfo.setFileId(fileId);
		
		// A null or empty tag is stored as an empty string.
		if(StringUtils.isNullOrEmpty(tag))
			tag = "";
				
		// The Integer template id is widened to Long for the service.
		FileProcess fileProcess = fileProcessService.save(
				user, 
				Long.valueOf(templateId), 
				tag,
				bizCode, 
				webFileBean.getPath(),
				webFileBean.getNewName(),
				webFileBean.getSize(),
				webFileBean.getOldName(),
				fileInfo);
		
		return Result.ok(fileProcess);
    }
    
    @PostMapping("/task/file/list")
    public Result<List<FileProcess>> list(@RequestBody Request<QueryFileProcessReq> request, HttpSession session)
    {
        User user = getUser(session);
        
        ValidatorUtils.validate(request);
        
        QueryFileProcessReq req = request.getParams();
        
        // Each time bound is converted only when present and is null otherwise.
        Date startTime = req.getStartTime() != null ? new Date(req.getStartTime()) : null;
        Date endTime = req.getEndTime() != null ? new Date(req.getEndTime()) : null;
        
        Page page = request.getPage();
        
        // A returned total of -1 tells the client that no count was made on this call.
        Long countTotal = -1L;
        
        //总数未知时，查询总数
        if(page.getTotal() == null || page.getTotal() == -1L)
        {
            // A client that already holds the total sends it back and skips this count; null or -1
            // forces it. For example, the first page sent with -1 counts, say, 42, and later pages
            // sending 42 get -1 back with their rows.
            countTotal = fileProcessService.countTotal(user, req.getBizCode(), startTime, endTime);
            
            // Zero matches end the request early, with no list query and a null list.
            if(countTotal == 0L)
                return Result.ok(0L, 0, null); //空返回
        }
       
        // list.size() is the row count of this page, not the total.
        List<FileProcess> list = fileProcessService.list(user, request.getPage(), req.getBizCode(), startTime, endTime);
        return Result.ok(countTotal, list.size(), list);
    }
    
    @GetMapping("/task/file/get")
    public Result<FileProcess> get(@NotNull(message = "${task.FileController.id}") @RequestParam Long id, HttpSession session)
    {
    	ValidatorUtils.validate(id);
    	
    	User user = getUser(session);
    	
    	// get and delete pass the session user together with the id to the service.
    	FileProcess fileProcess = fileProcessService.get(user, id);
    	
		return Result.ok(fileProcess);
    }
    
    @GetMapping("/task/file/delete")
    public Result delete(@NotNull(message = "${task.FileController.id}") @RequestParam Long id, HttpSession session)
    {
    	ValidatorUtils.validate(id);
    	
    	User user = getUser(session);
    	
    	fileProcessService.delete(user, id);
    	
    	return Result.ok();
    }

    @GetMapping("/task/file/process/completed")
    public Result onProcessCompleted(
    		@NotNull(message = "${task.FileController.id}") @RequestParam Long id,
    		@NotNull(message = "${task.FileController.totalCount}") @Max(Integer.MAX_VALUE)  @RequestParam Integer totalCount,
    		@NotNull(message = "${task.FileController.failedCount}") @Max(Integer.MAX_VALUE) @RequestParam Integer failedCount,
    		HttpSession session)
    {
    	ValidatorUtils.validate(id);
    	ValidatorUtils.validate(totalCount);
    	ValidatorUtils.validate(failedCount);
    	
    	User user = getUser(session);

    	// The reported counts are passed on unchanged with the session user and record id.
    	fileProcessService.onProcessCompleted(user, id, totalCount, failedCount);
    	
    	return Result.ok();
    }
    
    @GetMapping("/task/file/process/failed")
    public Result onProcessFailed(
    		@NotNull(message = "${task.FileController.id}") @RequestParam Long id,
    		@NotNull(message = "${task.FileController.totalCount}") @Max(Integer.MAX_VALUE) @RequestParam Integer totalCount,
    		@NotNull(message = "${task.FileController.failedCount}") @Max(Integer.MAX_VALUE) @RequestParam Integer failedCount,
    		@NotNull(message = "${task.FileController.errorPath}") @Size(max=500) @RequestParam String errorPath,
    		@NotNull(message = "${task.FileController.errorFileName}") @Size(max = 500) @RequestParam String errorFileName,
    		HttpSession session)
    {
    	ValidatorUtils.validate(id);
    	ValidatorUtils.validate(totalCount);
    	ValidatorUtils.validate(failedCount);
    	ValidatorUtils.validate(errorPath);
    	ValidatorUtils.validate(errorFileName);
    	
    	User user = getUser(session);

    	// Both error location strings, each limited to 500 characters, go to the service together
    	// with the counts.
    	fileProcessService.onProcessFailed(user, id, totalCount, failedCount, errorPath, errorFileName);
    	
    	return Result.ok();
    }
}
