/*
 * Streams subscriber MSISDNs from a MyBatis cursor into CSV files that roll over every 20,000
 * written rows. Each file is then submitted to SimCardOperService.batchCardAction as a batch
 * offering order, change or cancellation. execute reuses one request parameter object for all
 * files, giving each its own file name and order id, and records a profession entry per file after
 * a successful call. makeFilePath and write follow the group-member task's helpers, differing in
 * the name prefix and error logging.
 */
package pritania.ccmp.portal.module.offering.task;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.offering.Constants;
import pritania.ccmp.portal.module.offering.model.sim.BathchSimVo;
import pritania.ccmp.portal.module.offering.model.sim.CmSubscriber;
import pritania.ccmp.portal.module.offering.service.impl.SimCardOperService;
import pritania.ccmp.portal.module.offering.utils.FileUtil;
import pritania.ccmp.portal.module.profession.ProfessionTypeEnum;
import pritania.ccmp.portal.module.profession.service.ProfessionService;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import com.google.common.collect.Lists;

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

public class SimCardBatchTask<T> extends AbstractTaskExecutable {
	
	private static final Logger log = LoggerFactory.getLogger(SimCardBatchTask.class) ;

	@Autowired
	private SimCardOperService simCardOperService;
	
	@Autowired
    private ProfessionService professionService;
	
	/**
	 * Mapper statement id for the cursor query, empty until setQueryId is called.
	 */
	private String queryId = "";
	
	private int readBufferSize = 1000;
	
	private int writeBufferSize = 1000;
	
	private String fileDir;

	@Override
	public void execute(Task execution) {
					
		SqlSessionFactory sqlSessionFactory = SpringContextUtil.getBean(getSqlSessionFactory(),
				SqlSessionFactory.class);
		Assert.notNull(sqlSessionFactory, "sqlSessionFactory is not null");
		
		SqlSession sqlSession = sqlSessionFactory.openSession();
		// Counts rows in the current batch; it is compared with readBufferSize through unboxing
		// and reset to 0 after each write.
		Long buffReadCount = 0L;
		
		Map<String, Object> taskMap = execution.getTaskParameters();		
		@SuppressWarnings("unchecked")
		Request<BathchSimVo> request = (Request<BathchSimVo>) taskMap.get("request");	
		// beId is read before the request leaves the map and is passed separately to
		// batchCardAction.
		String beId = request.getParams().getBeId();
		taskMap.remove("request");
		
		log.info("taskMap:{}", execution.getTaskParameters());
		List<String> fileList=Lists.newArrayList();
		// The first path is made once a row is read, so with no rows nothing is sent.
		String filePath = null;
		
		try{
			Cursor<CmSubscriber> cursor = sqlSession.selectCursor(queryId, taskMap);
			Iterator<CmSubscriber> iterator = cursor.iterator();
			if (iterator.hasNext()) {
				filePath = makeFilePath();
				fileList.add(filePath);
			}
			List<CmSubscriber> buffer = new ArrayList<>();
			while(iterator.hasNext()) {
				buffer.add(iterator.next());
				this.accumulateReadCount(1L);
				buffReadCount++;
				if (buffReadCount == readBufferSize) {
					this.write(buffer, filePath);
					buffer = new ArrayList<CmSubscriber>();
					// 每累计写入20000条，则需要改变为新的文件名
					if(this.getWriteCount() % 20000 == 0 && iterator.hasNext()) {
						// Reached only when the write count is a multiple of 20,000 and rows
						// remain; e.g. 20,000 rows give one file, 20,001 give two.
						filePath = makeFilePath();
						fileList.add(filePath);
					}
					buffReadCount = 0L;
				}
			}
			// Writes the tail of fewer than readBufferSize rows into the current file.
			if(buffer.size()>0) {
				this.write(buffer, filePath);
			}
		}finally {
			// Releases the session and cursor before the per-file service calls, even if a write
			// failed.
			sqlSession.close();
		}
		
	    			//调用反向接口，处理业务
	    	if(!fileList.isEmpty()) {      	
		        for(int i=0;i<fileList.size();i++){
		        	// The base name after the last separator, also set as the formatted file name,
		        	// replacing the name makeFilePath stored.
		        	String iFileName = fileList.get(i).substring(fileList.get(i).lastIndexOf(File.separator)+1);	
		        	this.setFormatedFileName(iFileName);
					request.getParams().setFileName(iFileName);
					// A new order id per file, so each file's call and record carry their own id.
					request.getParams().setCmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.CCMP));						
		            // getOfferingInfo must hold at least one element.
		            String operType = request.getParams().getOfferingInfo().get(0).getOperType();
					// type stays null when the first operType matches none of the three constants
					// and no order/cancel pair is present.
					ProfessionTypeEnum type = null;
					if(Constants.Invoke.OPERTYPE_ORDER.equals(operType)) {
						type=ProfessionTypeEnum.SIM_OFFERING_ORDER;
					}
					if(Constants.Invoke.OPERTYPE_CHANGE.equals(operType)){
						type=ProfessionTypeEnum.SIM_OFFERING_CHANGE;
					}
					if(Constants.Invoke.OPERTYPE_CANCLE.equals(operType)) {
						type=ProfessionTypeEnum.SIM_OFFERING_CANCEL;
					}
					// 新订购"1"与退订"2"并存即为资费变更
					if(request.getParams().getOfferingInfo().stream().anyMatch(o -> Constants.Invoke.OPERTYPE_ORDER.equals(o.getOperType()))
							&& request.getParams().getOfferingInfo().stream().anyMatch(o -> Constants.Invoke.OPERTYPE_CANCLE.equals(o.getOperType()))) {
						// e.g. operTypes [cancel, order] first set SIM_OFFERING_CANCEL from
						// element 0, then this check overrides it with SIM_OFFERING_CHANGE.
						type=ProfessionTypeEnum.SIM_OFFERING_CHANGE;
					}
					// The params object is shared across iterations, so each call carries this
					// iteration's file name and order id.
					Result result=simCardOperService.batchCardAction(request.getParams(), beId);

						// A failure stops the loop; files already sent keep their records, and
						// later files are neither sent nor recorded.
						if (!ErrorCode.SUCCESS.code.equals(result.getCode())) {
				            throw new TaskException("反向接口调用失败code:" + result.getCode() + ",msg:"
				                    + result.getMsg());
				        }
						BatchOrders.record(professionService, execution, request.getParams().getCmpOrderId(), type);
					
					}
		        	   				
	    	}
	}

	


	/**
	 * Appends one single-column record per subscriber, creating the file on first use. A flush
	 * runs at i = 0 and every writeBufferSize rows, and counters advance by the batch size only
	 * after the final flush.
	 */
	private void write(List<CmSubscriber> buffer, String filePath) {
		// 追加写入，同一文件会被多次写入
		try(BufferedWriter writer = Files.newBufferedWriter(Paths.get(filePath),
				StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				CSVPrinter csvPrinter = new CSVPrinter(writer, CSVFormat.DEFAULT)){
			for(int i = 0; i <buffer.size(); i++) {
				CmSubscriber record = buffer.get(i);
					if (i % this.writeBufferSize == 0) {
						csvPrinter.flush();
						log.debug("write count: {}", i + 1);
					}
					csvPrinter.printRecord(record.getMsisdn());
			}
			Long writeCount = (long) buffer.size();
			csvPrinter.flush();
			this.accumulateWriteCount(writeCount);
			this.accumulateTotalCount(writeCount);
			
		}catch(IOException ex) {
			// The path is logged before rethrowing so the failing file can be identified.
			log.error("写入文件错误，文件路径{}", filePath);
			throw new TaskException(ex);
		}
	}
	
	/**
	 * Same pattern as the group-member task but with the change-offering prefix; an IOException is
	 * logged with the root directory and aborts execute as TaskException.
	 */
	private String makeFilePath() {
        String fileName = FileUtil.createTxtName("CRM_batchChangeOfferingByFile");
        this.setFormatedFileName(fileName);
        try {
            String filePath = FileUtil.createFileStr(this.getFileDir(), fileName);
            return filePath;
        } catch (IOException ex) {
            log.error("生成文件{}失败,配置文件的根目录:{}", fileName, this.getRootDir());
            throw new TaskException(ex);
        }
    }
	
	public void setQueryId(String queryId) {
		this.queryId = queryId;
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
