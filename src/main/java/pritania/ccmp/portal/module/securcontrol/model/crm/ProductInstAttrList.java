/*
 * One product attribute change: operation type, property code, new value and previous value.
 */
package pritania.ccmp.portal.module.securcontrol.model.crm;

import lombok.Data;

@Data
public class ProductInstAttrList {
    private String operType;
    private String propCode;
    private String propValue;
    private String oldPropValue;
}
