/*
 * Builds Excel report files in a shared temp directory from statistics rows and returns the
 * written file. Each of the five public exports follows the same path: name a file from a report
 * prefix, the current timestamp and SerialNumUtil.getRandom(6); open a stream; write a header row
 * and then one row per record into a single streamed sheet; flush; write; and release the workbook
 * and stream in a finally block. The subscriber-usage and bill exports first enrich their input
 * through getResult and getBillResult, which query mappers in chunks of 100 ids. formatData turns
 * raw long amounts into two-decimal strings for several columns.
 */
package pritania.ccmp.portal.module.stat.service;

import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.stat.form.StatCustTypeUsageReqVO;
import pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery.StatSubsUsageDetailQueryTemp;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatMapper;
import pritania.ccmp.portal.module.stat.mapper.crm.StatCrmMapper;
import pritania.ccmp.portal.module.stat.model.StatBillAllDto;
import pritania.ccmp.portal.module.stat.model.StatBillAllTemp;
import pritania.ccmp.portal.module.stat.model.StatCustTypeUsageVO;
import pritania.ccmp.portal.module.stat.model.StatSimCardDetail;
import pritania.ccmp.portal.module.stat.model.StatSimCardInfo;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageDetail;
import pritania.ccmp.portal.module.stat.util.FormatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExportExcelService {
	
	 /**
	  * Used only to record I/O failures, both when writing before rethrowing and when closing,
	  * where the failure is swallowed.
	  */
	 private static final Logger log = LoggerFactory.getLogger(ExportExcelService.class);
	 
	 /**
	  * Supplies the temp directory through lookup("common", "shared", "tmp"). The result is
	  * concatenated directly with the file name, so it must end with a path separator for files to
	  * land inside that directory.
	  */
	 @Autowired
     private ResourceService resourceService;
	 
	 /**
	  * Writes a ten-column sheet of monthly SIM card counts, one row per list element. Each count
	  * is read through intValue(), so a null count field raises NullPointerException; that is not
	  * caught here, but the finally block still closes the workbook and stream.
	  */
	 public File exportCardInfo(List<StatSimCardInfo> list) {
		 String tempPath = resourceService.lookup("common", "shared", "tmp");
		 // The random part keeps two exports started within the same second from sharing a file
		 // name.
		 File file = new File(tempPath+"SIM卡数量统计_"+DateUtil.formateCurrentDate("yyyyMMddHHmmss")+"_"+SerialNumUtil.getRandom(6)+".xlsx");
		  FileOutputStream fos = null;
	      SXSSFWorkbook workbook = null;
	      try {
	    	  // Opening the stream creates or truncates the file before any content exists, so a
	    	  // later failure leaves an empty or partial file at this path.
	    	  fos = new FileOutputStream(file);
	    	  // A window of -1 turns off automatic row flushing, so every row stays in memory
	    	  // until flushRows is called after the loop.
	    	  workbook=new SXSSFWorkbook(-1);
		      Sheet sheet = workbook.createSheet("SIM卡数量统计"); 
		      // Serves only as a row counter: getAndIncrement hands out 0 to the header and 1, 2,
		      // … to the data rows.
		      AtomicInteger rowNum = new AtomicInteger();
		      // Header indices are fixed, while the data loop fills cells by post-incrementing
		      // cellNum from 0. The order of header labels and getter calls must therefore change
		      // together.
		      Row head = sheet.createRow(rowNum.getAndIncrement());
		      head.createCell(0).setCellValue("月份");
		      head.createCell(1).setCellValue("SIM卡总数");
		      head.createCell(2).setCellValue("新增SIM卡总数");
		      head.createCell(3).setCellValue("可测试");
		      head.createCell(4).setCellValue("待激活");
		      head.createCell(5).setCellValue("库存");
		      head.createCell(6).setCellValue("已激活");
		      head.createCell(7).setCellValue("已停机");
		      head.createCell(8).setCellValue("预销户");
		      head.createCell(9).setCellValue("已销户");
		      for(StatSimCardInfo statSimCardInfo:list) {
		    	  Row row = sheet.createRow(rowNum.getAndIncrement());
		    	  int cellNum = 0;
		    	  row.createCell(cellNum++).setCellValue(statSimCardInfo.getStatDate());
		    	  row.createCell(cellNum++).setCellValue(statSimCardInfo.getCardamt().intValue());
		    	  row.createCell(cellNum++).setCellValue(statSimCardInfo.getNewCardamt().intValue());
		    	  row.createCell(cellNum++).setCellValue(statSimCardInfo.getTestCardamt().intValue());
		    	  row.createCell(cellNum++).setCellValue(statSimCardInfo.getInactivatedCardamt().intValue());
		    	  row.createCell(cellNum++).setCellValue(statSimCardInfo.getInventoryCardamt().intValue());
		    	  row.createCell(cellNum++).setCellValue(statSimCardInfo.getActivatedCardamt().intValue());
		    	  row.createCell(cellNum++).setCellValue(statSimCardInfo.getDownCardamt().intValue());
		    	  row.createCell(cellNum++).setCellValue(statSimCardInfo.getPreCancelCardamt().intValue());
		    	  row.createCell(cellNum++).setCellValue(statSimCardInfo.getCancelCardamt().intValue());
		      }
		      ((SXSSFSheet) sheet).flushRows();
		      sheet.getWorkbook().write(fos);
		  	  
	      }catch (IOException e) {
				log.error("write data  failed !", e);
				throw new UncheckedIOException(e);
		  } finally {
	          if (null != workbook) {
	              try {
	                  // dispose removes the temporary files that back the streamed sheet. close is
	                  // then called on the workbook itself.
	                  workbook.dispose();
	                  workbook.close();
	              } catch (IOException e) {
	                  log.error("close the workbook failed !", e);
	              }
	          }
	          // The stream is closed separately from the workbook. A failure here is only logged,
	          // so the method still returns the file.
	          if (null != fos) {
	              try {
	                  fos.close();
	              } catch (IOException e) {
	                  log.error("close the file failed !", e);
	              }
	          }
		  }
		  return file;
	 }
	 
	 
	 /**
	  * Writes one row of identity, date, remark, network type and status per card. The status
	  * chooses only the sheet name: "c" picks the total-count detail, "n" picks the new-card
	  * detail, and any other value picks the generic name. A null status throws before any file is
	  * created.
	  */
	 public File exportCardDetail(List<StatSimCardDetail> list,String status) {
		 String  tempPath = resourceService.lookup("common", "shared", "tmp");
		 String sheetname = "";
		 if(status.equals("c")){
			 sheetname = "SIM卡总数明细";
		 }else if(status.equals("n")) {
			 sheetname = "SIM卡新增明细";
		 }else {
			 sheetname = "SIM卡明细";
		 }
		 
		 // The file name prefix is the same for every status; only the sheet name differs.
		 File file = new File(tempPath+"SIM卡明细_"+DateUtil.formateCurrentDate("yyyyMMddHHmmss")+"_"+SerialNumUtil.getRandom(6)+".xlsx");
		 SXSSFWorkbook workbook = null;
		 FileOutputStream fos = null;
		 try {
	    	  fos = new FileOutputStream(file);
	    	  workbook=new SXSSFWorkbook(-1);
		      Sheet sheet = workbook.createSheet(sheetname);
		      AtomicInteger rowNum = new AtomicInteger();
		      Row head = sheet.createRow(rowNum.getAndIncrement());
		      head.createCell(0).setCellValue("MSISDN");
		      head.createCell(1).setCellValue("ICCID");
		      head.createCell(2).setCellValue("IMSI");
		      head.createCell(3).setCellValue("开户日期");
		      head.createCell(4).setCellValue("激活日期");
		      head.createCell(5).setCellValue("备注");
		      head.createCell(6).setCellValue("网络类型");
		      head.createCell(7).setCellValue("卡状态");
		      for(StatSimCardDetail statSimCardDetail:list) {
		    	  Row row = sheet.createRow(rowNum.getAndIncrement());
		    	  int cellNum = 0;
		    	  row.createCell(cellNum++).setCellValue(statSimCardDetail.getMsisdn());
		    	  row.createCell(cellNum++).setCellValue(statSimCardDetail.getIccid());
		    	  row.createCell(cellNum++).setCellValue(statSimCardDetail.getImsi());
		    	  row.createCell(cellNum++).setCellValue(FormatUtil.formatTime(statSimCardDetail.getOpenDate()));
		    	  row.createCell(cellNum++).setCellValue(FormatUtil.formatTime(statSimCardDetail.getActiveDate()));
		    	  // A null remark is written as "--" so the cell shows a placeholder.
		    	  row.createCell(cellNum++).setCellValue(statSimCardDetail.getRemark()==null?"--":statSimCardDetail.getRemark());
		    	  row.createCell(cellNum++).setCellValue(FormatUtil.formatNetType(statSimCardDetail.getNettype()));
		    	  row.createCell(cellNum++).setCellValue(statSimCardDetail.getCardStatus());
		      }
		      ((SXSSFSheet) sheet).flushRows();
		      sheet.getWorkbook().write(fos);
		  	  
	      }catch (IOException e) {
				log.error("write data  failed !", e);
				throw new UncheckedIOException(e);
		  } finally {
	          if (null != workbook) {
	              try {
	                  workbook.dispose();
	                  workbook.close();
	              } catch (IOException e) {
	                  log.error("close the workbook failed !", e);
	              }
	          }
	          if (null != fos) {
	              try {
	                  fos.close();
	              } catch (IOException e) {
	                  log.error("close the file failed !", e);
	              }
	          }
		  }
		  return file;
	 }
	 
	 /**
	  * Exports per-subscriber usage, but the rows written come from getResult rather than from the
	  * list as passed. The length of statDate picks the labelling: 8 gives day wording and 6 gives
	  * month wording. For any other length, the sheet gets the plain month name and the file name
	  * prefix stays empty.
	  */
	 public File exportSubsUsage(List<StatSubsUsageDetail> list,String statDate,Map<String,Object> param) {
		 String  tempPath = resourceService.lookup("common", "shared", "tmp");
		 String sheetname = "明细";
		 String filename = "";
		 if(statDate.length()==8) {
			 sheetname = pritania.ccmp.portal.module.stat.util.DateUtil.formatDateDay(statDate)+"业务日用量"+sheetname;
			 filename = "业务日用量趋势报表明细_";
		 }else if(statDate.length()==6) {
			 sheetname = pritania.ccmp.portal.module.stat.util.DateUtil.formatDate(statDate)+"业务月用量"+sheetname;
			 filename = "业务月用量趋势报表明细_";
		 }else {
			 sheetname = "业务月用量"+sheetname;
		 }
		
		 File file = new File(tempPath+filename+DateUtil.formateCurrentDate("yyyyMMddHHmmss")+"_"+SerialNumUtil.getRandom(6)+".xlsx");
		 SXSSFWorkbook workbook = null;
		 FileOutputStream fos = null;
		 try {
	    	  fos = new FileOutputStream(file);
	    	  workbook=new SXSSFWorkbook(-1);
	    	  CellStyle cellStyle = workbook.createCellStyle();
	    	  DataFormat format = workbook.createDataFormat();
	    	  cellStyle.setDataFormat(format.getFormat("@"));
		      Sheet sheet = workbook.createSheet(sheetname);
		      AtomicInteger rowNum = new AtomicInteger();
		      Row head = sheet.createRow(rowNum.getAndIncrement());
		      // The first header follows the same length test: day wording only for length 8, and
		      // month wording for 6 or any other length.
		      if(statDate.length()==8) {
		    	  head.createCell(0).setCellValue("日期");
		      }else {
		    	  head.createCell(0).setCellValue("月份");
		      }
		      
		      head.createCell(1).setCellValue("MSISDN");
		      head.createCell(2).setCellValue("ICCID");
		      head.createCell(3).setCellValue("数据用量(MB)");
		      head.createCell(4).setCellValue("短信用量(条)");
		      head.createCell(5).setCellValue("语音用量(分钟)");
		      head.createCell(6).setCellValue("通用APN用量(MB)");
		      head.createCell(7).setCellValue("专用APN用量(MB)");
		      head.createCell(8).setCellValue("套餐总流量(MB)");
		      head.createCell(9).setCellValue("套餐剩余流量(MB)");
		      head.createCell(10).setCellValue("套餐总短信（条）");
		      head.createCell(11).setCellValue("套餐剩余短信（条）");
		      // The caller's list is replaced by the merged result, which combines CRM,
		      // initial-balance and APN data. param must carry custId, custCode and statDate for
		      // the queries.
		      List<StatSubsUsageDetail> list1 = getResult(list,param);
		      for(StatSubsUsageDetail statSubsUsageDetail:list1) {
		    	  Row row = sheet.createRow(rowNum.getAndIncrement());
		    	  int cellNum = 0;
		    	  // Null text fields are written as the literal string "null" rather than left
		    	  // blank.
		    	  row.createCell(cellNum++).setCellValue(statSubsUsageDetail.getStatDate()==null?"null":statSubsUsageDetail.getStatDate());
		    	  row.createCell(cellNum++).setCellValue(statSubsUsageDetail.getMsisdn()==null?"null":statSubsUsageDetail.getMsisdn());
		    	  row.createCell(cellNum++).setCellValue(statSubsUsageDetail.getIccid()==null?"null":statSubsUsageDetail.getIccid());
		    	  // formatData type 1 converts bytes to MB. For example, 1572864 / 1024 / 1024 =
		    	  // 1.5, which is written as the text "1.50".
		    	  row.createCell(cellNum++).setCellValue(formatData(Long.valueOf(statSubsUsageDetail.getFlowBalance()),1));
		    	  row.createCell(cellNum++).setCellValue(statSubsUsageDetail.getSmsBalance());
		    	  // formatData type 2 converts seconds to minutes. For example, 90 becomes "1.50".
		    	  row.createCell(cellNum++).setCellValue(formatData(Long.valueOf(statSubsUsageDetail.getVoiceBalance()),2));
		    	  // Apn2 fills the header at index 6 and Apn1 the header at index 7, matching the
		    	  // header order above.
		    	  row.createCell(cellNum++).setCellValue(formatData(Long.valueOf(statSubsUsageDetail.getApn2Balance()),1));
		    	  row.createCell(cellNum++).setCellValue(formatData(Long.valueOf(statSubsUsageDetail.getApn1Balance()),1));
		    	  row.createCell(cellNum++).setCellValue(formatData(Long.valueOf(statSubsUsageDetail.getFlowInitBalance()),1));
		    	  row.createCell(cellNum++).setCellValue(formatData(Long.valueOf(statSubsUsageDetail.getFlowCurrentBalance()),1));
		    	  row.createCell(cellNum++).setCellValue(statSubsUsageDetail.getSmsInitBalance());
		    	  row.createCell(cellNum++).setCellValue(statSubsUsageDetail.getSmsCurrentBalance());
		      }
		      ((SXSSFSheet) sheet).flushRows();
		      sheet.getWorkbook().write(fos);
		  	  
	      }catch (IOException e) {
				log.error("write data  failed !", e);
				throw new UncheckedIOException(e);
		  } finally {
	          if (null != workbook) {
	              try {
	                  workbook.dispose();
	                  workbook.close();
	              } catch (IOException e) {
	                  log.error("close the workbook failed !", e);
	              }
	          }
	          if (null != fos) {
	              try {
	                  fos.close();
	              } catch (IOException e) {
	                  log.error("close the file failed !", e);
	              }
	          }
		  }
		  return file;
	 }
	 
	 

	 
	 //核账月账单统计
	 public File exportBillAll(List<StatBillAllDto> list,Map<String,Object> param) {
		 // Writes a sheet of account names against six month columns. beginDate in param sets the
		 // month headers, and getBillResult followed by StatBillAllTemp.merge produces rows that
		 // each carry an account name and six month amounts.
		 String  tempPath = resourceService.lookup("common", "shared", "tmp");
		 File file = new File(tempPath+"月账单统计_"+DateUtil.formateCurrentDate("yyyyMMddHHmmss")+"_"+SerialNumUtil.getRandom(6)+".xlsx");
		 SXSSFWorkbook workbook = null;
		 FileOutputStream fos = null;
		 try {
	    	  fos = new FileOutputStream(file);
	    	  workbook=new SXSSFWorkbook(-1);
		      Sheet sheet = workbook.createSheet("月账单统计");
		      CellStyle cellStyle = workbook.createCellStyle();
		      DataFormat format = workbook.createDataFormat();
		      cellStyle.setDataFormat(format.getFormat("@"));
		      AtomicInteger rowNum = new AtomicInteger();
		      Row head = sheet.createRow(rowNum.getAndIncrement());
		      head.createCell(0).setCellValue("企业账户\\月份");
		      // The month list is turned into text, stripped of brackets and split on commas.
		      // param must contain beginDate, and at least six entries are needed, because
		      // header[0] through header[5] are read.
		      String headers = pritania.ccmp.portal.module.stat.util.DateUtil.getSixMonthFormat(param.get("beginDate").toString()).replaceAll("\\[", "").replaceAll("\\]", "");
		      String[] header = headers.split(",");
		      for(int i=1;i<7;i++) {
		    	 head.createCell(i).setCellValue(header[i-1]);
		      }
		      //计算结果、查询数据库
		      List<StatBillAllDto> list1 = getBillResult(list,param);
		      
		      // merge receives the enriched list together with param.
		      List<StatBillAllTemp> listTemp = StatBillAllTemp.merge(list1,param);
		      for(StatBillAllTemp statBillAllTemp:listTemp) {
		    	  Row row = sheet.createRow(rowNum.getAndIncrement());
		    	  int cellNum = 0;
		    	  DecimalFormat df = new DecimalFormat("0.00");
		    	  row.createCell(cellNum++).setCellValue(statBillAllTemp.getAcctName());
		    	  Cell cell1 = row.createCell(cellNum++);
		    	  // The "@" text style keeps the amount strings as text cells in Excel.
		    	  cell1.setCellStyle(cellStyle);
		    	  // A null month is written as "0.00". Otherwise, longValue drops any fraction and
		    	  // formatData type 3 divides by 100, so 12345 becomes "123.45". The same rule
		    	  // applies to the five cells that follow.
		    	  cell1.setCellValue(statBillAllTemp.getMonth1() == null ? "0.00" : formatData(statBillAllTemp.getMonth1().longValue(),3));
		    	  Cell cell2 = row.createCell(cellNum++);
		    	  cell2.setCellStyle(cellStyle);
		    	  cell2.setCellValue(statBillAllTemp.getMonth2() == null ? "0.00" : formatData(statBillAllTemp.getMonth2().longValue(),3));
		    	  Cell cell3 = row.createCell(cellNum++);
		    	  cell3.setCellStyle(cellStyle);
		    	  cell3.setCellValue(statBillAllTemp.getMonth3() == null ? "0.00" : formatData(statBillAllTemp.getMonth3().longValue(),3));
		    	  Cell cell4 = row.createCell(cellNum++);
		    	  cell4.setCellStyle(cellStyle);
		    	  cell4.setCellValue(statBillAllTemp.getMonth4() == null ? "0.00" : formatData(statBillAllTemp.getMonth4().longValue(),3));
		    	  Cell cell5 = row.createCell(cellNum++);
		    	  cell5.setCellStyle(cellStyle);
		    	  cell5.setCellValue(statBillAllTemp.getMonth5() == null ? "0.00" : formatData(statBillAllTemp.getMonth5().longValue(),3));
		    	  Cell cell6 = row.createCell(cellNum++);
		    	  cell6.setCellStyle(cellStyle);
		    	  cell6.setCellValue(statBillAllTemp.getMonth6() == null ? "0.00" : formatData(statBillAllTemp.getMonth6().longValue(),3));
		    	  
		      }
		      ((SXSSFSheet) sheet).flushRows();
		      sheet.getWorkbook().write(fos);
		  	  
	      }catch (IOException e) {
				log.error("write data  failed !", e);
				throw new UncheckedIOException(e);
		  } finally {
	          if (null != workbook) {
	              try {
	                  workbook.dispose();
	                  workbook.close();
	              } catch (IOException e) {
	                  log.error("close the workbook failed !", e);
	              }
	          }
	          if (null != fos) {
	              try {
	                  fos.close();
	              } catch (IOException e) {
	                  log.error("close the file failed !", e);
	              }
	          }
		  }
		  return file;
	 }
	 
	 
	 
	 
	 
	 
	 
	 /**
	  * Collects the subsId of every row, then queries three mappers in chunks of at most 100 ids
	  * with custId, custCode and statDate copied from param. All results are accumulated and
	  * handed to StatSubsUsageDetail.merge together with the original rows.
	  */
	 private List<StatSubsUsageDetail> getResult(List<StatSubsUsageDetail> buffer,Map<String,Object> param){
		 List<String> list = new ArrayList<String>();
			
			buffer.forEach(item ->{
				list.add(item.getSubsId());
			});
			List<StatSubsUsageDetail> listCrm = new ArrayList<StatSubsUsageDetail>();
			List<StatSubsUsageDetailQueryTemp> listM = new ArrayList<StatSubsUsageDetailQueryTemp>();
			List<StatSubsUsageDetailQueryTemp> listApn = new ArrayList<StatSubsUsageDetailQueryTemp>();
			
			List<String> temp = new ArrayList<String>();
			// The loop ends once every id has been taken out of list.
			while(list.size()>0) {
				List<StatSubsUsageDetail> listCrmTemp = new ArrayList<StatSubsUsageDetail>();
				List<StatSubsUsageDetailQueryTemp> listApnTemp = new ArrayList<StatSubsUsageDetailQueryTemp>();
				List<StatSubsUsageDetailQueryTemp> listMtemp = new ArrayList<StatSubsUsageDetailQueryTemp>();
				// Chunking limits each query's id list. For example, 250 ids give chunks of 100,
				// 100 and 50, each causing three mapper calls.
				if(list.size()>100) {
					temp = list.subList(0, 100);
				}else {
					temp = list.subList(0, list.size());
				}
				
				Map<String,Object> params = new HashMap<String,Object>();
				params.put("custId", param.get("custId"));
				params.put("custCode", param.get("custCode"));
				params.put("statDate", param.get("statDate"));
				List<String> tempTurn = new ArrayList<String>();
				// temp is a view into list, which is shrunk right after. Copying it gives the
				// mapper an independent list.
				tempTurn.addAll(temp);
				params.put("list", tempTurn);
				list.removeAll(temp);
				
				// A statDate of length 8 uses the daily APN query; any other length uses the
				// monthly one.
				if(param.get("statDate").toString().length()==8) {
					listApnTemp = SpringContextUtil.getBean(StatMapper.class).findSubsUsageApnDay(params);
				}else {
					listApnTemp = SpringContextUtil.getBean(StatMapper.class).findSubsUsageApnMonth(params);
				}
				// Mappers are fetched from the Spring context on each chunk rather than injected
				// into this service.
				listCrmTemp = SpringContextUtil.getBean(StatCrmMapper.class).findSubsByCustId(params);
				listMtemp = SpringContextUtil.getBean(StatMapper.class).findSubsInitBalance(params);
				listM.addAll(listMtemp);
				listCrm.addAll(listCrmTemp);
				listApn.addAll(listApnTemp);
			}

			// The merge order is the original rows, then CRM rows, then initial balances, then APN
			// usage.
			return StatSubsUsageDetail.merge(buffer,listCrm,listM,listApn);
	 }
	 
	 
	 /**
	  * Batches the account codes of the rows into chunks of at most 100 for findStatBillAllExp,
	  * collects the results and merges them with the original rows.
	  */
	 private List<StatBillAllDto> getBillResult(List<StatBillAllDto> buffer,Map<String,Object> param){
		
		List<String> acctCodes = new ArrayList<String>();
		List<String> temp = new ArrayList<String>();
		
		List<StatBillAllDto> listStat = new ArrayList<StatBillAllDto>();
		List<StatBillAllDto> listTemp = new ArrayList<StatBillAllDto>();
		
		buffer.forEach(item ->{
			acctCodes.add(item.getAcctCode());
		});
		while(acctCodes.size()>0) {
			if(acctCodes.size()>100) {
				temp = acctCodes.subList(0, 100);
			}else {
				temp = acctCodes.subList(0, acctCodes.size());
			}
			List<String> tempTurn = new ArrayList<String>();
			tempTurn.addAll(temp);
			// param is the caller's map. After return, it still holds acctCodes from the last
			// chunk.
			param.put("acctCodes", tempTurn);
			listTemp = SpringContextUtil.getBean(StatMapper.class).findStatBillAllExp(param);
			listStat.addAll(listTemp);
			acctCodes.removeAll(temp);
		}
		
		// The argument order here puts the query results first and the original rows second, which
		// is the reverse of getResult.
		return StatBillAllDto.merge(listStat,buffer);
	 }
	 
	 
	 /**
	  * Exports usage per statistic date for a customer type. The sheet name spans the request's
	  * begin and end dates, using the day formatter for length 8 and the month formatter for
	  * length 6. For any other length, the sheet gets only the month wording and the file name
	  * prefix stays empty.
	  */
	 public File exportCustTypeUsage(List<StatCustTypeUsageVO> list,StatCustTypeUsageReqVO vo) {
		String tempPath = resourceService.lookup("common", "shared", "tmp");
		String sheetname = "";
		String filename = "";
		if(vo.getBeginDate().length()==8) {
			sheetname = pritania.ccmp.portal.module.stat.util.DateUtil.formatDateDay(vo.getBeginDate())+"~"+pritania.ccmp.portal.module.stat.util.DateUtil.formatDateDay(vo.getEndDate())+"业务日用量";
			filename = "业务日用量趋势报表_";
		}else if(vo.getBeginDate().length()==6){
			sheetname = pritania.ccmp.portal.module.stat.util.DateUtil.formatDate(vo.getBeginDate())+"~"+pritania.ccmp.portal.module.stat.util.DateUtil.formatDate(vo.getEndDate())+"业务月用量";
			filename = "业务月用量趋势报表_";
		}else {
			sheetname = "业务月用量"+sheetname;
		}
		
		File file = new File(tempPath+filename+DateUtil.formateCurrentDate("yyyyMMddHHmmss")+"_"+SerialNumUtil.getRandom(6)+".xlsx");
		
		SXSSFWorkbook workbook = null;
		FileOutputStream fos = null;
		
		try {
	    	  fos = new FileOutputStream(file);
	    	  workbook=new SXSSFWorkbook(-1);
	    	  CellStyle cellStyle = workbook.createCellStyle();
	    	  DataFormat format = workbook.createDataFormat();
	    	  cellStyle.setDataFormat(format.getFormat("@"));
		      Sheet sheet = workbook.createSheet(sheetname);
		      AtomicInteger rowNum = new AtomicInteger();
		      Row head = sheet.createRow(rowNum.getAndIncrement());
		      if(vo.getBeginDate().length()==8) {
		    	  head.createCell(0).setCellValue("日期");
		      }else {
		    	  head.createCell(0).setCellValue("月份");
		      }
		      head.createCell(1).setCellValue("SIM卡数量");
		      head.createCell(2).setCellValue("数据用量（MB）");
		      head.createCell(3).setCellValue("短信用量（条）");
		      head.createCell(4).setCellValue("语音用量（分钟）");
		      for(StatCustTypeUsageVO statCustTypeUsageVO:list) {
		    	  DecimalFormat df = new DecimalFormat("0.00");
		    	  Row row = sheet.createRow(rowNum.getAndIncrement());
		    	  int cellNum = 0;
		    	  // Row dates use the month formatter only for length 6; every other length goes
		    	  // through the day formatter. A null date is written as "null".
		    	  if(vo.getBeginDate().length()==6) {
		    		  row.createCell(cellNum++).setCellValue(statCustTypeUsageVO.getStatDate()==null?"null":pritania.ccmp.portal.module.stat.util.DateUtil.formatDate(statCustTypeUsageVO.getStatDate()));
		    	  }else {
		    		  row.createCell(cellNum++).setCellValue(statCustTypeUsageVO.getStatDate()==null?"null":pritania.ccmp.portal.module.stat.util.DateUtil.formatDateDay(statCustTypeUsageVO.getStatDate()));
		    	  }
		    	  // Null counts become 0 and are written as numeric cells. Usage amounts, by
		    	  // contrast, are written as two-decimal text through formatData.
		    	  row.createCell(cellNum++).setCellValue(statCustTypeUsageVO.getSimCnt()==null?0d:statCustTypeUsageVO.getSimCnt().intValue());
		    	  // Bytes are converted to MB; a null value gives the text "0.00".
		    	  row.createCell(cellNum++).setCellValue(statCustTypeUsageVO.getGprsBalance() == null ? "0.00" : formatData(statCustTypeUsageVO.getGprsBalance(),1));
		    	  row.createCell(cellNum++).setCellValue(statCustTypeUsageVO.getSmsBalance()==null?0d:statCustTypeUsageVO.getSmsBalance().longValue());
		    	  // Seconds are converted to minutes; a null value gives the text "0.00".
		    	  row.createCell(cellNum++).setCellValue(statCustTypeUsageVO.getVoiceBalance() == null ? "0.00" : formatData(statCustTypeUsageVO.getVoiceBalance(),2));
		    	  
		      }
		      ((SXSSFSheet) sheet).flushRows();
		      sheet.getWorkbook().write(fos);
		  	  
	      }catch (IOException e) {
				log.error("write data  failed !", e);
				throw new UncheckedIOException(e);
		  } finally {
	          if (null != workbook) {
	              try {
	                  workbook.dispose();
	                  workbook.close();
	              } catch (IOException e) {
	                  log.error("close the workbook failed !", e);
	              }
	          }
	          if (null != fos) {
	              try {
	                  fos.close();
	              } catch (IOException e) {
	                  log.error("close the file failed !", e);
	              }
	          }
		  }
		  return file;
		  
	  }
	 
	 
	 
	 
	 
	 
	 
	 
	 /**
	  * Divides the value by 1048576 for type 1, by 60 for type 2, or by 100 for type 3. The
	  * quotient is rounded half-up to two places in BigDecimal and then formatted with the pattern
	  * "0.00", so 2621440 with type 1 gives "2.50". Any other type returns "0.00". A null value
	  * fails on unboxing, and the decimal separator follows the default locale.
	  */
	 private String formatData(Long data,int type) {
		 	DecimalFormat df = new DecimalFormat("0.00");
			switch(type){
				case 1://字节转MB
					return df.format(new BigDecimal((data/1024.0/1024.0)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
				case 2://秒转分钟
					return df.format(new BigDecimal((data/60.0)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
				case 3:
					return df.format(new BigDecimal((data/100.0)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
			}
			return "0.00";
			
		}
	 
	 
	 
}
