/*
 * Empty marker interface nesting one validation group for subscriber cycle usage.
 */
package pritania.ccmp.portal.module.cm.validate;

public interface StatSubsUsageQuery {

    /**
     * 校验CycleUsageQuery
     */
    interface CycleUsageQuery {
    }
}
