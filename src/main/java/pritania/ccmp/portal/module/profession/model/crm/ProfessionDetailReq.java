/*
 * Request for profession details; bean validation rejects a null transId, while bid carries no
 * constraint.
 */
package pritania.ccmp.portal.module.profession.model.crm;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class ProfessionDetailReq {

    private String bid;

    @NotNull(message = "${profession.ProfessionDetailReq.transIdNotFound}")
    private String transId;

}
