package pritania.ccmp.portal.module.offering.model.queryofferingtype;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * <p>属性值 (label/value)</p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class AttrValue {
    private String label;
    private String value;
}
