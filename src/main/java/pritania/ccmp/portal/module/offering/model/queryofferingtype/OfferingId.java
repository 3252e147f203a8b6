/*
 * Wraps a single offering id string.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingtype;

import lombok.Data;

@Data
public class OfferingId {
	private String offeringId;
}
