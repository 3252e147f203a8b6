/*
 * Empty marker interface nesting one validation group for customer cycle usage.
 */
package pritania.ccmp.portal.module.cm.validate;

public interface StatCustUsageQuery {
    /**
     * 校验StatCustUsageQuery
     */
    interface CycleUsageQuery {
    }
}
