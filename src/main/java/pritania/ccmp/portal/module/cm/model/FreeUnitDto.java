/*
 * Free-resource usage for one FreeUnitType, holding the total, unused and used amounts as
 * BigDecimal.
 */
package pritania.ccmp.portal.module.cm.model;

import pritania.ccmp.portal.module.cm.model.enums.FreeUnitType;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 免费资源用量（基本单位）
 */
@Data
public class FreeUnitDto {

    private BigDecimal totalAmount;

    private BigDecimal unUsedAmount;

    private BigDecimal usedAmount;

    private FreeUnitType type;
}
