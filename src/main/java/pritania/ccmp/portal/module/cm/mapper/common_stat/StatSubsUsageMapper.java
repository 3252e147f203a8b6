/*
 * MyBatis mapper for subscriber usage statistics by day or month: listings, top rankings, counts
 * and export queries. Most methods take a StatSubsUsage bean as the sole parameter, so its
 * properties are the filter values the SQL reads by name. The two multi-argument methods bind each
 * argument through @Param instead.
 */
package pritania.ccmp.portal.module.cm.mapper.common_stat;

import pritania.ccmp.portal.module.cm.model.StatSubsUsage;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.xml.crypto.Data;

import org.apache.ibatis.annotations.Param;

public interface StatSubsUsageMapper {

    List<StatSubsUsage> queryCycleUsageByDay(StatSubsUsage usage);

    List<StatSubsUsage> queryCycleUsageByMonth(StatSubsUsage usage);

    List<StatSubsUsage> getTopRankByDay(StatSubsUsage usage);

    List<StatSubsUsage> getTopRankByMonth(StatSubsUsage usage);

    /**
     * Returns a plain count for the same kind of filter bean the listing queries take.
     */
    int countForSubsUsageByMonth(StatSubsUsage usage);

    List<StatSubsUsage> queryUsageForSubsByMonth(@Param("subsId") BigDecimal subsId, @Param("groupApn") String groupApn, @Param("startDate") Date start, @Param("endDate") Date end);

    List<StatSubsUsage> queryUsageSubsByMonthForDownload(StatSubsUsage usage);

    List<StatSubsUsage> queryUsageSubsByMonthForexport(StatSubsUsage usage);

    List<StatSubsUsage> queryFlowCycleUsageByDay(StatSubsUsage statSubsUsage);

    List<StatSubsUsage> queryFlowCycleUsageByMonth(StatSubsUsage statSubsUsage);

    int countForSubsApnUsageByMonth(@Param("typeCode") String typeCode, @Param("subTypeCode") String subTypeCode, @Param("subsId") BigDecimal subsId, @Param("startDate") Date startDate, @Param("endDate") Date endDate);

    List<StatSubsUsage> getFuseTopRankByMonth(StatSubsUsage statSubsUsage);

    List<StatSubsUsage> getFuseTopRankByDay(StatSubsUsage statSubsUsage);

    List<StatSubsUsage> querySubsUsageByMonth(StatSubsUsage statSubsUsage);

    List<StatSubsUsage> querySubsApnUsageByMonth(StatSubsUsage statSubsUsage);

    List<StatSubsUsage> queryGroupVoiceUsageRankByMonth(StatSubsUsage searchBean);

    List<StatSubsUsage> queryGroupVoiceUsageRankByDay(StatSubsUsage searchBean);
}
