/*
 * One accumulation type code with its amount as a string.
 */
package pritania.ccmp.portal.module.diag.model.accmusage;

import lombok.Data;

/**
 * 一项累计量
 */
@Data
public class AccmUsageInfo {

    private String accmTypeCode;

    private String amount;
}
