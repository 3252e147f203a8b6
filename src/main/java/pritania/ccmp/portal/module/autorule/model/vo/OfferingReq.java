/*
 * Holds a customer id and a list of entity type strings, with no validation constraints.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OfferingReq implements Serializable {

    private static final long serialVersionUID = -4453966963700443146L;

    private String custId;

    private List<String> entityTypes;

}
