/*
 * One detail row with identifiers and an error code and description; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.profession.model.crm;

import lombok.Data;

@Data
public class ProfessionDetailDTO {

    private Long no;

    private String transId;

    private String bid;

    private String subsId;

    private String msisdn;

    private String errorCode;

    private String errorDesc;
}
