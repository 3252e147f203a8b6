/*
 * Adds a number filter to LifeCycleTotalDTO. Equality includes the inherited fields.
 */
package pritania.ccmp.portal.module.lifecycle.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 卡状态变更历史查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RequestStatusHistoryDTO extends LifeCycleTotalDTO {

	private String msisdn;
}
