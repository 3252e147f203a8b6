/*
 * Empty marker interface nesting one validation group for SIM history lists.
 */
package pritania.ccmp.portal.module.cm.validate;

public interface SubsCommHistory {
    /**
     * 校验GetSimCardHistoryList
     */
    interface SimHistory {
    }
}
