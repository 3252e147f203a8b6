package pritania.ccmp.portal.module.securcontrol.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.securcontrol.model.dto.BalanceInfoDto;
import pritania.ccmp.portal.module.securcontrol.model.dto.OfferInfo;
import pritania.ccmp.portal.module.securcontrol.model.dto.OfferProp;
import pritania.ccmp.portal.module.securcontrol.model.dto.RemindConfigDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.RemindContentDto;
import pritania.ccmp.portal.module.securcontrol.model.dto.RemindLimitSubsDetailsDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.SearchImeiDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.SearchRemindHistoricalRecordDetailsDTO;
import pritania.ccmp.portal.module.securcontrol.model.dto.SearchRemindHistoricalRecordsDTO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindConfigVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindConfigsVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindHistoricalRecordDetailsVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindHistoricalRecordsVO;
import pritania.ccmp.portal.module.securcontrol.model.vo.SearchImeiVO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>安全管控模块
 */
@Mapper
@Repository
public interface SecurityCrmMapper {

    /**
     * This is the page query over SearchImeiDTO filters. countOfImei below takes the same DTO
     * without the paging wrapper. Both must apply the same conditions, or the reported total will
     * not match the pages returned.
     */
    List<SearchImeiVO> findPageImei(SearchBean<SearchImeiDTO> searchBean);

    Long countOfImei(SearchImeiDTO searchDto);

    /**
     * Returns every row matching the OfferInfo example. getMainOfferInfo below takes the same
     * example type but maps to a single object.
     */
    List<OfferInfo> findOfferInfo(OfferInfo offerInfo);

    /**
     * Single-row result. MyBatis returns null when nothing matches and throws
     * TooManyResultsException when more than one row matches. The conditions must therefore narrow
     * the result to at most one main offer.
     */
    OfferInfo getMainOfferInfo(OfferInfo offerInfo);

    List<OfferProp> findOfferProp(@Param("offerInstId") String id);

    /**
     * 初始化subs表数据到attr中(初始化类型)
     * @param tables 分表名集合
     */
    void initNewSubsIntoRemindLimitSubs(@Param("tables") List<String> tables);

    /**
     * 查询批量入库数据
     * @param dayFlag 按日/按件
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return List<RemindContentDto>
     */
    List<RemindContentDto> getRemindLimitSubsByPeriod(
            @Param("dayFlag") boolean dayFlag,
            @Param("startTime") Date startTime,
            @Param("endTime") Date endTime
    );

    /**
     * 查询attr表数据(周期类型)
     * @param dayFlag 按日/按件
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param tables 分表名集合
     * @return List<RemindContentDto>
     */
    List<RemindContentDto> getRemindLimitSubsByTimeTypeAndPeriod(
            @Param("dayFlag") boolean dayFlag,
            @Param("startTime") Date startTime,
            @Param("endTime") Date endTime,
            @Param("tables") List<String> tables
    );

    /**
     * 流量套餐包年包月即将到期提醒(sms/mail/api)
     * @param custId 企业客户ID
     * @param remindType 提醒类型id
     * @param startTime 查询起始时间
     * @param endTime 查询结束时间
     */
    Long queryPackageFlowRemind(@Param("custId") Long custId,
                                @Param("remindType") String remindType,
                                @Param("startTime") Date startTime,
                                @Param("endTime") Date endTime);

    /**
     * 流量套餐包年包月即将到期提醒(mail)
     * @param custId 企业客户ID
     * @param remindType 提醒类型id
     * @param startTime 查询起始时间
     * @param endTime 查询结束时间
     */
    List<Long> queryPackageFlowRemindMail(@Param("custId") Long custId,
                                @Param("remindType") String remindType,
                                @Param("startTime") Date startTime,
                                @Param("endTime") Date endTime);

    /**
     * 流量封顶提醒(sms/mail/api)
     * @param custId 企业客户ID
     * @param remindType 提醒类型id
     * @param startTime 查询起始时间
     * @param endTime 查询结束时间
     */
    Long queryCapReminderNotice(@Param("custId") Long custId,
                                @Param("remindType") String remindType,
                                @Param("startTime") Date startTime,
                                @Param("endTime") Date endTime);

    /**
     * 停机提醒(sms/mail/api)
     * @param custId 企业客户ID
     * @param remindType 提醒类型id
     * @param startTime 查询起始时间
     * @param endTime 查询结束时间
     */
    Long queryStopRemind(@Param("custId") Long custId,
                         @Param("remindType") String remindType,
                         @Param("startTime") Date startTime,
                         @Param("endTime") Date endTime);

    /**
     * 使用封停限制提醒(数据流量/语音)(sms/mail/api)
     * @param custId 企业客户ID
     * @param remindTypes 提醒类型id集合
     * @param startTime 查询起始时间
     * @param endTime 查询结束时间
     */
    Long queryUseLimitNotice(@Param("custId") Long custId,
                             @Param("remindTypes") List<String> remindTypes,
                             @Param("startTime") Date startTime,
                             @Param("endTime") Date endTime);

    /**
     * 余额封停提醒(sms/mail/api)
     * @param custId 企业客户ID
     * @param remindType 提醒类型id
     * @param startTime 查询起始时间
     * @param endTime 查询结束时间
     */
    Long queryBalance(@Param("custId") Long custId,
                             @Param("remindType") String remindType,
                             @Param("startTime") Date startTime,
                             @Param("endTime") Date endTime);

    /**
     * 账户欠费下停机提醒(mail)
     * @param custId 企业客户ID
     * @param remindType 提醒类型id
     * @param startTime 查询起始时间
     * @param endTime 查询结束时间
     */
    List<BalanceInfoDto> queryAccountArrearsDownReminder(@Param("custId") Long custId,
                                                         @Param("remindType") String remindType,
                                                         @Param("startTime") Date startTime,
                                                         @Param("endTime") Date endTime);

    /**
     * 账户费用异常提醒(mail)
     * @param custId 企业客户ID
     * @param remindType 提醒类型id
     * @param startTime 查询起始时间
     * @param endTime 查询结束时间
     */
    List<BalanceInfoDto> queryChargeInfo(@Param("custId") Long custId,
                                         @Param("remindType") String remindType,
                                         @Param("startTime") Date startTime,
                                         @Param("endTime") Date endTime);

    /**
     * 机卡分离提醒(sms/mail)
     * @param custId 企业客户ID
     * @param startTime 查询起始时间
     * @param endTime 查询结束时间
     */
    Long queryMachineCardSeparation(@Param("custId") Long custId,
                                    @Param("startTime") Date startTime,
                                    @Param("endTime") Date endTime);

    /**
     * 更新提醒流水历史信息的采集时间
     * @param startTime 流水发送开始时间
     * @param endTime 流水发送结束时间
     * @param collectTime 采集时间
     */
    Long updateRemindContentCollectTimeByPeriod(@Param("startTime") Date startTime,
                                                @Param("endTime") Date endTime,
                                                @Param("collectTime") Date  collectTime);

    /**
     * 插入提醒流水历史信息/更新重发成功返回结果
     * @param remindContentDtoList RemindContentDto
     */
    Long insertOrUpdateRemindContent(@Param("list") List<RemindContentDto> remindContentDtoList);

    /**
     * 查询提醒流水历史信息
     * @param startTime 起始时间
     * @param endTime 终止时间
     * @param sendWay 发送方式
     * @param sendResult 发送结果
     * @param remindStatus 提醒结果
     * @param dayFlag 按日/按件
     * @return List<RemindContentDto>
     */
    List<RemindContentDto> getSendRemindContent(
            @Param("startTime") Date startTime,
            @Param("endTime") Date endTime,
            @Param("sendWay") Integer sendWay,
            @Param("sendResult") Integer sendResult,
            @Param("remindStatus") Integer remindStatus,
            @Param("dayFlag") Boolean dayFlag
    );

    /**
     * 查询执行或节假日个数
     *
     * @return RemindContentDto
     */
    RemindContentDto getBeatTimeFromRemindContent();

    /**
     *  查询发送中的数据
     * @param startTime 起始时间
     * @param endTime 终止时间
     * @return List<RemindContentDto>
     */
    List<RemindContentDto> getNotSendRemindContent(
            @Param("startTime") Date startTime,
            @Param("endTime") Date endTime
    );

    /**
     *  查询发送失败的历史信息
     * @param collectStartTime 信息采集开始时间
     * @param collectEndTime 信息采集结束时间
     * @return List<RemindContentDto>
     */
    List<RemindContentDto> getSendFailedRemindContent(
            @Param("collectStartTime") Date collectStartTime,
            @Param("collectEndTime") Date collectEndTime
    );

    /**
     * 删除发送失败的历史信息
     * @param sendStartTime 需要删除的历史信息的发送开始时间
     * @param sendEndTime 需要删除的历史信息的发送结束时间
     */
    Long deleteSendFailedRemindContent(@Param("sendStartTime") Date  sendStartTime,
                                       @Param("sendEndTime") Date  sendEndTime);

    /**
     * 统计指定custId的remindConfig数量
     * @param custId
     */
    Integer countRemindConfigsPerCustId(String custId);

    /**
     * 查询默认记录(提醒配置)
     * @return remindConfigs
     */
    List<RemindConfigsVO> listDefaultRemindConfigIDs();

    /**
     * 默认套餐(提醒配置)
     * @return Integer
     */
    Integer insertRemindLimitSubsPerCustId(List<RemindLimitSubsDetailsDTO> list);

    /**
     * 查询提醒配置(提醒配置)
     * @param inDto
     * @return VoList
     */
    List<RemindConfigsVO> listRemindConfigs(RemindConfigsVO inDto);

    /**
     * 查询具体规则(提醒配置)
     *
     * @param remindConfigDTO 查询规则
     * @return RemindConfigVO
     */
    RemindConfigVO getRemindConfig(RemindConfigDTO remindConfigDTO);

    /**
     * 保存具体规则(提醒配置)
     * @param remindConfigVO
     * @return Integer
     */
    Integer updateRemindConfig(RemindConfigVO remindConfigVO);

    /**
     * 同步更新套餐(提醒配置)
     * @param remindConfigVO
     * @return Integer
     */
    Integer updateRemindLimitSubs(RemindConfigVO remindConfigVO);

    /**
     * 关闭同步更新套餐(提醒配置)
     * @param remindConfigVO
     * @return Integer
     */
    Integer updateRemindLimitSubsWithSendAddressNull(RemindConfigVO remindConfigVO);

    /**
     * 获取配置的规则(提醒配置)
     * @param id
     * @return RemindConfigVO
     */
    RemindConfigVO getRemindConfigIdById(String id);


    /**
     * 按配置类型、提醒类型、时间类型和发送方式查询提醒配置id
     */
    String getRemindConfigIdByRemindTypeAndTimeTypeAndSendWay(
            @Param("configType") Integer configType,
            @Param("remindType") String remindType,
            @Param("timeType") Integer timeType,
            @Param("sendWay") Integer sendWay
    );

    /**
     * 提醒历史记录
     * @param searchBean
     */
    List<RemindHistoricalRecordsVO> listRemindHistoricalRecords(SearchBean<SearchRemindHistoricalRecordsDTO>  searchBean);

    /**
     * 获取提醒内容
     * @param id
     * @return String
     */
    String getRemindHistoricalRecordContent(@Param("id") String id);

    /**
     * 获得任务场景的总数
     * @param searchRemindHistoricalRecordsDTO
     */
    Long countRemindHistoricalRecords(SearchRemindHistoricalRecordsDTO searchRemindHistoricalRecordsDTO);

    /**
     * 提醒历史记录详情
     * @param searchBean
     */
    List<RemindHistoricalRecordDetailsVO>  listRemindHistoricalRecordDataPlanDetails(SearchBean<SearchRemindHistoricalRecordDetailsDTO> searchBean);

    /**
     * 获得任务场景详情的总数
     * @param searchDTO
     */
    Long countRemindHistoricalRecordDataPlanDetails(SearchRemindHistoricalRecordDetailsDTO searchDTO);

    /**
     * 提醒历史记录详情
     * @param searchBean
     */
    List<RemindHistoricalRecordDetailsVO>  listRemindHistoricalRecordChargeDetails(SearchBean<SearchRemindHistoricalRecordDetailsDTO> searchBean);

    /**
     * 获得任务场景详情的总数
     * @param searchDTO
     */
    Long countRemindHistoricalRecordChargeDetails(SearchRemindHistoricalRecordDetailsDTO searchDTO);

    /**
     * 提醒历史记录详情
     * @param searchBean
     */
    List<RemindHistoricalRecordDetailsVO>  listRemindHistoricalRecordSimSeparateDetails(SearchBean<SearchRemindHistoricalRecordDetailsDTO> searchBean);

    /**
     * 获得任务场景详情的总数
     * @param searchDTO
     */
    Long countRemindHistoricalRecordSimSeparateDetails(SearchRemindHistoricalRecordDetailsDTO searchDTO);

}
