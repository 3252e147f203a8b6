/*
 * Serializable id-and-name pair for a monitored user, organization or number, with
 * Lombok-generated accessors.
 */
package pritania.ccmp.portal.module.autorule.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class OfferingDetailDTO implements Serializable {
    private static final long serialVersionUID = -2673109275088373323L;

    private String offeringId;

    /**
     * 用户名、组织名称、监控号码
     */
    private String offeringName;

}
