/*
 * Selects statistics granularity: whole months or single days.
 */
package pritania.ccmp.portal.module.communication.dto.stat;

/**
 * 日期类型
 */
public enum DateType {
    MONTH,
    DAY;
}
