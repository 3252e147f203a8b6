/*
 * Carries a single jobid string, with Lombok generating accessors, equals and toString.
 */
package pritania.ccmp.portal.module.lifecycle.model.crm;

import lombok.Data;

@Data
public class BatchModifyCardStatusResp {

    private String jobid;
}
