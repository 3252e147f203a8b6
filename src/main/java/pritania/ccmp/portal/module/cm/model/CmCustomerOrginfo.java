/*
 * Serializable organisation details keyed by custId and orgId, with industry id and website,
 * Lombok accessors and field-wise equality.
 */
package pritania.ccmp.portal.module.cm.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 集团客户组织信息
 */
@Data
public class CmCustomerOrginfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String custId;

    private String orgId;

    /**
     * 行业
     */
    private String industryId;

    /**
     * 企业网址
     */
    private String orgweb;
}
