package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

/**
 * <p>属性组</p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class AttributeGroupListDTO {
    private List<AttributeDTO> attributeList;
}
