/*
 * Attribute id and type with its allowed AttrValue list. Unknown JSON fields are ignored when
 * read.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingtype;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttributeListDTO {
	private String attrId;
	private String attrType;
	private List<AttrValue> attrValue;
}
