/*
 * Empty marker interface with no members or nested validation groups.
 */
package pritania.ccmp.portal.module.cm.validate;

public interface CmCustomer {
}
