package pritania.ccmp.portal.module.stat.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.form.StatCardMonthDetailReqVO;
import pritania.ccmp.portal.module.stat.form.StatCardMonthReqVO;
import pritania.ccmp.portal.module.stat.form.StatCustTypeUsageReqVO;
import pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery.StatSubsUsageDetailQueryTemp;
import pritania.ccmp.portal.module.stat.model.GroupOfferingInfoVo;
import pritania.ccmp.portal.module.stat.model.StatBillAllDto;
import pritania.ccmp.portal.module.stat.model.StatCardMonthDetailVO;
import pritania.ccmp.portal.module.stat.model.StatCardMonthVO;
import pritania.ccmp.portal.module.stat.model.StatCustPoolUsageTopVO;
import pritania.ccmp.portal.module.stat.model.StatCustSubsInfo;
import pritania.ccmp.portal.module.stat.model.StatCustTypeUsageVO;
import pritania.ccmp.portal.module.stat.model.StatSimCardDetail;
import pritania.ccmp.portal.module.stat.model.StatSimCardInfo;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis builds the implementation of this interface and binds each mapped statement to a method
 * by name. Single-value methods such as getCustCode return null when no row matches, and throw if
 * more than one row does. List methods return an empty list, not null, when nothing matches. Paged
 * queries come in pairs: a list method taking a SearchBean or a Map, and a count method with the
 * same filters. Both must keep the same conditions, or the page totals will disagree with the page
 * contents. Methods taking a Map read their parameters by key name, so callers must use exactly
 * the keys the statements expect.
 */
@Mapper
public interface StatCrmMapper {
    /**
     * 由账户Id获取客户Id
     * @param param
     * @return
     */
    public String getCustCode(Map<String,String> param);

    /**
         * 根据客户ID查询客户类型用户量统计接口(日)
         * @param stat
         * @return
        */
    List<StatCustTypeUsageVO> findCustTypeUsageDayCnt(StatCustTypeUsageReqVO stat);

    /**
     * 根据客户ID查询客户类型用户量统计接口(月)
     * @param stat
     * @return
     */
    List<StatCustTypeUsageVO> findCustTypeUsageMonthCnt(StatCustTypeUsageReqVO stat);

    /**
     * 获取卡数量变化信息的总数
     * @param stat
     * @return
    **/
    Long getStatCardMonthCount(StatCardMonthReqVO stat);

    /**
     * 获取卡数量变化信息列表
     * @param stat
     * @return
    **/
    List<StatCardMonthVO> getStatCardMonthInfo(SearchBean<StatCardMonthReqVO> stat);
    /**
     * 获取卡数量变化信息列表
     * @param map
     * @return
     * **/
    List<StatSimCardInfo> findStatCardMonthInfo(Map<String,Object> map);
    /**
     * 获取卡数量变化信息的总数
     * @param map
     * @return
     * **/
    Long findStatCardMonthInfoCount(Map<String,Object> map);

    /**
     * 根据客户Id和产品号检查卡每月变化趋势详情列表
     * @param stat
     * @return
    **/
    List<StatCardMonthDetailVO> getStatCardMonthDetail(SearchBean<StatCardMonthDetailReqVO> stat);
    /**
     * 根据客户Id和产品号检查卡每月变化趋势详情列表
     * @param map
     * @return
     * **/
    List<StatSimCardDetail> findStatCardMonthDetail(Map<String,Object> map);
    /**
     * 根据客户Id和产品号检查卡每月变化趋势详情总数
     * @param map
     * @return
     * **/
    Long findStatCardMonthDetailCount(Map<String,Object> map);
    /**
     * 根据客户Id和产品号检查卡每月变化趋势详情总数
     * @param stat
     * @return
     */
    Long getStatCardMonthDetailCount(StatCardMonthDetailReqVO stat);

    /**
     * 查询当前客户下已禁用的用户量
     * @param map
     * @return
     */
    public List<StatCustSubsInfo> getSusInfo(Map<String, Object> map);

    /**
     * 变化用户量统计
     * @param map
     * @return
    **/
    public List<StatCustSubsInfo> getAddSubsInfo(Map<String, Object> map);

    /**
     * 用户量使用情况明细统计查询
     * @param map
     * @return
     */
    List<StatSubsUsageDetailQueryTemp> querySubsByCustId(Map<String, Object> map);
    /**
     * 用户量使用情况明细统计查询
     * @param map
     * @return
     */
    List<StatSubsUsageDetail> findSubsByCustId(Map<String,Object> map);

    /**
     * 根据客户ID查询客户下使用情况异常用户量
     *
     * @param map
     * @return
    **/
    public List<Integer> findSimActive(Map<String, Object> map);

    /**
     * 获取客户统付产品流量池使用情况Top5
     * @param map
     * @return
     */
    public List<StatCustPoolUsageTopVO> findSubscriberInfo(Map<String, Object> map);

    /**
     * 账户费用分析
     * @param queryAllSql
     * @return
     */
    public List<StatBillAllDto> findStatBillAll(Map<String, Object> queryAllSql);
    /**
     * 账户费用分析
     * @param queryBillSql
     * @return
     */
    public List<String> findStatBillSum(Map<String, Object> queryBillSql);


    /**
     * 获取 群组编号、名称
     * @param map
     * @return
     */
    public List<GroupOfferingInfoVo> getGroupOfferingInfo(Map<String, Object> map);
}
