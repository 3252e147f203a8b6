package pritania.ccmp.portal.module.stat.model;

/**
 * 月统计的卡明细，与导出用的 StatSimCardDetail 为同一行
 */
public class StatCardMonthDetailVO extends StatSimCardDetail {
}
