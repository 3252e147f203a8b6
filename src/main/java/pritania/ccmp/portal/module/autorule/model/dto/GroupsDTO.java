/*
 * Holds group-related fields for one customer: a single group or offering id, or collections of
 * them, with Lombok @Data generating accessors and equality.
 */
package pritania.ccmp.portal.module.autorule.model.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

@Data
@NoArgsConstructor
public class GroupsDTO {
    private String custId;
    private String groupId;
    private String groupCName;
    private String offeringId;
    private String entityType;

    private String generalRuleCode;
    private Integer apnType;

    private Collection<String> groupIds;
    private Collection<String> offeringIds;

    /**
     * Sets only the customer and group ids and leaves every other field null. The collection
     * reference is stored as given, so later changes to it show through.
     */
    public GroupsDTO(String custId, Collection<String> groupIds) {
        this.custId = custId;
        this.groupIds = groupIds;
    }
}
