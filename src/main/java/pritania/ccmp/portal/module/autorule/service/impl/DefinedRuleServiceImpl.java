/*
 * Manages user-defined automation rules: adding, modifying, deleting, pausing and resuming them,
 * listing and counting the rules an operator may see, and checking the layout of an uploaded
 * number-import workbook. A change request goes from modifyDefinedRule into packageDTOFromRequest.
 * That method loads any stored state and resolves the matching general-rule action. It then runs
 * the remote steps: CTBoss monitor sync for general rules of type "3", scheduler job changes, a
 * file import task and, on pause, a final notification through the platform client. Only after
 * these does it return the row that is written with its monitor row. Listing joins rule rows with
 * monitor-range rows and adds group names to group ranges.
 */
package pritania.ccmp.portal.module.autorule.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.client.pltform.PlatformClientProxy;
import pritania.ccmp.portal.common.client.pltform.model.PltResponse;
import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;
import pritania.ccmp.portal.common.client.scheduler.ScheduleClient;
import pritania.ccmp.portal.common.client.scheduler.model.ScheduleEntity;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleActionLogMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleGeneralRelationMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleMonitorSubscriberMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleTriggerEntityLogMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleUserDefinedMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.AutoRuleCmGroupMapper;
import pritania.ccmp.portal.module.autorule.model.dto.DefinedRuleDTO;
import pritania.ccmp.portal.module.autorule.model.dto.GroupsDTO;
import pritania.ccmp.portal.module.autorule.model.dto.MonitorDTO;
import pritania.ccmp.portal.module.autorule.model.dto.RuleRelOfferDTO;
import pritania.ccmp.portal.module.autorule.model.dto.RulesUnderAuthDTO;
import pritania.ccmp.portal.module.autorule.model.po.RuleActionLog;
import pritania.ccmp.portal.module.autorule.model.vo.ModifyRequest;
import pritania.ccmp.portal.module.autorule.model.vo.MonitorRangeVo;
import pritania.ccmp.portal.module.autorule.model.vo.MonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralActionVo;
import pritania.ccmp.portal.module.autorule.model.vo.RuleGeneralConfigVo;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthReq;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthResponse;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.AddMonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.DeactiveMonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.ModifyCtbossRuleRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.ModifyMonitorRequest;
import pritania.ccmp.portal.module.autorule.model.vo.ctbossmutual.MonitorCondRequest;
import pritania.ccmp.portal.module.autorule.service.DefinedRuleService;
import pritania.ccmp.portal.module.autorule.service.RuleGeneralConfigService;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;
import pritania.ccmp.portal.module.autorule.util.CronUtil;
import pritania.ccmp.portal.module.autorule.util.HandleDataUtil;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service bean whose fields are all injected dependencies, so it holds no per-call state;
 * concurrent calls share only the mappers and clients.
 */
@Service
public class DefinedRuleServiceImpl implements DefinedRuleService {

    private static final Logger log = LoggerFactory.getLogger(DefinedRuleServiceImpl.class);

    @Autowired
    private RuleUserDefinedMapper userDefinedMapper;

    @Autowired
    private RuleMonitorSubscriberMapper monitorSubscriberMapper;



    @Autowired
    private CTBossClient ctBossClient;

    @Autowired
    private RuleGeneralConfigService ruleGeneralConfigService;

    /**
     * Used only by the add branch to look up the monitor template type for an offering; the
     * separately injected ruleGeneralRelationMapper, of the same type, serves the offering-type
     * lookups.
     */
    @Autowired
    private RuleGeneralRelationMapper generalRelationMapper;

    @Autowired
    private TaskService taskService;

    /**
     * Supplies the start of the notification window in triggerTimingRule and stores the action log
     * row written after a send.
     */
    @Autowired
    private RuleActionLogMapper ruleActionLogMapper;

    /**
     * Counts trigger-log entries inside the notification window; a zero count suppresses the
     * notification.
     */
    @Autowired
    private RuleTriggerEntityLogMapper ruleTriggerEntityLogMapper;

    @Autowired
    private PlatformClientProxy platformClientProxy;

    @Autowired
    private ScheduleClient scheduleClient;

    @Autowired
    private RuleGeneralRelationMapper ruleGeneralRelationMapper;

    /**
     * Resolves group names, both for a single flow-pool rule's notification and for batches of
     * group ranges in listings.
     */
    @Autowired
    private AutoRuleCmGroupMapper autoRuleCmGroupMapper;


    /**
     * 校验一个实体部分属性是否为空
     * 操作类型(operType):0用户自定义规则的新增；3删除规则；1禁用规则；2启用规则；4修改规则
     * 通用类型(monitorType):0表示全部用户，3表示用户群组
     * @param request
     */
    @Override
    public void modifyDefinedRule(ModifyRequest request, User user) {
        // The DTO must be built first. For an add, packageDTOFromRequest generates the rule code
        // and writes it back into the request, and transValueToMonitorDTO then copies that code
        // from the request into the monitor row. A null record comes only from delete, pause or
        // resume when the stored rule has no monitor row, and at that point no remote call has
        // been made.
        Assert.notNull(request,"${autorule.defineRule.monitorRangeNotNull}");
        Assert.notNull(user,"User  is not allowed be null");
        DefinedRuleDTO record = packageDTOFromRequest(request,user);
        if(record == null){
            throw new ServiceException(("generalCode is error"));
        }
        // Null for pause and resume, or when the request carries no MonitorRequest; the add and
        // update helpers then skip the monitor table.
        MonitorDTO monitorParam = transValueToMonitorDTO(request,record.getDefinedRuleCode());
        // Only an add inserts. Every other operation type updates the existing rows in place, so a
        // delete is a status change plus a delFlag of "1" on the monitor row.
        if(AutoRuleConstants.ADD_RULE.equals(request.getOperType())){
            addDefinedRule(record,monitorParam);
        }else{
            updateDefinedRule(record,monitorParam);
        }
    }

    /**
     * Returns one response per visible rule that has a matching monitor range, newest update
     * first. Paging applies to the rule query only. Returns null, not an empty list, when the page
     * has no rules or when none of them has a monitor row.
     */
    @Override
    public List<RulesUnderAuthResponse> queryRules(RulesUnderAuthRequest request, Page page, User user) {
        Assert.notNull(request,"RulesUnderAuthRequest  is not allowed be null");
        Assert.notNull(page,"Page  is not allowed be null");
        Assert.notNull(user,"User  is not allowed be null");
        // The operator type must be "00" or "01"; countRules applies the same check, so listing
        // and counting accept the same callers.
        Assert.isIn(user.getOperType(),"00","01");
        RulesUnderAuthReq dbParam = transRulesRequestToVo(request,user);
        // Order and sort column are overwritten here, so any ordering the caller set on the page
        // is ignored.
        page.setOrder(PageOrder.DESC);
        page.setSort("DERULE.UPDATE_TIME");
        SearchBean<RulesUnderAuthReq> searchBean = new SearchBean<>(page,dbParam);
        List<RulesUnderAuthDTO> rules = userDefinedMapper.getAllRulesUnderAuth(searchBean);
        if(rules == null || rules.size() == 0){
            return null;
        }
        List<String> definedRuleCodes = rules.stream().map(RulesUnderAuthDTO::getDefinedRuleCode)
                                            .collect(Collectors.toList());
        Map<String,Object> dbMonitorParam = new HashMap<>();
        dbMonitorParam.put("definedRuleCodes",definedRuleCodes);
        // One query fetches the monitor rows for every rule code on the page instead of one query
        // per rule.
        List<MonitorDTO> monitorDTOS = monitorSubscriberMapper.queryByCondition(dbMonitorParam);
        if(monitorDTOS == null || monitorDTOS.size() == 0){
            return null;
        }
        // Group-type ranges end up after all others in this list, with group names filled in where
        // an active group matches.
        List<MonitorRangeVo> monitorVos = trans2MonitorRangeVos(monitorDTOS);
        List<RulesUnderAuthResponse> responses = new ArrayList<>();
        // For each rule the inner loop takes the first range with the same rule code and stops. A
        // rule with no matching range is left out, so the result may be shorter than the page.
        // Example: rules A and B with a range only for A yield a single response.
        for(RulesUnderAuthDTO dbRecord:rules){
            for(MonitorRangeVo vo:monitorVos){
                if(dbRecord.getDefinedRuleCode().equals(vo.getDefinedRuleCode())){
                   RulesUnderAuthResponse response= transDTOToResponse(dbRecord,vo);
                   if(response == null){
                       break ;
                   }else{
                       responses.add(response);
                       break ;
                   }
                }
            }
        }
        return responses;
    }

    /**
     * Uses the same filter object as queryRules but counts across the whole filter rather than one
     * page; the page argument is only null-checked.
     */
    @Override
    public long countRules(RulesUnderAuthRequest request, Page page, User user) {
        Assert.notNull(request,"RulesUnderAuthRequest  is not allowed be null");
        Assert.notNull(page,"Page  is not allowed be null");
        Assert.notNull(user,"User  is not allowed be null");
        Assert.isIn(user.getOperType(),"00","01");
        RulesUnderAuthReq dbParam = transRulesRequestToVo(request,user);
        return userDefinedMapper.getAllRulesUnderAuthNum(dbParam);
    }

    /**
     * Checks only the template shape of the first sheet: file extension, row count and header row.
     * Data rows are not read. Each failure raises ServiceException with an error code.
     */
    @Override
    public void checkAutoRuleExcelFormat(MultipartFile file){
        Assert.notNull(file,"${file.FileInfoService.nullFile}");
        String fileName = file.getOriginalFilename();
        // endsWith is case-sensitive, so a name ending in "XLSX" is rejected, and a legacy .xls
        // workbook is refused here.
        if(!fileName.endsWith("xlsx")){
            log.error(fileName+"不是 07 以上的 excel文件");
            throw new ServiceException(ErrorCode.ERROR_FILE_FORMAT);
        }
        // Try-with-resources closes both the stream and the workbook. A file that is not a valid
        // OOXML workbook fails in the constructor and falls through to the generic catch below.
        try(java.io.InputStream inputStream = file.getInputStream();
            org.apache.poi.xssf.usermodel.XSSFWorkbook workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook(inputStream)){
            org.apache.poi.xssf.usermodel.XSSFSheet sheet = workbook.getSheetAt(0);
            int firstRowNum = sheet.getFirstRowNum();
            int lastRowNum = sheet.getLastRowNum();
            // The difference counts the rows after the header. Example: header on row 0 and last
            // row 5 gives 5 data rows, while a sheet holding only the header gives 0 and is
            // treated as empty. Rows are counted by index, so blank rows in between still count
            // against ROW_SIZE.
            int intervalRowNum = lastRowNum - firstRowNum;
            if(intervalRowNum == 0){
                throw new ServiceException(ErrorCode.EMPTY_FILE);
            }
            if(intervalRowNum > AutoRuleConstants.ExcelRelation.ROW_SIZE){
                throw new ServiceException(ErrorCode.FILE_RECORD_NUM_ERROR,"${file.FileInfoService.exceedsLimit}");
            }
            XSSFRow firstRow = sheet.getRow(firstRowNum);
            // Counts the cells that physically exist in the header row, not the index of the last
            // one, so the header must have exactly CELL_SIZE populated cells.
            int intervalCellNum = firstRow.getPhysicalNumberOfCells();
            // Guards the two string reads below. POI's getStringCellValue also throws for a
            // numeric cell, and the generic catch turns that into the same template error.
            if(firstRow.getCell(0) == null || firstRow.getCell(1) == null){
                throw new ServiceException(ErrorCode.ERROR_FILE,"${file.FileInfoService.errorFileTemplate}");
            }
            String firstCell = firstRow.getCell(0).getStringCellValue();
            String lastCell = firstRow.getCell(1).getStringCellValue();
            // The first two header cells must match "MSISDN" and the operation-type caption
            // exactly, with no trimming.
            if(intervalCellNum != AutoRuleConstants.ExcelRelation.CELL_SIZE || !"MSISDN".equals(firstCell) || !"操作类型".equals(lastCell)){
                throw new ServiceException(ErrorCode.ERROR_FILE,"${file.FileInfoService.errorFileTemplate}");
            }
        }catch (ServiceException e){
            throw e;
        }catch (Exception e){
            // Any parse or I/O failure is logged and reported as a template error.
            log.error("get the wokbook2007 failed !,errorMsg:{}",e.getMessage());
            throw new ServiceException(ErrorCode.ERROR_FILE,"${file.FileInfoService.errorFileTemplate}");
        }

    }

    /**
     * 将ModifyRequest实体对象中属性赋值给新的DAO操作实体DefinedRuleDTO
     * @param request
     * @return
     */
    private DefinedRuleDTO packageDTOFromRequest(ModifyRequest request,User user){
        // Builds the rule row to save and, as side effects, performs every remote step of the
        // operation. These are the CTBoss sync for general rules of type "3", scheduler job
        // changes, the file import launch and, on pause, a final notification. All of them run
        // before the row is written, so a ServiceException from any of them aborts the operation
        // before the database write in modifyDefinedRule.
        Assert.notNull(request,"ModifyRequest  is not allowed be null");
        Assert.notNull(user,"User is not allowed be null");
        //老的自定义规则对象
        DefinedRuleDTO dbRecord = null;
        String definedRuleCode = null;
        String ruleStatus = null;
        String cron = null;
        Date nowDate = new Date();
        boolean sendToCtBossFlag = false;
        String generalRuleCode = null;
        String actionCode = null;
        String triggerParams = null;
        String actionParams = null;
        String intervalTime = null;
        MonitorDTO monitor = new MonitorDTO();
        //除了新增和修改外都需要通过自定义规则编码查询DERULE表字段
        if(!AutoRuleConstants.ADD_RULE.equals(request.getOperType()) && !AutoRuleConstants.MODIFY_RULE.equals(request.getOperType())){
            // Delete, pause and resume carry only the rule code, so every rule parameter is taken
            // from the stored row; the CTBoss and scheduler calls below then use the values the
            // rule was saved with.
            dbRecord = userDefinedMapper.get(request.getDefinedRuleCode());
            List<String> definedRuleCodes = new ArrayList<>();
            definedRuleCodes.add(request.getDefinedRuleCode());
            Map<String,Object> dbMonitorParam = new HashMap<>();
            dbMonitorParam.put("definedRuleCodes",definedRuleCodes);
            List<MonitorDTO> monitorDTOS = monitorSubscriberMapper.queryByCondition(dbMonitorParam);
            // With no monitor row the caller throws "generalCode is error"; this return comes
            // before any remote call.
            if(monitorDTOS == null || monitorDTOS.size() == 0){
                return null;
            }
            // Only the first monitor row is used; its type and range decide whether CTBoss gets a
            // group subscriber key.
            monitor = monitorDTOS.get(0);
            generalRuleCode = dbRecord.getGeneralRuleCode();
            actionCode = dbRecord.getActionCode();
            triggerParams = dbRecord.getTriggerParam();
            actionParams =  dbRecord.getActionParam();
            cron = dbRecord.getCronExpression();
            intervalTime = dbRecord.getIntervalTime();
        }else{
            // For a modify the stored row is still loaded, for its database id, for its offering
            // id in the GB conversion and for its status when deciding on the scheduler job, while
            // the rule parameters come from the request.
            if (AutoRuleConstants.MODIFY_RULE.equals(request.getOperType())) {
                //修改时查询原有的自定义规则
                dbRecord = userDefinedMapper.get(request.getDefinedRuleCode());
            }
            generalRuleCode = request.getRuleGeneralCode();
            actionCode  = request.getActionCode();
            intervalTime = request.getIntervalTime();
            try {
                // Trigger and action parameter maps are stored as JSON strings; a serialisation
                // failure aborts before any remote call.
                triggerParams = JsonUtils.obj2json(request.getTriggerParam());
            } catch (JsonProcessingException e) {
                log.error("triggerParams format is error,{}",e);
                throw new ServiceException("triggerParams format is error");
            }
            try {
                actionParams = JsonUtils.obj2json(request.getActionParam());
            } catch (JsonProcessingException e) {
                log.error("triggerParams format is error,{}",e);
                throw new ServiceException("triggerParams format is error");
            }
        }
        // The general rule supplies the rule type and the action list. The action whose code
        // equals actionCode gives actionType, subject and template. If no action matches, all
        // three stay null and are passed on as null in the scheduler parameters.
        RuleGeneralConfigVo generalRule = ruleGeneralConfigService.queryGeneralDetail(generalRuleCode);
        Assert.notNull(generalRule,"generalRule is not allowed be null");
        Assert.notNull(generalRule.getActions(),"actions is not allowed be null");
        String actionType = null;
        String subject = null;
        String templateCode = null;
        for(RuleGeneralActionVo action:generalRule.getActions()){
            if(action.getActionCode().equals(actionCode)){
                actionType = action.getActionType();
                subject = action.getSubject();
                templateCode = action.getActionContentTemp();
                break ;
            }
        }
        // 需要同步ctboss的自定义规则都是当前通用规则类型为 3 的规则
        sendToCtBossFlag = "3".equals(generalRule.getRuleType());
        String ruleId = null;
        ModifyCtbossRuleRequest ctbossRuleRequest = null;
        if(AutoRuleConstants.ADD_RULE.equals(request.getOperType())){
            Assert.notNull(request.getMonitorRequest(),"MonitorRequest  is not allowed be null");
            Assert.isBlank(request.getRuleGeneralCode(),"RuleGeneralCode is not allowed be null");
            // The new database id is taken before the insert so the same value can be sent to
            // CTBoss as the rule id and stored in the row; Integer.valueOf below requires it to be
            // numeric.
            ruleId = userDefinedMapper.getDefinedRuleId();
            //1.不管是调用实时监控还是终端用量规则都是新增自定义规则-新增监控-连接调度平台
            //2.设置规则的生效日期，这里ctboss也默认为新增就成功，所以这里规则状态也设为生效
            if(sendToCtBossFlag){
                Assert.notNull(request.getTriggerParam(),"TriggerParam is not allowed be null");
                AddMonitorRequest addMonitorRequest = new AddMonitorRequest();
                //填充模板类型 monitorTemplateType
                //取出offering_id
                String offeringId = request.getRelOfferingId();
                Assert.isBlank(offeringId,"offeringId is not allowed be null");
                // The offering id must parse as an integer; a non-numeric id fails with
                // NumberFormatException before any remote call.
                MonitorCondRequest cond = new MonitorCondRequest(Integer.valueOf(offeringId));
                addMonitorRequest.setMonitorCond(Arrays.asList(cond));
                String monitorTemplateType = generalRelationMapper.queryMonitorTypeCode(offeringId);
                Assert.isBlank(monitorTemplateType,"monitorTemplateType is not allowed be null,please choose other offer");
                addMonitorRequest.setMonitorTemplateType(monitorTemplateType);
                String unit = request.getTriggerParam().get("unit");
                //对应percentUsage字段存的百分比这里需要根据offer编号转成真实流量
                String value = request.getTriggerParam().get(AutoRuleConstants.GeneralContentTemp.USAGE);
                Assert.isBlank(unit,"unit is not allowed be null");
                Assert.isBlank(value,"value is not allowed be null");
                // The offering's type id decides below how a GB threshold becomes bytes.
                RuleRelOfferDTO dto = ruleGeneralRelationMapper.queryTypeByOffering(offeringId);
                Assert.notNull(dto,"offerId is not exists");
                // Percent thresholds are sent as per-mille, truncated toward zero: "85" becomes
                // 850 and "12.34" becomes 123.
                if(AutoRuleConstants.Unit.PER_CENT_UNIT.equals(unit)){
                    addMonitorRequest.setPermillage((int) (Double.parseDouble(value) *10));
                    addMonitorRequest.setUnitType(AutoRuleConstants.Unit.UNIT_PERMILLAGE);
                }else{
                    String measureId = null;
                    // Units other than percent map to a measure id through UNIT_MAP; an unknown
                    // unit yields null and fails the measureId check.
                    measureId = AutoRuleConstants.Unit.UNIT_MAP.get(unit);
                    //如果单位是GB,转成Bytes
                    if(AutoRuleConstants.MontiorId.GB.equals(measureId)){
                        measureId = AutoRuleConstants.MontiorId.BYTE;
                        BigDecimal byteValue = null;
                        // For a shared flow pool the threshold is the amount itself: "2" becomes 2
                        // times MULTIPLE_RATE_GB_TO_B bytes. For a plain flow pool it is the
                        // pool-total byte constant minus that amount, so a larger input gives a
                        // smaller threshold. The product is computed in float and then wrapped in
                        // a BigDecimal whose toString becomes the monitor value.
                        if(AutoRuleConstants.CtBossModifyRule.FLOW_POOL_SHARE.contains(dto.getTypeId())){
                            byteValue = new BigDecimal(Float.parseFloat(value) * AutoRuleConstants.MULTIPLE_RATE_GB_TO_B.longValue());
                        }else if(AutoRuleConstants.CtBossModifyRule.FLOW_POOL.contains(dto.getTypeId())){
                            byteValue = new BigDecimal(AutoRuleConstants.PRITANIA_ALL_FLOW_POOL_USAGE_B.longValue() - Float.parseFloat(value) * AutoRuleConstants.MULTIPLE_RATE_GB_TO_B.longValue());
                        }
                        value = byteValue.toString();
                    }
                    Assert.isBlank(measureId,"measureId percent usage is not allowed be null");
                    addMonitorRequest.setUnitType(AutoRuleConstants.Unit.UNIT_USAGE);
                    addMonitorRequest.setMeasureID(measureId);
                    addMonitorRequest.setMonitorValue(value);
                }
                //填充监控规则
                ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(ruleId),AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE,user.getCustId(),AutoRuleConstants.CtBossModifyRule.ADD_MONITOR,
                        Arrays.asList(addMonitorRequest),null,null);
                //根据monitorType设置SubscriberType,
                //如果是自定义规则过滤类型是按照标签过滤，需要设置群组信息
                Assert.notNull(request.getMonitorRequest(),"monitorRequest is not allowed to be null");
                // The flow-pool usage rule always monitors a group, and so does any rule whose
                // monitor type is "3". Both send the group id from MonitorRange as the subscriber
                // key, with the group subscriber type. Otherwise the subscriber fields keep
                // whatever the constructor set.
                if(AutoRuleConstants.CtbossUnitMap.FLOW_POOL_USAGE.equals(generalRuleCode) || "3".equals(request.getMonitorRequest().getMonitorType())){
                    String groupId = request.getMonitorRequest().getMonitorRange();
                    Assert.isBlank(groupId,"groupId is not allowed to be null");
                    ctbossRuleRequest.setSubscriberKey(groupId);
                    //3表示群组信息
                    ctbossRuleRequest.setSubscriberType(AutoRuleConstants.CtBossModifyRule.GROUP_ACCESS_CODE);
                }
                //发送给ctboss
                syncRulesToCtBoss(ctbossRuleRequest,user);
            }
            ruleStatus = AutoRuleConstants.RULE_DEFINED_RUNNING;
            // The code is derived from the general code and the current time. It is written back
            // into the request because transValueToMonitorDTO reads it from there.
            definedRuleCode = HandleDataUtil.generateDefinedRuleCode(request.getRuleGeneralCode(),nowDate);
            log.info("根据请求生成的自定义规则编码为{}",definedRuleCode);
            //生成规则表达式放到插入实体中
            if(Integer.parseInt(request.getIntervalTime()) != 0){
                cron = CronUtil.createCornUnderHour(request.getIntervalTime(),String.valueOf(request.getIntervalType()));
                log.info("根据请求生成的cron表达式为{}",cron);
            }
            request.setDefinedRuleCode(definedRuleCode);
            //处理导入号码文件
            addTaskParseFile(user,request.getCreateFiles(),definedRuleCode);
            //新增就推送定时任务
            Map<String, String> actionMap = request.getActionParam();
            Assert.notNull(actionMap,"actionMap is not allowed to be null");
            String sendTo = actionMap.get("perform");
            Assert.isBlank(sendTo,"this sendTo is not exists");
            // The perform recipient was already required above even for real-time rules; only
            // rules with a nonzero interval get a job.
            if (Integer.valueOf(request.getIntervalTime()) != 0){
                Map<String,Object> params = jobParams(request,definedRuleCode,generalRuleCode,actionType,sendTo,subject,templateCode);
                // The flow-pool-in-month job also needs the monitored group id, taken from the
                // request's monitor range.
                if("flowPoolUsageInMonth".equals(generalRuleCode)){
                    params.put("groupId",request.getMonitorRequest().getMonitorRange());
                }
                // The job is named by the rule code in group autoRuleJobDetail, so later delete,
                // pause and modify calls address the same job by the same code.
                sendToSchedule("/schedule/modifyJob",params, definedRuleCode,cron);
            }
        }else if(AutoRuleConstants.DEL_RULE.equals(request.getOperType())){
            // On CTBoss, delete, pause and resume differ only in the deactivate code sent: "D",
            // "C" and "A" in that order. Their group handling reads the stored monitor row, not
            // the request.
            if(sendToCtBossFlag){
                //修改时CTBOSS必传值，当前自定义规则的id(数据库中)
                Assert.notNull(dbRecord,"DefinedRuleCode is not allowed be null");
                // The stored id is the rule id CTBoss received when the rule was added.
                ruleId = dbRecord.getId();
                //监控规则 D 删除
                DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("D");
                // Only the deactivate list is filled, with the DEACTICE_MONITOR action.
                ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(ruleId),AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE,user.getCustId(),AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR,null, Arrays.asList(deactiveMonitorRequest),null);
                //如果是自定义规则过滤类型是按照标签过滤，需要设置群组信息
                if(AutoRuleConstants.CtbossUnitMap.FLOW_POOL_USAGE.equals(generalRuleCode) || "3".equals(monitor.getMonitorType())){
                    String groupId = monitor.getMonitorRange();
                    Assert.isBlank(groupId,"groupId is not allowed to be null");
                    ctbossRuleRequest.setSubscriberKey(groupId);
                    //3表示群组信息
                    ctbossRuleRequest.setSubscriberType(AutoRuleConstants.CtBossModifyRule.GROUP_ACCESS_CODE);
                }
                syncRulesToCtBoss(ctbossRuleRequest,user);
            }
            ruleStatus = AutoRuleConstants.RULE_DEFINED_DELETED;
            // 删除定时任务
            definedRuleCode = request.getDefinedRuleCode();
            // The scheduler must answer code "0" for the job removal, otherwise the delete aborts
            // before the row is updated.
            sendToSchedule("/schedule/delJob",null, definedRuleCode,cron);

        }else if(AutoRuleConstants.PAUSE_RULE.equals(request.getOperType())){
            if(sendToCtBossFlag){
                //修改时CTBOSS必传值，当前自定义规则的id(数据库中)
                Assert.notNull(dbRecord,"DefinedRuleCode is not allowed be null");
                ruleId = dbRecord.getId();
                DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("C");
                ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(ruleId),AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE,user.getCustId(),AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR,null, Arrays.asList(deactiveMonitorRequest),null);
                //如果是自定义规则过滤类型是按照标签过滤，需要设置群组信息
                if(AutoRuleConstants.CtbossUnitMap.FLOW_POOL_USAGE.equals(generalRuleCode) || "3".equals(monitor.getMonitorType())){
                    String groupId = monitor.getMonitorRange();
                    Assert.isBlank(groupId,"groupId is not allowed to be null");
                    ctbossRuleRequest.setSubscriberKey(groupId);
                    //3表示群组信息
                    ctbossRuleRequest.setSubscriberType(AutoRuleConstants.CtBossModifyRule.GROUP_ACCESS_CODE);
                }
                syncRulesToCtBoss(ctbossRuleRequest,user);
            }
            // Pausing marks the rule paused, removes its job, then sends one notification for the
            // window since the recorded start time, so triggers collected so far are still
            // reported.
            ruleStatus = AutoRuleConstants.RULE_DEFINED_PAUSED;
            // 删除定时任务
            definedRuleCode = request.getDefinedRuleCode();
            sendToSchedule("/schedule/delJob",null, definedRuleCode,cron);
            //规则被禁用，触发规则
            triggerTimingRule(dbRecord);
        }else if(AutoRuleConstants.RESUME_RULE.equals(request.getOperType())){
            if(sendToCtBossFlag){
                //修改时CTBOSS必传值，当前自定义规则的id(数据库中)
                Assert.notNull(dbRecord,"DefinedRuleCode is not allowed be null");
                ruleId = dbRecord.getId();
                DeactiveMonitorRequest deactiveMonitorRequest = new DeactiveMonitorRequest("A");
                ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(ruleId),AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE,user.getCustId(),AutoRuleConstants.CtBossModifyRule.DEACTICE_MONITOR,null, Arrays.asList(deactiveMonitorRequest),null);
                //如果是自定义规则过滤类型是按照标签过滤，需要设置群组信息
                if(AutoRuleConstants.CtbossUnitMap.FLOW_POOL_USAGE.equals(generalRuleCode) || "3".equals(monitor.getMonitorType())){
                    String groupId = monitor.getMonitorRange();
                    Assert.isBlank(groupId,"groupId is not allowed to be null");
                    ctbossRuleRequest.setSubscriberKey(groupId);
                    //3表示群组信息
                    ctbossRuleRequest.setSubscriberType(AutoRuleConstants.CtBossModifyRule.GROUP_ACCESS_CODE);
                }
                syncRulesToCtBoss(ctbossRuleRequest,user);
            }
            // Resume rebuilds the scheduler job from the stored row (action and trigger JSON,
            // retry times, name and cron), since the request carries only the code.
            ruleStatus = AutoRuleConstants.RULE_DEFINED_RUNNING;
            definedRuleCode = request.getDefinedRuleCode();
            //启用就推送定时任务
            Map<String, Object> actionMap = null;
            try {
                actionMap = JsonUtils.json2map(dbRecord.getActionParam());
            } catch (IOException e) {
                log.error("actionParams parse to map is error");
                throw new ServiceException("actionParams parse to map is error");
            }
            // The notification recipient is the perform entry of the stored action parameters, and
            // it must be present even if no job is pushed.
            String sendTo = (String) actionMap.get("perform");
            Assert.isBlank(sendTo,"this sendTo is not exists");
            Map<String, Object> triggerMap = null;
            try {
                triggerMap = JsonUtils.json2map(dbRecord.getTriggerParam());
            } catch (IOException e) {
                log.error("triggerLogParams parse to map is error");
                throw new ServiceException("triggerLogParams parse to map is error");
            }
            // A real-time rule, with stored interval "0", gets no job back on resume.
            if(Integer.valueOf(dbRecord.getIntervalTime()) != 0){
                Map<String,Object> params = new HashMap<>();
                params.put("retryTimes",dbRecord.getRetryTimes());
                params.put("definedRuleCode",definedRuleCode);
                params.put("generalRuleCode",generalRuleCode);
                params.put("actionType",actionType);
                params.put("sendTo",sendTo);
                params.put("subject",subject);
                params.put("templateCode",templateCode);
                params.put("triggerRuleParam",triggerMap);
                params.put("definedRuleName",dbRecord.getDefinedRuleName());
                //如果是当月流量池用量的规则，需要传groupId
                if("flowPoolUsageInMonth".equals(generalRuleCode)){
                    // The group id comes from the first stored monitor row.
                    params.put("groupId",monitor.getMonitorRange());
                }
                sendToSchedule("/schedule/modifyJob",params, definedRuleCode,cron);
            }

        }else if(AutoRuleConstants.MODIFY_RULE.equals(request.getOperType())){
            //生成规则表达式放到插入实体中
            if(Integer.parseInt(request.getIntervalTime()) != 0){
                // For a modify the cron is rebuilt from the request's interval. When the new
                // interval is "0", cron stays null and the saved row carries no cron.
                cron = CronUtil.createCornUnderHour(request.getIntervalTime(),String.valueOf(request.getIntervalType()));
                log.info("根据请求生成的cron表达式为{}",cron);
            }
            if(sendToCtBossFlag){
                Assert.notNull(request.getMonitorRequest(),"MonitorRequest  is not allowed be null");
                Assert.isBlank(request.getRuleGeneralCode(),"RuleGeneralCode is not allowed be null");
                ModifyMonitorRequest modifyRequest = new ModifyMonitorRequest();
                String unit = request.getTriggerParam().get("unit");
                //对应percentUsage字段存的百分比这里需要根据offer编号转成真实流量
                String value = request.getTriggerParam().get(AutoRuleConstants.GeneralContentTemp.USAGE);
                Assert.isBlank(unit,"unit is not allowed be null");
                Assert.isBlank(value,"value is not allowed be null");
                // For a percent unit only the per-mille value is filled; for other units the
                // measure id and the value are filled instead.
                if(AutoRuleConstants.Unit.PER_CENT_UNIT.equals(unit)){
                    modifyRequest.setPermillage((int) (Double.parseDouble(value) *10));
                }else{
                    String measureId = null;
                    measureId = AutoRuleConstants.Unit.UNIT_MAP.get(unit);
                    //如果单位是GB,转成Bytes
                    if(AutoRuleConstants.MontiorId.GB.equals(measureId)){
                        measureId = AutoRuleConstants.MontiorId.BYTE;
                        BigDecimal byteValue = null;
                        // The offering type comes from the stored row's offering id, not the
                        // request's, so the GB conversion follows the offering the rule was saved
                        // with.
                        RuleRelOfferDTO offerDto = ruleGeneralRelationMapper.queryTypeByOffering(dbRecord.getRelOfferingId());
                        Assert.notNull(offerDto,"offerId is not exists");
                        if(AutoRuleConstants.CtBossModifyRule.FLOW_POOL_SHARE.contains(offerDto.getTypeId())){
                            byteValue = new BigDecimal(Float.parseFloat(value) * AutoRuleConstants.MULTIPLE_RATE_GB_TO_B.longValue());
                        }else if(AutoRuleConstants.CtBossModifyRule.FLOW_POOL.contains(offerDto.getTypeId())){
                            byteValue = new BigDecimal(AutoRuleConstants.PRITANIA_ALL_FLOW_POOL_USAGE_B.longValue() - Float.parseFloat(value) * AutoRuleConstants.MULTIPLE_RATE_GB_TO_B.longValue());
                        }
                        value = byteValue.toString();
                    }
                    Assert.isBlank(measureId,"measureId percent usage is not allowed be null");
                    modifyRequest.setMeasureID(measureId);
                    modifyRequest.setMonitorValue(value);
                }
                // The CTBoss rule id is the stored database id, which also goes into the saved
                // row.
                ruleId = dbRecord.getId();
                ctbossRuleRequest = new ModifyCtbossRuleRequest(Integer.valueOf(ruleId),AutoRuleConstants.CtBossModifyRule.CUST_ACCESS_CODE,user.getCustId(),
                        AutoRuleConstants.CtBossModifyRule.MODIFY_MONITOR,null,null,Arrays.asList(modifyRequest));
                if(AutoRuleConstants.CtbossUnitMap.FLOW_POOL_USAGE.equals(generalRuleCode) || "3".equals(request.getMonitorRequest().getMonitorType())){
                    String groupId = request.getMonitorRequest().getMonitorRange();
                    Assert.isBlank(groupId,"groupId is not allowed to be null");
                    ctbossRuleRequest.setSubscriberKey(groupId);
                    //3表示群组信息
                    ctbossRuleRequest.setSubscriberType(AutoRuleConstants.CtBossModifyRule.GROUP_ACCESS_CODE);
                }
                syncRulesToCtBoss(ctbossRuleRequest,user);
            }
            definedRuleCode = request.getDefinedRuleCode();
            addTaskParseFile(user,request.getCreateFiles(),definedRuleCode);
            //修改后同步更新运行中规则的定时任务
            boolean ruleActive = dbRecord != null && "0".equals(dbRecord.getRuleStatus());
            // If the rule is running and the new interval is nonzero, the job is pushed again with
            // the new cron and parameters. If a running rule is switched to interval "0", its
            // existing job is removed. Example: stored interval "2" and new interval "0" take the
            // second path.
            if(ruleActive && Integer.parseInt(request.getIntervalTime()) != 0){
                Map<String, String> actionMap = request.getActionParam();
                Assert.notNull(actionMap,"actionMap is not allowed to be null");
                String sendTo = actionMap.get("perform");
                Assert.isBlank(sendTo,"this sendTo is not exists");
                Map<String,Object> params = jobParams(request,definedRuleCode,generalRuleCode,actionType,sendTo,subject,templateCode);
                if("flowPoolUsageInMonth".equals(generalRuleCode) && request.getMonitorRequest() != null){
                    params.put("groupId",request.getMonitorRequest().getMonitorRange());
                }
                sendToSchedule("/schedule/modifyJob",params, definedRuleCode,cron);
            }else if(ruleActive && !"0".equals(dbRecord.getIntervalTime())){
                sendToSchedule("/schedule/delJob",null, definedRuleCode,cron);
            }
        }
        // Both flags are fixed at 1 for every operation. Name, general code, action code, interval
        // type, retry times and offering id come from the request in every branch. Trigger and
        // action JSON, interval time and cron come from the stored row for delete, pause and
        // resume. ruleId is set for an add, and for other operations only when a CTBoss sync read
        // it.
        Integer securityControlFlag = 1;
        Integer recover = 1;
        DefinedRuleDTO record = new DefinedRuleDTO(ruleId,definedRuleCode,request.getDefinedRuleName(),request.getRuleGeneralCode(),
                user.getCustId(), triggerParams,request.getActionCode(),actionParams,request.getIntervalType(),intervalTime,cron,
                request.getRetryTimes(),nowDate,request.getRelOfferingId(),securityControlFlag,recover,ruleStatus,user.getOperId());
        return record;
    }

    /**
     * Merges one rule row with its monitor range into a response. The stored trigger and action
     * JSON are converted to string maps, and only the perform entry of the action map is exposed.
     * Unparseable JSON aborts the whole listing with ServiceException.
     */
    private RulesUnderAuthResponse transDTOToResponse(RulesUnderAuthDTO dto,MonitorRangeVo rangeVo){
        Assert.notNull(dto,"RulesUnderAuthDTO  is not allowed be null");
        Assert.notNull(rangeVo,"Monitor range is not allowed be null");
        Map<String,String> triggerMap = null;
        Map<String,String> actionMap = null;
        try {
            triggerMap = HandleDataUtil.valueToStringMap(dto.getTriggerParam());
            actionMap = HandleDataUtil.valueToStringMap(dto.getActionParam());
        } catch (IOException e) {
            log.error("parse triggerRuleParams is error,{}",e.getMessage());
            throw new ServiceException("parse triggerRuleParams is error");
        }
        String perform = null;
        if(actionMap != null){
            perform =  actionMap.get("perform");
        }
        RulesUnderAuthResponse response = new RulesUnderAuthResponse(dto.getDefinedRuleCode(),dto.getDefinedRuleName(),
                dto.getIntervalType(),dto.getIntervalTime(),dto.getOperName(),dto.getRuleStatus(),dto.getUpdateTime(),
                dto.getRuleType(),dto.getGeneralRuleName(),dto.getGeneralRuleCode(),dto.getContentTemp(),dto.getGeneralRuleExplain(),
                triggerMap,dto.getActionType(),dto.getActionCode(),perform,dto.getSecurityControlFlag(),dto.getRecoverFlag(),
                rangeVo.getFilterType(),rangeVo.getMonitorType(),rangeVo.getMonitorRange(),rangeVo.getMonitorRangeName(),dto.getRelOfferingId());
        return response;
    }

    /**
     * 将用于查询已拥有权限的自定义规则的请求实体转成查询值对象RulesUnderAuthReq
     * @param request
     * @param user
     * @return
     */
    private RulesUnderAuthReq transRulesRequestToVo(RulesUnderAuthRequest request,User user){
        // Builds the query filter. Operator id and type are always set, and searchType selects
        // which request fields apply. "0" filters by name from searchParam, "1" is the detailed
        // filter, and "2" filters by rule code from searchParam. Any other search type filters on
        // the operator only.
        Assert.notNull(request,"RulesUnderAuthRequest  is not allowed be null");
        Assert.notNull(user,"User  is not allowed be null");
        RulesUnderAuthReq vo = new RulesUnderAuthReq();
        vo.setOperId(user.getOperId());
        vo.setOperType(user.getOperType());
        if("0".equals(request.getSearchType())){
            vo.setDefinedRuleName(request.getSearchParam());
        }else if("1".equals(request.getSearchType())){
            vo.setDefinedRuleName(request.getDefinedRuleName());
            vo.setStartTime(request.getStartTime());
            vo.setEndTime(request.getEndTime());
            vo.setOperName(request.getCreateBy());
            // The request's status codes shift down by one for storage: "1" becomes "0" and "2"
            // becomes "1". Any other value leaves status unfiltered. "0" is also the status the
            // modify branch treats as running.
            if("1".equals(request.getRuleStatus())){
                vo.setRuleStatus("0");
            }else if("2".equals(request.getRuleStatus())){
                vo.setRuleStatus("1");
            }
            // A rule type of "0" means no type filter; any other value is passed through
            // unchanged.
            if(!"0".equals(request.getRuleType())){
                vo.setRuleType(request.getRuleType());
            }
        }else if("2".equals(request.getSearchType())){
            vo.setDefinedRuleCode(request.getSearchParam());
        }
        return vo;
    }

    /**
     * 将自定义规则事例入库
     * @param record
     */
    private void addDefinedRule(DefinedRuleDTO record,MonitorDTO monitorParam){
        // Inserts the rule row, then the monitor row when one was built. For an add the monitor
        // row is always built, because packageDTOFromRequest rejects an add without a
        // MonitorRequest.
        Assert.notNull(record,"DefinedRuleDTO is not allowed be null");
        //规则入库
        userDefinedMapper.addDefinedRule(record);
        //监控用户入库
        if(monitorParam != null){
            monitorSubscriberMapper.insert(monitorParam);
        }
    }

    /**
     * 将自定义规则事例更新
     * @param record
     */
    private void updateDefinedRule(DefinedRuleDTO record,MonitorDTO monitorParam){
        // Updates the rule row, then the monitor row when one was built; pause and resume pass a
        // null monitor, so their ranges stay as stored.
        Assert.notNull(record,"DefinedRuleDTO  is not allowed be null");
        //规则更新
        userDefinedMapper.update(record);
        //更新监控用户表
        if(monitorParam != null){
            monitorSubscriberMapper.update(monitorParam);
        }

    }

    /**
     * 1-梳理请求接口定义的值
     *   其中delFlag：0表示新增或修改的规则 1表示删除的规则
     * 2-将请求相应的值赋给数据库值类型
     * @param request
     * @param definedRuleCode
     * @return
     */
    private MonitorDTO transValueToMonitorDTO(ModifyRequest request,String definedRuleCode){
        Assert.notNull(request,"ModifyRequest  is not allowed be null");
        MonitorDTO dbParam = new MonitorDTO();
        if(AutoRuleConstants.MODIFY_RULE.equals(request.getOperType())){
            dbParam.setDelFlag("0");
        }else if(AutoRuleConstants.DEL_RULE.equals(request.getOperType())){
            dbParam.setDelFlag("1");
        }else{
            if(!AutoRuleConstants.ADD_RULE.equals(request.getOperType())){
                //启用和禁用不更新监控用户
                return null;
            }
            dbParam.setDelFlag("0");
        }
        // Copies the code from the request; for an add, packageDTOFromRequest has already replaced
        // it with the generated code.
        dbParam.setDefinedRuleCode(request.getDefinedRuleCode());
        MonitorRequest monitorParam = request.getMonitorRequest();
        // A delete or modify without a MonitorRequest leaves the monitor table untouched, so such
        // a delete changes only the rule status.
        if(monitorParam == null){
            return null;
        }
        dbParam.setMonitorType(monitorParam.getMonitorType());
        // Monitor type "0" stores a fixed range of "0" whatever the request sent; other types keep
        // the request's range, such as a group id for type "3".
        if("0".equals(monitorParam.getMonitorType())){
            dbParam.setMonitorRange("0");
        }else{
            dbParam.setMonitorRange(monitorParam.getMonitorRange());
        }
        // Filter type "2" overrides the range with the rule code itself, whatever the monitor
        // type. Example: type "3", range "G1" and filter "2" store the rule code as the range.
        if("2".equals(monitorParam.getFilterType())){
            dbParam.setMonitorRange(definedRuleCode);
        }
        dbParam.setFilterType(monitorParam.getFilterType());
        return dbParam;
    }

    /**
     * 将用户自定义规则同步给CTBOSS
     * @param request
     */
    private void syncRulesToCtBoss(ModifyCtbossRuleRequest request,User user) throws ServiceException{

        // Wraps the rule change in the CTBoss envelope (system code, business entity id, a fresh
        // sequence number and a yyyyMMddHHmmss timestamp) and posts it to CBS_changeMonitorRule.
        // Any respCode other than "0" raises ServiceException, which stops the calling operation
        // before the scheduler and database steps that follow.
        Assert.notNull(request,"ModifyCtbossRuleRequest  is not allowed be null");
        Assert.notNull(user,"User  is not allowed be null");
        CTBossRequest<ModifyCtbossRuleRequest> ctBossRequest = new CTBossRequest<>();
        ctBossRequest.setAccessSysCode(SerialEnum.CCMP.description());
        ctBossRequest.setBeId(user.getBeId());
        ctBossRequest.setCcmpSeq(SerialNumUtil.getCmpOrderId(SerialEnum.CCMP));
        ctBossRequest.setData(request);
        ctBossRequest.setRequestTime(DateUtil.formateCurrentDate("yyyyMMddHHmmss"));
        log.info("请求CTBOSS同步监控规则的报文为：{}",ctBossRequest.toString());
        CTBossResponse response = ctBossClient.postMethod("CBS_changeMonitorRule", ctBossRequest, 1, ModifyCtbossRuleRequest.class);
        log.info("CTBOSS同步监控规则返回的报文为：{}",response.toString());
        if(!"0".equals(response.getRespCode())){
            throw new ServiceException("rule failed to synchronous to ctBoss");
        }
    }

    /**
     * Sends the notification for a paused scheduled rule, covering the period from the start time
     * taken from the action log until now, and records the attempt. It counts trigger entries in
     * that window, builds template parameters from the stored trigger JSON, picks SMS or mail from
     * the action type, sends through the platform client and inserts a RuleActionLog row with the
     * outcome.
     */
    private void triggerTimingRule(DefinedRuleDTO rule){
        Assert.notNull(rule,"rule  is not allowed be null");
        if("0".equals(rule.getIntervalTime())){
            //如果是实时监控的规则，不需要触发
            return ;
        }
        // The window ends at the moment of pausing; the same two dates bound the count and appear
        // in the message and the log.
        Date startDate = ruleActionLogMapper.getStartTime(rule.getDefinedRuleCode());
        Date endDate = new Date();
        Map<String,Object> dbParam = new HashMap<>(4);
        dbParam.put("definedRuleCode",rule.getDefinedRuleCode());
        dbParam.put("startTime",startDate);
        dbParam.put("endTime",endDate);
        Long conformRuleNum = ruleTriggerEntityLogMapper.countTriggerLogDetail(dbParam);
        // Nothing was triggered in the window, so no message is sent and no action log is written.
        if(conformRuleNum == null || conformRuleNum == 0){
            log.info("当前时间段规则触发为0条记录，不触发动作");
            return ;
        }
        log.info("当前时间段规则触发为{}条记录",conformRuleNum);
        Map<String,String> triggerMap = null;
        try {
            triggerMap = HandleDataUtil.valueToStringMap(rule.getTriggerParam());
        } catch (IOException e) {
            log.error("triggerLogParams parse to map is error");
            throw new ServiceException("triggerLogParams parse to map is error");
        }
        // The flow-pool-in-month template reports the group name and a worded comparison instead
        // of a count; every other rule gets the trigger count as "num". Example: 7 matching
        // entries put "num" = "7".
        if("flowPoolUsageInMonth".equals(rule.getGeneralRuleCode())){
            //注入群组名称
            //查询当前自定义规则拥有的群组
            Map<String,Object> monitorParam = new HashMap<>(4);
            monitorParam.put("definedRuleCodes", Arrays.asList(rule.getDefinedRuleCode()));
            List<MonitorDTO> monitorRanges = monitorSubscriberMapper.queryByCondition(monitorParam);
            if(monitorRanges == null || monitorRanges.size() == 0){
                log.error("monitorRange  is not allowed be null");
                throw new ServiceException("monitorRange  is not allowed be null");
            }
            // Only the first monitor row's range is taken as the group id.
            String groupId = monitorRanges.get(0).getMonitorRange();
            GroupsDTO group = autoRuleCmGroupMapper.get(groupId);
            if(group == null){
                log.error("group  is not allowed be null");
                throw new ServiceException("group  is not allowed be null");
            }
            String groupName = group.getGroupCName();
            // A blank group name ends the notification with only a log entry, whereas a missing
            // group raises an exception.
            if(StringUtils.isBlank(groupName)){
                log.error("groupName is not exists");
                return ;
            }
            triggerMap.put("groupName",groupName);
            //由于存在符号，设置符号标签对应用语
            if("≤".equals(triggerMap.get("compareSymbol"))){
                triggerMap.put("compareSymbol","低于");
            }else if("≥".equals(triggerMap.get("compareSymbol"))){
                triggerMap.put("compareSymbol","达到");
            }
        }else{
            triggerMap.put("num",String.valueOf(conformRuleNum));
        }
        //不同的规则动作模板 不同，这里分别处理
        Map<String,String> actionParams = new HashMap<>();
        // Copied after the group name and wording were added, so those values reach the template;
        // start and end are formatted as yyyy-MM-dd HH:mm:ss.
        actionParams.putAll(triggerMap);
        actionParams.put("startTime",HandleDataUtil.parseTime(startDate,"yyyy-MM-dd HH:mm:ss"));
        actionParams.put("endTime",HandleDataUtil.parseTime(endDate,"yyyy-MM-dd HH:mm:ss"));
        RuleGeneralConfigVo generalRule = ruleGeneralConfigService.queryGeneralDetail(rule.getGeneralRuleCode());
        Assert.notNull(generalRule,"this generalRule is not exists");
        List<RuleGeneralActionVo> actions = generalRule.getActions();
        if(actions == null || actions.size() == 0){
            throw new ServiceException("this action is not exists");
        }
        String actionType = null;
        String subject = null;
        String pltTemplateCode = null;
        // As in packageDTOFromRequest, an unmatched action code leaves actionType null, and the
        // send below is then skipped.
        for(RuleGeneralActionVo ac:actions){
            if(ac.getActionCode().equals(rule.getActionCode())){
                actionType = ac.getActionType();
                subject = ac.getSubject();
                pltTemplateCode = ac.getActionContentTemp();
                break ;
            }
        }
        //卡状态转为 新状态 的规则，新状态和旧状态分别需要转换为中文
        if("cardStatusChange".equals(rule.getGeneralRuleCode())){
            //设置新状态的中文表达
            actionParams.put("newStatus",HandleDataUtil.getCardStatusName(actionParams.get("newStatus")));
            //如果通知的自定义规则是短信，且旧状态值是所有状态，则标签名"由" 和旧状态值 传空
            if("1".equals(actionType) && AutoRuleConstants.CardRange.CARD_RANGE_ALL.equals(actionParams.get("oldStatus"))){
                actionParams.put("from","");
                actionParams.put("oldStatus","");
            }else{
                //设置旧状态的中文表达
                actionParams.put("oldStatus",HandleDataUtil.getCardStatusName(actionParams.get("oldStatus")));
                actionParams.put("from","由");
            }
        }
        //发送平台的请求model和短信触发记录实体中account属性主要从门户存储的actionParams的perform属性得到
        Map<String, Object> actionMap = null;
        try {
            actionMap = JsonUtils.json2map(rule.getActionParam());
        } catch (IOException e) {
            log.error("actionParams parse to map is error");
            throw new ServiceException("actionParams parse to map is error");
        }
        String sendTo = (String) actionMap.get("perform");
        Assert.isBlank(sendTo,"this sendTo is not exists");
        //设置提醒用量名称和提醒用量单位，先一律设置
        if("1".equals(triggerMap.get("flowPoolType"))){
            actionParams.put("amountName","剩余量");
            actionParams.put("unit",AutoRuleConstants.Unit.GB_UNIT);
        }else if("2".equals(triggerMap.get("flowPoolType"))){
            actionParams.put("amountName","使用量");
            actionParams.put("unit",AutoRuleConstants.Unit.GB_UNIT);
        }
        //通过平台给用户发送短信或邮件通知
        TaskRequest request = new TaskRequest();
        // A fresh sequence number is drawn for the "autoRule" access system code. With
        // templateFlag true, pltTemplateCode is sent as a template code and actionParams supplies
        // its values.
        request.setCcmpSeq(SerialNumUtil.getCmpOrderId("autoRule"));
        request.setAccessSysCode("autoRule");
        //发送短信中sendTo
        request.setSendTo(sendTo);
        request.setTemplateFlag(true);
        request.setPriority(1);
        request.setSubject(subject);
        request.setTemplateCodeOrContent(pltTemplateCode);
        request.setTemplateParams(actionParams);
        log.info("发送消息通知的请求参数为{}",request.toString());
        PltResponse response = null;
        // Action type "1" goes out as SMS and "2" as mail, with the rule name added to the
        // parameters only for mail. Any other type returns here without writing an action log.
        if("1".equals(actionType)){
            response = platformClientProxy.smsSend(request);
        }else if("2".equals(actionType)){
            actionParams.put("definedRuleName",rule.getDefinedRuleName());
            response = platformClientProxy.mailSend(request);
        }else{
            return ;
        }
        // Status "1" records a platform answer of "000000". A null response or any other code
        // records "0" but raises nothing, so pausing still completes.
        String sendMessageStatus = "1";
        if(response == null || !"000000".equals(response.getRespCode())){
            log.error("send to platform have wrong");
            sendMessageStatus = "0";
        }
        String requestOtherClientStr = null;
        String triggerLogStr = null;
        // For the log, the old state is set again from the original trigger value, so its name is
        // stored even when the SMS text had it blanked.
        if("cardStatusChange".equals(rule.getGeneralRuleCode())){
            //设置旧状态的中文表达
            actionParams.put("oldStatus",HandleDataUtil.getCardStatusName(triggerMap.get("oldStatus")));
        }
        // A serialisation failure only logs the error and writes no action log, although the
        // message has already been sent.
        try {
            requestOtherClientStr = JsonUtils.obj2json(request);
            triggerLogStr = JsonUtils.obj2json(actionParams);
        } catch (JsonProcessingException e) {
            log.error("rule param parsed to string is error");
            return ;
        }
        // The log row keeps the window start, the send time, the request JSON, the parameter JSON,
        // the send status, the window end and the action type.
        RuleActionLog actionLog = new RuleActionLog(null,rule.getDefinedRuleCode(),startDate,
                                        new Date(),requestOtherClientStr,null,triggerLogStr,sendMessageStatus,endDate,actionType,null);
        ruleActionLogMapper.insert(actionLog);
    }

    /**
     * The scheduler job's parameters for a rule as the request describes it; a flow-pool rule's
     * groupId is added by the caller.
     */
    private Map<String,Object> jobParams(ModifyRequest request,String definedRuleCode,String generalRuleCode,String actionType,
                                         String sendTo,String subject,String templateCode){
        // Uses the same keys the resume branch builds from the stored row, so the scheduled job
        // gets one parameter shape whether add, modify or resume created it. Here triggerRuleParam
        // is the request's map rather than parsed JSON.
        Map<String,Object> params = new HashMap<>();
        params.put("retryTimes",request.getRetryTimes());
        params.put("definedRuleCode",definedRuleCode);
        params.put("generalRuleCode",generalRuleCode);
        params.put("actionType",actionType);
        params.put("sendTo",sendTo);
        params.put("subject",subject);
        params.put("templateCode",templateCode);
        params.put("triggerRuleParam",request.getTriggerParam());
        params.put("definedRuleName",request.getDefinedRuleName());
        return params;
    }

    /**
     * 发送到定时任务模块，新增或移除调度任务
     * @param url
     * @param params
     */
    private void sendToSchedule(String url,Map<String,Object> params,String definedRuleCode,String corn){
        // Two URLs are handled: modifyJob posts a cron job entity, and delJob sends a GET with
        // group and name. Any other URL leaves result null and raises ServiceException, as does a
        // result code other than "0". params and cron are used only for modifyJob.
        Result result = null;
        //推送定时任务
        if("/schedule/modifyJob".equals(url)){
            //定时任务简单类型CronTrigger封装
            ScheduleEntity entity = new ScheduleEntity();
            //类名：className
            entity.setClassName("autoRuleJobDetail");
            //方法名：methodName
            entity.setMethodName("handleJob");
            //时间制定表达式：cronExpression
            entity.setCronExpression(corn);
            entity.setJobGroup("autoRuleJobDetail");
            // Using the rule code as the job name lets delJob find the same job from the code
            // alone.
            entity.setJobName(definedRuleCode);
            entity.setParams(params);
            result = scheduleClient.postMethod(url, entity, 1, null);
        }else if("/schedule/delJob".equals(url)){
            //移除定时任务
            Map<String,String> requestParam = new HashMap<>();
            requestParam.put("group","autoRuleJobDetail");
            requestParam.put("name",definedRuleCode);
            result = scheduleClient.getMethod("/schedule/delJob", requestParam, 1, null);
        }
        if(result == null || !"0".equals(result.getCode())){
            log.error("autoRule add schedule task is failed");
            throw new ServiceException("autoRule add schedule task is failed");
        }
    }

    /**
     * 发送导入任务后台解析上来的文件
     * @param user
     * @param fileIds
     * @param definedRuleCode
     */
    private void addTaskParseFile(User user,List<String> fileIds,String definedRuleCode){
        // Launches one background import task named batchAutoRule for all uploaded file ids of a
        // rule, with the rule code in the task parameters. A null or empty id list does nothing,
        // but the code and user checks still run first.
        Assert.isBlank(definedRuleCode,"definedRuleCode  is not allowed be null");
        Assert.notNull(user,"user  is not allowed be null");


        if(fileIds == null || fileIds.size() == 0){
            return ;
        }
        Map<String,Object> taskParameters = new HashMap<>(4);
        taskParameters.put("fileProcessIds",fileIds);
        taskParameters.put("definedRuleCode",definedRuleCode);
        taskService.launch(user, "batchAutoRule", taskParameters, BatchTaskType.IMPORT_TASK);
    }

    /**
     * Converts monitor rows to view objects and sorts them by type. Types "0", "1", "4", "6" and
     * "7" go to the main list and type "3" to a group list; any other type is dropped. Group
     * entries are appended last, after their names are resolved. An empty input throws, but
     * queryRules returns null before calling this in that case.
     */
    private List<MonitorRangeVo> trans2MonitorRangeVos(List<MonitorDTO> dtos){
        if(dtos == null || dtos.size() == 0){
            throw new ServiceException("monitor range  is not allowed be null");
        }
        List<MonitorRangeVo> allRanges = new ArrayList<>();
        List<MonitorRangeVo> groupRanges = new ArrayList<>();
        for(MonitorDTO dto:dtos){
            MonitorRangeVo vo = new MonitorRangeVo();
            vo.setMonitorType(dto.getMonitorType());
            vo.setMonitorRange(dto.getMonitorRange());
            vo.setDefinedRuleCode(dto.getDefinedRuleCode());
            vo.setFilterType(dto.getFilterType());
            if("0".equals(dto.getMonitorType())){
                allRanges.add(vo);
            }else if("3".equals(dto.getMonitorType())){
                groupRanges.add(vo);
            }else if("1".equals(dto.getMonitorType())){
                allRanges.add(vo);
            }else if("4".equals(dto.getMonitorType())){
                allRanges.add(vo);
            }else if("6".equals(dto.getMonitorType())){
                allRanges.add(vo);
            }else if("7".equals(dto.getMonitorType())){
                allRanges.add(vo);
            }
        }
        handleRangeGroupInfo(allRanges,groupRanges);
        return allRanges;
    }

    /**
     * 处理群组信息
     * @param groupRanges
     */
    private void handleRangeGroupInfo(List<MonitorRangeVo> allRanges,List<MonitorRangeVo> groupRanges){
        // Appends the group ranges to the main list first, so they are returned even when no name
        // can be resolved. The objects are shared, so names set below also show up in the main
        // list. Range "0" is excluded from the lookup, and only groups with GROUP_STATUS_ACTIVE
        // supply names; unmatched entries keep a null name.
        if(groupRanges == null || groupRanges.size() == 0){
            return ;
        }
        allRanges.addAll(groupRanges);
        Set<String> groupIds = groupRanges.stream().map(MonitorRangeVo::getMonitorRange)
                                    .filter(g -> !"0".equals(g)).collect(Collectors.toSet());
        if(groupIds == null || groupIds.size() == 0){
            return;
        }
        Map<String,Object> dbParam = new HashMap<>(4);
        dbParam.put("groupIds",groupIds);
        dbParam.put("status",AutoRuleConstants.GROUP_STATUS_ACTIVE);
        List<GroupsDTO> groups = autoRuleCmGroupMapper.queryByCondition(dbParam);
        if(groups == null || groups.size() == 0){
            return ;
        }
        //注入groupName
        for(MonitorRangeVo vo:groupRanges){
            for(GroupsDTO dto:groups){
                if(vo.getMonitorRange().equals(dto.getGroupId())){
                    vo.setMonitorRangeName(dto.getGroupCName());
                    break;
                }
            }
        }
    }

}
