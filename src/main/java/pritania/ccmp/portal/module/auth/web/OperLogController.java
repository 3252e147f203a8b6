/*
 * Serves the operation-log REST endpoints: a paged query, an export and a file download, each
 * scoped to the logged-in user. Query and export prepare the request the same way. The session
 * user's name, id and customer id go into the params, together with the operator ids the log
 * service returns for that user. Export either writes at most 10000 rows to an xlsx file in the
 * shared temp directory through genFile and returns a download link, or hands larger results to a
 * batch task. The download endpoint streams a named temp file and then deletes it.
 */
package pritania.ccmp.portal.module.auth.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.OperLog;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.service.OperLogService;
import pritania.ccmp.portal.module.auth.service.UserService;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.validation.constraints.NotNull;

import org.apache.commons.io.IOUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/auth/operlog")
public class OperLogController extends BaseController {

    private static final Logger log = LoggerFactory
            .getLogger(OperLogController.class);
    @Autowired
    private OperLogService operLogService;

    @Autowired
    private UserService userService;

    @Autowired
    private ResourceService resourceService;

    @Autowired
    private TaskService taskService;

    @Autowired
    private FileInfoService fileInfoService;

    @ApiOperation(value = "分页条件查询操作日志信息", notes = "通过条件模糊查询操作日志信息")
    @PostMapping("/queryOperLogByPage")
    public Result<OperLog> queryOperLogByPage(@RequestBody Request<OperLog> request , HttpSession session){
        // The name copied below is read only after setSuperAdminName has run on the session user.
        User loginUser = getUser(session);
        userService.setSuperAdminName(loginUser);
        request.getParams().setAdminName(loginUser.getOperName());
        request.getParams().setAdminId(loginUser.getOperId());

        String custId = loginUser.getCustId();
        // A session user without a customer id falls back to the stored user record; if that
        // record is missing or also lacks one, the request fails with UNABLE_TO_COMPLY and no
        // query runs.
        if(null == custId){
            log.warn("the login user custId is not exist,so need read from data !");
            User user = userService.getUserById(loginUser.getOperId());
            if(null != user && null != user.getCustId()){
                custId = user.getCustId();
            }else{
                log.error("the user[{}] custId is empty ,please check the database !",loginUser.getOperId());
                return Result.error(ErrorCode.UNABLE_TO_COMPLY);
            }
        }
        request.getParams().setCustId(custId);

        // The operator ids are set on the params before both queries, so the count and the page
        // see the same filter.
        List<String> operIdList = operLogService.getUser(loginUser);
        request.getParams().setList(operIdList);

        // total is the full match count, while the second argument of Result.ok is only the size
        // of the returned page; for example, 57 matches read with a page of 20 give total 57 and
        // size 20.
        long total = operLogService.queryOperLogCount(request.getParams());
        List<OperLog> operLogList = operLogService.getOperLogList(request.getParams(),request.getPage());
        return Result.ok(total,operLogList.size(),operLogList);

    }

    @ApiOperation(value = "导出操作日志信息",notes = "导出操作日志信息")
    @PostMapping("/exportOperLog")
    public Result<String> exportOperLog(@RequestBody Request<OperLog> request , HttpServletRequest httpRequest, HttpServletResponse response){
        // The session comes from the servlet request here, but the params are prepared exactly as
        // in the paged query, including the same customer-id fallback.
        User loginUser = getUser(httpRequest.getSession());
        userService.setSuperAdminName(loginUser);
        request.getParams().setAdminName(loginUser.getOperName());
        request.getParams().setAdminId(loginUser.getOperId());
        String custId = loginUser.getCustId();
        if(null == custId){
            log.warn("the login user custId is not exist,so need read from data !");
            User user = userService.getUserById(loginUser.getOperId());
            if(null != user && null != user.getCustId()){
                custId = user.getCustId();
            }else{
                log.error("the user[{}] custId is empty ,please check the database !",loginUser.getOperId());
                return Result.error(ErrorCode.UNABLE_TO_COMPLY);
            }
        }
        request.getParams().setCustId(custId);
        List<String> operIdList = operLogService.getUser(loginUser);
        request.getParams().setList(operIdList);


        long total = operLogService.queryOperLogCount(request.getParams());

        // With no matches, a plain ok result is returned and no file or task is created.
        if (total < 1) {
            log.info("get the operLog list is empty by param={}", request.getParams());
            return Result.ok();
        }

        // Above 10000 matches, the params and a default Page are put in a map under the keys
        // entity and page and launched as the exportOperLog batch task for this user; the client
        // only gets a task acknowledgement.
        if(total > 10000){//交给定时任务处理
            Map<String,Object> map = new HashMap<>();
            map.put("entity",request.getParams());
            map.put("page",new Page());
            taskService.launch(loginUser,"exportOperLog",map, BatchTaskType.EXPORT_TASK);
            return Result.taskOk();
        }else{
            // A count from 1 to exactly 10000 fits in this single page of 10000 rows, sorted by
            // OPER_TIME descending, so the file holds every match.
            Page page = new Page(1,10000,"OPER_TIME",PageOrder.DESC);
            List<OperLog> list = operLogService.getOperLogList(request.getParams(),page);
            File file = genFile(list);
            // genFile returns null after a write failure.
            // The client gets a download path for the saved file record, or the total with no
            // data.
            if(null != file && file.exists()){
                FileInfo info = fileInfoService.saveFileInfoByFile(file,loginUser);
                // The saved record's id forms the download link, and the result reports one item.
                return Result.ok(1L,1,"/file/download/downloadThenDeleteFile?fileId=" + info.getFileId());
            }else{
                return Result.ok(total,1,null);
            }
        }

    }

    /**
     *
     * Description: 生成导出的文件 <br>
     *
     * @param list
     * @return
     */
    private File genFile(List<OperLog> list){

        // The temp path is joined to the name with no separator, so the looked-up value must end
        // with one; the name carries the time to the second plus a six-character part from
        // SerialNumUtil, so exports in the same second differ only by that part.
        String tempPath = resourceService.lookup("common", "shared","tmp");
        File file = new File(tempPath + "操作日志_" + DateUtil.formateCurrentDate("yyyyMMddHHmmss") + "_"
                + SerialNumUtil.getRandom(6) + ".xlsx");

        SXSSFWorkbook workbook = null;
        FileOutputStream fos = null;
        // written becomes true only after the workbook has been written to the stream; the check
        // after cleanup keys off it.
        boolean written = false;

        try{
            fos = new FileOutputStream(file);

            // With no flushing while rows are built, every row stays in memory until flushRows;
            // the only caller passes at most 10000 rows.
            workbook = new SXSSFWorkbook(-1); // turn off auto-flushing
            Sheet sheet = workbook.createSheet();
            // Row 0 is the header, so the first log lands in row 1.
            AtomicInteger rowNum = new AtomicInteger();
            Row head = sheet.createRow(rowNum.getAndIncrement());

            head.createCell(0).setCellValue("日志编号");
            head.createCell(1).setCellValue("操作人");
            head.createCell(2).setCellValue("操作账号");
            head.createCell(3).setCellValue("操作功能");
            head.createCell(4).setCellValue("操作内容");
            head.createCell(5).setCellValue("客户端IP");
            head.createCell(6).setCellValue("操作时间");

            // Each log becomes one row whose seven cells follow the header's column order; the
            // time is stored as formatted text, not as a date cell.
            for(OperLog operLog:list){
                Row row = sheet.createRow(rowNum.getAndIncrement());

                int cellNum = 0;
                row.createCell(cellNum++).setCellValue(operLog.getLogId());
                row.createCell(cellNum++).setCellValue(operLog.getOperName());
                row.createCell(cellNum++).setCellValue(operLog.getOperId());
                row.createCell(cellNum++).setCellValue(operLog.getOperFunction());
                row.createCell(cellNum++).setCellValue(operLog.getOperContent());
                row.createCell(cellNum++).setCellValue(operLog.getOperIp());
                row.createCell(cellNum++).setCellValue(DateUtil.formateDate(operLog.getOperTime(),"yyyy-MM-dd HH:mm:ss"));

            }

            ((SXSSFSheet) sheet).flushRows();
            sheet.getWorkbook().write(fos);
            written = true;
        } catch (IOException e) {
            // A write failure is logged, and the partial file is deleted below.
            log.error("write data  failed !",e);
        }finally {
            // The workbook is closed and then disposed to drop the temporary data SXSSF keeps, and
            // the output stream is closed on its own afterwards; close errors are only logged.
            if(null != workbook){
                try {
                    workbook.close();
                } catch (IOException e) {
                    log.error("close the workbook failed !",e);
                }
                workbook.dispose();
            }


            if(null != fos){
                try {
                    fos.close();
                } catch (IOException e) {
                    log.error("close the fos failed !",e);
                }
            }
        }

        // After a failed write, the partly written file is removed and null returned; a failure
        // that happens only while closing leaves written true, so the file is kept and returned.
        if (!written) {
            file.delete();
            return null;
        }
        return file;
    }

    /**
     * 导出操作日志文件，下载后删除
     *
     * @param fileName
     * @param response
     */
    @GetMapping("/getOperLogFile")
    public void exportFile(@NotNull String fileName, HttpServletResponse response, HttpSession session) {

        // only plain file names inside the temp directory are allowed
        if (null != fileName && (fileName.contains("..") || fileName.contains("/") || fileName.contains("\\"))) {
            // A rejected name ends the request with no response body.
            log.error("the fileName[{}] is illegal !", fileName);
            return;
        }
        String tempPath = resourceService.lookup("common", "shared", "tmp");
        File file = new File(tempPath + fileName);
        // A missing file, or one not saved for the user's own customer, ends the request without
        // writing a body.
        if (!file.exists() || !fileInfoService.isSavedFor(file, new BigDecimal(getUser(session).getCustId()))) {
            // Neither a missing file nor one saved for a different customer is distinguished in
            // the response; both just return.
            log.error("the file[{}] is not exist !", fileName);
            return;
        }

        try {
            // The UTF-8 bytes are reread as ISO-8859-1 so that the header string carries the raw
            // UTF-8 bytes of a non-ASCII name; if that fails, the original name is used.
            fileName = new String(fileName.getBytes("utf-8"), "iso8859-1");
        } catch (UnsupportedEncodingException e1) {
            log.error("the fileName[{}] encode failed !", fileName, e1);
        }
        response.addHeader("Content-Disposition", "attachment;fileName=" + fileName);
        //设置response的编码
        response.setCharacterEncoding("utf-8");
        response.setContentType("multipart/form-data");
        BufferedInputStream bis = null;
        OutputStream os = null;

        // The whole file is copied to the response in one pass; errors are only logged, and the
        // finally block still closes both streams.
        try {
            os = response.getOutputStream();
            bis = new BufferedInputStream(new FileInputStream(file));

            IOUtils.copy(bis, os);
            os.flush();
        } catch (FileNotFoundException e) {
            log.error("extport the file failed !", e);
            return;
        } catch (IOException e) {
            log.error("extport the file failed !", e);
            return;
        } finally {
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    log.error("close the buffer failed !");
                }
            }
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                    log.error("close the outputStream failed !");
                }
            }

            // Deletion runs whether or not the copy succeeded, so a file can be fetched only once.
            file.delete();
        }
    }

}
