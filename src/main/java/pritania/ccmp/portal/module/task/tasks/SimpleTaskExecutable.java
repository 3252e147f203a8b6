/*
 * Streams the rows of one MyBatis query through a cursor and appends them to a CSV file, picking
 * each column through a reflected getter. afterPropertiesSet turns the comma-separated column
 * names into getter Methods on the row class, so it must run before execute. execute reads rows in
 * batches of readBufferSize and hands each batch to write. write reopens the file in append mode,
 * prints every record through printRecord, and adds the batch size to the inherited write and
 * total counters.
 */
package pritania.ccmp.portal.module.task.tasks;

import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.model.Task;

import java.io.BufferedWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.ibatis.cursor.Cursor;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * 提供一种任务执行器的简单实现：
 * <li>按queryId查询</li>
 * <li>按给定的字段顺序输出数据，csv格式</li>
 */
public class SimpleTaskExecutable<T> extends AbstractTaskExecutable
{
	private final static Logger log = LoggerFactory.getLogger(SimpleTaskExecutable.class);
	
	/**
	 * MyBatis statement id passed to selectCursor in execute.
	 */
	private String queryId = "";
	private int readBufferSize = 1000; //读取分批查询缓存记录
	private int writeBufferSize = 1000; //写入分批查询缓存记录
	private String columns; //列属性，逗号分隔
	private Method[] indexedMethods; //按列属性生成的getters方法
	private Class<T> clazz;
	private String headers;
	
	//是否输出header
	private Boolean keepHeader = true;

	@Override
	public void afterPropertiesSet() throws Exception
	{
		super.afterPropertiesSet();
		
		// Names are not trimmed, so "a, b" looks up "get b"; the resulting NoSuchMethodException
		// is rethrown unchecked and aborts setup.
		String fields[] = columns.split(",");
		indexedMethods = new Method[fields.length];
		
		for(int i = 0;i < fields.length;i++)
		{
			try {
				// getMethod finds only public no-argument getters, inherited ones included.
				indexedMethods[i] = clazz.getMethod(generateMethod(fields[i]));
			} catch (NoSuchMethodException e) {
				throw new RuntimeException(e);
			}
		}
		
		log.info("columns: {}", columns);
		log.info("queryId: {}", queryId);
	}
	
	@Override
	public void destroy()
	{
		super.destroy();
		indexedMethods = null;
	}
	
	//按字段名生成getter方法名，例如 custId -> getCustId
	private String generateMethod(String field)
	{
		StringBuilder methodName = new StringBuilder();
		// An empty name, as between two commas, makes substring(0, 1) throw
		// StringIndexOutOfBoundsException.
		String firstLetter = field.substring(0, 1);
		String others = field.substring(1, field.length());
		methodName.append("get").append(firstLetter.toUpperCase()).append(others);
		
		return methodName.toString();
	}

	@Override
	public void execute(Task execution)
	{
		SqlSessionFactory sqlSessionFactory = SpringContextUtil.getBean(getSqlSessionFactory(), SqlSessionFactory.class);
		Assert.notNull(sqlSessionFactory, "${task.SimpleTaskExecutable.sqlSessionNotNull}");
		SqlSession sqlSession = sqlSessionFactory.openSession();
		
		/*使用cursor逐条读取，避免一次性加载全部数据*/
		Cursor<T> cursor;
		
		try 
		{
			// The task parameters become the statement's parameter object.
			cursor = sqlSession.selectCursor(queryId, execution.getTaskParameters());
			Iterator<T> iterator = cursor.iterator();
			List<T> buffer = new ArrayList<T>();
			while(iterator.hasNext()) 
			{
				buffer.add(iterator.next());
				// The read counter grows per row, while the write and total counters grow per
				// batch inside write.
				accumulateReadCount(1L);
				
				// For example, 2500 rows with a size of 1000 give writes of 1000 and 1000 here,
				// then 500 from the tail check below.
				if(buffer.size() == readBufferSize)
				{
					write(buffer);
					buffer = new ArrayList<T>();
				}
			}
			
			if(buffer.size() > 0)
				write(buffer);
		}
		finally {
			// Runs even when reading or writing throws.
			sqlSession.close();
		}
	}
	
	//写入csv文件，每批追加在文件末尾，表头只在第一批写入
	private void write(List<T> buffer)
	{
		Path path = Paths.get(getRootDir() + "/" + getFormatedFileName());
		// A header is written only when keepHeader is set and the file is absent before this
		// batch, so later batches never repeat it and a file already present when the task starts
		// gets none.
		boolean firstBatch = !Files.exists(path);
		try  
		(
			BufferedWriter bwriter = Files.newBufferedWriter(path, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			CSVPrinter csvPrinter = new CSVPrinter(bwriter, CSVFormat.DEFAULT.withSkipHeaderRecord(!keepHeader || !firstBatch).withHeader(headers.split(",")));
		)
		{
			T record = null;
			
			for(int i = 0;i < buffer.size();i++)
			{
				// Throws ClassCastException if a row is not an instance of clazz.
				record = clazz.cast(buffer.get(i));
				
				// Fires at i = 0, writeBufferSize and so on; with both sizes at 1000 a batch never
				// exceeds 1000 records, so only the i = 0 flush occurs in the loop.
				if((i % writeBufferSize) == 0)
				{
					csvPrinter.flush();
					log.debug("write count: {}", i + 1);
				}
				
				printRecord(csvPrinter, record);
			}
			
			Long writeCount = (long)buffer.size();
			// Pushes the remaining records out before the batch is counted as written.
			csvPrinter.flush();
			
			accumulateWriteCount(writeCount);
			accumulateTotalCount(writeCount);
		} catch (IOException e) {
			throw new TaskException(e);
		}
	}
	
	private void printRecord(CSVPrinter csvPrinter, T t)
	{
		Object values[] = new Object[indexedMethods.length];
		for(int i = 0;i < values.length;i++)
		{
			try {
				// A getter failure becomes a TaskException and stops the batch partway, with
				// earlier records of it already printed.
				values[i] = indexedMethods[i].invoke(t);
			} catch (IllegalAccessException e) {
				throw new TaskException(e);
			} catch (InvocationTargetException e) {
				throw new TaskException(e);
			}
		}
		
		try {
			csvPrinter.printRecord(values);
		} catch (IOException e) {
			throw new TaskException(e);
		}
	}
	
	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}
	
	public void setColumns(String columns)
	{
		this.columns = columns;
	}
	
	public void setClass(Class<T> clazz)
	{
		this.clazz = clazz;
	}
	
	public void setHeaders(String headers)
	{
		this.headers = headers;
	}
	
	public void setKeepHeader(Boolean keepHeader) {
		this.keepHeader = keepHeader;
	}
}
