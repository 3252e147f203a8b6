/*
 * MyBatis mapper behind customer-level statistics: top-five card customers, SIM activation, usage
 * by customer type and by customer per day or month, bill listings and sums, and subscriber usage
 * detail. Most listing queries come with a count query over the same kind of parameter for paging,
 * and bill and customer-type listings also have export variants.
 */
package pritania.ccmp.portal.module.stat.mapper.common_stat;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.stat.form.SimActiveUsage;
import pritania.ccmp.portal.module.stat.form.StatCustTypeUsageReqVO;
import pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery.StatSubsUsageDetailQueryTemp;
import pritania.ccmp.portal.module.stat.model.StatBillAllDto;
import pritania.ccmp.portal.module.stat.model.StatBillSumDto;
import pritania.ccmp.portal.module.stat.model.StatCustCardTop5Temp;
import pritania.ccmp.portal.module.stat.model.StatCustTypeUsageVO;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageDetail;
import pritania.ccmp.portal.module.stat.model.UsageInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StatMapper {
    List<StatCustCardTop5Temp> getCustCardTop5(Map<String, Object> map);
    List<SimActiveUsage> findSimActive(Map<String, Object> map);
    /**
     * Paged through a SearchBean, while the matching count and the export variant take the bare
     * request form.
     */
    List<StatCustTypeUsageVO> findCustTypeUsageDay(SearchBean<StatCustTypeUsageReqVO> searchBean);
    Long findCustTypeUsageDayCount(StatCustTypeUsageReqVO reqForm);



    List<StatCustTypeUsageVO> findCustTypeUsageMonth(SearchBean<StatCustTypeUsageReqVO> searchBean);
    Long findCustTypeUsageMonthCount(StatCustTypeUsageReqVO reqForm);

    /**
     * These names start with a capital letter, and MyBatis binds statements by method name, so the
     * mapped statement ids must match exactly.
     */
    List<UsageInfo> StatCustUsageDayQuery(Map<String, Object> map);
    Long StatCustUsageDayQueryCount(Map<String, Object> map);

    List<UsageInfo> StatCustUsageMonthQuery(Map<String, Object> map);
    Long StatCustUsageMonthQueryCount(Map<String, Object> map);


    List<StatBillAllDto> findStatBillAll(Map<String, Object> map);//查询
    /**
     * Export counterpart of findStatBillAll, taking the same kind of map but with no count of its
     * own.
     */
    List<StatBillAllDto> findStatBillAllExp(Map<String, Object> map);//导出
    Long findStatBillAllCount(Map<String, Object> map);//查询记录数
    List<StatBillSumDto> findStatBillSum(Map<String, Object> map);//查询
    Long findStatBillSumCount(Map<String, Object> map);//查询记录数

    /**
     * StatSubsUsageDetailQueryMapper declares the same signature; each interface binds to the
     * statement in its own namespace.
     */
    List<StatSubsUsageDetailQueryTemp> queryUsageByCustId(Map<String, Object> map);
    Integer queryUsageByCustIdCount(Map<String, Object> map);

    List<StatSubsUsageDetail> findSubsUsageByCustId(Map<String, Object> map);
    Integer findStatBillreCount(Map<String, Object>map);


    List<StatCustTypeUsageVO> findCustTypeUsageDayExport(StatCustTypeUsageReqVO reqForm);
    List<StatCustTypeUsageVO> findCustTypeUsageMonthExport(StatCustTypeUsageReqVO reqForm);
//  查询用户的初始化量
    List<StatSubsUsageDetailQueryTemp> findSubsInitBalance(Map<String, Object> map);
    /**
     * The day and month APN queries reuse the usage detail holder, whose apn1Balance and
     * apn2Balance fields can hold the APN share values.
     */
    List<StatSubsUsageDetailQueryTemp> findSubsUsageApnDay(Map<String, Object> map);
    List<StatSubsUsageDetailQueryTemp> findSubsUsageApnMonth(Map<String, Object> map);
   

}
