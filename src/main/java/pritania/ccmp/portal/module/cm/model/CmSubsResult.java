/*
 * Holds the outcome of one subscriber operation: order and subscriber ids, error code and text,
 * result type, operation code and the processing network element.
 */
package pritania.ccmp.portal.module.cm.model;

import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.profession.model.NEType;
import lombok.Builder;
import lombok.Data;

/**
 * Lombok generates the builder, getters, setters, equals, hashCode and toString.
 */
@Builder
@Data
public class CmSubsResult {

    private String cmpOrderId;
    private String subsId;
    private String errorCode;
    private String errorDesc;
    private CmConstants.CmSubsResultType type;
    private String beId;
    private String custId;
    private String msisdn;
    private CmConstants.CmSubsResultOperCode operCode;
    private NEType processNE;
}
