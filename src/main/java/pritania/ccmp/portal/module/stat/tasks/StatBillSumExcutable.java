/*
 * Builds a six-month bill summary workbook with one row per enterprise account. execute resolves
 * the customer code, takes six month column labels from beginDate, and streams account records
 * through a MyBatis cursor in batches of readBufferSize. getResult queries bill statistics for
 * just a batch's account codes and merges them with the batch. StatBillAllTemp.merge then turns
 * the result into per-account rows, which flush writes. Monthly amounts are divided by 100 to two
 * decimals by formatData and stored as text cells.
 */
package pritania.ccmp.portal.module.stat.tasks;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatMapper;
import pritania.ccmp.portal.module.stat.model.StatBillAllDto;
import pritania.ccmp.portal.module.stat.model.StatBillAllTemp;
import pritania.ccmp.portal.module.stat.service.StatService;
import pritania.ccmp.portal.module.stat.util.DateUtil;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class StatBillSumExcutable extends AbstractTaskExecutable {
	private static final Logger log = LoggerFactory.getLogger(StatBillSumExcutable.class);
	private String queryId = "";
	/**
	 * Each batch of this many records triggers one extra findStatBillAllExp query for their
	 * account codes.
	 */
	private int readBufferSize = 20;
	private String columns;
	private String headers = ""; // 表头，用逗号分隔
	private Boolean keepHeader = true;

	@Override
	public void afterPropertiesSet() throws Exception {
		super.afterPropertiesSet();
		log.info("columns: {}", columns);
		log.info("queryId: {}", queryId);
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	@Override
	public void execute(pritania.ccmp.portal.module.task.model.Task execution) {
		SqlSessionFactory sqlSessionFactory = SpringContextUtil.getBean(getSqlSessionFactory(), SqlSessionFactory.class);
		Assert.notNull(sqlSessionFactory, "sqlSessionFactory is not null");
		Map<String, Object> param = execution.getTaskParameters();
		// getCustCode takes a String-valued map, so custId is copied into a separate map rather
		// than passing the task parameters.
		Map<String, String> paramC = new HashMap<>();
		param.put("custId", execution.getUser().getCustId());
		paramC.put("custId", execution.getUser().getCustId());

		String custCode = SpringContextUtil.getBean(StatService.class).getCustCode(paramC);
		param.put("custCode", custCode);
		// Square brackets are removed from the returned text so that writeHeader can split it on
		// commas into the six month labels it reads.
		setHeaders(DateUtil.getSixMonthFormat(param.get("beginDate").toString())
				.replaceAll("\\[", "").replaceAll("\\]", ""));
		// -1 turns off automatic row flushing; rows are written out only by flushRows in flush.
		SXSSFWorkbook workbook = new SXSSFWorkbook(-1);

		String sheetname = "月账单统计";

		Sheet sheet = workbook.createSheet(sheetname);
		// The "@" format marks cells as text, so amounts such as "12.30" keep their trailing zero.
		CellStyle cellStyle = workbook.createCellStyle();
		DataFormat format = workbook.createDataFormat();
		cellStyle.setDataFormat(format.getFormat("@"));

		FileOutputStream fos = null;
		try {
			// The finally below does not yet cover this step, so an open failure disposes the
			// workbook here and rethrows as TaskException.
			fos = new FileOutputStream(getRootDir() + "/" + getFormatedFileName());
		} catch (FileNotFoundException e) {
			log.error(e.getMessage(), e);
			workbook.dispose();
			throw new TaskException(e);
		}
		SqlSession sqlSession = null;
		try {
			sqlSession = sqlSessionFactory.openSession();
			Cursor<StatBillAllDto> cursor = sqlSession.selectCursor(queryId, param);
			Iterator<StatBillAllDto> iterator = cursor.iterator();
			List<StatBillAllDto> buffer = new ArrayList<>();
			// A mutable counter the flush lambda can update; 0 means the header row has not been
			// written.
			AtomicInteger rowNum = new AtomicInteger(0);
			List<StatBillAllDto> list;
			List<StatBillAllTemp> listTemp;

			while (iterator.hasNext()) {
				buffer.add(iterator.next());
				accumulateReadCount(1);
				// Example: 45 accounts are processed as batches of 20 and 20 in the loop, then 5
				// after it.
				if (buffer.size() == readBufferSize) {
					// 业务处理
					list = getResult(buffer, param);
					// The merge also receives param, which now holds custCode and the current
					// batch's acctCodes.
					listTemp = StatBillAllTemp.merge(list, param);

					flush(rowNum, sheet, fos, listTemp, cellStyle);

					buffer = new ArrayList<>();
				}
			}
			if (buffer.size() > 0) {
				list = getResult(buffer, param);
				// 业务处理
				listTemp = StatBillAllTemp.merge(list, param);
				flush(rowNum, sheet, fos, listTemp, cellStyle);
			}
			// Writes every row, including those already flushed to temporary files, into the
			// output stream.
			sheet.getWorkbook().write(fos);
		} catch (IOException e) {
			log.error(e.getMessage(), e);
			throw new TaskException(e);
		} finally {
			// Errors closing the stream are ignored so that dispose always runs.
			if (sqlSession != null) {
				sqlSession.close();
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
			workbook.dispose();
		}
	}

	/**
	 * Overwrites "acctCodes" in the shared parameter map on every call, so the bill query covers
	 * only the current batch's accounts before the results are merged back with it.
	 */
	private List<StatBillAllDto> getResult(List<StatBillAllDto> buffer, Map<String, Object> param) {
		List<String> acctCodes = new ArrayList<>();
		buffer.forEach(item -> {
			acctCodes.add(item.getAcctCode());
		});
		param.put("acctCodes", acctCodes);
		List<StatBillAllDto> listStat = new ArrayList<>();

		// 按 acctCodes 查询账单统计
		listStat = SpringContextUtil.getBean(StatMapper.class).findStatBillAllExp(param);

		// 与之前的数据合并
		return StatBillAllDto.merge(listStat, buffer);
	}

	private void flush(AtomicInteger rowNum, Sheet sheet, FileOutputStream fos, List<StatBillAllTemp> buffer,
			CellStyle cellStyle) throws IOException {
		// The header is written into row 0 on the first batch only, and data then starts at row 1.
		// With no accounts there are no flushes and the sheet stays empty.
		if (rowNum.get() == 0) {
			Row row = sheet.createRow(0);
			writeHeader(row, headers);
			rowNum.set(1);
		}
		buffer.forEach(item -> {
			Row row = sheet.createRow(rowNum.getAndIncrement());
			writeRecord(row, item, cellStyle);
		});
		SXSSFSheet sxssfSheet = (SXSSFSheet) sheet;
		sxssfSheet.flushRows();// 将行刷新到磁盘
	}

	/**
	 * Cell 0 gets a fixed label and cells 1 to 6 get header entries 0 to 5, so headers needs at
	 * least six comma-separated entries.
	 */
	private void writeHeader(Row row, String headers) {
		String[] header = headers.split(",");
		row.createCell(0).setCellValue("企业账户\\月份");
		for (int i = 1; i < 7; i++) {
			row.createCell(i).setCellValue(header[i - 1]);
		}
	}

	/**
	 * A null month becomes "0.00". Otherwise longValue drops any fraction and formatData type 3
	 * divides by 100; for example, 12345 gives "123.45".
	 */
	public void writeRecord(Row row, StatBillAllTemp t, CellStyle cellStyle) {

		DecimalFormat df = new DecimalFormat("0.00");
		row.createCell(0).setCellValue(t.getAcctName());
		Cell cell1 = row.createCell(1);
		cell1.setCellStyle(cellStyle);
		cell1.setCellValue(t.getMonth1() == null ? "0.00" : formatData(t.getMonth1().longValue(), 3));
		Cell cell2 = row.createCell(2);
		cell2.setCellStyle(cellStyle);
		cell2.setCellValue(t.getMonth2() == null ? "0.00" : formatData(t.getMonth2().longValue(), 3));
		Cell cell3 = row.createCell(3);
		cell3.setCellStyle(cellStyle);
		cell3.setCellValue(t.getMonth3() == null ? "0.00" : formatData(t.getMonth3().longValue(), 3));
		Cell cell4 = row.createCell(4);
		cell4.setCellStyle(cellStyle);
		cell4.setCellValue(t.getMonth4() == null ? "0.00" : formatData(t.getMonth4().longValue(), 3));
		Cell cell5 = row.createCell(5);
		cell5.setCellStyle(cellStyle);
		cell5.setCellValue(t.getMonth5() == null ? "0.00" : formatData(t.getMonth5().longValue(), 3));
		Cell cell6 = row.createCell(6);
		cell6.setCellStyle(cellStyle);
		cell6.setCellValue(t.getMonth6() == null ? "0.00" : formatData(t.getMonth6().longValue(), 3));
	}

	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public void setColumns(String columns) {
		this.columns = columns;
	}

	public void setHeaders(String headers) {
		this.headers = headers;
	}

	public void setKeepHeader(Boolean keepHeader) {
		this.keepHeader = keepHeader;
	}

	/**
	 * Converts a whole number to a two-decimal string for the given type. Any type other than 1, 2
	 * or 3 returns "0.00".
	 */
	private String formatData(Long data, int type) {
		String dataRes = "0.00";
		BigDecimal size = null;

		DecimalFormat df = new DecimalFormat("0.00");
		switch (type) {
		case 1:// convert to MB
			// Example: 1048576 / 1024 / 1024 gives 1, formatted as "1.00".
			size = new BigDecimal((double) data / 1024 / 1024);
			size = size.setScale(2, RoundingMode.HALF_UP);
			dataRes = df.format(size.doubleValue());
			break;
		case 2:
			// Example: 90 / 60 gives 1.5, formatted as "1.50".
			size = new BigDecimal((double) data / 60);
			size = size.setScale(2, RoundingMode.HALF_UP);
			dataRes = df.format(size.doubleValue());
			break;
		// 分转元
		case 3:
			// Example: 5 / 100 gives 0.05, rounded half-up to two places as "0.05".
			size = new BigDecimal((double) data / 100);
			size = size.setScale(2, RoundingMode.HALF_UP);
			dataRes = df.format(size.doubleValue());
			break;
		}

		return dataRes;
	}

}
