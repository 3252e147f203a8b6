/*
 * Code/value pair attached to a GPRS record.
 */
package pritania.ccmp.portal.module.diag.model.gprscdr;

import lombok.Data;

/**
 * 话单附加属性
 */
@Data
public class AllGprsCdrResultProperty {

    private String code;

    private String value;
}
