/*
 * Exports the failed detail rows of one business-processing batch to an Excel sheet in the
 * background, then links the finished file to that batch. setTaskEvent renames the output file by
 * business type before the parent's setup runs. writeRecord fills one row per exported record.
 * After the parent's execute returns, execute registers the file as downloadable and writes its id
 * back to the batch named by the transId task parameter.
 */
package pritania.ccmp.portal.module.profession.task;

import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.model.FileStatus;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.profession.model.common.ProfessionExport;
import pritania.ccmp.portal.module.profession.model.common.ProfessionVO;
import pritania.ccmp.portal.module.profession.service.ProfessionService;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.model.TaskEvent;
import pritania.ccmp.portal.module.task.tasks.ExcelTaskExecutable;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 业务办理查询失败结果详情异步导出
 */
public class ProfessionFailDetailTaskExecutable extends ExcelTaskExecutable<ProfessionExport> {

    private static final Logger log = LoggerFactory.getLogger(ProfessionFailDetailTaskExecutable.class);

    @Autowired
    private ProfessionService professionService;

    @Autowired
    private FileInfoService fileInfoService;


    @Override
    public void execute(Task execution) {
        super.execute(execution);
        // The path must use the formatted name that setTaskEvent rewrote, or the check would look
        // for the wrong file; when the file is absent nothing is saved and the batch keeps no file
        // id.
        File file = new File(getRootDir() + "/" + getFormatedFileName());
        if (!file.exists()) {
            log.error("file {} does not exit", getRootDir() + "/" + getFileName());
            return;
        }
        FileInfo info = new FileInfo();
        info.setStatus(FileStatus.ENABLE_DOWNLOAD);
        info.setFilePath(getRootDir());
        info.setFileName(getFormatedFileName());
        info.setFileSize(file.length());
        info.setCustId(new BigDecimal(execution.getUser().getCustId()));
        info.setCreateTime(new Date());
        info.setUpdateTime(new Date());
        // The id returned by save is the value written onto the batch below, which the
        // controller's download endpoint later returns instead of exporting again.
        BigDecimal fileId = fileInfoService.save(info);

        ProfessionVO vo = new ProfessionVO();
        // transId must be present and numeric: a missing key fails on toString with a
        // NullPointerException, and a non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        vo.setTransId(Long.valueOf(execution.getTaskParameters().get("transId").toString()));
        vo.setFileId(fileId);
        vo.setCustId(execution.getUser().getCustId());
        professionService.update(vo);
    }

    @Override
    public void setTaskEvent(TaskEvent taskEvent) {
        Map<String, Object> taskParameters = taskEvent.getTaskParameters();

        // Replaces the literal output, which starts the container's file name pattern, with the
        // business type's name; a missing typeName makes String.replace throw
        // NullPointerException.
        setFormatedFileName(getFormatedFileName().replace("output", ((String) taskParameters.get("typeName"))));

        super.setTaskEvent(taskEvent);
    }

    @Override
    public void writeRecord(Row row, ProfessionExport professionExport) {
        int cellNum = 0;
        // Columns 0, 1 and 2 follow the header order 序号, SIM卡, 失败原因 set in
        // ProfessionTaskContainer.
        row.createCell(cellNum++).setCellValue(professionExport.getNo());
        row.createCell(cellNum++).setCellValue(professionExport.getMsisdn());
        row.createCell(cellNum).setCellValue(professionExport.getFailReason());
    }
}
