/*
 * Base for a task bean that handles one TaskEvent. run saves a STARTED task row and a PENDING
 * profession record, calls the subclass's execute, registers the output file if one now exists,
 * and finally writes the status, counters and end time back to the task row. afterPropertiesSet
 * must run before run, because it fixes formatedFileName, the output name under the configured
 * root directory that run and subclasses both use. setTaskEvent must also be called before run.
 * Subclasses raise the read, write and total counters during execute, and run copies them into the
 * task in its finally block.
 */
package pritania.ccmp.portal.module.task.tasks;

import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.model.FileStatus;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;
import pritania.ccmp.portal.module.profession.model.NEType;
import pritania.ccmp.portal.module.profession.model.common.ProfessionVO;
import pritania.ccmp.portal.module.profession.service.ProfessionService;
import pritania.ccmp.portal.module.task.config.TaskConfig;
import pritania.ccmp.portal.module.task.mapper.common.TaskMapper;
import pritania.ccmp.portal.module.task.model.ExitStatus;
import pritania.ccmp.portal.module.task.model.Status;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.model.TaskEvent;
import pritania.ccmp.portal.module.task.service.TaskExecutable;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.StringUtils;

public abstract class AbstractTaskExecutable implements TaskExecutable, InitializingBean, DisposableBean {

  private static final Logger log = LoggerFactory.getLogger(AbstractTaskExecutable.class);

  private String taskName;
  private String fileName;
  /**
   * Name of the SqlSessionFactory bean that subclasses look up; it can be changed with
   * setSqlSessionFactory.
   */
  private String sqlSessionFactory = "crmSqlSessionFactory";

  private TaskEvent taskEvent;

  /**
   * The counters start at zero and run never resets them. If one instance runs twice, the second
   * run's counts include the first run's.
   */
  private Long readCount = 0L;
  private Long writeCount = 0L;
  private Long totalCount = 0L;
  private String formatedFileName;
  private String rootDir;

  @Override
  public void run() {

    TaskConfig taskConfig = SpringContextUtil.getBean(TaskConfig.class);
    // Reloaded from configuration on every run, which overrides any value given through
    // setRootDir.
    this.rootDir = taskConfig.getFileRootDir();

    TaskMapper taskMapper = SpringContextUtil.getBean("taskMapper", TaskMapper.class);

    Task execution = createTaskExecution(taskEvent);
    // The task row is saved before the profession record, and that record takes execution.getId()
    // as its transaction id.
    taskMapper.save(execution);

    ProfessionService professionService = SpringContextUtil.getBean("professionService", ProfessionService.class);
    ProfessionVO profession = new ProfessionVO();

    User user = execution.getUser();

    profession.setCustId(user.getCustId());
    profession.setUserId(user.getOperId());
    profession.setProcessNE(NEType.ONELINK);
    profession.setStatus(ProfessionStatusEnum.PENDING);
    profession.setUserName(user.getOperName());
    profession.setUserAccount(user.getOperId());
    profession.setTransId(execution.getId());
    profession.setBeId(execution.getUser().getBeId());
    // Saved as PENDING. Later in run it is updated only on failure, so on success its stored
    // status is not changed here.
    professionService.save(profession);

    try {
      execute(execution);
      execution.setStatus(Status.COMPLETED);
      execution.setExitCode(ExitStatus.COMPLETED.getExitCode());

      // This local variable shadows the field. If execute wrote nothing, or formatedFileName is
      // null (which gives "<root>/null"), the existence check fails and no FileInfo is recorded.
      String fileName = rootDir + "/" + formatedFileName;
      File file = new File(fileName);
      if (file.exists() && file.isFile()) {
        FileInfoService fileInfoService = SpringContextUtil.getBean(FileInfoService.class);
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFileName(formatedFileName);
        fileInfo.setFilePath(rootDir);
        fileInfo.setStatus(FileStatus.ENABLE_DOWNLOAD);
        // Any exception thrown here, such as a custId that BigDecimal cannot parse, goes to the
        // catch block and marks the task FAILED even though execute finished.
        fileInfo.setCustId(new BigDecimal(taskEvent.getUser().getCustId()));
        BigDecimal fileId = fileInfoService.save(fileInfo);
        execution.setFileId(fileId);
      }

    } catch (Throwable e) {
      // Catches Throwable, so Errors also mark the task FAILED. The exit description is the
      // exception message, which may be null.
      log.error(e.getMessage(), e);
      execution.setStatus(Status.FAILED);
      execution.setExitCode(ExitStatus.FAILED.getExitCode());
      execution.setExitDescription(e.getMessage());
      profession.setStatus(ProfessionStatusEnum.FAILED);
    } finally {
      execution.setReadCount(getReadCount());
      execution.setWriteCount(getWriteCount());
      execution.setTotalCount(getTotalCount());
      execution.setEndTime(new Date());
      if (execution.getExitCode() ==  null) {
        execution.setExitCode(ExitStatus.COMPLETED.getExitCode());
      }

      // Progress is set to 1.0 whether the task succeeded or failed.
      execution.setProgress(1.0F);

      // The profession record is updated only when it was set to FAILED above.
      if (ProfessionStatusEnum.FAILED.equals(profession.getStatus())) {
        professionService.update(profession);
      }

      // A failure while saving the final state is only logged, so run does not throw here.
      try {
        taskMapper.update(execution);
      } catch (Throwable e) {
        log.error("update the task[{}] failed !", execution.getId(), e);
      }

    }
  }

  @Override
  public abstract void execute(Task task);

  /**
   * Every timestamp shares one Date. The version starts at 1 and the progress at 0.1 before
   * execute runs.
   */
  private Task createTaskExecution(TaskEvent taskEvent) {
    Date now = new Date();

    return Task.builder()
        .version(1L)
        .taskName(taskEvent.getTaskName())
        .createTime(now)
        .startTime(now)
        .lastUpdatedTime(now)
        .user(taskEvent.getUser())
        .status(Status.STARTED)
        .progress(0.1f)
        .taskParameters(taskEvent.getTaskParameters())
        .type(taskEvent.getType())
        .build();
  }

  @Override
  public void afterPropertiesSet() throws Exception {
    TaskConfig taskConfig = SpringContextUtil.getBean(TaskConfig.class);
    this.rootDir = taskConfig.getFileRootDir();

    String formatFileName = fileName;
    boolean empty = StringUtils.isEmpty(formatFileName);

    if (!empty) {
      int index = formatFileName.lastIndexOf(".");
      // A name without a dot gets no random suffix, but it still goes through date substitution.
      if (-1 != index) {
        formatFileName = formatFileName.substring(0, index)
            + "_" + SerialNumUtil.getRandom(6) + formatFileName.substring(index);
      }
    }

    // A null or empty fileName is kept as it is, so formatedFileName stays null or empty.
    formatedFileName = empty ? formatFileName : generateFilename(formatFileName);
    log.info("outputFile : {}", rootDir + "/" + formatedFileName);

  }

  @Override
  public void destroy() {
  }

  @Override
  public void setTaskEvent(TaskEvent taskEvent) {
    this.taskEvent = taskEvent;
  }


  @Override
  public TaskEvent getTaskEvent() {
    return taskEvent;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }


  public Long getReadCount() {
    return readCount;
  }

  public void setReadCount(Long readCount) {
    this.readCount = readCount;
  }

  /**
   * Takes a primitive, so int deltas widen and a null Long delta throws NullPointerException. There
   * is no synchronization across threads.
   */
  public void accumulateReadCount(long readCountDelta) {
    this.readCount += readCountDelta;
  }

  public Long getWriteCount() {
    return writeCount;
  }

  public void accumulateWriteCount(long writeCountDelta) {
    this.writeCount += writeCountDelta;
  }

  public void setWriteCount(Long writeCount) {
    this.writeCount = writeCount;
  }

  public Long getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(Long totalCount) {
    this.totalCount = totalCount;
  }

  /**
   * Unlike the other accumulators, this one takes a boxed Long, so a null delta throws
   * NullPointerException on unboxing.
   */
  public void accumulateTotalCount(Long totalCountDelta) {
    this.totalCount  += totalCountDelta;
  }

  public String getFileName() {
    return fileName;
  }

  public String getSqlSessionFactory() {
    return sqlSessionFactory;
  }

  public void setSqlSessionFactory(String sqlSessionFactory) {
    this.sqlSessionFactory = sqlSessionFactory;
  }

  public String getFormatedFileName() {
    return formatedFileName;
  }

  public void setFormatedFileName(String formatedFileName) {
    this.formatedFileName = formatedFileName;
  }

  public void setTaskName(String taskName) {
    this.taskName = taskName;
  }

  @Override
  public String getTaskName() {
    return this.taskName;
  }

  public String getRootDir() {
    return rootDir;
  }

  public void setRootDir(String rootDir) {
    this.rootDir = rootDir;
  }

  // Replaces a "#{dateFormat}" placeholder in the file name with the current date
  private String generateFilename(String file) {

    String formatedFileName = "";

    int startOffset = file.indexOf("#{");
    int endOffset = file.indexOf("}");

    // startOffset must be greater than 0, so a placeholder at the very start of the name is left
    // as it is. endOffset is the first "}" anywhere in the name, and only the first placeholder is
    // replaced. For "a#{yyyy}.txt", start is 1, end is 7, and the pattern is "yyyy". A pattern
    // that SimpleDateFormat rejects throws IllegalArgumentException, which fails
    // afterPropertiesSet.
    if(startOffset > 0 && endOffset > 0 && startOffset < endOffset) {
      formatedFileName += file.substring(0, startOffset);

      String dateFormat = file.substring(startOffset + 2, endOffset);
      String postFix = file.substring(endOffset + 1);
      formatedFileName += new SimpleDateFormat(dateFormat).format(new Date());
      formatedFileName += postFix;
    } else {
      formatedFileName = file;
    }

    return formatedFileName;
  }

}
