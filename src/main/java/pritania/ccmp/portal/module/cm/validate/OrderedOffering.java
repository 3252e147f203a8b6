/*
 * Empty marker interface nesting one validation group for ordered offering queries.
 */
package pritania.ccmp.portal.module.cm.validate;

public interface OrderedOffering {
    /**
     * 校验SimCardOrderedOfferingQuery
     */
    interface SimCardOrderedOfferingQuery {
    }
}
