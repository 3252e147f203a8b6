/*
 * Gathers optional filters for a group member query, built through a Lombok builder that Jackson
 * also uses for deserialization. The expiry-card flag is computed from the status list.
 */
package pritania.ccmp.portal.module.communication.dto.group;

import pritania.ccmp.portal.module.communication.dto.group.enums.FlowType;
import pritania.ccmp.portal.module.communication.dto.group.enums.GroupMemberStatus;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ApnType;

import java.math.BigDecimal;
import java.util.List;

import lombok.Builder;
import lombok.extern.jackson.Jacksonized;
import lombok.Data;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Data
@Builder
@Jacksonized
public class GroupMemberCondition {
    private BigDecimal custId;
    private BigDecimal groupId;
    private BigDecimal memberSubsId;
    private BigDecimal msisdn;
    private ApnType apnType;
    private FlowType flowType;
    /**
     * The builder and setter can write this field, but the custom getter below never reads it.
     */
    private Boolean isHasExpiryCard;
    private List<GroupMemberStatus> statusList;

    // Derived from statusList: no status filter or an EXPIRY filter includes expired cards
    public Boolean getIsHasExpiryCard() {
        if(CollectionUtils.isEmpty(statusList)){
            return true;
        }else {
            // For example, [EXPIRY] returns true here, while a non-empty list without EXPIRY falls
            // through to false.
            if(statusList.contains(GroupMemberStatus.EXPIRY)){
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each FlowType to the ApnType of the same name. A null argument fails the Assert with
     * IllegalArgumentException.
     */
    public static ApnType getApnTypeFromFlowType(FlowType flowType) {
        Assert.notNull(flowType, "flow type can not be null");
        if (FlowType.DEFAULT.equals(flowType)) {
            return ApnType.DEFAULT;

        }

        if (FlowType.GENERAL.equals(flowType)) {
            return ApnType.GENERAL;
        }

        if (FlowType.PRIVATE.equals(flowType)) {
            return ApnType.PRIVATE;
        }
        // Any FlowType other than these three yields null, so callers must handle a null result.
        return null;
    }

}
