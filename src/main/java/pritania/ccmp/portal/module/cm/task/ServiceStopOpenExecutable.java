/*
 * Runs a batch job that switches one service type (voice, SMS, data or APN data) on or off for the
 * phone numbers listed in an uploaded xlsx file. execute loads the workbook into the shared
 * workbook2007 field, saves a business record marked as processing, reads numbers from the first
 * sheet, and drops malformed numbers and numbers that do not belong to the user's customer,
 * storing a failed result row for each. It then reads the operation from the sheet header, fetches
 * the matching service list, writes the remaining numbers to a text file and submits a batch
 * request that names that file. getFile must run before any method that reads workbook2007, and
 * destroy closes the workbook afterwards. Each early exit closes the business record, either
 * through updateProfessionResult or by marking it failed with a one-line error file.
 */
package pritania.ccmp.portal.module.cm.task;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.cm.model.CmSubsApninfo;
import pritania.ccmp.portal.module.cm.model.CmSubsResult;
import pritania.ccmp.portal.module.cm.model.CmSubscriber;
import pritania.ccmp.portal.module.cm.model.crm.service.ServiceBatchStopOpenRequest;
import pritania.ccmp.portal.module.cm.model.crm.service.ServiceInfo;
import pritania.ccmp.portal.module.cm.service.CmSubsResultService;
import pritania.ccmp.portal.module.cm.service.CmSubscriberService;
import pritania.ccmp.portal.module.cm.service.ServiceStopOpenService;
import pritania.ccmp.portal.module.cm.web.ServiceStopOpenBatchController;
import pritania.ccmp.portal.module.cm.web.ServiceStopOpenController;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;
import pritania.ccmp.portal.module.profession.ProfessionTypeEnum;
import pritania.ccmp.portal.module.profession.model.NEType;
import pritania.ccmp.portal.module.profession.model.common.ProfessionVO;
import pritania.ccmp.portal.module.profession.model.crm.ProfessionDetailCondition;
import pritania.ccmp.portal.module.profession.service.ProfessionService;
import pritania.ccmp.portal.module.task.model.FileProcess;
import pritania.ccmp.portal.module.task.model.Task;
import pritania.ccmp.portal.module.task.service.FileProcessService;
import pritania.ccmp.portal.module.task.tasks.AbstractTaskExecutable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 批量开启或关闭服务的执行任务
 */
public class ServiceStopOpenExecutable extends AbstractTaskExecutable {
	
	private final static Logger log = LoggerFactory.getLogger(ServiceStopOpenExecutable.class);
	
	@Autowired
	private FileProcessService fileProcessService;
	@Autowired
	private ServiceStopOpenService serviceStopOpenService;
	@Autowired
	private CmSubscriberService cmSubscriberService;
	@Autowired
	private ProfessionService professionService;
	@Autowired
	private CmSubsResultService resultService;
	@Autowired
	private FileInfoService fileInfoService;
	
	/**
	 * Loaded by getFile and then read by getOperType, getDataList and the APN branch of execute,
	 * so it must be set before any of them runs; destroy closes it.
	 */
	private XSSFWorkbook workbook2007;
	
	/**
	 * Directory that receives the number file built by generateDestFile; it is set from outside
	 * through setDestDir.
	 */
	private String destDir;
	
	@Override
	public void execute(Task task) {
		// One order id ties together the business record, every per-number result row and the
		// final batch request.
		String cmpOrderId = SerialNumUtil.getCmpOrderId(SerialEnum.BAT_STOP_OPEN);
		User user = task.getUser();
		Map<String, Object> map = task.getTaskParameters();
		Long id = (Long) map.get("id");
		// The cast unboxes an Integer, so a missing "serviceType" parameter throws a
		// NullPointerException here.
		int serviceType = (Integer) map.get("serviceType");
		FileProcess fileProcess = fileProcessService.get(task.getUser(), id);
		File file = this.getFile(fileProcess, id);
		if (null == file) {
			log.error("get the file failed !");
			throw new ServiceException(ErrorCode.INVALID_DATA, "can not find file " + id);
		}
		// The business record is saved as PROCESSING before any row is parsed, so every return
		// below must close it.
		this.startProfession(cmpOrderId, user, task, serviceType);
		List<CmSubscriber> list = new ArrayList<>();
		// getDataList fills list with well-formed numbers and returns the malformed ones. Example:
		// rows "13800138000" and "abc" leave list holding one number and return one error entry.
		List<CmSubscriber> errorList = this.getDataList(list, user, cmpOrderId, fileProcess.getTemplateId());
		// Only the case where every non-blank number is malformed stops here. A sheet with no
		// non-blank numbers passes on and ends at the empty check after filtering.
		if (CollectionUtils.isEmpty(list) && !CollectionUtils.isEmpty(errorList)) {
			log.info("all msisdn format not right !!!");
			this.updateProfessionResult(user, cmpOrderId);
			return;
		}
		// Removes numbers that the customer does not own from list in place; the returned error
		// list is not needed because results are already stored.
		this.filterTheMsisdn(list, user, cmpOrderId);
		if (CollectionUtils.isEmpty(list)) {
			log.info("no effect card");
			this.updateProfessionResult(user, cmpOrderId);
			return;
		}
		// The header cell holds the operation in Chinese: "开启" becomes "open" and "关闭" becomes
		// "stop". Any other text is passed on unchanged.
		String operType = this.getOperType();
		if ("开启".equals(operType)) {
			operType = "open";
		}
		if ("关闭".equals(operType)) {
			operType = "stop";
		}
		List<ServiceInfo> serviceInfoList = null;
		switch (serviceType) {
		case ServiceStopOpenBatchController.SERVICE_TYPE_VOICE:
			serviceInfoList = serviceStopOpenService.getServiceList(operType, ServiceStopOpenController.SERVICE_TYPE_BASE_VOICE_SERVICE);
			break;
		case ServiceStopOpenBatchController.SERVICE_TYPE_SMS:
			serviceInfoList = serviceStopOpenService.getServiceList(operType, ServiceStopOpenController.SERIICE_TYPE_SMS_BASE_SERVICE);
			break;
		case ServiceStopOpenBatchController.SERVICE_TYPE_DATA:
			// The data service list is looked up from the first valid number only, and the result
			// is applied to the whole batch.
			serviceInfoList = serviceStopOpenService.getDataServiceList(operType, list.get(0).getMsisdn());
			break;
		case ServiceStopOpenBatchController.SERVICE_TYPE_APN_DATA:
			// For APN data, cell B2 of the first sheet holds the APN id, which is paired with the
			// first valid number to look up the services.
			XSSFSheet sheet = workbook2007.getSheetAt(0);
			XSSFRow headRow = sheet.getRow(1);
			XSSFCell headCell = headRow.getCell(1);
			CmSubsApninfo apnInfo = new CmSubsApninfo();
			apnInfo.setApnId(headCell.getStringCellValue());
			apnInfo.setMsisdn(list.get(0).getMsisdn());
			List<CmSubsApninfo> apnInfos = new ArrayList<>();
			apnInfos.add(apnInfo);
			serviceInfoList = serviceStopOpenService.getServiceListByApnInfos(operType, apnInfos, list.get(0).getMsisdn());
			break;
		// An unknown type leaves serviceInfoList null, so it ends in the empty-list branch below
		// with a failed record and an error file.
		default:
			log.error("the serviceType[{}] is illegal !", serviceType);
			break;
		}
		if (CollectionUtils.isEmpty(serviceInfoList)) {
			log.warn("there is no service need stop or open !");
			File errorFile = this.generateErrorFile("there is no service need stop or open !");
			FileInfo fileInfo = fileInfoService.saveFileInfoByFile(errorFile, user);
			professionService.professionCompletedWithFailedAndErrorFile(user, cmpOrderId, fileInfo);
			return;
		}
		// Returns null when the destination path is an existing plain file or when writing fails.
		File destFile = this.generateDestFile(list);
		if (null == destFile) {
			log.error("failed to generateDestFile:{}", this.getDestDir());
			File errorFile = this.generateErrorFile("failed to generateDestFile" + this.getDestDir());
			FileInfo fileInfo = fileInfoService.saveFileInfoByFile(errorFile, user);
			professionService.professionCompletedWithFailedAndErrorFile(user, cmpOrderId, fileInfo);
			return;
		}
		// Only the file name goes into the request, not its full path.
		this.executeStopOpenService(task, destFile.getName(), serviceInfoList, cmpOrderId);
	}
	
	@Override
	public void destroy() {
		super.destroy();
		// Null when getFile failed before a workbook was opened.
		if (null != workbook2007) {
			try {
				workbook2007.close();
			} catch (IOException e) {
				log.error("close the workbook2007 failed !", e);
			}
		}
	}

	/**
	 * 执行服务的开关机操作
	 * @param task
	 * @param fileName
	 * @param list
	 * @param cmpOrderId
	 */
	private void executeStopOpenService(Task task, String fileName, List<ServiceInfo> list, String cmpOrderId) {
		// Builds the batch request from the user's customer id, the number file name, the service
		// list and the order id, then sends it with the user's beId.
		ServiceBatchStopOpenRequest request = new ServiceBatchStopOpenRequest();
		request.setCustId(task.getUser().getCustId());
		request.setFileName(fileName);
		request.setServiceList(list);
		request.setCmpOrderId(cmpOrderId);
		Integer serviceType = (Integer) task.getTaskParameters().get("serviceType");
		ProfessionTypeEnum type = null;
		if (ServiceStopOpenBatchController.SERVICE_TYPE_VOICE == serviceType) {
			type = ProfessionTypeEnum.VOICE_SERVICE_STOP_OPEN;
		}
		if (ServiceStopOpenBatchController.SERVICE_TYPE_SMS == serviceType) {
			type = ProfessionTypeEnum.SMS_SERVICE_STOP_OPEN;
		}
		if (ServiceStopOpenBatchController.SERVICE_TYPE_DATA == serviceType) {
			type = ProfessionTypeEnum.DATA_SERVICE_STOP_OPEN;
		}
		serviceStopOpenService.serviceBatchStopOpenWithOrderId(request, task.getUser().getBeId(), request.getCmpOrderId());
	}

	/**
	 * 生成目标执行结果文件,将有效的卡号都写入到文件中
	 * @param list
	 * @return
	 */
	private File generateDestFile(List<CmSubscriber> list) {
		// The directory is created when missing; an existing plain file at that path stops the
		// method with null.
		File destDir = new File(this.getDestDir());
		if (destDir.exists() && destDir.isFile()) {
			log.error("the dest dir[{}] is file,please delete the file or modify the dest dir !", this.getDestDir());
			return null;
		}
		if (!destDir.exists()) {
			log.info("the dir[{}] is not exist,so need create it !", this.getDestDir());
			destDir.mkdirs();
		}
		File destFile = new File(destDir, this.getFormatedFileName());
		BufferedWriter bw = null;
		try {
			FileWriter writer = new FileWriter(destFile);
			bw = new BufferedWriter(writer);
			for (CmSubscriber subscriber : list) {
				// One number per line with CRLF endings, in the order kept by list.
				bw.write(subscriber.getMsisdn());;
				bw.write("\r\n");
			}
			bw.flush();
		} catch (IOException e) {
			log.error("write data to file[{}] failed !", destFile.getAbsoluteFile(), e);
			// A null return tells execute to fail the business record with an error file.
			destFile = null;
		} finally {
			if (null != bw) {
				try {
					bw.close();
				} catch (IOException e) {
					log.error("close the buffer failed !", e);
				}
			}
		}
		return destFile;
	}
	
	/**
	 * 生成错误记录文件
	 * @return
	 */
	private File generateErrorFile(String errorDesc) {
		// Written under getRootDir rather than destDir, with an "error_" prefix on the formatted
		// name, and holds the single description line.
		File destFile = new File(this.getRootDir() + File.separator + "error_" + this.getFormatedFileName());
		BufferedWriter bw = null;
		try {
			FileWriter writer = new FileWriter(destFile);
			bw = new BufferedWriter(writer);
			bw.write(errorDesc);
			bw.write("\r\n");
			bw.flush();
		} catch (IOException e) {
			log.error("write data to file[{}] failed !", destFile.getAbsoluteFile(), e);
			// Returns null when the write fails; execute passes the result straight on to
			// saveFileInfoByFile.
			destFile = null;
		} finally {
			if (null != bw) {
				try {
					bw.close();
				} catch (IOException e) {
					log.error("close the buffer failed !", e);
				}
			}
		}
		return destFile;
	}

	/**
	 * 获取操作的类型：开启或者关闭服务
	 * @return
	 */
	private String getOperType() {
		// Reads cell B1 of the first sheet; a missing row or cell throws a NullPointerException.
		XSSFSheet sheet = workbook2007.getSheetAt(0);
		XSSFRow headRow = sheet.getRow(0);
		XSSFCell headCell = headRow.getCell(1);
		return headCell.getStringCellValue();
	}

	/**
	 * 判断集团下是否有该卡
	 * @param list
	 * @param custId
	 * @return
	 */
	private String isEcHasMsisdn(List<String> list, String custId) {
		// Returns the first number that the customer does not own, or null when every number is
		// owned or the list is empty.
		for (String msisdn : list) {
			if (!cmSubscriberService.isHasTheCard(custId, msisdn)) {
				log.error("the msisdn[{}] is not belong to ec[{}]",msisdn, custId);
				return msisdn;
			}
		}
		return null;
	}

	public String getDestDir() {
		return destDir;
	}
	public void setDestDir(String destDir) {
		this.destDir = destDir;
	}

	/**
	 * 获取文件
	 * @param fileProcess
	 * @param id
	 * @return
	 */
	private File getFile(FileProcess fileProcess, Long id) {
		// Returns null when the process record, its file info, path or name is missing, when the file is
		// absent or a directory, or when it cannot be read as an xlsx workbook.
		if (null == fileProcess || null == fileProcess.getFileInfo() 
				|| StringUtils.isEmpty(fileProcess.getFileInfo().getFilePath())
				|| StringUtils.isEmpty(fileProcess.getFileInfo().getFileName())) {
			log.error("the upload task[{}] info is defect !", id);
			return null;
		}
		// The stored path and name are joined with "/" to locate the upload on disk.
		String fileName = fileProcess.getFileInfo().getFilePath() + "/" + fileProcess.getFileInfo().getFileName();
		File file = new File(fileName);
		if (!file.exists() || file.isDirectory()) {
			log.error("the file[{}] is not found !", fileName);
			return null;
		}
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			// On success the stream stays open under the workbook, which destroy later closes.
			workbook2007 = new XSSFWorkbook(fis);
		} catch (FileNotFoundException e) {
			log.error("get the wokbook2007 failed !", e);
			file = null;
		} catch (IOException e) {
			log.error("get the wokbook2007 failed !", e);
			file = null;
			// Before the assignment the stream is null only when its constructor threw, so the
			// close runs only for a stream that was opened.
			if (null != fis) {
				try {
					fis.close();
				} catch (IOException ex) {
					log.error("close the file input stream failed !", ex);
				}
			}
		}
		return file;
	}

	/**
	 * 将业务记录保存到数据库里
	 * @param cmpOrderId
	 * @param user
	 * @param task
	 * @param serviceType
	 */
	private void startProfession(String cmpOrderId, User user, Task task, int serviceType) {
		ProfessionVO profession = new ProfessionVO();
		profession.setBid(cmpOrderId);
		profession.setCustId(user.getCustId());
		profession.setUserId(user.getOperId());
		profession.setProcessNE(NEType.ONELINK);
		profession.setStatus(ProfessionStatusEnum.PROCESSING);
		profession.setUserName(user.getOperName());
		profession.setUserAccount(user.getOperId());
		profession.setTransId(task.getId());
		profession.setBeId(task.getUser().getBeId());
		// APN data is recorded under the same business type as plain data. Any unknown type is
		// saved without a type.
		switch (serviceType) {
		case ServiceStopOpenBatchController.SERVICE_TYPE_VOICE:
			profession.setType(ProfessionTypeEnum.VOICE_SERVICE_STOP_OPEN);
			break;
		case ServiceStopOpenBatchController.SERVICE_TYPE_SMS:
			profession.setType(ProfessionTypeEnum.SMS_SERVICE_STOP_OPEN);
			break;
		case ServiceStopOpenBatchController.SERVICE_TYPE_DATA:
			profession.setType(ProfessionTypeEnum.DATA_SERVICE_STOP_OPEN);
			break;
		case ServiceStopOpenBatchController.SERVICE_TYPE_APN_DATA:
			profession.setType(ProfessionTypeEnum.DATA_SERVICE_STOP_OPEN);
			break;
		default:
			break;
		}
		professionService.save(profession);
	}

	/**
	 * 获取excel中的数据
	 * @param user 
	 * @param cmpOrderId 
	 * @param templateId 
	 * @return
	 */
	private List<CmSubscriber> getDataList(List<CmSubscriber> list, User user, String cmpOrderId, Long templateId) {
		// Row indexes are zero based. Rows 0 and 1 are header rows (operation and APN id), so data
		// starts at index 2, or at index 3 when templateId is 2.
		int dataBeginLine = 2;
		if (null != templateId && 2L == templateId)
			dataBeginLine = 3;
		List<CmSubscriber> errorList = new ArrayList<>();
		XSSFSheet sheet = workbook2007.getSheetAt(0);
		for (int i = dataBeginLine; i <= sheet.getLastRowNum(); i++) {
			CmSubscriber cmSubscriber = new CmSubscriber();
			XSSFRow row = sheet.getRow(i);
			// Rows or first cells that are missing are skipped without any result record.
			if (null == row || null == row.getCell(0))
				continue;
			String msisdn = this.parseCell(row.getCell(0));
			// String.matches needs the whole string to match, so only values of exactly 11 or 13
			// digits pass. Example: "1380013800" (10 digits) fails.
			if(!msisdn.matches("^\\d{11}|\\d{13}$")){
				// Values that are blank after trimming are skipped silently; anything else is
				// recorded as a format error.
				if(0 != msisdn.trim().length()){
					cmSubscriber.setMsisdn(msisdn);
					errorList.add(cmSubscriber);
				}
				continue;
			}
			cmSubscriber.setMsisdn(msisdn);
			// The second column becomes the remark; it is null when that cell is missing.
			cmSubscriber.setRemark(this.parseCell(row.getCell(1)));
			list.add(cmSubscriber);
		}
		// Every malformed number is stored as a FAILED result with the format-error description
		// before the method returns.
		this.setResultRecord(errorList, user, cmpOrderId, CmConstants.CmSubsResultType.FAILED, "卡号格式错误");
		return errorList;
	}

	/**
	 * 设置错误记录
	 * @param list
	 * @param user
	 * @param cmpOrderId
	 * @param type
	 * @param errorDesc 
	 */
	private void setResultRecord(List<CmSubscriber> list, User user, String cmpOrderId, CmConstants.CmSubsResultType type, String errorDesc) {
		// Nothing is written for an empty or null list.
		if (CollectionUtils.isEmpty(list)) {
			log.info("error list is empty when add error record");
			return;
		}
		for (CmSubscriber cmSubscriber : list) {
			// One ADD result row is stored per subscriber, each carrying the same order id,
			// description and type.
			CmSubsResult result = CmSubsResult.builder()
					.beId(user.getBeId())
					.cmpOrderId(cmpOrderId)
					.custId(user.getCustId())
					.processNE(NEType.ONELINK)
					.errorDesc(errorDesc)
					.msisdn(cmSubscriber.getMsisdn())
					.operCode(CmConstants.CmSubsResultOperCode.ADD)
					.type(type)
					.build();
			resultService.addNewSingleRecord(result);
		}
	}

	/**
	 * Returns null for a missing cell and never calls getString with null.
	 */
	private String parseCell(XSSFCell cell) {
		String cellStr = null;
		if(null != cell){
			cellStr = getString(cell);
		}
		return cellStr;
	}
	
	public static String getString(XSSFCell cell){
		String cellStr;
		// Boolean cells give "true" or "false". Numeric cells use the raw stored value rather than
		// a formatted double, so a number such as 13800138000 keeps all of its digits.
		if (cell.getCellTypeEnum() == CellType.BOOLEAN) {
			cellStr = String.valueOf(cell.getBooleanCellValue());
		} else if (cell.getCellTypeEnum() == CellType.NUMERIC) {
			cellStr = cell.getRawValue() + "";
		} else {
			cellStr = cell.getStringCellValue();
		}
		return cellStr;
	}
	
	/**
	 * 更新业务的处理结果
	 * @param user
	 * @param cmpOrderId
	 */
	private void updateProfessionResult(User user, String cmpOrderId) {
		// Both asserts throw IllegalArgumentException before any update is sent.
		Assert.notNull(user, "user can not be null");
		Assert.notNull(user.getCustId(), "custId can not be null");
		// The record is found by customer id plus order id, and the business result is computed
		// from the result rows already stored.
		ProfessionDetailCondition detailCondition = new ProfessionDetailCondition();
		detailCondition.setCustId(user.getCustId());
		detailCondition.setBid(cmpOrderId);
		professionService.updateProfessionResult(detailCondition);
	}
	
	/**
	 * 保留属于该集团的卡
	 * @param list
	 * @param user
	 * @param cmpOrderId
	 * @return
	 */
	private List<CmSubscriber> filterTheMsisdn(List<CmSubscriber> list, User user, String cmpOrderId) {
		List<CmSubscriber> errorList = new ArrayList<>();
		// Each number costs one ownership lookup against the user's customer id.
		for (CmSubscriber cmSubscriber : list) {
			log.info(cmSubscriber.getMsisdn());
			if(!cmSubscriberService.isHasTheCard(user.getCustId(), cmSubscriber.getMsisdn())){
				errorList.add(cmSubscriber);
			}
		}
		// Removal happens in a second pass because removing from list while iterating over it
		// would throw ConcurrentModificationException; contains and remove match entries by
		// CmSubscriber's equals.
		for (CmSubscriber cmSubscriber : errorList) {
			if(list.contains(cmSubscriber))
				list.remove(cmSubscriber);
		}
		// Numbers the customer does not own are stored as FAILED results with their own
		// description; list now holds only owned numbers.
		this.setResultRecord(errorList, user, cmpOrderId, CmConstants.CmSubsResultType.FAILED, "该卡不属于此集团");
		return errorList;
	}
	
}
