/*
 * Lombok bean holding the business, customer and customer-index identifiers.
 */
package pritania.ccmp.portal.module.lifecycle.model;

import lombok.Data;

@Data
public class LifeCycleTotalDTO {
	
	private String beId;
	private String custId;
	private String custIndex;
}
