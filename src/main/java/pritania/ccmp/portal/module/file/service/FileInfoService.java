/*
 * Manages file records stored through FileInfoMapper and keeps them in step with the files on
 * disk. Lookups are scoped by file id and customer id. save and saveFileInfoByFile check the file
 * on disk before inserting, update moves or removes the disk file when the stored folder or name
 * changes, and detete removes the disk file before the row. Every full path built here joins
 * filePath, a slash and fileName, and isSavedFor splits folder and name the same way
 * saveFileInfoByFile stores them. checkUploadFile validates an uploaded spreadsheet against a file
 * template and a row limit.
 */
package pritania.ccmp.portal.module.file.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.ExcelUtils;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.task.model.FileTemplate;
import pritania.ccmp.portal.module.communication.service.FileTemplateService;
import pritania.ccmp.portal.module.file.mapper.common.FileInfoMapper;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.model.FileStatus;
import pritania.ccmp.portal.module.task.exception.FileNotFoundException;
import pritania.ccmp.portal.module.task.web.FileController;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class FileInfoService {

    private final static Logger log = LoggerFactory.getLogger(FileInfoService.class);

    @Autowired
    private FileInfoMapper fileInfoMapper;

    /**
     * Supplies the template id embedded in an uploaded file and the template's title row count for
     * checkUploadFile.
     */
    @Autowired
    private FileTemplateService templateService;

    /**
     * Queries the file information according to ID.
     * @param fileId    ID
     * @param custId
     * @return
     */
    public FileInfo getFileInfoById(BigDecimal fileId, BigDecimal custId) {
        // Both ids are required because the lookup is scoped to the customer; a missing id yields
        // null rather than an exception, so callers must null-check the result.
        if (null == fileId) {
            log.error("the fileId is null !");
            return null;
        }

        if (null == custId) {
            log.error("the custId is null !");
            return null;
        }

        FileInfo param = new FileInfo();
        param.setFileId(fileId);
        param.setCustId(custId);
        // The query object carries only fileId and custId, so the match is by id within that
        // customer.
        List<FileInfo> fileInfos = fileInfoMapper.getFileInfos(param);
        if (CollectionUtils.isEmpty(fileInfos)) {
            log.warn("the file[{}] is not exist !", fileId);
            return null;
        }

        // Duplicates are not rejected: the first row returned wins and only a warning is logged.
        if (fileInfos.size() > 1) {
            log.warn("the file[{}] has more than one !", fileId);
        }

        return fileInfos.get(0);
    }

    /**
     * save
     */
    public BigDecimal save(FileInfo fileInfo) {
        // Unlike getFileInfoById, invalid input here throws ServiceException; path and name must
        // both be non-empty before the disk is checked.
        if (null == fileInfo) {
            log.error("the fileInfo is null !");
            throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.parameterError}");
        }
        if (StringUtils.isEmpty(fileInfo.getFilePath())) {
            log.error("the filePath is empty !");
            throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.parameterError}");
        }
        if (StringUtils.isEmpty(fileInfo.getFileName())) {
            log.error("the fileName is empty !");
            throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.parameterError}");
        }

        // Example: filePath "/data/up" and fileName "a.xls" give "/data/up/a.xls", which must
        // exist and must not be a directory.
        String fileFullName = fileInfo.getFilePath() + "/" + fileInfo.getFileName();
        File file = new File(fileFullName);
        if (file.isDirectory()) {
            log.error("the file[{}] is directory !", fileFullName);
            throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.fileError}");
        }

        if (!file.exists()) {
            throw new FileNotFoundException(ErrorCode.INVALID_DATA);
        }
        // Status defaults to ENABLE_DOWNLOAD only when the caller left it null.
        if (null == fileInfo.getStatus()) {
            fileInfo.setStatus(FileStatus.ENABLE_DOWNLOAD);
        }
        // Size always comes from the file on disk, overriding any caller value, and fileId is
        // cleared so no caller-supplied id goes to the insert; the returned id is whatever fileId
        // holds after mapper.save.
        fileInfo.setFileSize(file.length());
        fileInfo.setFileId(null);
        fileInfoMapper.save(fileInfo);
        return fileInfo.getFileId();
    }

    /**
     * modify
     * @param fileInfo
     */
    public void update(FileInfo fileInfo) {
        // fileId and custId identify the row to change; without both the update is refused.
        if (null == fileInfo || null == fileInfo.getFileId() || null == fileInfo.getCustId()) {
            log.error("the fileId is null !");
            throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.parameterError}");
        }

        // Disk work happens only when both a path and a name are given; otherwise the row is
        // updated without touching the disk.
        if (!StringUtils.isEmpty(fileInfo.getFilePath()) && !StringUtils.isEmpty(fileInfo.getFileName())) {
            // An existing non-directory at the target folder is rejected; a missing folder is
            // created now, before the stored record is looked up, so it remains even if that
            // lookup fails.
            File dir = new File(fileInfo.getFilePath());
            if (dir.exists() && !dir.isDirectory()) {
                throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.directory}");
            } else if (!dir.exists()) {
                dir.mkdirs();
            }

            String fileFullName = fileInfo.getFilePath() + "/" + fileInfo.getFileName();
            File file = new File(fileFullName);
            FileInfo targetFileInfo = getFileInfoById(fileInfo.getFileId(), fileInfo.getCustId());
            if (null == targetFileInfo) {
                log.error("the fileInfo[{}] is not exist !", fileInfo.getFileId());
                throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.fileNotExist}");
            } else {
                // Paths are compared as strings. Example: stored "/a" and "x.xls" against new "/b"
                // and "x.xls" give "/a/x.xls" and "/b/x.xls", which differ, so the file is
                // relocated.
                String fileName = targetFileInfo.getFilePath() + "/" + targetFileInfo.getFileName();
                if (!fileFullName.equals(fileName)) {
                    File targetFile = new File(fileName);
                    // The old file is moved only while the new location is still free; a failed
                    // move aborts before the row changes.
                    if (!file.exists() && targetFile.exists()) {
                        try {
                            FileUtils.moveFile(targetFile, file);
                        } catch (IOException e) {
                            log.error("move the file[{}] to [{}] failed", fileName, fileFullName, e);
                            throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.fileError}");
                        }
                    }

                    // If both now exist, for example because the new location was already
                    // occupied, the old file is removed; delete is retried with forceDelete and a
                    // failure there is only logged.
                    if (file.exists() && targetFile.exists()) {
                        if (!targetFile.delete()) {
                            try {
                                FileUtils.forceDelete(targetFile);
                            } catch (IOException e) {
                                log.error("delete the file[{}] failed", fileName, e);
                            }
                        }
                    }

                    // With neither file present nothing backs the record, so the update is
                    // refused.
                    if (!file.exists() && !targetFile.exists()) {
                        throw new FileNotFoundException(ErrorCode.INVALID_DATA, "${file.FileInfoService.fileNotFound}");
                    }
                }
            }
        }

        // The row is written last, so every check and move above must succeed first.
        fileInfoMapper.update(fileInfo);
    }

    /**
     * delete
     * @param fileId
     * @param custId
     */
    public void detete(BigDecimal fileId, BigDecimal custId) {
        // Both ids are required and the record must exist for this customer, otherwise nothing is
        // deleted.
        if (null == fileId) {
            log.error("the fileId is null !");
            throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.parameterError}");
        }

        if (null == custId) {
            log.error("the custId is null !");
            throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.parameterError}");
        }

        FileInfo fileInfo = getFileInfoById(fileId, custId);
        if (null == fileInfo) {
            log.error("the fileInfo[{}] is not exist !", fileId);
            throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.fileNotExist}");
        }

        String fileFullName = fileInfo.getFilePath() + "/" + fileInfo.getFileName();
        File file = new File(fileFullName);
        // The disk file is removed first; a delete failure is only logged, so the row below is
        // still deleted.
        if (file.exists()) {
            try {
                FileUtils.forceDelete(file);
            } catch (IOException e) {
                log.error("delete the file[{}] failed !", fileFullName, e);
            }
        }
        fileInfoMapper.detete(fileId, custId);
    }

    /**
     * save file by file
     * @param file
     * @param user
     * @return
     */
    public FileInfo saveFileInfoByFile(File file, User user){
        if (null == file) {
            throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.nullFile}");
        }

        if (!file.exists()) {
            throw new ServiceException(ErrorCode.INVALID_DATA, "${file.FileInfoService.filePathNotFound}", file.getPath());
        }

        FileInfo fileInfo = new FileInfo();
        // Folder and name come from the File's own path; a file given by bare name has an empty
        // folder, which save then rejects.
        fileInfo.setFilePath(folderOf(file));
        fileInfo.setFileName(file.getName());
        // save replaces this size with file.length() before inserting.
        fileInfo.setFileSize(file.getTotalSpace());
        fileInfo.setCustId(new BigDecimal(user.getCustId()));
        fileInfo.setStatus(FileStatus.ENABLE_DOWNLOAD);
        // The returned object is the one passed to save, so it reflects save's changes such as
        // fileSize and fileId.
        save(fileInfo);

        return  fileInfo;

    }

    /**
     * Whether the file is recorded for the customer under the folder and name that
     * saveFileInfoByFile stores.
     * @param file
     * @param custId
     * @return
     */
    public boolean isSavedFor(File file, BigDecimal custId) {
        // Matches on folder, name and customer, using folderOf so the folder is split exactly as
        // saveFileInfoByFile stored it; any matching row counts.
        FileInfo param = new FileInfo();
        param.setFilePath(folderOf(file));
        param.setFileName(file.getName());
        param.setCustId(custId);
        return !CollectionUtils.isEmpty(fileInfoMapper.getFileInfos(param));
    }

    /**
     * The folder part of the file's path as a file record stores it.
     */
    private static String folderOf(File file) {
        // Keeps everything before the last occurrence of the name, trailing separator included:
        // "/data/up/a.xls" gives "/data/up/".
        return file.getPath().substring(0,file.getPath().lastIndexOf(file.getName()));
    }

    /**
     * check uploaded file template
     * @param templateId
     * @param file
     */
    public void checkUploadFile(Long templateId, File file) {
        // A null file fails this Assert with IllegalArgumentException rather than
        // ServiceException.
        Assert.notNull(file, "${file.FileInfoService.nullFile}");

        if (!file.exists()) {
            throw new ServiceException(ErrorCode.INFO_NOT_FOUND, "${file.FileInfoService.uploadedFileNotFound}");
        }

        //read the record num of first sheet, fails if the file is not excel
        Integer numOfTheFirstSheet = 0;
        // The row count is read before any template check, so a file the Excel reader cannot parse
        // fails here with ERROR_FILE, whatever the underlying cause.
        try {
            numOfTheFirstSheet = ExcelUtils.getRecordNumOfTheFirstSheet(file);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.ERROR_FILE, "${file.FileInfoService.errorFileTemplate}");
        }

        //check template validation
        Long idInFile = templateService.getTemplateIdFromFile(file);
        // The template id read from the file must equal the one requested; a null id from the file
        // fails this check.
        if (!templateId.equals(idInFile))
        {
            log.error("template ID from uploaded file {} and param {} does not match ", idInFile, templateId);
            throw new ServiceException(ErrorCode.ERROR_FILE, "${file.FileInfoService.errorFileTemplate}");
        }

        FileTemplate fileTemplate = templateService.getFileTemplate(templateId);

        if (null == fileTemplate) {
            log.error("can not find file template with id {}", templateId);
            throw new ServiceException(ErrorCode.ERROR_FILE, "${file.FileInfoService.errorFileTemplate}");
        }

        //check the record num of first sheet, forbid to upload more than the max record num
        if (numOfTheFirstSheet > FileController.MAX_RECORD_NUM + fileTemplate.getTitleRows()) {
            log.error("upload record can not bigger than {}", FileController.MAX_RECORD_NUM);
            throw new ServiceException(ErrorCode.FILE_RECORD_NUM_ERROR, "${file.FileInfoService.exceedsLimit}");
        }
    }

    /**
     * check whether the file exists
     * @param info
     * @return
     */
    public boolean isExist(FileInfo info) {

        // Only the disk is checked, not whether a record exists; the path is the same slash join
        // used elsewhere.
        Assert.notNull(info, "${file.FileDownloadController.nullFileInfo}");
        Assert.notNull(info.getFileName(), "${file.fileInfoService.nullFileName}");
        Assert.notNull(info.getFilePath(), "${file.fileInfoService.nullFilePath}");

        String fullPath = info.getFilePath() + "/" + info.getFileName();

        File file = new File(fullPath);
        return file.exists();
    }
}
