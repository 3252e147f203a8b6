/*
 * Adds number and status filters to LifeCycleTotalDTO. equals and hashCode include the inherited
 * fields.
 */
package pritania.ccmp.portal.module.lifecycle.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 生命周期列表/导出查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RequestListDTO extends LifeCycleTotalDTO {

	private String msisdn;

	private String status;
}
