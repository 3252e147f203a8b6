/*
 * Holds one exported detail row: sequence number, msisdn and failure reason.
 */
package pritania.ccmp.portal.module.profession.model.common;

import lombok.Data;

@Data
public class ProfessionExport {
    private String no;
    private String msisdn;
    private String failReason;
}
