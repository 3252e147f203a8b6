/*
 * Serializable Lombok @Data bean for one product instance attribute row: the instance ID, the
 * property ID and value, the owning custId and beId, and the validity window from effDate to
 * expDate.
 */
package pritania.ccmp.portal.module.om.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 产品实例属性
 */
@Data
public class OmProductInstAttr implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal offeringInstId;

    private String propId;

    private String propValue;

    private String custId;

    private String beId;

    private Date effDate;

    private Date expDate;
}
