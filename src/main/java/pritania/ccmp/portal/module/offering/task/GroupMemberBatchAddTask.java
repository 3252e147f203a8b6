/*
 * Streams group-member rows from a MyBatis cursor into CSV text files under fileDir, then posts
 * each file name to the CRM "CRM_batchGroupMemberAddByFile" service. execute collects rows in
 * buffers of readBufferSize and appends each full buffer with write. The count that write
 * accumulates decides when makeFilePath starts a new file, every 20000 rows. All files of one run
 * share a single cmpOrderId, and BatchOrders records the order only after every file has been
 * accepted with code "0".
 */
package pritania.ccmp.portal.module.offering.task;

import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.BatchGroupMemberAddByFile;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.BatchGroupMemberAddByFileResp;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.BatchGroupMemberAddVO;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.GroupMemberDTO;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.MemOfferingInfo;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.MemberInfo;
import pritania.ccmp.portal.module.offering.utils.FileUtil;
import pritania.ccmp.portal.module.profession.ProfessionTypeEnum;
import pritania.ccmp.portal.module.profession.service.ProfessionService;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.ibatis.cursor.Cursor;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * The cursor statement comes from queryId and the files go under fileDir, both supplied through
 * the setters below.
 */
public class GroupMemberBatchAddTask extends AbstractTaskExecutable {

    private static final Logger log = LoggerFactory.getLogger(GroupMemberBatchAddTask.class);

    @Autowired
    private ProfessionService professionService;
    @Autowired
    private CTBossClient ctBossClient;

    private String queryId = "";
    /**
     * Rows per buffer. It has no setter, so it stays at 1000, which divides the 20000-row file
     * limit evenly and lets the rollover check land on exact multiples.
     */
    private int readBufferSize = 1000;
    private int writeBufferSize = 1000;
    private String headers;
    private Boolean keepHeader = true;
    private String fileDir;


    /**
     * 1、分批读数据遍历
     * 2、记录文件的行数，如果等于20000，生成新文件接着写
     * 3、发送接口
     *
     * @param execution
     */
    @SuppressWarnings("unchecked")
    @Override
    public void execute(Task execution) {
        SqlSessionFactory sqlSessionFactory = SpringContextUtil.getBean(this.getSqlSessionFactory(), SqlSessionFactory.class);
        Assert.notNull(sqlSessionFactory, "sqlSessionFactory is not null");
        SqlSession sqlSession = sqlSessionFactory.openSession();
        List<String> fileList = new ArrayList<>();
        Map<String, Object> taskMap = execution.getTaskParameters();
        // The "request" entry must hold a BatchGroupMemberAddVO, which supplies the CRM fields;
        // the remaining entries are the query filters.
        final BatchGroupMemberAddVO batchGroupMemberAddVO = (BatchGroupMemberAddVO)taskMap.get("request");
        String beid = batchGroupMemberAddVO.getBeId();
        String custId = batchGroupMemberAddVO.getCustId();
        String grouId = batchGroupMemberAddVO.getGroupId();
        String mainOfferingId = batchGroupMemberAddVO.getMainOfferingId();
        List<MemOfferingInfo> memOfferingInfo = batchGroupMemberAddVO.getMemOfferingInfo();
        // One order id is generated per run and shared by every file's request and by the final
        // order record.
        String cmpOrderId = SerialNumUtil.getCmpOrderId(SerialEnum.CCMP);
        // "request" is removed before the map is passed to selectCursor, so only the filter
        // entries reach the query as parameters.
        taskMap.remove("request");
        try {
            Cursor<GroupMemberDTO> cursor = sqlSession.selectCursor(queryId, taskMap);
            Iterator<GroupMemberDTO> iterator = cursor.iterator();
            List<GroupMemberDTO> buffer = new ArrayList<>();
            String filePath = null;
            // A file is created only when the cursor yields at least one row, so an empty result
            // produces no file, no CRM call and no order record.
            if (iterator.hasNext()) {
                filePath = makeFilePath();
                fileList.add(filePath);
            }
            int readCount = 0;
            while (iterator.hasNext()) {
                buffer.add(iterator.next());
                accumulateReadCount(1L);
                readCount++;
                if (readCount == readBufferSize) {
                    write(buffer, filePath);
                    buffer = new ArrayList<>();
                    // 写满20000行生成新文件
                    if (getWriteCount() % 20000 == 0 && iterator.hasNext()) {
                        filePath = makeFilePath();
                        fileList.add(filePath);
                    }

                    readCount = 0;
                }
            }
            // Writes the partial last buffer; for example, the final 500 of 20500 rows go into the
            // second file.
            if (buffer.size() > 0) {
                this.write(buffer, filePath);
            }
        } finally {
            // The session is closed even when reading or writing throws, and in that case no CRM
            // call is made.
            sqlSession.close();
        }

        // 发送接口
        if (fileList.size() > 0) {
            BatchGroupMemberAddByFile batchGroupMemberAddByFile =
                    new BatchGroupMemberAddByFile(custId, grouId, mainOfferingId, memOfferingInfo, "", cmpOrderId);
            List<MemberInfo> memberInfoList = new ArrayList<>();
            MemberInfo memberInfo = new MemberInfo();
            memberInfo.setEffectType(batchGroupMemberAddVO.getEffType());
            // Exactly one MemberInfo entry is sent, carrying the effect type from the submitted VO
            // and operType "1".
            memberInfo.setOperType("1");
            memberInfoList.add(memberInfo);
            batchGroupMemberAddByFile.setMemberInfo(memberInfoList);
            CTBossRequest<BatchGroupMemberAddByFile> ctBossRequest = new CTBossRequest<>("CRM_batchGroupMemberAddByFile",beid, batchGroupMemberAddByFile );
            for (String fileName : fileList) {
                log.info("====>批量请求反向接口,处理业务" + fileName);
                // Only the base name after the last File.separator is sent, not the full path
                // under fileDir.
                ctBossRequest.getData().setFileName(fileName.substring(fileName.lastIndexOf(File.separator) + 1));
                CTBossResponse<BatchGroupMemberAddByFileResp> ctBossResponse =
                        ctBossClient.postMethod("CRM_batchGroupMemberAddByFile", ctBossRequest,
                                1, BatchGroupMemberAddByFileResp.class);
                if (!"0".equals(ctBossResponse.getRespCode())) {
                    // The first non-"0" response aborts the task. Later files are not posted and
                    // the order is not recorded, although earlier files were already sent.
                    throw new TaskException("反向接口调用失败code:" + ctBossResponse.getRespCode() + ",msg:" + ctBossResponse.getRespDesc());
                }
            }
            BatchOrders.record(professionService, execution, cmpOrderId, ProfessionTypeEnum.GROUP_ADD_MEMBERS);
        }
    }


    private String makeFilePath() {
        String fileName = FileUtil.createTxtName("CRM_batchGroupMemberAddByFile");
        this.setFormatedFileName(fileName);
        try {
            String filePath = FileUtil.createFileStr(this.getFileDir(), fileName);
            return filePath;
        } catch (IOException e) {
            log.error("生成文件{}失败,配置文件的根目录:{}", fileName, getFileDir());
            // The failure is logged with the configured root directory and rethrown as
            // TaskException. That stops execute, and its finally still closes the session.
            throw new TaskException(e);
        }
    }

    /**
     * 写文件，追加到已有内容之后
     *
     * @param buffers
     */
    private void write(List<GroupMemberDTO> buffers, String filePath) {
        // CREATE with APPEND lets successive buffers for the same path build up one file instead
        // of overwriting it.
        try (BufferedWriter bufferedWriter = Files.newBufferedWriter(Paths.get(filePath),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
             CSVPrinter csvPrinter = new CSVPrinter(bufferedWriter, CSVFormat.DEFAULT)
        ) {
            for (int i = 0; i < buffers.size(); i++) {
                GroupMemberDTO record = buffers.get(i);
                if (i % writeBufferSize == 0) {
                    csvPrinter.flush();
                    log.debug("write count: {}", i + 1);
                }
                csvPrinter.printRecord(record.getMsisdn());
            }
            Long writeCount = (long)buffers.size();
            csvPrinter.flush();
            // The counts are added only after the final flush, so getWriteCount covers flushed
            // rows and drives the file rollover in execute.
            accumulateWriteCount(writeCount);
            accumulateTotalCount(writeCount);
        } catch (IOException e) {
            throw new TaskException(e);
        }
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setKeepHeader(Boolean keepHeader) {
        this.keepHeader = keepHeader;
    }

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }
}
