/*
 * Carries a group's real-time usage as a list of per-APN entries plus BigDecimal usage and amount
 * totals, created through the Lombok builder.
 */
package pritania.ccmp.portal.module.communication.dto.group;

import lombok.Builder;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
@Builder
public class GroupRealTimeUsage {

	List<ApnUsage> apnUsages;

	private BigDecimal totalUsage;

	private BigDecimal  totalAmount;
}
