/*
 * Marker interfaces that name bean-validation groups, one per stat query; the daily and monthly
 * group usage controllers both validate with StatGroupUsageDay.
 */
package pritania.ccmp.portal.module.stat.validate;

public interface StatGroups {

    // 查询账单明细校验
    interface Statbilldetailquery {}

    // 查询账单汇总校验
    interface Statbillsumquery {}

    // 查询账单全部校验
    interface Statbillallquery {}

    // 查询定额用户使用量校验
    interface Statcustusagequery {}

    // 查询用户使用量校验
    interface Satsubsusagequery {}

    // 查询用户APN使用量校验
    interface Statsubsapnusagequery {}

    // 群组查询校验分组
    interface StatGroupUsageDay {}

}
