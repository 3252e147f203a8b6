/*
 * Requests a status change for the business record identified by bid, carrying the acting user,
 * the customer and a related file id.
 */
package pritania.ccmp.portal.module.profession.model.common;

import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 业务办理状态变更
 */
@Data
public class ProfessionChangeStatusDTO {

    private String bid;

    private ProfessionStatusEnum status;

    private String userId;

    private String custId;

    private BigDecimal fileId;
}
