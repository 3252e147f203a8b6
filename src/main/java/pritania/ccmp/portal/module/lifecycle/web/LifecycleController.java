/*
 * REST endpoints under /lifeCycle for querying SIM lifecycle data, changing card status and
 * exporting lists. Most handlers take the logged-in user from the session and write its beId and
 * custId into the request parameters before calling LifeCycleService, so those scope values come
 * from the session, not from the client. Batch status changes are handed to TaskService as an
 * import task. The export endpoint first counts matching rows and picks one of three paths: an
 * empty result, an .xlsx file built in this request by genFile, or an export task. genFile writes
 * a streaming workbook to the shared temp folder and returns null when writing fails.
 */
package pritania.ccmp.portal.module.lifecycle.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.DictionaryUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.SysDictionary;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.lifecycle.model.AlterCardStatusDTO;
import pritania.ccmp.portal.module.lifecycle.model.CmSubscriber;
import pritania.ccmp.portal.module.lifecycle.model.LifeCycleTotalDTO;
import pritania.ccmp.portal.module.lifecycle.model.RequestListDTO;
import pritania.ccmp.portal.module.lifecycle.model.RequestStatusHistoryDTO;
import pritania.ccmp.portal.module.lifecycle.model.RequestUpdateStatusDTO;
import pritania.ccmp.portal.module.lifecycle.service.LifeCycleService;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/lifeCycle")
public class LifecycleController extends BaseController
{
    private static final Logger log = LoggerFactory.getLogger(LifecycleController.class);
    
    @Autowired
    private LifeCycleService lifeCycleService;
    @Autowired
    private TaskService taskService;
    
    @Autowired
    private ResourceService resourceService;
    
    @Autowired
    private FileInfoService fileInfoService;

    @RequestMapping(value = "/updateSimStatus", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public Result<String> updateSimStatus(@RequestBody Request<RequestUpdateStatusDTO> requestUpdateStatusDTO, HttpSession session){
        User user = super.getUser(session);
        // Overwrites any beId or custId sent in the body with the session user's values; the user
        // object is also passed on to the service.
        requestUpdateStatusDTO.params.setBeId(user.getBeId());
        requestUpdateStatusDTO.params.setCustId(user.getCustId());
        return lifeCycleService.updateSimStatus(requestUpdateStatusDTO,user);
    }

    @PostMapping("/list")
    public Result<?> list(@RequestBody Request<RequestListDTO> dto, HttpSession session){
        User user = super.getUser(session);
        // custIndex is the last two characters of custId, for example "100234" gives "34"; custId
        // must have at least two characters.
        String custIndex = user.getCustId().substring(user.getCustId().length()-2);
        dto.getParams().setCustId(user.getCustId());
        dto.getParams().setBeId(user.getBeId());
        dto.getParams().setCustIndex(custIndex);
        return lifeCycleService.findPageByContion(dto);
    }
    
    @PostMapping("/simStatusList")
    public Result<?> simStatuslist(@RequestBody Request<RequestStatusHistoryDTO> requestStatusHistoryDTO, HttpSession session){
        User user = super.getUser(session);
        requestStatusHistoryDTO.params.setBeId(user.getBeId());
        requestStatusHistoryDTO.params.setCustId(user.getCustId());
        return lifeCycleService.simStatuslist(requestStatusHistoryDTO);
    }

    @PostMapping("/total")
    public Result<?> total(@RequestBody Request<LifeCycleTotalDTO> LifeCycleTotalDTO,HttpSession session){
        User user = super.getUser(session);
        // The request body is not read; the totals depend only on the session user.
        return lifeCycleService.total(user);
    }


    @PostMapping("/batchAlterCardStatus")
    public Result batchAlterCardStatus(@RequestBody Request<AlterCardStatusDTO> request,
            HttpSession session)
    {
        // Validation runs before anything is logged or launched.
        ValidatorUtils.validate(request);
        log.info("begin execute batch alter the card status service ,the task id is {}", request.getParams().getId());
        User user = super.getUser(session);
        Map<String, Object> map = new HashMap<>(1);
        map.put("id", request.getParams().getId());
        map.put("templateId", 6l);
        // The task receives only the id and templateId from the body; the response below is
        // returned as soon as launch comes back.
        taskService.launch(user, "batchAlterCardStatus", map, BatchTaskType.IMPORT_TASK);
        return Result.ok("${lifecycle.LifecycleController.file}");
    }
    
    @ApiOperation(value = "导出生命周期信息", notes = "导出生命周期信息")
    @PostMapping("/exportOperLifeCycle")
    public Result<String> exportOperLifeCycle(@RequestBody Request<RequestListDTO> request, HttpServletRequest httpRequest)
    {
        User loginUser = super.getUser(httpRequest.getSession());
        String custId = loginUser.getCustId();
        // When the session user has no custId, it is looked up again by operator id; if that also
        // fails, nothing is exported and an error code is returned.
        if(null == custId){
            log.warn("the login user custId is not exist,so need read from data !");
            User user = userService.getUserById(loginUser.getOperId());
            if(null == user || null == user.getCustId()){
                log.error("the user[{}] custId is empty ,please check the database !", loginUser.getOperId());
                return Result.error(ErrorCode.UNABLE_TO_COMPLY);
            }
            custId = user.getCustId();
        }
        // The custId from the session or database replaces any value in the body, so the count,
        // the inline export and the task map below all use it.
        request.getParams().setCustId(custId);
        // The count decides the path: 0 returns an empty ok, 1 to 10000 (for example 5000) builds
        // the file in this request, and 10001 or more launches an export task.
        long total = lifeCycleService.exportOperLifeCycle(request.getParams());
        if(total<1){
            log.info("get the exportOperLifeCycle list is empty by params={}", request.getParams());
            return Result.ok();
        }else if(total<=10000){
            List<CmSubscriber> list = lifeCycleService.export(request.getParams());
            File file = this.genFile(list);
            // 如果导出文件存在
            if (null != file && file.exists())
            {
                FileInfo fileInfo = fileInfoService.saveFileInfoByFile(file, loginUser);
                // On success the file is registered and its id is returned with the fixed values 1
                // and 1; if genFile returned null, the line below returns the count with no file
                // id.
                return Result.ok(1l,1,fileInfo.getFileId());
            }
            return Result.ok(total,1,null);
        }else{
            // Copies the filter fields one by one into the task's parameter map, including the
            // custId set above.
            Map<String, Object> map = new HashMap<>();
            map.put("beId", request.getParams().getBeId());
            map.put("custId", request.getParams().getCustId());
            map.put("custIndex", request.getParams().getCustIndex());
            map.put("msisdn", request.getParams().getMsisdn());
            map.put("status", request.getParams().getStatus());
            taskService.launch(loginUser, "lifeCycleExportTask", map, BatchTaskType.EXPORT_TASK);
            return Result.taskOk();
        }     

    }
    private File genFile(List<CmSubscriber> list){
        String tempPath = resourceService.lookup("common", "shared", "tmp");
        // The name joins the temp path with no separator, so the path must end with one. A
        // second-level timestamp plus a 6-character random suffix keeps two exports started in the
        // same second from sharing a name, unless the random parts collide.
        File file = new File(tempPath+"生命周期_" + DateUtil.formateCurrentDate("yyyyMMddHHmmss")
        + "_" + SerialNumUtil.getRandom(6)
        +".xlsx");
 
        SXSSFWorkbook workbook = null;
        FileOutputStream fos = null;
        boolean written = false;
        try {
            fos = new FileOutputStream(file);
            // A window of -1 makes SXSSF keep every row in memory with no automatic flushing; the
            // 10000-row cap in the caller bounds that memory.
            workbook = new SXSSFWorkbook(-1);
            Sheet sheet = workbook.createSheet();
            // Row 0 is taken by the header, so data rows start at index 1.
            AtomicInteger rowNum = new AtomicInteger();
            Row head = sheet.createRow(rowNum.getAndIncrement());
            head.createCell(0).setCellValue("MSISDN");
            head.createCell(1).setCellValue("ICCID");
            head.createCell(2).setCellValue("IMSI");
            head.createCell(3).setCellValue("激活日期");
            head.createCell(4).setCellValue("备注");
            head.createCell(5).setCellValue("卡状态");
            for (CmSubscriber cmSubscriber : list) {
                Row row = sheet.createRow(rowNum.getAndIncrement());
                int cellNum=0;
                row.createCell(cellNum++).setCellValue(cmSubscriber.getMsisdn());
                row.createCell(cellNum++).setCellValue(cmSubscriber.getIccid());
                row.createCell(cellNum++).setCellValue(cmSubscriber.getImsi());
                row.createCell(cellNum++).setCellValue(cmSubscriber.getActiveDate());
                row.createCell(cellNum++).setCellValue(cmSubscriber.getRemark());
                // The raw status code is turned into a display name through the "card_status"
                // dictionary; an unknown code still gets an empty cell so the row keeps six
                // columns.
                SysDictionary sysDictionary = DictionaryUtil.getValue(cmSubscriber.getStatus(), "card_status");
                if(null == sysDictionary){
                    row.createCell(cellNum++).setCellValue("");
                }else{
                    row.createCell(cellNum++).setCellValue(sysDictionary.getName());
                }
            }
            ((SXSSFSheet)sheet).flushRows(); 
            sheet.getWorkbook().write(fos);
            // Set only after the workbook has been written to the stream, so the check below can
            // tell whether the file is complete.
            written = true;
        } catch (IOException e) {
            log.error("write data  failed !", e);
        } finally{
            if(null != workbook){
                try {
                    // dispose removes SXSSF's temporary backing files; it runs before close, and
                    // both run before the file stream is closed.
                    workbook.dispose();
                    workbook.close();
                } catch (IOException e) {
                    log.error("close the workbook failed !", e);
                }
            }
            if(null != fos){
                try {
                    fos.close();
                } catch (IOException e) {
                    log.error("close the file stream failed !", e);
                }
            }
        }
        
        // After an IOException the partial file is deleted and null is returned, which the export
        // endpoint treats as no file.
        if (!written) {
            file.delete();
            return null;
        }
        return file;
        
    }
}
