/*
 * Attribute group id and name with its AttributeDTO list. JSON fields without a matching property
 * are ignored.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttributeGroupListDTO {
    private String attrGroupId;
    private String attrGroupName;
    private List<AttributeDTO> attributeList;
}
