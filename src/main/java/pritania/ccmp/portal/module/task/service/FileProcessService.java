/*
 * Records uploaded files as FileProcess rows and moves them through their lifecycle for a single
 * owner. save stores a new row in UPLOADED status. list and countTotal build a condition map keyed
 * by operId, bizCode and an optional time range, and list also translates the page sort through
 * PageServiceUtils. get loads a row and refuses it when another operator owns it or it is
 * soft-deleted; the status callbacks and delete both go through get first, ask the current
 * FileStatus to verify the transition, write the row back and fail when the mapper reports zero
 * rows changed. Templates are listed separately through FileTemplateMapper.
 */
package pritania.ccmp.portal.module.task.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.task.exception.FileProcessException;
import pritania.ccmp.portal.module.task.mapper.common.FileProcessMapper;
import pritania.ccmp.portal.module.task.mapper.common.FileTemplateMapper;
import pritania.ccmp.portal.module.task.model.FileProcess;
import pritania.ccmp.portal.module.task.model.FileStatus;
import pritania.ccmp.portal.module.task.model.FileTemplate;
import pritania.ccmp.portal.module.task.model.FileTemplateStatus;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文件处理业务类
 */
@Service
public class FileProcessService {
    private static final Logger log = LoggerFactory.getLogger(FileProcessService.class);

    /**
     * Keys of the condition map handed to the mapper queries; list and countTotal fill the same
     * keys for the same filters.
     */
    private static final String PARAMETER_OPERID = "operId";
    private static final String PARAMETER_BIZCODE = "bizCode";
    private static final String PARAMETER_STARTTIME = "startTime";
    private static final String PARAMETER_ENDTIME = "endTime";

    @Autowired
    private FileProcessMapper fileProcessMapper;

    @Autowired
    private FileTemplateMapper fileTemplateMapper;

    /**
     * 保存
     *
     * @param user     当前用户
     * @param bizCode  文件类型编码
     * @param path     上传路径
     * @param fileName 上传文件名
     * @param oldName  上传文件原名称
     * @return 文件对象
     */
    public FileProcess save(User user, Long templateId, String bizCode, String path, String fileName, Long fileSize,
                            String oldName, FileInfo fileInfo) {
        // Delegates with an empty tag; every other argument passes through unchanged, so the same
        // null checks apply.
        return save(user, templateId, "", bizCode, path, fileName, fileSize, oldName, fileInfo);
    }

    /**
     * 保存
     *
     * @param user     当前用户
     * @param tag      文件标签
     * @param bizCode  文件类型编码
     * @param path     上传路径
     * @param fileName 上传文件名
     * @param oldName  上传文件原名称
     * @return 文件对象
     */
    public FileProcess save(User user, Long templateId, String tag, String bizCode, String path, String fileName, Long
            fileSize, String oldName, FileInfo fileInfo) {

        // Every argument except tag must be non-null; tag may be null when this overload is called
        // directly.
        Assert.notNull(user, "${task.FileProcessService.user}");
        Assert.notNull(bizCode, "${task.FileProcessService.bizCode}");
        Assert.notNull(templateId, "${task.FileProcessService.templateId}");
        Assert.notNull(path, "${task.FileProcessService.path}");
        Assert.notNull(fileName, "${task.FileProcessService.fileName}");
        Assert.notNull(fileSize, "${task.FileProcessService.fileSize}");
        Assert.notNull(oldName, "${task.FileProcessService.oldName}");
        Assert.notNull(fileInfo, "${task.FileProcessService.fileId}");

        // One timestamp is used for both created and last-updated times, so a fresh row shows them
        // equal.
        Date now = new Date();

        FileProcess fileProcess = FileProcess.builder()
                .user(user)
                .tag(tag)
                .bizCode(bizCode)
                .createdTime(now)
                .lastUpdatedTime(now)
                .uploadName(oldName)
                .path(path)
                .name(fileName)
                .size(fileSize)
                .status(FileStatus.UPLOADED)
                .fileInfo(fileInfo)
                .deleteFlag(false)
                .build();

        // Validation runs on the built object; templateId is attached afterwards, and its non-null
        // requirement comes from the assertion above.
        ValidatorUtils.validate(fileProcess);
        fileProcess.setTemplateId(templateId);

        // The same instance handed to the mapper is returned to the caller.
        fileProcessMapper.save(fileProcess);
        return fileProcess;
    }

    /**
     * 列出某个业务编码下的所有文件
     *
     * @param user 当前用户
     * @param page 分页对象
     * @return 文件处理列表
     */
    public List<FileProcess> list(User user, String bizCode, Page page) {
        // Passes null for both times, so fillTimeRange adds no time keys and the query is bounded
        // only by owner and bizCode. The argument order differs from the five-argument overload,
        // which takes page before bizCode.
        return list(user, page, bizCode, null, null);
    }

    /**
     * 列出某个业务编码下的所有文件
     *
     * @param user      当前用户
     * @param page      分页对象
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 文件处理列表
     */
    public List<FileProcess> list(User user, Page page, String bizCode, Date startTime, Date endTime) {
        Assert.notNull(user, "${task.FileProcessService.user}");
        Assert.notNull(bizCode, "${task.FileProcessService.bizCode}");
        Assert.notNull(page, "${task.FileProcessService.page}");

        // Builds a new Page whose sort property is mapped to a FILEPROCESS column; an unknown sort
        // such as taskName throws before any query runs.
        Page p = PageServiceUtils.transform(ServiceType.FILEPROCESS, page);
        Map<String, Object> q = new HashMap<>();
        q.put(FileProcessService.PARAMETER_OPERID, user.getOperId());
        q.put(FileProcessService.PARAMETER_BIZCODE, bizCode);
        fillTimeRange(q, startTime, endTime);
        // Rows are filtered by the caller's operId, so the next line attaches the caller's User to
        // each of them.
        List<FileProcess> list = fileProcessMapper.queryByCondition(new SearchBean<>(p, q));
        list.forEach(it -> it.setUser(user));
        return list;
    }

    /**
     * Rejects a start later than the end, then adds only the bounds that are present; equal times
     * pass because Date.after is strict. For example, start 10:00 with end 09:00 throws, while a
     * null end leaves only startTime in the map.
     */
    private void fillTimeRange(Map<String, Object> q, Date startTime, Date endTime) {
        if (startTime != null && endTime != null && startTime.after(endTime)) {
            throw new FileProcessException("${task.FileProcessService.time}", startTime.toString(), endTime.toString());
        }

        if (startTime != null) {
            q.put(FileProcessService.PARAMETER_STARTTIME, startTime);
        }

        if (endTime != null) {
            q.put(FileProcessService.PARAMETER_ENDTIME, endTime);
        }
    }

    /**
     * 文件数量总计
     *
     * @param user     当前用户
     * @param bizCode  文件类型编码
     * @return 文件总数
     */
    public long countTotal(User user, String bizCode) {
        // Null times mean no range filter, mirroring the short list overload.
        return countTotal(user, bizCode, null, null);
    }

    /**
     * 文件数量总计
     *
     * @param user      当前用户
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @return 在起始时间和结束时间范围内的文件总数
     */
    public long countTotal(User user, String bizCode, Date startTime, Date endTime) {
        Assert.notNull(user, "${task.FileProcessService.user}");
        Assert.notNull(bizCode, "${task.FileProcessService.bizCode}");

        Map<String, Object> q = new HashMap<>();
        q.put(FileProcessService.PARAMETER_OPERID, user.getOperId());
        q.put(FileProcessService.PARAMETER_BIZCODE, bizCode);
        fillTimeRange(q, startTime, endTime);

        // Unlike list, no paging or sort is applied, so this counts every matching row.
        return fileProcessMapper.countByCondition(q);
    }

    /**
     * 获取一个文件
     *
     * @param user 当前用户
     * @param id   文件ID
     * @return 文件信息
     */
    public FileProcess get(User user, Long id) {
        Assert.notNull(user, "${task.FileProcessService.user}");
        Assert.notNull(id, "${task.FileProcessService.id}");

        // Ownership is checked by comparing the stored owner's operId with the caller's, and a
        // null caller operId never matches, so it also throws. A row with the delete flag set
        // throws as well, which makes get the gate for update and delete.
        FileProcess fp = fileProcessMapper.get(id);
        Assert.notNull(fp, "${task.FileProcessService.FileProcess}", id.toString());
        Assert.notNull(fp.getUser(), "fileProcess is not belong to a User: " + fp);
        Assert.notNull(fp.getUser().getOperId(), "OperId is required for User: " + fp.getUser());
        if (!fp.getUser().getOperId().equals(user.getOperId()))
            throw new FileProcessException("${task.FileProcessService.userWrong}", fp.getUser().getOperId(), user
                    .getOperId());
        if (fp.isDelete()) throw new FileProcessException("${task.FileProcessService.deletedFile}", id.toString());
        return fp;
    }

    /**
     * 校验文件失败回调
     *
     * @param id 文件ID
     */
    public void onValidateFailed(User user, Long id, String errorPath, String errorFileName) {
        // A validation failure records zero total and failed counts, together with where the error
        // file was written.
        update(user, id, FileStatus.VALID_FAILED, 0, 0, errorPath, errorFileName);
    }

    /**
     * 文件处理失败回调
     *
     * @param id 文件ID
     */
    @Deprecated
    public void onProcessFailed(User user, Long id, Integer totalCount, Integer failedCount, String errorPath,
                                String errorFileName) {
        update(user, id, FileStatus.FAILED, totalCount, failedCount, errorPath, errorFileName);
    }

    /**
     * 文件处理中回调
     *
     * @param id 文件ID
     */
    @Deprecated
    public void onProcessing(User user, Long id, Integer totalCount, Integer failedCount) {
        // Error path and name are passed as null, so update sets the stored error file fields on
        // the object to null.
        update(user, id, FileStatus.PROCESSING, totalCount, failedCount, null, null);
    }

    /**
     * 文件处理完毕回调
     *
     * @param id 文件ID
     */
    @Deprecated
    public void onProcessCompleted(User user, Long id, Integer totalCount, Integer failedCount) {
        update(user, id, FileStatus.COMPLETED, totalCount, failedCount, null, null);
    }

    /**
     * Loads the row through get, so ownership and delete checks run before anything changes. The
     * stored status must be non-null and must accept the new status through verifyNextStatus.
     * Counts and error fields are overwritten with whatever was passed, nulls included, and a zero
     * update count is treated as failure.
     */
    private void update(User user, Long id, FileStatus status, Integer totalCount, Integer failedCount, String
            errorPath, String errorFileName) {
        Assert.notNull(user, "${task.FileProcessService.user}");
        Assert.notNull(id, "${task.FileProcessService.fileId}");

        FileProcess currentFp = get(user, id);
        if (!currentFp.getUser().getOperId().equals(user.getOperId()))
            throw new FileProcessException("${task.FileProcessService.userWrong}", currentFp.getUser().getOperId(),
                    user.getOperId());
        if (currentFp.isDelete()) throw new FileProcessException("${task.FileProcessService.update}", id.toString());

        FileStatus oldStatus = currentFp.getStatus();
        Assert.notNull(oldStatus, "${task.FileProcessService.status}");

        oldStatus.verifyNextStatus(status);

        Date now = new Date();
        currentFp.setLastUpdatedTime(now);
        currentFp.setStatus(status);
        currentFp.setTotalCount(totalCount);
        currentFp.setFailedCount(failedCount);
        currentFp.setErrorPath(errorPath);
        currentFp.setErrorFileName(errorFileName);

        int updated = update(currentFp);
        if (updated == 0) throw new FileProcessException("such fileProcess hasn't been updated: " + currentFp);
    }

    /**
     * Validates the whole object before every write, so a row changed here must still satisfy the
     * FileProcess constraints used in save.
     */
    private int update(FileProcess fileProcess) {
        ValidatorUtils.validate(fileProcess);
        return fileProcessMapper.update(fileProcess);
    }

    /**
     * 删除
     *
     * @param user 当前用户
     * @param id   文件id
     */
    public void delete(User user, Long id) {
        // The public delete only marks the row; the physical-file branch below is not taken on
        // this path.
        delete(user, id, false);
    }

    /**
     * Soft delete: the status itself is left as it was, but it must allow a move to DELETED, and
     * the row then gets the delete flag and a new last-updated time. Because get refuses flagged
     * rows, deleting the same id twice fails on the second call.
     */
    private void delete(User user, Long id, boolean deletedFile) {
        Assert.notNull(user, "${task.FileProcessService.user}");
        Assert.notNull(user.getOperId(), "${task.FileProcessService.operId}");
        Assert.notNull(id, "${task.FileProcessService.id}");

        FileProcess fileProcess = get(user, id);

        FileStatus oldStatus = fileProcess.getStatus();
        Assert.notNull(oldStatus, "${task.FileProcessService.status}");
        oldStatus.verifyNextStatus(FileStatus.DELETED);

        Date now = new Date();
        fileProcess.setLastUpdatedTime(now);
        fileProcess.setDeleteFlag(true);

        if (deletedFile) {
            File f = null;
            try {
                FileUtils.forceDelete(f);
                log.info("file deleted: " + f);
            } catch (IOException e) {
                throw new FileProcessException("${task.FileProcessService.notDelete}", f.getName());
            }
        }

        // A zero count from the mapper turns into an exception naming the id.
        int updated = update(fileProcess);
        if (updated == 0) throw new FileProcessException("${task.FileProcessService.notBeenDelete}", id.toString());
    }

    /**
     * 查找任务模板
     */
    public List<FileTemplate> listFileTemplate() {
        // Only templates in ENABLE status are returned.
        return listFileTemplate(true);
    }

    /**
     * 查找任务模板
     *
     * @param enableOnly 是否查找可用模板
     */
    private List<FileTemplate> listFileTemplate(boolean enableOnly) {
        // With enableOnly false, no status key is added and the map is passed to the template
        // query empty.
        Map<String, Object> paramerters = new HashMap<>();
        if (enableOnly) {
            paramerters.put("status", FileTemplateStatus.ENABLE);
        }
        List<FileTemplate> list = fileTemplateMapper.queryByCondition(paramerters);
        return list;
    }
}
