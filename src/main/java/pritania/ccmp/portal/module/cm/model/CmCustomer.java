/*
 * Serializable customer with id, code, name and parentCustId, which points to another customer's
 * id.
 */
package pritania.ccmp.portal.module.cm.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 客户
 */
@Data
public class CmCustomer implements Serializable {

    private static final long serialVersionUID = 1L;

    private String custId;

    private String custCode;

    private String custName;

    private String parentCustId;
}
