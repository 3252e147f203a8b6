/*
 * Holds filter values for looking up profession detail records; Lombok @Data generates its
 * getters, setters, equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.profession.model.crm;

import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;
import lombok.Data;

@Data
public class ProfessionDetailCondition {

    private String bid;

    private String transId;

    private String beId;

    private String custId;

    private ProfessionStatusEnum status;


    private CmConstants.CmSubsResultType resultType;

    private String typeName;
}
