/*
 * Exports a customer's subscriber usage detail to a streamed Excel workbook, written to a file
 * under the task's root directory. execute adds custId and custCode to the task parameters, opens
 * a MyBatis cursor on the statement named by queryId, and gathers the rows into batches of
 * readBufferSize. getResult enriches each batch with CRM, initial balance and APN usage data for
 * its subscriber ids. flush then writes the batch, adding the header on the first call. After the
 * last batch the workbook is written to the file, and finally releases the session, the stream and
 * the workbook's temp files.
 */
package pritania.ccmp.portal.module.stat.tasks;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery.StatSubsUsageDetailQueryTemp;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatMapper;
import pritania.ccmp.portal.module.stat.mapper.crm.StatCrmMapper;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageDetail;
import pritania.ccmp.portal.module.stat.service.StatService;
import pritania.ccmp.portal.module.stat.util.DateUtil;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.ibatis.cursor.Cursor;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class SubsUsageDetailExcutable extends AbstractTaskExecutable {

	private static final Logger log = LoggerFactory.getLogger(SubsUsageDetailExcutable.class);
	private String queryId = "";
	/**
	 * Rows per batch. A batch is processed only when the buffer size equals this value exactly, so
	 * zero or a negative value leaves every row in the single final batch.
	 */
	private int readBufferSize = 100;
	private String columns;
	/**
	 * Comma-separated header labels written to row 0. The empty default still yields one empty
	 * header cell, because splitting an empty string gives a one-element array.
	 */
	private String headers="";
	private Boolean keepHeader = true;
	
	@Override
	public void afterPropertiesSet() throws Exception {
		super.afterPropertiesSet();
		
		log.info("columns: {}", this.columns);
		log.info("queryId: {}", this.queryId);
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	@Override
	public void execute(Task execution) {
		// The bean name comes from getSqlSessionFactory; a missing bean fails the Assert before
		// any file is opened.
		SqlSessionFactory sqlSessionFactory = SpringContextUtil.getBean(this.getSqlSessionFactory(), SqlSessionFactory.class);
		Assert.notNull(sqlSessionFactory,"sqlSessionFactory is not null");

		Map<String, Object> param = execution.getTaskParameters();
		
		//增加custId参数设置
		Map<String, String> paramC = new HashMap<String, String>();
		// custId goes into the shared parameter map, so it reaches the cursor query and every
		// batch lookup; paramC is a separate map used only to resolve custCode.
		param.put("custId", execution.getUser().getCustId());
		paramC.put("custId", execution.getUser().getCustId());
		String custCode=SpringContextUtil.getBean(StatService.class).getCustCode(paramC);
		param.put("custCode", custCode);
		
		// A window of -1 turns off automatic row flushing, so rows stay in memory until flush
		// calls flushRows after each batch.
		SXSSFWorkbook workbook = new SXSSFWorkbook(-1);
		CellStyle cellStyle = workbook.createCellStyle();
		DataFormat format = workbook.createDataFormat();
		//设置单元格格式为文本
		cellStyle.setDataFormat(format.getFormat("@"));
		
		String sheetname = "明细";
		// statDate must be present, or toString throws before the file is opened. An 8-character
		// value gives a daily sheet name, a 6-character value gives a monthly one, and any other
		// length gives the generic name.
		if(param.get("statDate").toString().length()==8){
			sheetname = DateUtil.formatDateDay(param.get("statDate").toString()) + "业务日用量" + sheetname;
		}else if(param.get("statDate").toString().length()==6){
			sheetname = DateUtil.formatDate(param.get("statDate").toString()) + "业务月用量" + sheetname;
		}else {
			sheetname = "业务使用量" + sheetname;
		}
		
		Sheet sheet = workbook.createSheet(sheetname);

		
		FileOutputStream fos  = null;
		
		try {
			// The output file is created before querying. If it cannot be opened, dispose releases
			// the workbook's temp files and the task fails with TaskException.
			fos = new FileOutputStream(this.getRootDir() + "/" + this.getFormatedFileName());
		} catch (FileNotFoundException e) {
			log.error(e.getMessage(), e);
			
			workbook.dispose();
			throw new TaskException(e);
		}
		SqlSession sqlSession = null;
		
		try {
			sqlSession = sqlSessionFactory.openSession();
			Cursor<StatSubsUsageDetail> cursor = sqlSession.selectCursor(queryId, param);
			Iterator<StatSubsUsageDetail> iterator = cursor.iterator();
			List<StatSubsUsageDetail> buffer = new ArrayList<>();
			
			AtomicInteger rowNum = new AtomicInteger(0);
			
			while(iterator.hasNext()){
				buffer.add(iterator.next());

				this.accumulateReadCount(1L);
				
				// With readBufferSize 100 and 250 rows, flush runs for 100 rows, then 100, then 50
				// after the loop; a fresh list starts each new batch.
				if (buffer.size() == this.readBufferSize) {
					List<StatSubsUsageDetail> list = getResult(buffer, param);
					flush(rowNum, sheet, fos, list);
					buffer = new ArrayList<>();
				}
			}
			
			// If the cursor returns no rows, flush never runs, so the file holds a sheet with no
			// header row.
			if(buffer.size() > 0) {
				List<StatSubsUsageDetail> list = getResult(buffer, param);
				flush(rowNum, sheet, fos, list);
			}
			
			sheet.getWorkbook().write(fos);
			
		} catch (IOException e) {
			log.error(e.getMessage(), e);
			throw new TaskException(e);
		} finally {
			if(sqlSession != null){
				sqlSession.close();
			}
			
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
					
				}
			}
			
			workbook.dispose();
		}
	}

	/**
	 * Stores the batch's subscriber ids under the key list in the shared parameter map, replacing
	 * the previous batch's ids. The CRM, initial balance and APN lookups run on that map. APN
	 * usage is queried by day for an 8-character statDate and by month for a 6-character one;
	 * other lengths pass an empty list to merge.
	 */
	private List<StatSubsUsageDetail> getResult(List<StatSubsUsageDetail> buffer, Map<String, Object> param) {
		List<String> list = new ArrayList<String>();
		buffer.forEach(item -> {
			list.add(item.getSubsId());
		});
		param.put("list", list);
		List<StatSubsUsageDetail> listCrm = new ArrayList<StatSubsUsageDetail>();
		listCrm = SpringContextUtil.getBean(StatCrmMapper.class).findSubsByCustId(param);
		
		List listM = SpringContextUtil.getBean(StatMapper.class).findSubsInitBalance(param);
		List<StatSubsUsageDetailQueryTemp> listApn = new ArrayList<StatSubsUsageDetailQueryTemp>();
		if(param.get("statDate").toString().length()==8) {
			listApn = SpringContextUtil.getBean(StatMapper.class).findSubsUsageApnDay(param);
		}else if(param.get("statDate").toString().length()==6) {
			listApn = SpringContextUtil.getBean(StatMapper.class).findSubsUsageApnMonth(param);
		}
		
		return StatSubsUsageDetail.merge(buffer, listCrm, listM, listApn);
	}

	/**
	 * The header goes into row 0 only while rowNum is still 0, and data rows are numbered from 1
	 * across calls. A first batch of 100 fills rows 1 to 100 and leaves rowNum at 101. flushRows
	 * then moves the written rows out of memory.
	 */
	private void flush(AtomicInteger rowNum, Sheet sheet, FileOutputStream fos, List<StatSubsUsageDetail> buffer)
			throws IOException {
		// 首次写入时先输出表头
		if (rowNum.get() == 0) {
			Row row = sheet.createRow(0);
			writeHeader(row, this.headers);
			rowNum.set(1);
		}
		buffer.forEach(item -> {
			Row row = sheet.createRow(rowNum.getAndIncrement());
			writeRecord(row, item);
		});

		((SXSSFSheet) sheet).flushRows();
	}

	private void writeHeader(Row row, String headers) {
		String[] header = headers.split(",");
		for(int i=0; i<header.length; i++) {
			row.createCell(i).setCellValue(header[i]);
		}
	}

	/**
	 * Writes twelve cells in a fixed order that headers must match. A null statDate, msisdn or
	 * iccid becomes the text null. Byte balances are shown in megabytes through formatData type 1
	 * and voice in minutes through type 2; SMS values are written unconverted.
	 */
	public void writeRecord(Row row, StatSubsUsageDetail t) {
		// 设置保留2位小数处理
		DecimalFormat df = new DecimalFormat("0.00");
		row.createCell(0).setCellValue(t.getStatDate() == null ? "null" : t.getStatDate());
		row.createCell(1).setCellValue(t.getMsisdn() == null ? "null" : t.getMsisdn());
		row.createCell(2).setCellValue(t.getIccid() == null ? "null" : t.getIccid());
		row.createCell(3).setCellValue(formatData(Long.valueOf(t.getFlowBalance()), 1));
		row.createCell(4).setCellValue(t.getSmsBalance());
		row.createCell(5).setCellValue(formatData(Long.valueOf(t.getVoiceBalance()), 2));
		
		row.createCell(6).setCellValue(formatData(Long.valueOf(t.getApn2Balance()), 1));
		row.createCell(7).setCellValue(formatData(Long.valueOf(t.getApn1Balance()), 1));
		
		row.createCell(8).setCellValue(formatData(Long.valueOf(t.getFlowInitBalance()), 1));
		row.createCell(9).setCellValue(formatData(Long.valueOf(t.getFlowCurrentBalance()), 1));
		row.createCell(10).setCellValue(t.getSmsInitBalance());
		row.createCell(11).setCellValue(t.getSmsCurrentBalance());
		
	}

	/**
	 * @param queryId the queryId to set
	 */
	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	/**
	 * @param columns the columns to set
	 */
	public void setColumns(String columns) {
		this.columns = columns;
	}

	/**
	 * @param headers the headers to set
	 */
	public void setHeaders(String headers) {
		this.headers = headers;
	}

	public void setKeepHeader(Boolean keepHeader) {
		this.keepHeader = keepHeader;
	}
	
	/**
	 * Divides by 1024 twice for type 1, by 60 for type 2 and by 100 for type 3. The result is
	 * rounded half up to two places and printed with two decimals, so 1572864 gives 1.50, 90 gives
	 * 1.50 and 1234 gives 12.34. Any other type gives 0.00.
	 */
	private String formatData(Long data, int type){
		DecimalFormat df = new DecimalFormat("0.00"); 
		switch (type) {
		case 1: //流量 单位：M
			return df.format(new BigDecimal(data/1024.0/1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
		case 2: //语音 单位:分钟
			return df.format(new BigDecimal(data/60.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
		case 3: //单价
			return df.format(new BigDecimal(data/100.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
		default:
			return "0.00";
		}
	}
	
	
}
