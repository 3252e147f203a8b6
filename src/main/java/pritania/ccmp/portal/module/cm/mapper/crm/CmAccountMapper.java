/*
 * MyBatis mapper for account lookups: by an enterprise flag, by customer with type and class, or a
 * single account by id.
 */
package pritania.ccmp.portal.module.cm.mapper.crm;

import pritania.ccmp.portal.module.cm.model.CmAccount;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CmAccountMapper {

    List<CmAccount> queryAccountForSubscriber(Integer enterpriseFromPlat);

    List<CmAccount> queryAccountByType(@Param("custId") String custId, @Param("acctType") Integer acctType, @Param("accClass") Integer accClass);

    /**
     * Single-row result: null when no row matches, and MyBatis throws TooManyResultsException if
     * more than one does.
     */
    CmAccount getAccountById(String accId);

}
