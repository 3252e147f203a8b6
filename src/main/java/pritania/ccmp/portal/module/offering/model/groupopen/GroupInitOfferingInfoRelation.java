/*
 * Lombok-backed record of one offering relation, holding the operation type, relation type and the
 * target instance and product ids, none of them validated.
 */
package pritania.ccmp.portal.module.offering.model.groupopen;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GroupInitOfferingInfoRelation {
    private String operType;
    private String relationType;
    private String destrelaInstId;
    private String destrelaProdId;
}
