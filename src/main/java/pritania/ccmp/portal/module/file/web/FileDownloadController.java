/*
 * Serves stored files to the logged-in user through two GET endpoints under file/download, one of
 * which also marks the file as deleted afterwards. Both endpoints look up the FileInfo by file id
 * together with the session user's customer id and answer 404 when no row comes back. They then
 * call the shared private download helper. The helper builds the disk path from the stored
 * directory and name, checks it, leaves streaming to WebFileUtil and saves a FileDownloadRecord
 * with the operator id and time.
 */
package pritania.ccmp.portal.module.file.web;

import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.WebFileUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.file.model.FileDownloadRecord;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.model.FileStatus;
import pritania.ccmp.portal.module.file.service.FileDownloadRecordService;
import pritania.ccmp.portal.module.file.service.FileInfoService;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("file/download")
public class FileDownloadController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(FileDownloadController.class);

    /**
     * Used for the scoped lookup in both endpoints and, in the delete variant, to persist the
     * status change.
     */
    @Autowired
    private FileInfoService fileInfoService;
    @Autowired
    private FileDownloadRecordService fileDownloadRecordService;

    /**
     * 下载文件
     * @param fileId
     * @param request
     * @return
     */
    @GetMapping("downloadFile")
    public ResponseEntity downloadFile(@NotNull(message = "${file.FileDownloadController.nullFileId}") BigDecimal fileId,
                                       HttpServletRequest request, HttpServletResponse response){

        ValidatorUtils.validate(fileId);

        User loginUser = getUser(request.getSession());
        // The customer id is passed alongside the file id, so the lookup is tied to the logged-in
        // user's customer rather than to the file id alone.
        FileInfo fileInfo = fileInfoService.getFileInfoById(fileId, new BigDecimal(loginUser.getCustId()));

        if(null ==  fileInfo){
            log.error("the fileInfo[{}] is not exist !", fileId);
            return ResponseEntity.notFound().build();
        }

        //设置响应头编码格式
        response.setCharacterEncoding("iso8859-1");
        //设置响应内容类型
        response.setContentType("multipart/form-data");

        ResponseEntity download = download(request, fileInfo, loginUser);

        return download;

    }

    /**
     * 下载文件并将状态变更为失效
     * @param fileId
     * @param request
     * @param response
     * @return
     */
    @GetMapping("downloadThenDeleteFile")
    public ResponseEntity downloadFileAndDelete(@NotNull(message = "${file.FileDownloadController.nullFileId}") BigDecimal fileId,
                                       HttpServletRequest request, HttpServletResponse response){

        ValidatorUtils.validate(fileId);

        User loginUser = getUser(request.getSession());
        FileInfo fileInfo = fileInfoService.getFileInfoById(fileId, new BigDecimal(loginUser.getCustId()));

        if(null ==  fileInfo){
            log.error("the fileInfo[{}] is not exist !", fileId);
            return ResponseEntity.notFound().build();
        }

        // The helper runs first, and the status change below runs whether it returned the file or
        // a 404 response.
        ResponseEntity downloadFile = download(request, fileInfo, loginUser);

        /*将文件数据的状态变更为失效*/
        fileInfo.setStatus(FileStatus.DELETE);
        // Only the database row changes, to DELETE with a fresh update time; the file on disk is
        // left in place.
        fileInfo.setUpdateTime(new Date());
        fileInfoService.update(fileInfo);

        return downloadFile;

    }

    /**
     * 下载文件并记录下载操作
     */
    private ResponseEntity download(HttpServletRequest request, FileInfo fileInfo, User loginUser){
        // These checks run before any disk access: fileId and operId go into the download record,
        // and custId was already used by the caller's lookup.
        Assert.notNull(fileInfo, "${file.FileDownloadController.nullFileInfo}");
        Assert.notNull(fileInfo.getFileId(), "${file.FileDownloadController.nullFileId}");
        Assert.notNull(loginUser, "${file.FileDownloadController.nullUser}");
        Assert.notNull(loginUser.getCustId(), "${file.FileDownloadController.nullUserCustId}");
        Assert.notNull(loginUser.getOperId(), "${file.FileDownloadController.nullOperId}");

        if(null !=  fileInfo){
            // For example, filePath "/data/up" and fileName "a.csv" give "/data/up/a.csv".
            String fileFullName = fileInfo.getFilePath() + "/" + fileInfo.getFileName();
            File file = new File(fileFullName);
            //非文件或文件路径不存在，返回404
            if(file.isDirectory()){
                // The directory and missing-file branches only log, then fall through to the 404
                // at the end of the method.
                log.error("the file[{}] is directory !", fileInfo.getFileId());
            }else if(!file.exists()){
                log.error("the file[{}] is not exist !", fileInfo.getFileId());
            }else{
                // Headers and streaming are left to WebFileUtil; a null result is turned into a
                // 404 below.
                ResponseEntity download = WebFileUtil.download(request, fileFullName);
                FileDownloadRecord record = new FileDownloadRecord();
                //记录下载时间
                Date date = new Date();
                record.setOperId(loginUser.getOperId());
                record.setFileId(fileInfo.getFileId());
                record.setDownloadTime(date);

                // The record is saved as soon as the file exists on disk, before the utility's
                // result is checked for null.
                fileDownloadRecordService.save(record);

                if(null == download){
                    return ResponseEntity.notFound().build();
                }
                return download;
            }
        }

        return ResponseEntity.notFound().build();
    }
}
