/*
 * Handles group-member and quota operations for a customer by combining local database reads and
 * writes through injected mappers with calls to a remote BOSS interface through ctBossClient. Read
 * methods count matches first and, when there are any, fetch one page through a SearchBean built
 * from the Page and a DTO filled from the request or the user. Write methods build nested request
 * objects, post them under a named remote service, and treat respCode "0" as success; the quota
 * methods write their local record only after that success. Batch methods count matching members
 * and, apart from one special count value, hand the work to TaskService with the filter criteria
 * as a map. The instance keeps no state between calls beyond its injected collaborators.
 */
package pritania.ccmp.portal.module.offering.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.offering.Constants;
import pritania.ccmp.portal.module.offering.mapper.crm.BatchGroupMemberAddMapper;
import pritania.ccmp.portal.module.offering.mapper.crm.BatchGroupMemberDelByFileMapper;
import pritania.ccmp.portal.module.offering.mapper.crm.MemberInfoMapper;
import pritania.ccmp.portal.module.offering.mapper.crm.QueryQuotaInfoMapper;
import pritania.ccmp.portal.module.offering.mapper.crm.QuerySimListFromGroupMapper;
import pritania.ccmp.portal.module.offering.mapper.crm.QuotaSettingMapper;
import pritania.ccmp.portal.module.offering.model.MemberFlowLimitDTO;
import pritania.ccmp.portal.module.offering.model.groupmemberadd.GroupMemberAddDto;
import pritania.ccmp.portal.module.offering.model.groupmemberadd.MemberinfoDto;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.BatchGroupMemberAddDTO;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchadd.BatchGroupMemberAddVO;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchdel.BatchGroupMemberDelByFileDto;
import pritania.ccmp.portal.module.offering.model.groupmemberbatchdel.BatchGroupMemberDelByFileReqVO;
import pritania.ccmp.portal.module.offering.model.groupmemberdel.CrmGroupMemberDelMemberInfo;
import pritania.ccmp.portal.module.offering.model.groupmemberdel.CrmGroupMemberDelReq;
import pritania.ccmp.portal.module.offering.model.groupmemberdel.GroupMemberDelReqDto;
import pritania.ccmp.portal.module.offering.model.groupmemberdel.GroupMemberDelReqVO;
import pritania.ccmp.portal.module.offering.model.groupopen.GroupInitReqVO;
import pritania.ccmp.portal.module.offering.model.querymemberInfofuse.MemberInfoFuseRepDto;
import pritania.ccmp.portal.module.offering.model.querymemberInfofuse.MemberInfoFuseReqDto;
import pritania.ccmp.portal.module.offering.model.querymemberInfofuse.QueryMemberInfoOfFuseRepVO;
import pritania.ccmp.portal.module.offering.model.querymemberInfofuse.QueryMemberInfoOfFuseReqVO;
import pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice.MemberInfoOfNetVoiceDTO;
import pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice.MemberInfoOfNetVoiceListVO;
import pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice.MemberInfoOfNetVoiceQueryDTO;
import pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice.MemberInfoOfNetVoiceVO;
import pritania.ccmp.portal.module.offering.model.querymemberinfo.MemberInfoDTO;
import pritania.ccmp.portal.module.offering.model.querymemberinfo.MemberInfoListVO;
import pritania.ccmp.portal.module.offering.model.querymemberinfo.MemberInfoQueryDTO;
import pritania.ccmp.portal.module.offering.model.querymemberinfo.MemberInfoVO;
import pritania.ccmp.portal.module.offering.model.queryquotainfo.QueryQuotaInfoRepDto;
import pritania.ccmp.portal.module.offering.model.queryquotainfo.QueryQuotaInfoReqDto;
import pritania.ccmp.portal.module.offering.model.queryquotainfo.QueryQuotaInfoReqVO;
import pritania.ccmp.portal.module.offering.model.querysimlistfromgroup.QuerySimListFromGroupDTO;
import pritania.ccmp.portal.module.offering.model.querysimlistfromgroup.QuerySimListFromGroupVO;
import pritania.ccmp.portal.module.offering.model.querysimlistfromgroup.SimInfoFromGroupDTO;
import pritania.ccmp.portal.module.offering.model.querysimlistfromgroup.SimInfoFromGroupListVO;
import pritania.ccmp.portal.module.offering.model.querysimlistfromgroup.SimInfoFromVoiceGroupDTO;
import pritania.ccmp.portal.module.offering.model.querysimlistfromgroup.SimInfoFromVoiceGroupListVO;
import pritania.ccmp.portal.module.offering.model.quotaInstall.AddRelation;
import pritania.ccmp.portal.module.offering.model.quotaInstall.AddRelationList;
import pritania.ccmp.portal.module.offering.model.quotaInstall.ChangeRscRelation;
import pritania.ccmp.portal.module.offering.model.quotaInstall.NotifyRule;
import pritania.ccmp.portal.module.offering.model.quotaInstall.QuotaInstallDTO;
import pritania.ccmp.portal.module.offering.model.quotaInstall.QuotaInstallVO;
import pritania.ccmp.portal.module.offering.model.quotaInstall.RelationDestIdentify;
import pritania.ccmp.portal.module.offering.model.quotaInstall.ShareLimit;
import pritania.ccmp.portal.module.offering.model.quotaInstall.ShareLimitAdd;
import pritania.ccmp.portal.module.offering.model.quotaInstall.SubIdentify;
import pritania.ccmp.portal.module.offering.model.quotadelete.DelRelation;
import pritania.ccmp.portal.module.offering.model.quotadelete.DelRelationList;
import pritania.ccmp.portal.module.offering.model.quotadelete.QuotaDeleteDTO;
import pritania.ccmp.portal.module.offering.model.quotadelete.QuotaDeleteVO;
import pritania.ccmp.portal.module.offering.model.quotamodify.ModRelation;
import pritania.ccmp.portal.module.offering.model.quotamodify.ModRelationList;
import pritania.ccmp.portal.module.offering.model.quotamodify.NewRelation;
import pritania.ccmp.portal.module.offering.model.quotamodify.OldRelation;
import pritania.ccmp.portal.module.offering.model.quotamodify.QuotaModifyDTO;
import pritania.ccmp.portal.module.offering.model.quotamodify.QuotaModifyVO;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.task.exception.TaskException;
import pritania.ccmp.portal.module.task.service.TaskService;

import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GroupMemberServiceImpl {
    private static final Logger log = LoggerFactory.getLogger(GroupMemberServiceImpl.class);
    private Logger logger = LoggerFactory.getLogger(GroupMemberServiceImpl.class);

    /**
     * Backs the three member queries; each pairs a count call with a paged list call, and the
     * fused query also calls selectLimit per member to fetch flow limits.
     */
    @Autowired
    private MemberInfoMapper memberInfoMapper;
    /**
     * Supplies the new relation key for quota installs and records installs, modifications and
     * deletions, each written only after the remote change came back with code "0".
     */
    @Autowired
    private QuotaSettingMapper quotaSettingMapper;
    /**
     * Has separate list and count statements for voice groups and for other groups;
     * querySimListFromGroup picks the pair by main offering type.
     */
    @Autowired
    private QuerySimListFromGroupMapper querySimListFromGroupMapper;
    /**
     * Its count result chooses the path in batchGroupMemberAdd: 0, -2, or any other value.
     */
    @Autowired
    private BatchGroupMemberAddMapper batchGroupMemberAddMapper;
    @Autowired
    private QueryQuotaInfoMapper queryQuotaInfoMapper;
    /**
     * Counts the members matching the batch-removal filter before a removal task is launched.
     */
    @Autowired
    private BatchGroupMemberDelByFileMapper batchGroupMemberDelByFileMapper;
    /**
     * Runs batch work in the background; launch takes a task name and a parameter map, and both
     * batch methods log its TaskException and rethrow a new one with INVALID_DATA.
     */
    @Autowired
    private TaskService taskService;
    /**
     * Every remote call in this class goes through this client, and each one passes the same
     * service name twice: inside the CTBossRequest and as postMethod's first argument.
     */
    @Autowired
    private CTBossClient ctBossClient;

    /**
     * Looks up quota relations for one relation key, with customer id and BE id taken from the
     * user and not from the request params.
     */
    public Result<QueryQuotaInfoRepDto> queryQuotaInfoService(Request<QueryQuotaInfoReqVO> request, User user){
        QueryQuotaInfoReqDto queryQuotaInfoReqDto = new QueryQuotaInfoReqDto();
        queryQuotaInfoReqDto.setCustId(String.valueOf(user.getCustId()));
        queryQuotaInfoReqDto.setRscRelationKey(request.getParams().getRscRelationKey());
        queryQuotaInfoReqDto.setBeId(user.getBeId());
        List<QueryQuotaInfoRepDto> quotaInfoCurrentList = queryQuotaInfoMapper.queryQuotaInfo(queryQuotaInfoReqDto);
        logger.info("select from db [{}]", quotaInfoCurrentList);
        // The result's total and size are fixed at 0L and 0, so the rows reach the caller only
        // through the data list.
        return new Result<>(ErrorCode.SUCCESS,0L,0,quotaInfoCurrentList);
    }


    /**
     * @param request 请求参数
     * @param user    当前用户
     */
    public Result groupMemberDelService(Request<GroupMemberDelReqVO> request, User user) {
        // Builds a CRM deletion request for a single member: customer id from the user, group and
        // offering from the params, and a fresh order number from SerialNumUtil on each call.
        CrmGroupMemberDelReq crmGroupMemberDelReq = new CrmGroupMemberDelReq();
        crmGroupMemberDelReq.setCustId(String.valueOf(user.getCustId()));
        crmGroupMemberDelReq.setGroupId(request.getParams().getGroupId());
        crmGroupMemberDelReq.setMainOfferingId(request.getParams().getMainOfferingId());
        crmGroupMemberDelReq.setCmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.CCMP));
        List<CrmGroupMemberDelMemberInfo> memberInfo = new ArrayList<CrmGroupMemberDelMemberInfo>();
        CrmGroupMemberDelMemberInfo crmGroupMemberDelMemberInfo = new CrmGroupMemberDelMemberInfo();
        // Operation type "2" marks this entry as a removal; batchGroupMemberAdd uses "1" for
        // additions.
        crmGroupMemberDelMemberInfo.setOperType("2");
        crmGroupMemberDelMemberInfo.setMsisdn(request.getParams().getMsisdn());
        crmGroupMemberDelMemberInfo.setEffectType(request.getParams().getEffectType());
        memberInfo.add(crmGroupMemberDelMemberInfo);
        crmGroupMemberDelReq.setMemberInfo(memberInfo);
        CTBossRequest<CrmGroupMemberDelReq> ctBossRequest = new CTBossRequest<>("CRM_groupMemberDel", user.getBeId(), crmGroupMemberDelReq);
        CTBossResponse ctBossResponse = ctBossClient.postMethod("CRM_groupMemberDel", ctBossRequest, 1, null);
        // The remote reply decides the outcome: respCode "0" gives an empty success, and anything
        // else is returned as OUTBOUND_FAIL carrying the remote description.
        if ("0".equals(ctBossResponse.getRespCode())) {
            GroupMemberDelReqDto groupMemberDelReqDto = new GroupMemberDelReqDto();
            groupMemberDelReqDto.setCustId(String.valueOf(user.getCustId()));
            groupMemberDelReqDto.setExp_mode("3");
            groupMemberDelReqDto.setGroupId(request.getParams().getGroupId());
            groupMemberDelReqDto.setMsisdn(request.getParams().getMsisdn());
            groupMemberDelReqDto.setBeId(user.getBeId());
            GroupMemberDelReqDto delCmMemberDto = new GroupMemberDelReqDto();
            delCmMemberDto.setCustId(String.valueOf(user.getCustId()));
            delCmMemberDto.setMsisdn(request.getParams().getMsisdn());
            delCmMemberDto.setGroupId(request.getParams().getGroupId());
            return Result.ok();
        } else {
            return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
        }
    }
	
    /**
     * Takes its filters from the request, but customer id and BE id come from the user. Runs a
     * count first and runs the page query only when that count is non-zero.
     */
    public Result<QueryMemberInfoOfFuseRepVO> queryMemberInfoOfFuseService(QueryMemberInfoOfFuseReqVO request,Page page,User user){
        MemberInfoFuseReqDto memberInfoFuseReqDto = new MemberInfoFuseReqDto();
        memberInfoFuseReqDto.setCustId(user.getCustId());
        memberInfoFuseReqDto.setGroupId(request.getGroupId());
        memberInfoFuseReqDto.setMsisdn(request.getMsisdn());
        memberInfoFuseReqDto.setIccid(request.getIccid());
        memberInfoFuseReqDto.setImsi(request.getImsi());
        memberInfoFuseReqDto.setBeId(user.getBeId());
        memberInfoFuseReqDto.setEffDateStart(request.getEffDateStart());
        memberInfoFuseReqDto.setEffDateEnd(request.getEffDateEnd());
        memberInfoFuseReqDto.setStatus(request.getStatus());
        log.info("memberInfoFuseReqDto -->{}",memberInfoFuseReqDto);
        Long count = memberInfoMapper.queryMemberInfoCountFuse(memberInfoFuseReqDto);
        // A zero count returns an empty success without running the page query or any limit
        // lookups; a null count from the mapper would throw NullPointerException when unboxed
        // here.
        if(count == 0) {
            return Result.ok();
        }
        SearchBean<MemberInfoFuseReqDto> searchBean = new SearchBean<>(page,memberInfoFuseReqDto);

        List<MemberInfoFuseRepDto> memberInfoFuseRepDtoList = memberInfoMapper.queryMemberInfoFuse(searchBean);
        if(memberInfoFuseRepDtoList!=null) {
        	// For each member on the page, selectLimit is called once by MSISDN, so a page of 20
        	// rows costs 20 extra queries.
        	for (MemberInfoFuseRepDto m : memberInfoFuseRepDtoList)
        	{
        		List<MemberFlowLimitDTO> limitDTOS = memberInfoMapper.selectLimit(m.getMsisdn());
        		if(limitDTOS!=null)
        		{
        			for (MemberFlowLimitDTO limitDTO : limitDTOS)
        			{
        				// Flow type "2" fills the current-limit fields and "3" fills the
        				// direct-limit fields; other types are ignored, and if several rows share
        				// a type, the last one in the list wins.
        				if ("2".equals(limitDTO.getFlowType()))
        				{
        					m.setCurrentLimitVal(limitDTO.getLimitVal());
        					m.setCurrentOverStep(limitDTO.getOverStep());
        					m.setCurrentRelationkey(limitDTO.getRscRelationKey());
        					m.setCurrentStatus(limitDTO.getStatus());
        				}
        				else if ("3".equals(limitDTO.getFlowType()))
        				{
        					m.setDirectLimitVal(limitDTO.getLimitVal());
        					m.setDirectOverStep(limitDTO.getOverStep());
        					m.setDirectRscrelationkey(limitDTO.getRscRelationKey());
        					m.setDirectStatus(limitDTO.getStatus());
        				}
        			}
        		}
        	}
        }

        QueryMemberInfoOfFuseRepVO queryMemberInfoOfFuseRepVO = new QueryMemberInfoOfFuseRepVO();
        queryMemberInfoOfFuseRepVO.setMemberInfo(memberInfoFuseRepDtoList);
        logger.info("select from db[{}]",queryMemberInfoOfFuseRepVO);
        // Both total and size are the full match count, not the page length, and the single VO
        // holding the page is wrapped as a one-element list.
        return Result.ok(count, count.intValue(), Lists.newArrayList(queryMemberInfoOfFuseRepVO));
    }

    /**
     * @param memberInfoVO 请求参数
     * @param page         指定页数
     * @return 查询结果
     */
    public Result<MemberInfoListVO> queryMemberInfo(MemberInfoVO memberInfoVO, Page page) {
        // BeanUtils.copyProperties copies readable properties into same-named writable ones, so a
        // filter reaches the mapper only if the view object and the query DTO name it identically.
        MemberInfoQueryDTO memberInfoDTO = new MemberInfoQueryDTO();
        BeanUtils.copyProperties(memberInfoVO, memberInfoDTO);
        logger.info("memberInfoDTO --> {}", memberInfoDTO);
        Long count = memberInfoMapper.queryMemberInfoCount(memberInfoDTO);
        if (count == 0) {
            return Result.ok();
        }
        SearchBean<MemberInfoQueryDTO> searchBean = new SearchBean<>(page, memberInfoDTO);
        List<MemberInfoDTO> memberInfoList = memberInfoMapper.queryMemberInfo(searchBean);
        MemberInfoListVO memberInfo = new MemberInfoListVO(memberInfoList);
        // Total is the full count while size is the length of this page, e.g. if the count is 45
        // and the mapper returns 5 rows, total is 45 and size is 5.
        return Result.ok(count, memberInfoList.size(), memberInfo);
    }

    /**
     * Follows the same count-then-page flow as queryMemberInfo, against the net-voice statements.
     */
    public Result<MemberInfoOfNetVoiceListVO> queryMemberInfoOfNetVoice(MemberInfoOfNetVoiceVO memberInfoOfNetVoiceVO,
                                                                        Page page) {
        MemberInfoOfNetVoiceQueryDTO queryDTO = new MemberInfoOfNetVoiceQueryDTO();
        BeanUtils.copyProperties(memberInfoOfNetVoiceVO, queryDTO);
        logger.info(" queryDTO -->" + queryDTO);
        Long count = memberInfoMapper.queryMemberInfoOfNetVoiceCount(queryDTO);
        // Comparing 0L with count unboxes count, so a null from the mapper throws
        // NullPointerException.
        if (0L == count) {
            return Result.ok();
        }
        SearchBean<MemberInfoOfNetVoiceQueryDTO> searchBean = new SearchBean<>(page, queryDTO);
        List<MemberInfoOfNetVoiceDTO> memberInfoList = memberInfoMapper.queryMemberInfoOfNetVoice(searchBean);
        MemberInfoOfNetVoiceListVO memberInfo = new MemberInfoOfNetVoiceListVO(memberInfoList);

        return Result.ok(count, memberInfoList.size(), memberInfo);
    }

    /**
     * Changes the caller's VO in place, setting group type "01", a new order id and the user's
     * customer id, then sends it as CRM_groupUserInstall. It returns the raw response, so callers
     * must check respCode themselves.
     */
    public CTBossResponse groupInitService(GroupInitReqVO groupInitReq, User user){
        groupInitReq.setGroupType("01");
        groupInitReq.setCmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.CCMP));
        groupInitReq.setCustId(user.getCustId());
        CTBossRequest<GroupInitReqVO> ctBossRequest = new CTBossRequest<>("CRM_groupUserInstall", user.getBeId(), groupInitReq);
        CTBossResponse ctBossResponse = ctBossClient.postMethod("CRM_groupUserInstall", ctBossRequest, 1, null);
        return ctBossResponse;
    }

    /**
     * Installs a shared quota limit for one MSISDN in a group. The relation key is read from the
     * database before the remote call, and BE id and customer id come from the params rather than
     * from a User.
     */
    public Result quotaInstall(Request<QuotaInstallVO> request){
        String beId = request.getParams().getBeId();
        String rscRelationKey = quotaSettingMapper.getRscRelationKey();
        QuotaInstallVO quotaInstallVO = request.getParams();
        String custId = quotaInstallVO.getCustId();
        QuotaInstallDTO quotaInstallDTO = new QuotaInstallDTO();
        BeanUtils.copyProperties(quotaInstallVO,quotaInstallDTO);
        // index taken from the last two digits of the customer id
        int custIndex = Integer.parseInt(StringUtils.substring(custId,custId.length()-2));
        quotaInstallDTO.setCustIndex(custIndex);
        quotaInstallDTO.setRscRelationKey(rscRelationKey);
        logger.info("\r quotaInstallDTO================>"+quotaInstallDTO);
        ShareLimitAdd shareLimitAdd = null;
        // Only action rule ACTIONRULE1003 sends the caller's limit value as the share limit; every
        // other rule sends the literal "-1", while the notify rule below still carries the
        // caller's value.
        if(Constants.ACTIONRULE1003.equals(quotaInstallVO.getActionRule())) {
            shareLimitAdd = new ShareLimitAdd(quotaInstallVO.getLimitCycleType(),quotaInstallVO.getLimitValue(), quotaInstallVO.getMeasureUnit());
        }else{
            shareLimitAdd = new ShareLimitAdd(quotaInstallVO.getLimitCycleType(),"-1", quotaInstallVO.getMeasureUnit());
        }
        ArrayList<NotifyRule> notifyRuleList = new ArrayList<>();
        NotifyRule notifyRule = new NotifyRule(quotaInstallVO.getActionRule(),quotaInstallVO.getLimitValue(),quotaInstallVO.getMeasureUnit(),Constants.NOTIFYTYPE);
        String startTimeFormate = "";
        // Effect mode "2" starts at the first day of next month at midnight in the JVM's default
        // time zone, as a 14-character yyyyMMdd string followed by 000000. Setting the day to 1
        // before adding a month avoids end-of-month clamping, and December rolls over into January
        // of the next year.
        if("2".equals(request.getParams().getEffMode())){
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);  //设置为1号,当前日期既为本月第一天
            calendar.add(Calendar.MONTH, 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            startTimeFormate = sdf.format(calendar.getTime())+"000000";
            notifyRule.setStartTime(startTimeFormate);
        }
        notifyRuleList.add(notifyRule);
        AddRelation addRelation = new AddRelation("S",rscRelationKey,new RelationDestIdentify(new SubIdentify(quotaInstallVO.getMsisdn())),quotaInstallVO.getFreeUnitType(),shareLimitAdd,notifyRuleList);
        // The relation itself gets the same start time as the notify rule; in other modes neither
        // start time is set and the empty string is never used.
        if("2".equals(request.getParams().getEffMode())){
            addRelation.setStartTime(startTimeFormate);
        }
        ArrayList<AddRelation> addRelations = new ArrayList<>();
        addRelations.add(addRelation);
        AddRelationList addRelationList = new AddRelationList(addRelations);
        ChangeRscRelation changeRscRelation = new ChangeRscRelation<>(quotaInstallVO.getGroupId(),addRelationList);
        // The add list is carried under the group id and sent as CBS_changeRscRelation, using the
        // BE id from the params.
        CTBossRequest<ChangeRscRelation> ctBossRequest = new CTBossRequest<>("CBS_changeRscRelation",beId,changeRscRelation);
        CTBossResponse ctBossResponse = ctBossClient.postMethod("CBS_changeRscRelation",ctBossRequest,1,null);
        // The local quota row is inserted only after the remote reply is "0", so a remote failure
        // leaves the table unchanged; if the insert throws afterwards, the remote relation already
        // exists.
        if ("0".equals(ctBossResponse.getRespCode()))
        {
            quotaSettingMapper.quotaInstall(quotaInstallDTO);
            return Result.ok();
        }
        return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
    }

    /**
     * Replaces the share limit on an existing relation identified by the caller's rscRelationKey.
     * Unlike install, no new key is fetched, and only the limit value goes into ShareLimit,
     * without cycle type or unit.
     */
    public Result quotaModify(Request<QuotaModifyVO> request){
        QuotaModifyVO quotaModifyVO = request.getParams();
        String beId = quotaModifyVO.getBeId();

        QuotaModifyDTO quotaModifyDTO = new QuotaModifyDTO();
        BeanUtils.copyProperties(quotaModifyVO,quotaModifyDTO);
        logger.info("\r quotaInstallDTO================>"+quotaModifyDTO);
        ShareLimit shareLimit =null;

        // As in quotaInstall, only ACTIONRULE1003 keeps the caller's limit; other rules send "-1".
        if(Constants.ACTIONRULE1003.equals(quotaModifyVO.getActionRule())) {
            shareLimit = new ShareLimit(quotaModifyVO.getLimitValue());
        }else{
            shareLimit = new ShareLimit("-1");
        }
        ArrayList<NotifyRule> notifyRuleList = new ArrayList<>();
        NotifyRule notifyRule = new NotifyRule(quotaModifyVO.getActionRule(),quotaModifyVO.getLimitValue(),quotaModifyVO.getMeasureUnit(),Constants.NOTIFYTYPE);
        String startTimeFormate = "";
        // Effect mode "2" defers only the notify rule to the first of next month; the ModRelation
        // itself gets no start time.
        if("2".equals(request.getParams().getEffMode())){
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);  //设置为1号,当前日期既为本月第一天
            calendar.add(Calendar.MONTH, 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            startTimeFormate = sdf.format(calendar.getTime())+"000000";
            notifyRule.setStartTime(startTimeFormate);
        }
        notifyRuleList.add(notifyRule);
        ModRelation modRelation = new ModRelation("S",new RelationDestIdentify(new SubIdentify(quotaModifyVO.getMsisdn()))
                ,new OldRelation(quotaModifyVO.getRscRelationKey())
                ,new NewRelation(shareLimit),notifyRuleList);
        ModRelationList modRelationList = new ModRelationList(modRelation);
        ChangeRscRelation changeRscRelation = new ChangeRscRelation<>(quotaModifyVO.getGroupId(), modRelationList);
        CTBossRequest<ChangeRscRelation> ctBossRequest = new CTBossRequest<>("CBS_changeRscRelation", beId, changeRscRelation);
        CTBossResponse ctBossResponse = ctBossClient.postMethod("CBS_changeRscRelation", ctBossRequest, 1, null);
        // The local record is updated only after a "0" reply, and any other code returns
        // OUTBOUND_FAIL with the remote description.
        if ("0".equals(ctBossResponse.getRespCode()))
        {
            quotaSettingMapper.quotaModify(quotaModifyDTO);
            return Result.ok();
        }
        return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
    }

    /**
     * Removes one relation, identified by the caller's rscRelationKey, for one MSISDN in a group,
     * either at once or at the start of next month depending on the expiry mode.
     */
    public Result quotaDelete(Request<QuotaDeleteVO> request){
        QuotaDeleteVO quotaDeleteVO = request.getParams();
        String beId = quotaDeleteVO.getBeId();

        QuotaDeleteDTO quotaDeleteDTO = new QuotaDeleteDTO();
        BeanUtils.copyProperties(quotaDeleteVO,quotaDeleteDTO);
        logger.info("\r quotaInstallDTO================>"+quotaDeleteDTO);

        DelRelation delRelation = new DelRelation("S",quotaDeleteVO.getRscRelationKey(),new RelationDestIdentify(new SubIdentify(quotaDeleteVO.getMsisdn())));

        // Expiry mode "2" ends the relation at the first of next month followed by 000000; any
        // other mode sets no end time on the DelRelation.
        if("2".equals(request.getParams().getExpMode())){
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);  //设置为1号,当前日期既为本月第一天
            calendar.add(Calendar.MONTH, 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            delRelation.setEndTime(sdf.format(calendar.getTime())+"000000");
        }
        ArrayList<DelRelation> delRelations = new ArrayList<>();
        delRelations.add(delRelation);
        DelRelationList delRelationList = new DelRelationList(delRelations);
        ChangeRscRelation changeRscRelation = new ChangeRscRelation<>(quotaDeleteVO.getGroupId(), delRelationList);
        CTBossRequest<ChangeRscRelation> ctBossRequest = new CTBossRequest<>("CBS_changeRscRelation", beId, changeRscRelation);
        CTBossResponse ctBossResponse = ctBossClient.postMethod("CBS_changeRscRelation", ctBossRequest, 1, null);
        // The local row is deleted only after the remote side answers "0".
        if ("0".equals(ctBossResponse.getRespCode()))
        {
            quotaSettingMapper.quotaDelete(quotaDeleteDTO);
            return Result.ok();
        }
        return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
    }

    /**
     * Lists the SIMs of a group one page at a time, taking paging from the request wrapper rather
     * than from a separate argument.
     */
    public Result querySimListFromGroup(Request<QuerySimListFromGroupVO> request){
        QuerySimListFromGroupVO querySimListFromGroupVO = request.getParams();
        String mainOfferingType = querySimListFromGroupVO.getMainOfferingType();
        QuerySimListFromGroupDTO querySimListFromGroupDTO = new QuerySimListFromGroupDTO();
        BeanUtils.copyProperties(querySimListFromGroupVO,querySimListFromGroupDTO);
        logger.info("\r querySimListFromGroupDTO================>"+querySimListFromGroupDTO);
        SearchBean<QuerySimListFromGroupDTO> searchBean = new SearchBean<>();
        searchBean.setPage(request.getPage());
        searchBean.setEntity(querySimListFromGroupDTO);
        logger.info("\r searchBean================>"+searchBean);
        // Main offering type "5" uses the voice-group statements; any other value, null included,
        // uses the regular ones.
        if("5".equals(mainOfferingType)){
            List<SimInfoFromVoiceGroupDTO> simInfoFromVoiceGroupList = querySimListFromGroupMapper.querySimListFromVoiceGroup(searchBean);
            SimInfoFromVoiceGroupListVO memberInfo = new SimInfoFromVoiceGroupListVO(simInfoFromVoiceGroupList);
            // The count runs after the page query, against the filter entity alone, and is
            // attached to the result with setTotal.
            Long count = querySimListFromGroupMapper.querySimListFromVoiceGroupCount(searchBean.getEntity());
            logger.info("\r count==========>"+count);
            Result<SimInfoFromGroupListVO> result = Result.ok(memberInfo);
            result.setTotal(count);
            return result;
        }else{
            List<SimInfoFromGroupDTO> simInfoFromGroupList = querySimListFromGroupMapper.querySimListFromGroup(searchBean);
            SimInfoFromGroupListVO memberInfo = new SimInfoFromGroupListVO(simInfoFromGroupList);
            Long count = querySimListFromGroupMapper.querySimListFromGroupCount(searchBean.getEntity());
            logger.info("\r count==========>"+count);
            Result<SimInfoFromGroupListVO> result = Result.ok(memberInfo);
            result.setTotal(count);
            return result;
        }
    }

    /**
     * @param request 请求信息
     * @param user    当前用户
     */
    public Result batchGroupMemberAdd(BatchGroupMemberAddVO request, User user) {
        // Chooses between a direct single add and a background batch task, based on the value
        // returned by batchGroupMemberAddCount.
        BatchGroupMemberAddVO batchGroupMemberAddVO = request;
        BatchGroupMemberAddDTO batchGroupMemberAddDTO = new BatchGroupMemberAddDTO();
        BeanUtils.copyProperties(batchGroupMemberAddVO, batchGroupMemberAddDTO);
        logger.info("batchGroupMemberAddDTO{}", batchGroupMemberAddDTO);
        int count = batchGroupMemberAddMapper.batchGroupMemberAddCount(batchGroupMemberAddDTO);
        // A count of 0 returns a success carrying the INFO_NOT_FOUND message text, not an error.
        if (count == 0) {
            return Result.ok(ErrorCode.INFO_NOT_FOUND.msg);
        }
        // A count of -2 sends one member with operation type "1" straight to CRM_groupMemberAdd,
        // using the MSISDN and effect type from the request, and reports the remote result at
        // once.
        if (count == -2) {
            GroupMemberAddDto memberAdd = new GroupMemberAddDto();
            memberAdd.setCustId(batchGroupMemberAddVO.getCustId());
            memberAdd.setGroupId(batchGroupMemberAddVO.getGroupId());
            memberAdd.setMainOfferingId(batchGroupMemberAddVO.getMainOfferingId());
            memberAdd.setCmpOrderId(SerialNumUtil.getCmpOrderId(SerialEnum.CCMP));
            MemberinfoDto memberinfoDto = new MemberinfoDto();
            memberinfoDto.setOperType("1");
            memberinfoDto.setMsisdn(batchGroupMemberAddVO.getMsisdn());
            memberinfoDto.setEffectType(batchGroupMemberAddVO.getEffType());
            memberAdd.setMemberInfo(Lists.newArrayList(memberinfoDto));
            CTBossResponse ctBossResponse = groupMemberAdd(memberAdd, user.getBeId());
            if ("0".equals(ctBossResponse.getRespCode())) {
                return Result.ok();
            } else {
                return Result.error(ErrorCode.OUTBOUND_FAIL, ctBossResponse.getRespDesc());
            }
        } else {
            // Any other count, including negative values other than -2, launches groupMemAddTask
            // with the DTO's fields as a map plus the original VO under the key "request".
            Map<String, Object> taskMap = batchGroupMemberAddDTO.asMap();
            taskMap.put("request", request);
            try {
                taskService.launch(user, "groupMemAddTask", taskMap);
            } catch (TaskException e) {
                log.error(e.getMessage(), e);
                throw new TaskException(ErrorCode.INVALID_DATA);
            }
            // The reply carries count as total, size 0 and no data; the adding itself is left to
            // the task.
            return Result.ok(count, 0, null);
        }
    }

    /**
     * Copies the filter fields one by one into the DTO, with customer id and BE id taken from the
     * user; any field not copied here never reaches the count or the task.
     */
    public Result batchGroupMemberDelByFileService(BatchGroupMemberDelByFileReqVO request, User user){
        BatchGroupMemberDelByFileDto batchGroupMemberDelByFileDto = new BatchGroupMemberDelByFileDto();
        batchGroupMemberDelByFileDto.setActiveDateStart(request.getActiveDateStart());
        batchGroupMemberDelByFileDto.setActiveDateEnd(request.getActiveDateEnd());
        batchGroupMemberDelByFileDto.setEffDateEnd(request.getEffDateEnd());
        batchGroupMemberDelByFileDto.setEffDateStart(request.getEffDateStart());
        batchGroupMemberDelByFileDto.setOpenTimeEnd(request.getOpenTimeEnd());
        batchGroupMemberDelByFileDto.setOpenTimeStart(request.getOpenTimeStart());
        batchGroupMemberDelByFileDto.setCustId(String.valueOf(user.getCustId()));
        batchGroupMemberDelByFileDto.setGroupId(request.getGroupId());
        batchGroupMemberDelByFileDto.setMsisdn(request.getMsisdn());
        batchGroupMemberDelByFileDto.setIccid(request.getIccid());
        batchGroupMemberDelByFileDto.setImsi(request.getImsi());
        batchGroupMemberDelByFileDto.setLimitValEnd(request.getLimitValEnd());
        batchGroupMemberDelByFileDto.setLimitValStart(request.getLimitValStart());
        batchGroupMemberDelByFileDto.setBeId(user.getBeId());
        batchGroupMemberDelByFileDto.setSimStatus(request.getSimStatus());
        batchGroupMemberDelByFileDto.setNetType(request.getNetType());
        batchGroupMemberDelByFileDto.setRemark(request.getRemark());
        batchGroupMemberDelByFileDto.setIsLimit(request.getIsLimit());
        Long count = batchGroupMemberDelByFileMapper.queryCount(batchGroupMemberDelByFileDto);
        logger.debug("\n ==========>退群成员数量[{}]", count);
        // Fewer than one match returns a success with a message and launches nothing; a null count
        // throws NullPointerException when unboxed.
        if (count < 1L)
        {
            return Result.ok("查询无数据");
        }
        // The task gets the DTO's map plus the original request under the key "request"; a launch
        // failure is logged and rethrown as INVALID_DATA.
        Map<String, Object> taskMap = batchGroupMemberDelByFileDto.asMap();
        taskMap.put("request", request);
        try
        {
            taskService.launch(user, "groupMemDelTask", taskMap);
        }
        catch (TaskException e)
        {
            log.error(e.getMessage(), e);
            throw new TaskException(ErrorCode.INVALID_DATA);
        }
        // Total is the match count, with size 0 and no data.
        return Result.ok(count, 0, null);
    }

    /**
     * Sends an already built member-add DTO as CRM_groupMemberAdd under the given BE id. It fills
     * in nothing, so the caller must supply the order id, the members and their operation types,
     * and it returns the raw response for the caller to check.
     */
    public CTBossResponse groupMemberAdd(GroupMemberAddDto memberAddDto, String beId) {
        CTBossRequest<GroupMemberAddDto> request = new CTBossRequest<>("CRM_groupMemberAdd", beId, memberAddDto);
        return ctBossClient.postMethod("CRM_groupMemberAdd", request, 1, null);
    }
}
