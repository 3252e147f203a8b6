/*
 * Empty marker interfaces whose class literals name validation groups for account lookups.
 */
package pritania.ccmp.portal.module.cm.validate;

public interface CmAccount {
    /**
     * 校验getCmAccountByType
     */
    interface GetCmAccountByType {}
}
