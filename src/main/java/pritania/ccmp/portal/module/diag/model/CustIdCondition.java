/*
 * Single-field filter holding the customer id for whitelist lookups.
 */
package pritania.ccmp.portal.module.diag.model;

import lombok.Data;

/**
 * 按客户ID查询白名单的条件
 */
@Data
public class CustIdCondition {

    private String custId;
}
