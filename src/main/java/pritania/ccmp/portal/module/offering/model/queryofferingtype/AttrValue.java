/*
 * Label and value of one attribute choice. Unknown JSON fields are ignored.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingtype;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttrValue {
	private String label;
	private String value;
}
