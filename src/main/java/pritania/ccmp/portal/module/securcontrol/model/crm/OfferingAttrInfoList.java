/*
 * Carries one attribute change for an offering as an operation type, property code and value, with
 * an optional instance id and prior value.
 */
package pritania.ccmp.portal.module.securcontrol.model.crm;

import lombok.Data;

@Data
public class OfferingAttrInfoList {

    public OfferingAttrInfoList(String operType, String propInstId, String propCode, String propValue) {
        this.operType = operType;
        this.propInstId = propInstId;
        this.propCode = propCode;
        this.propValue = propValue;
    }

    public OfferingAttrInfoList(String operType, String propCode, String propValue) {
        this.operType = operType;
        this.propCode = propCode;
        this.propValue = propValue;
    }

    private String operType;
    private String propInstId;
    private String propCode;
    private String propValue;
    private String oldPropValue;
}
