/*
 * Streams MSISDNs from a MyBatis cursor into CSV text files that roll over every 20,000 written
 * rows. It then posts one CTBoss CRM_batchGroupMemberDelByFile request per file to remove those
 * members from a group. execute drives the flow: makeFilePath creates each file, and write appends
 * each batch and advances the inherited read, write and total counters. The write count decides
 * when to start a new file. The cursor session is closed before any remote call, and the single
 * order id is recorded only after every file has been accepted.
 */
package pritania.ccmp.portal.module.offering.task;

import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.BatchGroupMemberAddByFileResp;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchdel.BatchGroupMemberDelByFileReqVO;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchdel.BatchGroupMemberDelByFileRiMemberInfo;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchdel.BatchGroupMemberDelByFileRiReq;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchdel.MsisdnDto;
import pritania.ccmp.portal.module.offering.utils.FileUtil;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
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

public class GroupMemberBatchDelTask extends AbstractTaskExecutable {
	private static final Logger log =  LoggerFactory.getLogger(GroupMemberBatchDelTask.class);
	
	@Autowired
    private ProfessionService professionService;
	
	@Autowired
	private CTBossClient ctBossClient;
	
	/**
	 * Mapper statement id passed to selectCursor; it stays empty unless setQueryId is called, as
	 * the container does.
	 */
	private String queryId = "";
	
	/**
	 * Rows gathered before each write call. A new file starts only when the write count lands
	 * exactly on a multiple of 20,000, so this value should divide 20,000.
	 */
	private int readBufferSize = 1000;
	
	/**
	 * Flush interval inside write; with 1,000-row batches the printer flushes only before the
	 * first row and once more at the end.
	 */
	private int writeBufferSize = 1000;
	
	private String headers;
	
	private Boolean keepHeader = Boolean.TRUE;
	
	private String fileDir;
	
	@Override
	public void execute(Task execution) {
		// 初始化
		SqlSessionFactory sqlSessionFactory = SpringContextUtil.getBean(getSqlSessionFactory(),
                SqlSessionFactory.class);
        Assert.notNull(sqlSessionFactory, "sqlSessionFactory is not null");
        SqlSession sqlSession = sqlSessionFactory.openSession();
        List<String> listFile = new ArrayList<String>();
        Map<String, Object> taskMap = execution.getTaskParameters();
        BatchGroupMemberDelByFileReqVO request = (BatchGroupMemberDelByFileReqVO) taskMap.get("request");
        // The caller's request object travels in the parameter map; removing it leaves only query
        // parameters for the cursor statement.
        taskMap.remove("request");
        
        try {
            Cursor<MsisdnDto> cursor = sqlSession.selectCursor(queryId, taskMap);
            Iterator<MsisdnDto> iterator = cursor.iterator();
            List<MsisdnDto> buffer = new ArrayList<>();
            // The first path is made once a row is read, so with no rows the interface is not
            // called.
            String filePath = null;
            if (iterator.hasNext()) {
                filePath = makeFilePath();
                listFile.add(filePath);
            }
            int readCount = 0;
            while (iterator.hasNext()) {
                buffer.add(iterator.next());
                this.accumulateReadCount(1L);
                readCount++;
                if (readCount == readBufferSize) {
                    this.write(buffer, filePath);
                    buffer = new ArrayList<>();
                    // 每累计写入20000条，则需要改变为新的文件名
                    if (this.getWriteCount() % 20000L == 0L && iterator.hasNext()) {
                        // The hasNext test keeps an empty file from being created when the rows
                        // end exactly on a boundary; e.g. 45,000 rows give files of 20,000, 20,000
                        // and 5,000, while exactly 40,000 give two files.
                        filePath = makeFilePath();
                        listFile.add(filePath);
                    }
                    readCount = 0;
                }
            }
            // Rows left after the last full batch go into the current file; without this, a tail
            // of fewer than 1,000 rows would never be written.
            if (buffer.size() > 0) {
                this.write(buffer, filePath);
            }
        } finally {
            // Closing in finally releases the session and its cursor even when a write fails, and
            // does so before the remote calls start.
            sqlSession.close();
        }    
        // 调用接口
        if (listFile.size() > 0) {
        	BatchGroupMemberDelByFileRiReq batchDelReq = new BatchGroupMemberDelByFileRiReq();
        	// One order id is generated for the whole run and shared by every file's request.
        	batchDelReq.setCmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.CCMP));
        	batchDelReq.setCustId(request.getCustId());
        	batchDelReq.setGroupId(request.getGroupId());
        	batchDelReq.setMainOfferingId(request.getMainOfferingId());
    		BatchGroupMemberDelByFileRiMemberInfo memberInfo = new BatchGroupMemberDelByFileRiMemberInfo();
    		// A blank effect type is passed on as given; any other value is trimmed of surrounding
    		// whitespace.
    		if(StringUtils.isEmpty(request.getEffectType().trim())) {
    			memberInfo.setEffectType(request.getEffectType());
    		} else {
    			memberInfo.setEffectType(request.getEffectType().trim());
    		}
    		memberInfo.setOperType("2");
    		List<BatchGroupMemberDelByFileRiMemberInfo> memberInfoList = new ArrayList<BatchGroupMemberDelByFileRiMemberInfo>();
    		memberInfoList.add(memberInfo);
    		batchDelReq.setMemberInfo(memberInfoList);
    		batchDelReq.setCustId(request.getCustId());
    		// The wrapper is built once around batchDelReq; between posts only the file name on
    		// batchDelReq changes.
    		CTBossRequest<BatchGroupMemberDelByFileRiReq> ctBossRequest = new CTBossRequest<BatchGroupMemberDelByFileRiReq>(
    				"CRM_batchGroupMemberDelByFile", request.getBeId(),
    				batchDelReq);
        	for(String fileName : listFile) {
        		log.info("\n ====>批量请求反向接口,处理业务" + fileName);
        		// Only the base name is sent, e.g. dir + File.separator + a.txt yields a.txt; with
        		// no separator, lastIndexOf returns -1 and the whole string is kept.
        		batchDelReq.setFileName(fileName.substring(fileName.lastIndexOf(File.separator) + 1));
        		CTBossResponse<BatchGroupMemberAddByFileResp> ctBossResponse = ctBossClient.postMethod(
        				"CRM_batchGroupMemberDelByFile",
    					ctBossRequest, 1,
        				BatchGroupMemberAddByFileResp.class);
        		// A failing response aborts the remaining files and skips the order record, while
        		// earlier files stay submitted.
        		if (!"0".equals(ctBossResponse.getRespCode())) {
    	            throw new TaskException("反向接口调用失败code:" + ctBossResponse.getRespCode() + ",msg:"
    	                    + ctBossResponse.getRespDesc());
    	        }
        	}
        	// Recorded once per run, not per file, under the shared order id.
        	BatchOrders.record(professionService, execution, batchDelReq.getCmpOrderId(), ProfessionTypeEnum.GROUP_REMOVE_MEMBERS);
        }        
	}
	

	/**
	 * Builds the name with FileUtil from the delete prefix, publishes it through
	 * setFormatedFileName, and resolves it under fileDir. An IOException is logged with the root
	 * directory and rethrown as TaskException, which ends execute.
	 */
	private String makeFilePath() {
        String fileName = FileUtil.createTxtName("CRM_batchGroupMemberDelByFile");
        this.setFormatedFileName(fileName);
        try {
            String filePath = FileUtil.createFileStr(this.getFileDir(), fileName);
            return filePath;
        } catch (IOException ex) {
            log.error("生成文件{}失败,配置文件的根目录:{}", fileName, this.getRootDir());
            throw new TaskException(ex);
        }
    }
	
	/**
	 * Appends one single-column CSV record per MSISDN, creating the file on first use. The
	 * counters grow by the batch size only after the final flush succeeds, so a failed write
	 * leaves them unchanged.
	 */
	private void write(List<MsisdnDto> buffer, String filePath) {
        // 追加写入，同一文件会被多次写入
        try (BufferedWriter writer = Files.newBufferedWriter(Paths.get(filePath),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                CSVPrinter csvPrinter = new CSVPrinter(writer, CSVFormat.DEFAULT)) {
            for (int i = 0; i < buffer.size(); i++) {
                // i starts at 0, so a flush and debug line happen before the first record and then
                // every writeBufferSize records, logging 1, 1001 and so on.
                if (i % this.writeBufferSize == 0) {
                    csvPrinter.flush();
                    log.debug("write count: {}", i + 1);
                }
                List<String> line = new ArrayList<>();
                line.add(buffer.get(i).getMsisdn());
                csvPrinter.printRecord(line);
            }
            Long writeCount = (long) buffer.size();
            csvPrinter.flush();
            this.accumulateWriteCount(writeCount);
            this.accumulateTotalCount(writeCount);
        } catch (IOException ex) {
            throw new TaskException(ex);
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

	/**
	 * Read by makeFilePath as the directory in which each output file is created.
	 */
	public String getFileDir() {
		return fileDir;
	}

	public void setFileDir(String fileDir) {
		this.fileDir = fileDir;
	}

	
}
